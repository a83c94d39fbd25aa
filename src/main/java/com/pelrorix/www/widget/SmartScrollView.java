/*
 * Extends NestedScrollView so that each scroll change is passed to one registered listener and
 * checked against the content's top and bottom edges. onScrollChanged measures the first child
 * against the viewport and records whether the view sits at the bottom or the top. It then fires
 * the matching callback, and isTopEnd and isBottomEnd report the flags left by the latest scroll
 * change.
 */
package com.pelrorix.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class SmartScrollView extends NestedScrollView {

    private static final String TAG = "SmartScrollView";

    public interface IScrollChangedListener {
        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onScrolledToBottom();   //到底部触发

        void onScrolledToTop();
    }

    /**
     * Holds at most one listener; setScrollViewListener replaces it, and null turns every callback
     * off.
     */
    private IScrollChangedListener mScrollChangedListener;

    private boolean isScrolledToTop;
    private boolean isScrolledToBottom;


    public SmartScrollView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    public SmartScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public SmartScrollView(Context context){
        super(context);
    }

    public void setScrollViewListener(IScrollChangedListener scrollViewListener){
        mScrollChangedListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View view = this.getChildAt(0);
        // Without a first child there is nothing to measure, so no callback fires, not even
        // onScroll, and both flags keep their earlier values.
        if (view == null) return;
        if (mScrollChangedListener != null){
            mScrollChangedListener.onScroll(l, t, oldl, oldt);
        }
        // Distance from the viewport's lower edge to the child's bottom; e.g. child bottom 2000,
        // height 800 and scroll 1200 give 0, which is the only value that counts as the bottom.
        int diff = (view.getBottom() - (this.getHeight() + this.getScrollY()));
        /**滚动状态判断**/
        isScrolledToTop = false;
        isScrolledToBottom = false;
        // Bottom is tested before top, so each scroll change sets at most one flag and fires at
        // most one edge callback.
        if (diff == 0){
            /**滚动到了底部**/
            isScrolledToBottom = true;
            if (mScrollChangedListener != null){
                mScrollChangedListener.onScrolledToBottom();
            }
        } else if(getScrollY() == 0){
            /**滚动到了顶部**/
            isScrolledToTop = true;
            if (mScrollChangedListener != null){
                mScrollChangedListener.onScrolledToTop();
            }
        }

    }

    //是否到顶部
    public boolean isTopEnd(){
        return isScrolledToTop;
    }

    //是否到底部
    public boolean isBottomEnd(){
        return isScrolledToBottom;
    }

}
