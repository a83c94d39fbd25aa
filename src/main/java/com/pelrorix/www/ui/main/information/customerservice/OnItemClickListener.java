/*
 * Callback for taps, long presses and child-view clicks on customer-service chat rows; each call
 * carries the row's message.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 客服中心recyclerView的item条目的点击事件
 */


public interface OnItemClickListener {

    void onItemClick(RViewHolder holder, IMMessage message);

    void onLongClick(View view, RViewHolder holder, IMMessage message);

    void onChildClick(View view, IMMessage message);
}
