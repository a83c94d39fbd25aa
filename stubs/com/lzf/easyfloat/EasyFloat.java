// Stand-in for EasyFloat 2.x (com.lzf.easyfloat, not served): shows a floating view as an app
// overlay window through the WindowManager, keeps it by tag, finds (isShow) and dismisses it;
// the view can be dragged when setDragEnable(true).
package com.lzf.easyfloat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {
    private static final Map<String, View> FLOATS = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Context activity) {
        return new Builder(activity);
    }

    public static boolean isShow(String tag) {
        View view = FLOATS.get(tag);
        return view != null && view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE;
    }

    public static void dismiss(String tag) {
        View view = FLOATS.remove(tag);
        if (view != null && view.isAttachedToWindow()) {
            windowManager(view.getContext()).removeView(view);
        }
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static final class Builder {
        private final Context context;
        private String tag = "default";
        private boolean dragEnable;
        private int x;
        private int y;
        private boolean widthMatch;
        private boolean heightMatch;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The pattern is ignored here, so every float becomes a system overlay window. EasyFloat
         * uses the pattern to choose between a float tied to the current activity and an app-wide
         * system float.
         */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /**
         * The animator is ignored here, so the float appears and disappears without the enter and
         * exit animations that EasyFloat plays.
         */
        public Builder setAnimator(OnFloatAnimator animator) {
            return this;
        }

        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
            this.widthMatch = widthMatch;
            this.heightMatch = heightMatch;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** Shows the float; nothing happens when a float with the same tag is already shown. */
        public void show() {
            if (isShow(tag)) {
                return;
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    widthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    heightMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            FloatLayout root = new FloatLayout(context, params, dragEnable);
            LayoutInflater.from(context).inflate(layoutId, root, true);
            if (invokeView != null) {
                invokeView.invoke(root);
            }
            // EasyFloat checks for the overlay permission and requests it before showing a system
            // float. This stub adds the overlay window directly, so without that permission the
            // window manager throws instead of showing the float.
            windowManager(context).addView(root, params);
            FLOATS.put(tag, root);
        }
    }

    /** The window's root: moves the window when dragged past the touch slop. */
    @SuppressLint("ViewConstructor")
    private static final class FloatLayout extends FrameLayout {
        private final WindowManager.LayoutParams params;
        private final boolean dragEnable;
        private final int touchSlop;
        private float downX;
        private float downY;
        private int startX;
        private int startY;

        FloatLayout(Context context, WindowManager.LayoutParams params, boolean dragEnable) {
            super(context);
            this.params = params;
            this.dragEnable = dragEnable;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!dragEnable) {
                return false;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getRawX();
                downY = ev.getRawY();
                startX = params.x;
                startY = params.y;
                return false;
            }
            return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                    && Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!dragEnable) {
                return false;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                onInterceptTouchEvent(ev);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                params.x = startX + (int) (ev.getRawX() - downX);
                params.y = startY + (int) (ev.getRawY() - downY);
                windowManager(getContext()).updateViewLayout(this, params);
            }
            return true;
        }
    }
}
