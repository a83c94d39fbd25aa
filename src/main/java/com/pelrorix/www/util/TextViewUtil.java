package com.pelrorix.www.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextViewUtil {
    /** Shows first + second in one TextView, the first part in firstColor, the second in secondColor. */
    public static void setTextViewColor(int firstColor, int secondColor, TextView textView, String first, String second) {
        SpannableString span = new SpannableString(first + second);
        span.setSpan(new ForegroundColorSpan(firstColor), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(secondColor), first.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
