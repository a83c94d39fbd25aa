/*
 * Fluent base for a PopupWindow. Setters only record options and return the subclass type through
 * self(). apply() runs initAttributes, inflates the layout unless a view is already held, builds
 * the window with this object as its dismiss listener, then passes the content to initViews. The
 * show methods call apply themselves when no window exists yet.
 */
package com.pelrorix.www.library.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow builder: set the content, size and focus, apply(), then show it below or beside an
 * anchor. Subclasses set their attributes in initAttributes and wire the content in initViews.
 */
public abstract class BasePopup<T extends BasePopup<T>> implements PopupWindow.OnDismissListener {
    /**
     * Must be set before apply when a layout id is used, since inflation reads it.
     */
    protected Context mContext;
    protected PopupWindow mPopupWindow;
    protected View mContentView;
    protected View mAnchorView;
    /**
     * funcType and data are left for subclasses to fill; data is what the custom dismiss listener
     * receives.
     */
    protected int funcType;
    protected Object data;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;
    /**
     * When true, showAtAnchorView measures again on every show, not only while the content is
     * unmeasured.
     */
    private boolean mNeedReMeasureWH;
    private OnDismissListener mOnDismissListener;
    private PopupWindow.OnDismissListener mOnWindowDismissListener;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    /**
     * The unchecked cast holds as long as each subclass names itself as T, as EasyPopup does.
     */
    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        mContext = context;
        return self();
    }

    public T setContentView(int layoutId) {
        mLayoutId = layoutId;
        // Dropping the held view makes the next apply inflate the new layout.
        mContentView = null;
        return self();
    }

    public T setContentView(Context context, int layoutId) {
        mContext = context;
        return setContentView(layoutId);
    }

    public T setWidth(int width) {
        mWidth = width;
        return self();
    }

    public T setHeight(int height) {
        mHeight = height;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return self();
    }

    public T setNeedReMeasureWH(boolean needReMeasureWH) {
        mNeedReMeasureWH = needReMeasureWH;
        return self();
    }

    public T setAnchorView(View anchorView) {
        mAnchorView = anchorView;
        return self();
    }

    public T setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return self();
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnWindowDismissListener = listener;
        return self();
    }

    public T apply() {
        // Runs first, so a subclass can change the size, focus or layout before they are read
        // below.
        initAttributes();
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(this);
        // Runs last, so listeners wired here can already reach mPopupWindow, for example to
        // dismiss it.
        initViews(mContentView, self());
        return self();
    }

    public void computeMeasureContentView() {
        if (mContentView != null) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // WRAP_CONTENT and MATCH_PARENT are negative, so only a fixed positive size is
            // measured exactly: width 300 gives EXACTLY 300, and anything else lets the view pick
            // its own size.
            mContentView.measure(mWidth > 0 ? View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY) : spec,
                    mHeight > 0 ? View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY) : spec);
        }
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow == null) apply();
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    /**
     * vertGravity: 0 centred on the anchor, 1 above it, 2 below it; horizGravity: 0 centred, 1 to the
     * left of it, 2 to the right of it. x and y are added to the computed offsets.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (mPopupWindow == null) apply();
        // A view not yet laid out measures 0, so it is measured here before the offsets are worked
        // out.
        if (mNeedReMeasureWH || mContentView.getMeasuredWidth() == 0) computeMeasureContentView();
        int w = mContentView.getMeasuredWidth(), h = mContentView.getMeasuredHeight();
        // showAsDropDown starts at the anchor's bottom. With anchor height 100 and popup height
        // 50, above gives -150, centred gives -75, and below gives 0.
        int yOff = vertGravity == 1 ? -(anchor.getHeight() + h) : vertGravity == 2 ? 0 : -(anchor.getHeight() + h) / 2;
        // With anchor width 200 and popup width 80, centred gives (200 - 80) / 2 = 60, left gives
        // -80, and right gives 200.
        int xOff = horizGravity == 1 ? -w : horizGravity == 2 ? anchor.getWidth() : (anchor.getWidth() - w) / 2;
        mPopupWindow.showAsDropDown(anchor, xOff + x, yOff + y);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        // Null until apply has inflated the content.
        return mContentView == null ? null : (V) mContentView.findViewById(id);
    }

    public int getFuncType() {
        return funcType;
    }

    public Object getData() {
        return data;
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Both listeners may be set; the window listener runs first, then the one receiving data.
        if (mOnWindowDismissListener != null) {
            mOnWindowDismissListener.onDismiss();
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(data);
        }
    }

    public interface OnDismissListener {
        void onDismiss(Object data);
    }
}
