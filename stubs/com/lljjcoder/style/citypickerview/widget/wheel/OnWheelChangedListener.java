// Stand-in for the citypicker library's wheel change listener (com.lljjcoder, not served).
package com.lljjcoder.style.citypickerview.widget.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
