/*
 * A wheel of strings on the dialog library's WheelView. It keeps the list it was given so it can
 * turn the current index into text, and it reports the index and text to one listener each time
 * the superclass calls onScrollFinished.
 */
package com.pelrorix.www.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import com.kongzue.dialogx.datepicker.view.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of strings; the item selected listener is told when the wheel comes to rest after a touch.
 */
public class WheelView extends com.kongzue.dialogx.datepicker.view.WheelView {
    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter is set before the position, so the position is applied to the new items.
     */
    public void setItems(List<String> items, int initialPosition) {
        this.items = items;
        setViewAdapter(new ArrayWheelAdapter<>(getContext(), items));
        setCurrentItem(initialPosition);
    }

    public String getSelectedItem() {
        // Returns an empty string when there are no items, rather than indexing an empty list.
        return items.isEmpty() ? "" : items.get(getCurrentItem());
    }

    public int getSelectedPosition() {
        return getCurrentItem();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    protected void onScrollFinished() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem(), getSelectedItem());
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }
}
