package com.pelrorix.www.ui.main.information.otherchat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrorix.www.ui.main.information.customerservice.RViewHolder;
import com.pelrorix.www.util.LogUtilss;

/**
 * Callback for revoking an outgoing text message. On success it leaves a local tip where the
 * message was and drops its row.
 */
class Fragment_ChatConsultantUser$41$1 extends RequestCallbackWrapper<Void>{
    final  Fragment_ChatConsultantUser$41  listener;
    final  IMMessage  message;
    final  RViewHolder  holder;
    Fragment_ChatConsultantUser$41$1(final  Fragment_ChatConsultantUser$41  listener,final  IMMessage  message,final  RViewHolder  holder){
        super();
        this.listener=listener;
        this.message=message;
        this.holder=holder;
    }
    @Override
    public void onResult(int i, Void aVoid, Throwable throwable) {
        // Only code 200 counts as a completed revoke. Any other code just shows the failure toast.
        if(i==200){
            listener.fragment.
                    toast("撤回成功");
            LogUtilss.logi("wjkwjk","撤回sessid:"+message.getSessionId());
            IMMessage  mIMMessage = MessageBuilder.createTipMessage(message.getSessionId(), SessionTypeEnum.P2P);
            mIMMessage.setContent("您撤回了一条消息");
            mIMMessage.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            // The tip must not raise the session's unread count.
            config.enableUnreadCount = false;
            mIMMessage.setConfig(config);
            // The tip is stamped with the current time, so it sorts at the end of the
            // conversation, not at the revoked message.
            NIMClient.getService(MsgService.class).saveMessageToLocalEx(mIMMessage, true, System.currentTimeMillis());
            // The mMsgList index is the layout position minus one, so the holder must sit at
            // position 1 or later.
            listener.fragment.mMsgList.remove(holder.getLayoutPosition()-1);
            listener.fragment.mListAdapter.notifyDataSetChanged();
        }else{
            listener.fragment. toast("消息撤回失败");
        }
    }
}
