/*
 * TextView in which every constructor calls init. init installs a custom movement method, turns
 * off focus, click and long click, and replaces the URLSpans in the text present at construction
 * with ClickableSpans that report their URL to the LongClickListener. onTouchEvent times each
 * press. A move more than 500 ms after the down reports longClick once, and the matching up is
 * then consumed. A tap shorter than 250 ms with no selection reports "empty url". Other events
 * reach super, whose movement method clicks or selects the span under the finger.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 修复触摸事件消费导致长按点击事件无效
 *
 */
public class TextViewFixTouchConsume extends AppCompatTextView {

    /**
     * Must be set before a URL span from init is tapped, because that span calls it without a null
     * check.
     */
    LongClickListener onLongClickListener;
    /**
     * Time of the last down and up events, from System.currentTimeMillis.
     */
    long downTime,upTime;
    long moveTime;
    /**
     * True from a down event until a long press fires; false makes the next up event get consumed
     * without reaching super.
     */
    boolean canLongClick;
    public TextViewFixTouchConsume(Context context) {
        super(context);
        init();
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    private void init() {
        setMovementMethod(ClickableMovementMethod.getInstance());
        // Focus and click handling are turned off so that touches go through onTouchEvent and the
        // movement method rather than the view's own click handling.
        setFocusable(false);
        setClickable(false);
        setLongClickable(false);
        // If the text is not Spannable, the cast throws and the catch keeps the text unchanged.
        try {
            Spannable spannableString = (Spannable) getText();
            URLSpan[] urlSpans = spannableString.getSpans(0, getText().length(), URLSpan.class);

            // Text without URLSpans is left as it is.
            if (urlSpans == null || urlSpans.length <= 0) {
                return;
            }

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);

            for (URLSpan urlSpan : urlSpans) {
                final String url = urlSpan.getURL();

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        onLongClickListener.onClick(url);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };

                // The ClickableSpan covers the same range as the URLSpan; the copied builder keeps
                // the URLSpan as well.
                spannableStringBuilder.setSpan(
                        clickableSpan,
                        spannableString.getSpanStart(urlSpan),
                        spannableString.getSpanEnd(urlSpan),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            }

            // Runs only during construction, so text set later keeps its URLSpans unconverted.
            setText(spannableStringBuilder, BufferType.SPANNABLE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shared, lazily created movement method that handles only up and down touches on
     * ClickableSpans.
     */
    public static class ClickableMovementMethod extends BaseMovementMethod {
        private static ClickableMovementMethod sInstance;
        public static ClickableMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new ClickableMovementMethod();
            }
            return sInstance;
        }

        @Override
        public void initialize(TextView widget, Spannable text) {
            // Any selection is cleared when the method is attached to text.
            Selection.removeSelection(text);
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getActionMasked();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int tempX = (int) event.getX();
                int tempY = (int) event.getY();
                // Converts the touch point into layout coordinates. For example, an x of 50 with
                // 10 px of left padding and no scroll gives 40.
                int x = tempX - widget.getTotalPaddingLeft();
                int y = tempY - widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length range finds the spans that cover the touched offset; when several
                // match, only the first one is used.
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                if (links.length > 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    } else {
                        // On a down event the span's text is selected. This is the selection that
                        // hasSelection checks on the matching up event.
                        Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    }
                    return true;
                } else {
                    // A touch outside every span clears the selection and is reported as not
                    // handled.
                    Selection.removeSelection(buffer);
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public void setOnLongClickListener(LongClickListener longClickListener){
        this.onLongClickListener = longClickListener;
    }

    public interface LongClickListener{
        void onClick(String url);
        void longClick();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared without masking, so pointer-index bits on multi-touch events make
        // those events miss these branches.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            canLongClick = true;
            downTime = System.currentTimeMillis();
        }else if (event.getAction() == MotionEvent.ACTION_MOVE){
            moveTime = System.currentTimeMillis();
            // For example, a down at 1000 ms and a move at 1600 ms give 600, which is more than
            // 500, so longClick fires once and canLongClick blocks any repeat.
            if (((moveTime-downTime)>500)&&canLongClick){
                canLongClick = false;
                if (onLongClickListener!=null){
                    onLongClickListener.longClick();
                }
                // The move that fires the long press skips super and is reported as not handled.
                return false;
            }
        }else if (event.getAction() == MotionEvent.ACTION_UP){
            upTime = System.currentTimeMillis();
            if (!canLongClick){
                // After a long press the up event is consumed, so super never runs the span click
                // for it.
                return true;
            }
            // A tap shorter than 250 ms reports "empty url" unless it started on a span (the span
            // DOWN selected), whose own onClick then reports its URL through super.
            if ((upTime-downTime)<250 && !hasSelection()){
                if (onLongClickListener!=null){
                    onLongClickListener.onClick("empty url");
                }
            }
        }
        // Down events, later moves and normal ups all reach the movement method through super.
        return super.onTouchEvent(event);
    }

}
