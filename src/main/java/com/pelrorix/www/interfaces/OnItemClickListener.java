/*
 * Click callback that gives the clicked view and its list position.
 */
package com.pelrorix.www.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
