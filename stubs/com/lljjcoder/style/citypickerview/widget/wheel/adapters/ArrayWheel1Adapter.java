// Stand-in for the citypicker's adapter of wheel 2 (com.lljjcoder, not served): marks its row by setPotsion2.
package com.lljjcoder.style.citypickerview.widget.wheel.adapters;

import android.content.Context;

import java.util.List;

public class ArrayWheel1Adapter<T> extends ArrayWheelAdapter<T> {
    public ArrayWheel1Adapter(Context context, List<T> items) {
        super(context, items);
    }

    public void setPotsion2(int position) {
        setPotsion1(position);
    }
}
