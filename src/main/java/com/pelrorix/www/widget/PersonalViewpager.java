/*
 * A ViewPager whose height follows the current page and whose swiping can be switched off.
 * onMeasure measures every child with unbounded height and then measures the pager at exactly the
 * current item's height, and selecting a page calls requestLayout so that measuring runs again.
 * setCanScroll(false) makes both touch handlers return false, so drags no longer change pages.
 */
package com.pelrorix.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelrorix.www.util.MLog;

public class PersonalViewpager extends ViewPager {
    public PersonalViewpager(Context context) {
        this(context,null);
    }

    public PersonalViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            /**
             * 页面选中的时候调用
             */
            @Override
            public void onPageSelected(int position) {
                MLog.i("onPageSelected: " + position);
                // Re-runs onMeasure so the height matches the newly selected page.
                requestLayout();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            int hight=0;
            for (int i=0;i<getChildCount();i++){
                View child=getChildAt(i);
                // UNSPECIFIED lets each child report its full content height.
                child.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
                int h=child.getMeasuredHeight();
                // The child index is compared with getCurrentItem(); if no child matches, the
                // height stays 0.
                if (i == getCurrentItem()) {
                    hight = h;
                }
            }
            // The pager itself is measured at exactly the chosen child's height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(hight, MeasureSpec.EXACTLY));
    }
    private boolean canScroll = true;
    public void setCanScroll(boolean canScroll){
        this.canScroll = canScroll;
    }
    public boolean onTouchEvent(MotionEvent event) {
        if (canScroll)
        {
            return super.onTouchEvent(event);
        }else{
            // Returning false consumes no touch, so the pager never starts a drag.
            return false;
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (canScroll)
        {
            // Not intercepting leaves touch events to the child views.
            return super.onInterceptTouchEvent(event);
        }else{
            return false;
        }
    }
}
