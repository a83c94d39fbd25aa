/*
 * ViewPager subclass that changes only touch interception; both constructors pass straight to
 * ViewPager.
 */
package com.pelrorix.www.ui.viewpicture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 大图浏览的 ViewPager：图片缩放时的多指手势可能让 ViewPager 抛出 pointerIndex 越界，这里吞掉该异常
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child view; other exception types still
            // propagate.
            return false;
        }
    }
}
