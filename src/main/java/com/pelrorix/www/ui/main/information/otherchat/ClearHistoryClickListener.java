/*
 * Starts clearing a one-to-one chat's history: it hides the fragment's screen popup, asks for
 * confirmation in a dialog, and on confirm asks the IM service to delete the peer's recent-contact
 * session both locally and remotely. The result goes to DeleteRecentContactCallback, which clears
 * the messages and then the unread count before the fragment closes.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.pelrorix.www.library.dialog.CommonDialog;

class ClearHistoryClickListener implements View.OnClickListener {
  final  Fragment_ChatConsultantUser  fragment;

    ClearHistoryClickListener(final  Fragment_ChatConsultantUser  fragment){
        this.fragment=fragment;
    }
    @Override
    public void onClick(View v) {

        //清空聊天记录
        fragment.screenPopup.dismiss();
        final CommonDialog.Builder builder = new CommonDialog.Builder(fragment.mActivity);
        builder.setTitle("确认删除")
                .setContent("删除后无法恢复，确定删除聊天记录吗？")
                .goneIvClose()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton("删除", (v1) -> {
                    builder.dismiss();

                    // Inside the lambda, this is still the ClearHistoryClickListener, which the
                    // callback uses to reach the fragment.
                    NIMClient.getService(MsgService.class).deleteRecentContact(fragment.mTargetId, SessionTypeEnum.P2P,  DeleteTypeEnum.LOCAL_AND_REMOTE, true).setCallback(new DeleteRecentContactCallback(this));
                }).setNegativeButton("取消", new ClearHistoryCancelListener(this, builder)).show();
    }

}
