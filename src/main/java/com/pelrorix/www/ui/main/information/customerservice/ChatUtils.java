/*
 * Answers two status questions about a NIM message for MessageListAdapter, which uses the answers
 * to show the progress indicator and the resend icon.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import android.content.Context;

import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 聊天消息状态判断
 */
public class ChatUtils {
    public ChatUtils(Context context) {
    }

    /**
     * 正在发送，或附件正在上传/下载
     */
    public boolean isTransferring(IMMessage message) {
        return message.getStatus() == MsgStatusEnum.sending || message.getAttachStatus() == AttachStatusEnum.transferring;
    }

    /**
     * 发送成功（收到的消息也算），且附件没有失败
     */
    public boolean isSendSuccess(IMMessage message) {
        // A message that is still sending is not successful here, so it shows the progress
        // indicator but not the resend icon.
        return message.getStatus() != MsgStatusEnum.fail && message.getStatus() != MsgStatusEnum.sending
                && message.getAttachStatus() != AttachStatusEnum.fail;
    }
}
