// Stand-in for the citypicker library's wheel adapter type: the rows a WheelView shows.
package com.lljjcoder.style.citypickerview.widget.wheel.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, ViewGroup parent);
}
