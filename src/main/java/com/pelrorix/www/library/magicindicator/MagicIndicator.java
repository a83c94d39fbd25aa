/*
 * Plain FrameLayout with the code and XML-inflation constructors; it adds no behaviour of its own.
 */
package com.pelrorix.www.library.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of a pager's tab titles.
 */
public class MagicIndicator extends FrameLayout {
    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
