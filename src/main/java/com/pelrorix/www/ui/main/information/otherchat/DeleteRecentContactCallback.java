/*
 * Continues the clear-history flow after the session is deleted locally and remotely. It clears
 * the peer's local chat history, empties the fragment's list and refreshes it, then resets the
 * unread count, whose callback closes the fragment. When onFailed is called it only shows a toast.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

class DeleteRecentContactCallback implements RequestCallback<Void> {
    final   ClearHistoryClickListener  clickListener;
    DeleteRecentContactCallback(final   ClearHistoryClickListener  clickListener){
        this.clickListener=clickListener;
    }
    @Override
    public void onSuccess(Void param) {

        NIMClient.getService(MsgService.class).clearChattingHistory(clickListener.fragment.mTargetId, SessionTypeEnum.P2P, false);
        clickListener.fragment.mMsgList.clear();
        clickListener.fragment.mListAdapter.notifyDataSetChanged();
        clickListener.fragment.toast("聊天记录已清空");
        // The unread reset runs last, and the fragment closes only if that reset succeeds;
        // otherwise it stays open with an empty list.
        NIMClient.getService(MsgService.class).clearUnreadCount(clickListener.fragment.mTargetId, SessionTypeEnum.P2P).setCallback(new ClearUnreadCallback(this));
    }

    @Override
    public void onFailed(int code) {

        clickListener.fragment.toast("删除会话列表失败");
    }

    @Override
    public void onException(Throwable exception) {

    }
}
