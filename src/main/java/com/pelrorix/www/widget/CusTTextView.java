/*
 * Text view that breaks lines itself, character by character, at the measured content width, so
 * wrapping does not wait for word boundaries. After each layout it rebuilds the text with explicit
 * newlines and sets it only if the result changed.
 */
package com.pelrorix.www.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * textView 中换行问题
 */
public class CusTTextView extends androidx.appcompat.widget.AppCompatTextView {
    private static final String TAG = "CusTTextView";

    public CusTTextView(Context context) {
        super(context);
    }

    public CusTTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusTTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Wrapping needs the laid-out width, which exists only after layout. The text is rebuilt
        // on a layout pass only when the wrapped result differs from the current text.
        String formatted = formatText().toString();
        if (!formatted.contentEquals(getText())) {
            setText(formatted);
        }
    }

    private StringBuilder formatText() {
        String content = getText().toString();
        Paint paint = getPaint();
        // Usable width excludes the padding; the text paint measures characters in the same
        // pixels.
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Carriage returns are dropped so that both \r\n and \n end a paragraph.
        String[] paragraphs = content.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String str : paragraphs) {
            if (paint.measureText(str) <= viewWidth) {
                sbNewText.append(str);
            } else {
                float lineWidth = 0;
                for (int cnt = 0; cnt != str.length(); ++cnt) {
                    char ch = str.charAt(cnt);
                    float charWidth = paint.measureText(String.valueOf(ch));
                    lineWidth += charWidth;
                    // a character wider than the whole line still goes on its own line
                    if (lineWidth <= viewWidth || lineWidth == charWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Stepping back makes the character that overflowed be measured again as
                        // the first on the new line. Example: with a width of 100 and each
                        // character 30 wide, "abcd" gives a, b and c up to 90, d overflows at 120,
                        // and the result is abc, a newline, then d.
                        --cnt;
                    }
                }
            }
            // Every paragraph ends with a newline here. The last one is removed below unless the
            // original text ended with a newline, so empty text stays empty and text ending in a
            // newline keeps it.
            sbNewText.append("\n");
        }
        // 把末尾多余的\n去掉
        if (!content.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        return sbNewText;
    }
}
