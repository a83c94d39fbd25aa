/*
 * FrameLayout that inflates a state overlay once, at construction, and adds it as a full-size
 * child on the first show call. show fills in the image, the tip and the optional retry button,
 * then brings the overlay to the front. showSuccess only hides the overlay. The overlay is white
 * and clickable, so it covers the content and takes the touches while shown.
 */
package com.pelrorix.www.widget.holderview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelrorix.www.databinding.LayoutHolderViewBinding;
import com.pelrorix.www.widget.holderview.callback.OnRetryButtonClickListener;

/**
 * Frame around a screen's content that can cover it with an empty, error or bad-network state
 * (layout_holder_view); showSuccess uncovers the content.
 */
public class HolderView extends FrameLayout {
    private final LayoutHolderViewBinding holder;
    private OnRetryButtonClickListener onRetryButtonClickListener;

    public HolderView(Context context) {
        this(context, null);
    }

    public HolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without being attached, so the overlay is not a child until show adds it.
        holder = LayoutHolderViewBinding.inflate(LayoutInflater.from(context), this, false);
        holder.getRoot().setBackgroundColor(Color.WHITE);
        // Clickable so taps on the overlay are consumed and do not reach the content underneath.
        holder.getRoot().setClickable(true);
        holder.getRoot().setVisibility(GONE);
        // The listener field is read at click time, so setting it before or after a state is shown
        // both work.
        holder.btnViewHolderRetry.setOnClickListener(v -> {
            if (onRetryButtonClickListener != null) {
                onRetryButtonClickListener.onClick(v);
            }
        });
    }

    public void setOnRetryButtonClickListener(OnRetryButtonClickListener listener) {
        this.onRetryButtonClickListener = listener;
    }

    public void showSuccess() {
        // Only hides the overlay; it stays attached for later show calls.
        holder.getRoot().setVisibility(GONE);
    }

    public void showEmpty(int imageRes, String tip) {
        // A null retry text hides the retry button.
        show(imageRes, tip, null);
    }

    public void showError(int imageRes, String tip, String retryText) {
        show(imageRes, tip, retryText);
    }

    public void showBadNet(int imageRes, String tip, String retryText) {
        show(imageRes, tip, retryText);
    }

    private void show(int imageRes, String tip, String retryText) {
        // Adds the overlay only once; adding a view that already has a parent would throw
        // IllegalStateException.
        if (holder.getRoot().getParent() == null) {
            addView(holder.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The progress view in the layout is hidden for every state shown here.
        holder.psgViewHolderProgress.setVisibility(GONE);
        holder.imgViewHolderImage.setImageResource(imageRes);
        holder.txtViewHolderTip.setText(tip);
        holder.btnViewHolderRetry.setVisibility(retryText == null ? GONE : VISIBLE);
        holder.btnViewHolderRetry.setText(retryText);
        holder.getRoot().setVisibility(VISIBLE);
        // Moves the overlay to the end of the child order, so it draws above content that was
        // added after it.
        holder.getRoot().bringToFront();
    }
}
