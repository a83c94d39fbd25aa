package com.pelrorix.www.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Base of the chat activities with their own input panel (emoticon keyboard): a tap outside the input
 * does not hide the keyboard, the panel handles that.
 */
public abstract class BaseEditActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isShouldHideKeyboard(false);
        super.onCreate(savedInstanceState);
    }
}
