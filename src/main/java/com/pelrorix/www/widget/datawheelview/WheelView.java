/*
 * Wheel built on a library WheelView. setItems copies each bean's Chinese name into a local list
 * and shows it through an ArrayWheelAdapter. When scrolling finishes, the wheel reports the
 * current index together with the name at that index.
 */
package com.pelrorix.www.widget.datawheelview;

import android.content.Context;
import android.util.AttributeSet;

import com.kongzue.dialogx.datepicker.view.ArrayWheelAdapter;
import com.pelrorix.www.bean.SelectAddrBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of places (province, city or district), each shown by its Chinese name; the item selected
 * listener is told when the wheel comes to rest after a touch.
 */
public class WheelView extends com.kongzue.dialogx.datepicker.view.WheelView {
    /**
     * A single reused list, cleared and refilled by each setItems call; both the adapter and
     * onScrollFinished read it.
     */
    private final List<String> names = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<SelectAddrBean> items, int initialPosition) {
        names.clear();
        for (SelectAddrBean item : items) {
            names.add(item.getZh());
        }
        setViewAdapter(new ArrayWheelAdapter<>(getContext(), names));
        // Set after the new adapter is installed, so the position indexes the new names.
        setCurrentItem(initialPosition);
    }

    public int getSelectedPosition() {
        return getCurrentItem();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    protected void onScrollFinished() {
        // Nothing is reported before setItems has supplied names, which keeps names.get from
        // failing on an empty list.
        if (onItemSelectedListener != null && !names.isEmpty()) {
            onItemSelectedListener.onItemSelected(getCurrentItem(), names.get(getCurrentItem()));
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }
}
