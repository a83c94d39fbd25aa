package com.kongzue.dialogx.datepicker.view;

import android.content.Context;

import java.util.List;

/**
 * Day wheel items; setPotsion3 marks the selected day.
 */
public class ArrayDayWheelAdapter<T> extends ArrayWheelAdapter<T> {
    public ArrayDayWheelAdapter(Context context, List<T> items) {
        super(context, items);
    }

    public void setPotsion3(int position) {
        selected = position;
    }
}
