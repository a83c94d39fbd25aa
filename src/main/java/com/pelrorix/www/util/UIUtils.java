/*
 * Static view helpers with no shared state: swipe-refresh colouring, a single-range colour span,
 * screen size from display metrics, margin setting and clipboard copying.
 */
package com.pelrorix.www.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrorix.www.R;

public class UIUtils {

    /** The refresh spinner in the app's accent colour. */
    public static void initSwipeRefresh(Context context, SwipeRefreshLayout layout) {
        // The colour resource is resolved to an int first, because setColorSchemeColors takes
        // colour values rather than resource ids.
        layout.setColorSchemeColors(ContextCompat.getColor(context, R.color.color_7B5CF3));
    }

    /** The text with the characters from start (inclusive) to end (exclusive) in the colour. */
    public static SpannableString setTextColor(String text, int color, int start, int end) {
        SpannableString span = new SpannableString(text);
        // end is capped at the text length, so setTextColor("abc", c, 1, 10) colours "bc"; start
        // is used as given.
        span.setSpan(new ForegroundColorSpan(color), start, Math.min(end, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose layout params support margins are changed; any other view is left
        // untouched.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            // Editing the params object in place does not by itself trigger a layout pass, so this
            // applies the new margins.
            view.requestLayout();
        }
    }

    public static void copyTextToClipboard(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service the copy does nothing.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
