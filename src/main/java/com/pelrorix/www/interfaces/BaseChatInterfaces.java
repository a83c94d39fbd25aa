/*
 * Callback contract for a chat screen. It covers network failures, sent and received messages,
 * history loading, status updates by position and the end of data. reload and loadComplete default
 * to doing nothing, so implementers may skip them.
 */
package com.pelrorix.www.interfaces;

import com.pelrorix.www.bean.ChatBaseBean;

import okhttp3.Call;

public interface BaseChatInterfaces {
    /**
     * 请求网络出现异常
     */
    void requestError(Call call, Exception e, int id);


    void sendMsg(ChatBaseBean chatBaseBean);

    void receivedMsg(ChatBaseBean chatBaseBean);

    /**
     * 获取聊天记录
     */
    void getHistoryMessages();

    /**
     * 重新加载最新消息
     */
    default void reload(){}

    /**
     * 加载完成
     */
    default void loadComplete() {
    }

    /**
     * 更新当前消息的状态
     */
    void updateMsgStatus(ChatBaseBean mChatBaseBean, int position);


    /**
     * 加载完数据
     */
    void noMoreData();

}
