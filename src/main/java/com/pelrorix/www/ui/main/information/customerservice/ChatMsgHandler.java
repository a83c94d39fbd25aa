/*
 * Builds outgoing text, image and audio messages addressed to one ChatSession and pages older
 * history from the NIM message service. loadMessage hands each raw page to its listener together
 * with the same anchor, which are the two arguments dealLoadMessage takes. dealLoadMessage
 * prepares a page for display by inserting empty messages that act as time bars. getFunctions
 * decides which long-press actions a message offers.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个会话的消息创建、历史加载（每页 20 条）和时间分隔处理
 */
public class ChatMsgHandler {
    /**
     * Page size passed to queryMessageListEx.
     */
    private static final int LOAD_MESSAGE_COUNT = 20;
    /**
     * 相邻两条消息间隔超过 5 分钟时插入时间条
     */
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000;

    /**
     * Only sessionId and sessionType are read from it, to address each new message.
     */
    private final ChatSession mChatSession;

    public ChatMsgHandler(Context context, ChatSession chatSession) {
        mChatSession = chatSession;
    }

    public IMMessage createTextMessage(String text) {
        return MessageBuilder.createTextMessage(mChatSession.getSessionId(), mChatSession.getSessionType(), text);
    }

    public IMMessage createImageMessage(String path) {
        return MessageBuilder.createImageMessage(mChatSession.getSessionId(), mChatSession.getSessionType(), new File(path));
    }

    public IMMessage createAudioMessage(String path, long duration) {
        return MessageBuilder.createAudioMessage(mChatSession.getSessionId(), mChatSession.getSessionType(), new File(path), duration);
    }

    /**
     * 时间条：没有 uuid、时间取该消息的时间
     */
    public IMMessage createTimeMessage(IMMessage message) {
        // MessageListAdapter shows such a message with the time-bar layout and formats the time
        // copied here.
        return MessageBuilder.createEmptyMessage(message.getSessionId(), message.getSessionType(), message.getTime());
    }

    /**
     * 加载 anchor 之前的一页消息（按时间从早到晚）
     */
    public void loadMessage(IMMessage anchor, OnLoadMsgListener listener) {
        // QUERY_OLD fetches messages earlier than the anchor, and the final true requests them in
        // ascending time order, which is the order dealLoadMessage walks.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, LOAD_MESSAGE_COUNT, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        // The anchor is handed back unchanged together with the page.
                        listener.loadSuccess(param, anchor);
                    }

                    @Override
                    public void onFailed(int code) {
                        // The failure code is appended in parentheses so it appears in the shown
                        // message.
                        listener.loadFail("消息加载失败(" + code + ")");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        listener.loadFail("消息加载失败");
                    }
                });
    }

    /**
     * 给加载到的一页消息插入时间条：第一条前一个，之后相隔超过 5 分钟的消息前各一个
     */
    public List<IMMessage> dealLoadMessage(List<IMMessage> messages, IMMessage anchor) {
        List<IMMessage> result = new ArrayList<>();
        IMMessage last = null;
        for (IMMessage message : messages) {
            // The gap test is strict and compares each message with the one before it. Times of 0,
            // 2 and 8 minutes give bar, m0, m1, bar, m2, because 8−2=6 exceeds 5 and 2−0 does not.
            // A gap of exactly 5 minutes adds no bar, and an empty page returns an empty list.
            if (last == null || message.getTime() - last.getTime() > SHOW_TIME_INTERVAL) {
                result.add(createTimeMessage(message));
            }
            result.add(message);
            last = message;
        }
        return result;
    }

    public boolean isSendSuccess(IMMessage message) {
        // Incoming messages count as sent whatever their status; an outgoing one counts only with
        // status success. This is stricter than ChatUtils.isSendSuccess, which accepts any status
        // other than fail and sending.
        return message.getDirect() == MsgDirectionEnum.In || message.getStatus() == MsgStatusEnum.success;
    }

    /**
     * 长按菜单：发送失败的可重发，文本可复制，发送成功的自己的消息可撤回，都可删除
     */
    public List<ChatMsgFuncPop> getFunctions(IMMessage message) {
        // For example, a failed outgoing text gets REDIRECT, COPY, DELETE; a sent outgoing text
        // gets COPY, WITHDRAW, DELETE; an incoming image gets only DELETE.
        List<ChatMsgFuncPop> functions = new ArrayList<>();
        if (!isSendSuccess(message)) {
            functions.add(new ChatMsgFuncPop(ChatMsgFuncPop.REDIRECT));
        }
        if (message.getMsgType() == MsgTypeEnum.text) {
            ChatMsgFuncPop copy = new ChatMsgFuncPop(ChatMsgFuncPop.COPY);
            copy.setData(message.getContent());
            functions.add(copy);
        }
        // Tip messages, which MessageListAdapter shows as withdraw notices, are not offered
        // WITHDRAW.
        if (message.getDirect() == MsgDirectionEnum.Out && isSendSuccess(message) && message.getMsgType() != MsgTypeEnum.tip) {
            functions.add(new ChatMsgFuncPop(ChatMsgFuncPop.WITHDRAW));
        }
        // DELETE is always appended last, so the returned list is never empty.
        functions.add(new ChatMsgFuncPop(ChatMsgFuncPop.DELETE));
        return functions;
    }

    public interface OnLoadMsgListener {
        void loadSuccess(List<IMMessage> messages, IMMessage anchor);

        void loadFail(String message);
    }
}
