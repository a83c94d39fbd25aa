/*
 * Hands a RecyclerView holder and its adapter position to a caller.
 */
package com.pelrorix.www.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface OnViewHolderListener {
    void onViewHolder(RecyclerView.ViewHolder holder, int position);
}
