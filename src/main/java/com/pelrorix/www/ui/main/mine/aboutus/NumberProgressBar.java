/*
 * Custom View that draws a thin horizontal track, fills part of it for the progress and writes the
 * percentage text at the right end. setProgress clamps the value and redraws. onDraw derives every
 * size from the current width and height.
 */
package com.pelrorix.www.ui.main.mine.aboutus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The download progress of an update: a bar filled to the percentage, with the percentage written after it.
 */
public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size is 12 scaled pixels converted to pixels, so it follows the user's font
        // scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text) + 8;
        // For width 300 and text "50%" measuring 32 plus the 8 gap, the track is 260 wide and the
        // fill is 130.
        float barWidth = (getWidth() - textWidth) * progress / 100f;
        float middle = getHeight() / 2f;
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawRect(0, middle - 2, getWidth() - textWidth, middle + 2, paint);
        paint.setColor(Color.parseColor("#7B61FF"));
        canvas.drawRect(0, middle - 2, barWidth, middle + 2, paint);
        // Shifting the baseline by half of descent plus ascent centres the text vertically on
        // middle.
        canvas.drawText(text, getWidth() - textWidth + 8, middle - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
