/*
 * Watches the window's visible height on every global layout pass and reports keyboard open or
 * close to one callback. setListener builds an instance, whose constructor registers a listener on
 * the decor view's observer. That listener compares each new visible height with the last stored
 * one. The first pass only records the baseline.
 */
package com.pelrorix.www.ui.main.mine.setpricr;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘弹出/收起监听：根布局可见高度变小超过 200px 视为弹出，恢复视为收起，回调键盘高度
 */
public class SoftKeyBoardListener {
    private final View rootView;
    /**
     * Zero means there is no baseline yet. The baseline changes only when a change of more than
     * 200 px is reported, so smaller shifts are always measured against the old value.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // The constructor registers the observer before setListener assigns the callback.
            // While the callback is null, changes are neither reported nor stored.
            if (listener == null || rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // For example, with a baseline of 1920 and a new height of 1100, the difference is
            // 820, which is over 200. keyBoardShow(820) is called and the baseline becomes 1100.
            // Returning to 1920 then gives keyBoardHide(820).
            if (rootViewVisibleHeight - visibleHeight > 200) {
                listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        // The new instance is referenced only by the observer's listener, which is what keeps it
        // alive after this call returns.
        new SoftKeyBoardListener(activity).listener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
