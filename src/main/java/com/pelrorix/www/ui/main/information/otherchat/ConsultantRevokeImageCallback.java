/*
 * Handles the server's answer to revoking an outgoing image message. On code 200 it toasts, logs
 * the session id, saves a local tip message in the revoked message's place, and drops the message
 * from the fragment's list. Any other code only shows a failure toast.
 */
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
 * Callback for revoking an outgoing image message. It follows the same flow as the text case.
 */
class ConsultantRevokeImageCallback extends RequestCallbackWrapper<Void>{
    /**
     * The item listener that started the revoke; its fragment supplies the toast, the list and the
     * adapter.
     */
    final  ConsultantChatItemClickListener  listener;
    final  IMMessage  message;
    final  RViewHolder  holder;
    ConsultantRevokeImageCallback(final  ConsultantChatItemClickListener  listener,final  IMMessage  message,final  RViewHolder  holder){
        super();
        this.listener=listener;
        this.message=message;
        this.holder=holder;
    }
    @Override
    public void onResult(int i, Void aVoid, Throwable throwable) {
        // 200 is the only code treated as success; the Throwable is not inspected.
        if(i==200){
            listener.fragment.
                    toast("撤回成功");
            LogUtilss.logi("wjkwjk","撤回sessid:"+message.getSessionId());
            // The tip is a P2P tip message in the same session, marked as already sent.
            IMMessage  mIMMessage = MessageBuilder.createTipMessage(message.getSessionId(), SessionTypeEnum.P2P);
            mIMMessage.setContent("您撤回了一条消息");
            mIMMessage.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            // The tip is kept out of the session's unread count.
            config.enableUnreadCount = false;
            mIMMessage.setConfig(config);
            // 更新到本地
            NIMClient.getService(MsgService.class).saveMessageToLocalEx(mIMMessage, true, message.getTime());
            // The revoked message itself is removed, whatever row the holder now shows.
            listener.fragment.mMsgList.remove(message);
            listener.fragment.mListAdapter.notifyDataSetChanged();
        }else{
            listener.fragment. toast("消息撤回失败");
        }
    }
}
