// Stand-in for the citypicker's adapter of wheel 3 (com.lljjcoder, not served): marks its row by setPotsion3.
package com.lljjcoder.style.citypickerview.widget.wheel.adapters;

import android.content.Context;

import java.util.List;

public class ArrayWheel2Adapter<T> extends ArrayWheelAdapter<T> {
    public ArrayWheel2Adapter(Context context, List<T> items) {
        super(context, items);
    }

    public void setPotsion3(int position) {
        setPotsion1(position);
    }
}
