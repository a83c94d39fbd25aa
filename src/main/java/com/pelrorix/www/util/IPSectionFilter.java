package com.pelrorix.www.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps the typed number at most 2000, and at least 6 once it has more than one digit. The
 * returned text takes the place of the typed characters.
 */
public class IPSectionFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start,
                               int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        //首次不允许输入数字0
        if (dstart == 0 && "0".equals(source))
            return "6";


        // The candidate value is dest with dstart..dend replaced by source. For example, dest "20",
        // dstart 1 and source "5" give "250".
        StringBuilder sb = new StringBuilder();
        sb.append(destText.substring(0, dstart));
        sb.append(sourceText);
        sb.append(destText.substring(dend, destText.length()));

        try {
            //如果大于2000则不允许输入
            if (Integer.parseInt(sb.toString()) > 2000)
                return  "";

            //如果小于6则不允许输入
            if (sb.length() > 1 && Integer.parseInt(sb.toString()) < 6)
                return  "6";
        }catch (Exception e){
            // A candidate that does not parse as an int inserts nothing.
            return "";
        }

        //如果输入一个空
        if ("".equals(source.toString()))
            return "";

        //返回输入的数字
        return Integer.parseInt(source.toString()) + "";



    }
}
