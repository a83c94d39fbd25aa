package com.pelrorix.www.widget.stacklabelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search history labels: the same label stack as StackHotLabel, whose delete buttons report through
 * setOnLabelDelClickListener.
 */
public class StackLabel extends StackHotLabel {
    public StackLabel(Context context) {
        super(context);
    }

    public StackLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
