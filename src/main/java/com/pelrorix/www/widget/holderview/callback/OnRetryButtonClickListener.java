package com.pelrorix.www.widget.holderview.callback;

import android.view.View;

/**
 * Click on the retry button of a holder view's error or bad-network state.
 */
public interface OnRetryButtonClickListener {
    void onClick(View view);
}
