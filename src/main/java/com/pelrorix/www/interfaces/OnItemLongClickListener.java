/*
 * Long-click callback that gives the pressed view and its list position.
 */
package com.pelrorix.www.interfaces;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
