// Stand-in for the citypicker library's list adapter (com.lljjcoder, not served): one row per item
// (its toString) in the given item layout; the row at the marked position is shown bold and dark.
package com.lljjcoder.style.citypickerview.widget.wheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context context;
    private final List<T> items;
    private int itemResource;
    private int itemTextResource;
    private int position = -1;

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
        this.position = position;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getItem(int index, ViewGroup parent) {
        View row = itemResource != 0 ? LayoutInflater.from(context).inflate(itemResource, parent, false)
                : new TextView(context);
        TextView text = itemTextResource != 0 ? row.findViewById(itemTextResource) : (TextView) row;
        text.setText(String.valueOf(items.get(index)));
        boolean marked = index == position;
        text.setTypeface(marked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        text.setTextColor(marked ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        return row;
    }
}
