package com.pelrorix.www.util;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.widget.EditText;

public class InputUtils {
    /**
     * Lets a multi-line EditText inside a scrolling page scroll its own text: while the finger is
     * on the field with that id and the text can scroll, the parent does not take the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void resolveEditTextScroll(EditText editText, int id) {
        editText.setOnTouchListener((v, event) -> {
            if (v.getId() == id && (v.canScrollVertically(1) || v.canScrollVertically(-1))) {
                int action = event.getActionMasked();
                v.getParent().requestDisallowInterceptTouchEvent(
                        action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
            }
            return false;
        });
    }

    /** Limits the length to maxLength and drops emoji, blanks and special symbols as they are typed. */
    public static void setEtEmojiAndBlankAndSpecialCharFilter(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{charFilter(true), new InputFilter.LengthFilter(maxLength)});
    }

    /** Limits the length to maxLength and drops emoji as they are typed. */
    public static void setEtEmoticonFilter(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{charFilter(false), new InputFilter.LengthFilter(maxLength)});
    }

    private static InputFilter charFilter(boolean blankAndSpecial) {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isEmoji(c) || (blankAndSpecial && (Character.isSpaceChar(c) || isSpecial(c)))) {
                    changed = true;
                } else {
                    kept.append(c);
                }
            }
            return changed ? kept.toString() : null;
        };
    }

    /** Surrogate halves (emoji outside the BMP), BMP pictographs, variation selector, zero-width joiner. */
    static boolean isEmoji(char c) {
        return Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL
                || c == 0xFE0F || c == 0x200D || c == 0x20E3;
    }

    /** Math, currency and modifier symbols; letters, digits and punctuation stay. */
    static boolean isSpecial(char c) {
        int type = Character.getType(c);
        return type == Character.MATH_SYMBOL || type == Character.CURRENCY_SYMBOL || type == Character.MODIFIER_SYMBOL;
    }
}
