/*
 * Image span that draws its drawable shifted vertically: by default it is centered on the text's
 * ascent-to-descent band, and bottom and baseline alignment are also supported. The drawable is
 * held weakly and fetched again from getDrawable once it has been collected.
 */
package com.pelrorix.www.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CustomImageSpan extends ImageSpan {

    /**
     * Held weakly so the cached drawable can be collected; getCachedDrawable refills it.
     */
    private WeakReference<Drawable> mDrawableRef;

    public CustomImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();
        int transY = 0;
        switch (mVerticalAlignment) {
            case ALIGN_BOTTOM:
                transY = bottom - b.getBounds().bottom;
                break;
            case ALIGN_BASELINE:
                transY = bottom - b.getBounds().bottom - paint.getFontMetricsInt().descent;
                break;
            default:
                // 垂直居中于文字
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                // Midpoint of ascent and descent around baseline y. Example: y 50, ascent -20 and
                // descent 5 give (55 + 30) / 2 = 42; a drawable 20 tall then gets transY 32.
                int centerY = (y + fmPaint.descent + y + fmPaint.ascent) / 2;
                transY = centerY - (b.getBounds().bottom / 2);
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        Drawable dr = null;
        if (mDrawableRef != null) {
            dr = mDrawableRef.get();
        }
        if (dr == null) {
            dr = getDrawable();
            mDrawableRef = new WeakReference<Drawable>(dr);
        }
        return dr;
    }
}
