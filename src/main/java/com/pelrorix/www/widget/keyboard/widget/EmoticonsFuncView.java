/*
 * A ViewPager that adds nothing of its own and pages the emoticon panel.
 */
package com.pelrorix.www.widget.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages of the emoticon panel.
 */
public class EmoticonsFuncView extends ViewPager {
    public EmoticonsFuncView(Context context) {
        super(context);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
