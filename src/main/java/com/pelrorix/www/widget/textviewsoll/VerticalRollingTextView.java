package com.pelrorix.www.widget.textviewsoll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text line of the search screen; getPotion() is the index of the entry it currently shows.
 */
public class VerticalRollingTextView extends AppCompatTextView {
    private int position = 0;

    public VerticalRollingTextView(Context context) {
        super(context);
    }

    public VerticalRollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPotion() {
        return position;
    }
}
