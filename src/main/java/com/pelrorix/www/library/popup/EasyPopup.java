/*
 * Concrete popup with no attributes of its own. A caller-supplied listener receives the content
 * and the popup inside apply, so the listener must be set before apply, or before the first show
 * if apply has not been called yet.
 */
package com.pelrorix.www.library.popup;

import android.view.View;

/**
 * Popup configured entirely by its builder calls; setOnViewListener wires the content after apply().
 */
public class EasyPopup extends BasePopup<EasyPopup> {
    private OnViewListener mOnViewListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        mOnViewListener = listener;
        return this;
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initViews(View view, EasyPopup popup) {
        // Without a listener, the content is shown unwired.
        if (mOnViewListener != null) {
            mOnViewListener.initViews(view, popup);
        }
    }

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }
}
