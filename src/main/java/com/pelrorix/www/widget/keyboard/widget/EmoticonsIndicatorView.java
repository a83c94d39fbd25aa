/*
 * Draws a row of centred round dots, one per page, with the dot at the given position dark and the
 * rest light.
 */
package com.pelrorix.www.widget.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One dot per emoticon page, the current page's dot dark.
 */
public class EmoticonsIndicatorView extends LinearLayout {
    public EmoticonsIndicatorView(Context context) {
        this(context, null);
    }

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Rebuilds every dot on each call. At density 3 a dot is 18 px with 9 px margins on each side,
     * so dots sit 36 px apart. A count of 0 leaves the row empty, and a position outside
     * 0..count-1 leaves no dot dark.
     */
    public void show(int position, int count) {
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.parseColor("#666666") : Color.parseColor("#D8D8D8"));
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
    }
}
