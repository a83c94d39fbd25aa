/*
 * Callback for a label's delete button: its index, view and text.
 */
package com.pelrorix.www.widget.stacklabelview.interfaces;

import android.view.View;

public interface OnLabelDelClickListener {
    void onClick(int index, View v, String s);
}
