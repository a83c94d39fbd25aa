/*
 * Last step of clearing history: once the session's unread count is reset, the chat fragment is
 * closed. On failure or exception only a log line is written and the fragment stays open.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import com.netease.nimlib.sdk.RequestCallback;
import com.pelrorix.www.util.LogUtilss;

class ClearUnreadCallback implements RequestCallback<Void> {
  final  DeleteRecentContactCallback  listener;
    ClearUnreadCallback(final  DeleteRecentContactCallback  listener){
        this.listener=listener;
    }
    @Override
    public void onSuccess(Void param) {
        LogUtilss.logi("wjkwjk", "im 当前会话未读数清零成功");
        listener.clickListener.fragment.closeFragment();
    }

    @Override
    public void onFailed(int code) {
        LogUtilss.logi("wjkwjk", "im 当前会话未读数清零失败:" + code);
    }

    @Override
    public void onException(Throwable exception) {
        LogUtilss.logi("wjkwjk", "im 当前会话未读数清零错误");
    }
}
