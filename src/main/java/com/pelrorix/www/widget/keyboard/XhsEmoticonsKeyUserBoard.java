package com.pelrorix.www.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;

import com.pelrorix.www.R;

/**
 * The same chat keyboard with the input bar of view_keyboard_userxhs.
 */
public class XhsEmoticonsKeyUserBoard extends XhsEmoticonsKeyBoard {
    public XhsEmoticonsKeyUserBoard(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_keyboard_userxhs);
    }
}
