package com.kongzue.dialogx.datepicker.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Items of a WheelView: one view per list entry, from the item layout if set (its text view shows
 * the entry) or a plain centred TextView. The entry at the selected position is drawn dark, the
 * others grey.
 */
public class ArrayWheelAdapter<T> {
    private final Context context;
    private final List<T> items;
    private int itemResource;
    private int itemTextResource;
    protected int selected = -1;

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public void setPotsion1(int position) {
        selected = position;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public CharSequence getItemText(int index) {
        return String.valueOf(items.get(index));
    }

    public View getItem(int index) {
        View view;
        TextView text;
        if (itemResource != 0) {
            view = LayoutInflater.from(context).inflate(itemResource, null);
            text = itemTextResource != 0 ? view.findViewById(itemTextResource) : (TextView) view;
        } else {
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            view = text;
        }
        text.setText(getItemText(index));
        text.setTextColor(index == selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        return view;
    }
}
