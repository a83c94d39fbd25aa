/*
 * Closes the clear-history confirmation dialog when its cancel button is tapped, leaving the chat
 * history and the session as they were.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import android.view.View;

import com.pelrorix.www.library.dialog.CommonDialog;

class ClearHistoryCancelListener implements View.OnClickListener{
  final   ClearHistoryClickListener  listener;

    final CommonDialog.Builder   builder;
    ClearHistoryCancelListener(final   ClearHistoryClickListener  listener,final CommonDialog.Builder   builder){
        this.listener=listener;
        this.builder=builder;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
    }
}
