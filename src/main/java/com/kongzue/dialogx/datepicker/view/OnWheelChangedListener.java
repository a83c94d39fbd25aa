package com.kongzue.dialogx.datepicker.view;

/**
 * Told each time the wheel's current item changes, while scrolling or by setCurrentItem.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
