/*
 * Callback that carries the clicked View when a back control is pressed.
 */
package com.pelrorix.www.interfaces;

import android.view.View;

/**
 * Describe: 返回事件
 */
public interface ICallBackListener {
    void onBackClick(View view);
}
