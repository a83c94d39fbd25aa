package com.kongzue.dialogx.datepicker.view;

import android.content.Context;

import java.util.List;

/**
 * Month wheel items; setPotsion2 marks the selected month.
 */
public class ArrayMonthWheelAdapter<T> extends ArrayWheelAdapter<T> {
    public ArrayMonthWheelAdapter(Context context, List<T> items) {
        super(context, items);
    }

    public void setPotsion2(int position) {
        selected = position;
    }
}
