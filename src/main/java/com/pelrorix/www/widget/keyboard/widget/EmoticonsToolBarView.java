/*
 * A horizontal LinearLayout that adds nothing of its own and holds the bar under the emoticon
 * pages.
 */
package com.pelrorix.www.widget.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bar under the emoticon pages.
 */
public class EmoticonsToolBarView extends LinearLayout {
    public EmoticonsToolBarView(Context context) {
        super(context);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
