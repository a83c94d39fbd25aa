/*
 * Builds multi-colored, clickable text for a TextView. Each instance pairs a substring with a
 * color and an optional ClickableSpan. setTextOnTextView finds the first occurrence of each
 * substring in the full text and wraps it in a span. The span forwards clicks and draw-state setup
 * to the instance's own ClickableSpan, then forces the instance's color and removes the underline.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class StringEditUtil {

    public int color;
    public String str;
    /**
     * May stay null; the wrapping span then ignores clicks but still applies the color.
     */
    public ClickableSpan onClick;
    public StringEditUtil(String str, int color) {
        this.str = str;
        this.color = color;
    }

    public StringEditUtil(String str, int color, ClickableSpan onClick) {
        this.str = str;
        this.color = color;
        this.onClick = onClick;
    }

    public static void setTextOnTextView(TextView tv, String allstr, StringEditUtil ...beans) {
        // ClickableSpan clicks are delivered only when the TextView has a link-aware movement
        // method.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(allstr);
        for (int i = 0; i < beans.length; i++) {
            StringEditUtil bean = beans[i];
            // Only the first occurrence of the substring is styled. For example, in "回复@Ann：hi"
            // the substring "@Ann" gives start 2 and end 6. If the substring is absent, start is
            // -1 and setSpan rejects the range with an IndexOutOfBoundsException.
            int start = allstr.indexOf(bean.str);
            int end = start + bean.str.length();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (bean.onClick != null) {
                        bean.onClick.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (bean.onClick != null) {
                        bean.onClick.updateDrawState(ds);
                    }
                    // The color and underline are set after the delegate's updateDrawState, so
                    // they override whatever the delegate set.
                    ds.setColor(bean.color);
                    ds.setUnderlineText(false);
                }
            };
            stringBuilder.setSpan(clickableSpan,start,end, 0);
        }
        // Overlapping or repeated substrings each add their own span over the same text.
        tv.setText(stringBuilder);
    }
}
