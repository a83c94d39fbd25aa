/*
 * Handles the result of revoking one's own text message, started from the long-press menu in
 * ChatItemClickListener. On code 200 it shows a success toast and builds a P2P tip in the revoked
 * message's session, with fixed content and success status. The tip is saved locally without
 * counting it as unread. Then the revoked message object is removed from fragment.mMsgList and the
 * list refreshes. If that object is no longer in the list, remove changes nothing and the refresh
 * still runs. Any other code only shows a failure toast.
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

class RevokeTextCallback extends RequestCallbackWrapper<Void> {
         /**
          * Link back to the listener, used only to reach its fragment.
          */
         final ChatItemClickListener listener;
         final IMMessage m;
         final RViewHolder h;

         RevokeTextCallback(final ChatItemClickListener listener, final IMMessage m, final RViewHolder h) {
             this.listener = listener;
             this.m = m;
             this.h = h;
         }

         @Override
         public void onResult(int code, Void result, Throwable exception) {
             // Success is exactly code 200; the result is Void, so nothing else is read from it.
             if (code == 200) {
                 listener.fragment.toast("撤回成功");
                 //消息撤回成功后，需要写到数据库,去掉撤回的消息
                 LogUtilss.logi("chatdebug","撤回sessid:"+m.getSessionId());
                 IMMessage newMsg = MessageBuilder
                         .createTipMessage(m.getSessionId(), SessionTypeEnum.P2P);
                 newMsg.setContent("您撤回了一条消息");
                 newMsg.setStatus(MsgStatusEnum.success);

                 //撤回提示不计入未读数
                 CustomMessageConfig config = new CustomMessageConfig();
                 // Keeps the tip out of the session's unread count.
                 config.enableUnreadCount = false;
                 newMsg.setConfig(config);

                 // The tip gets the revoked text's time, so it sorts at the revoked text's place.
                 NIMClient.getService(MsgService.class)
                         .saveMessageToLocalEx(newMsg, true, m.getTime());


                 //如果写数据库后，还需要在集合里面刷新
                 listener.fragment.mMsgList.remove(m);
                 // The revoked message itself is removed from the list, wherever it now stands.
                 // The full refresh then redraws every row.
                 listener.fragment.mListAdapter.notifyDataSetChanged();
             } else {
                 listener.fragment.toast("消息撤回失败");
             }
         }
     }
