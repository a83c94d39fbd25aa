/*
 * Keeps the function views in a sparse array by key as GONE children and shows at most one at a
 * time. toggleFuncView shows a view or hides it again, measures the panel and reports its height
 * to every listener. hideAllFuncView hides all views and tells the listeners the panel closed.
 * currentKey is the state shared by both methods.
 */
package com.pelrorix.www.widget.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel under the chat input that shows one function view at a time (emoticons, the function
 * grid), each under its own key.
 */
public class FuncLayout extends FrameLayout {
    /**
     * Value of currentKey while no view is shown.
     */
    private static final int NONE = Integer.MIN_VALUE;
    private final SparseArray<View> funcViews = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> listeners = new ArrayList<>();
    private int currentKey = NONE;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * A second view under the same key replaces the first, both as a child and in the map.
     */
    public void addFuncView(int key, View view) {
        View old = funcViews.get(key);
        if (old != null) {
            removeView(old);
        }
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        listeners.add(listener);
    }

    public void toggleFuncView(int key) {
        // Toggling the key already shown closes the panel.
        if (currentKey == key) {
            hideAllFuncView();
            return;
        }
        // An unknown key changes nothing and notifies no one.
        if (funcViews.get(key) == null) {
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        currentKey = key;
        setVisibility(VISIBLE);
        View parent = (View) getParent();
        // Before the first layout the parent's width is still 0, so the screen width is used
        // instead.
        int width = parent != null && parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Measuring now with an exact width and an unspecified height gives the panel's
        // wrap-content height before layout runs, so listeners can size the space for it at once.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        for (OnFuncKeyBoardListener listener : listeners) {
            listener.onFuncPop(getMeasuredHeight());
        }
    }

    public void hideAllFuncView() {
        // Returns early when nothing is shown, so onFuncClose is not sent twice in a row.
        if (currentKey == NONE) {
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(GONE);
        }
        currentKey = NONE;
        setVisibility(GONE);
        for (OnFuncKeyBoardListener listener : listeners) {
            listener.onFuncClose();
        }
    }

    public interface OnFuncKeyBoardListener {
        void onFuncPop(int height);

        void onFuncClose();
    }
}
