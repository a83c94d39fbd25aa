package com.pelrorix.www.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHelper {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** An amount with two decimals ("30" -> "30.00"); null or unreadable gives "0.00". */
    public static String FormatNumber(Object number) {
        try {
            return new BigDecimal(String.valueOf(number).trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /** Turns backslash-u escapes (as emoji travel in message text) back into characters; other text is unchanged. */
    public static String utf8ToString(String s) {
        if (isEmpty(s)) {
            return s;
        }
        Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        return m.appendTail(out).toString();
    }

    /** Puts the text on the clipboard; false if there is no clipboard. */
    public static boolean copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /** An unread badge: the count, or "99+" above 99. */
    public static String setUnmber(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
