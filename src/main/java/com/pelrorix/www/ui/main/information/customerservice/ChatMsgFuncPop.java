/*
 * Describes one entry of a message's long-press menu: a function code from the constants below,
 * optional data such as the text to copy, and the popup that shows it.
 */
package com.pelrorix.www.ui.main.information.customerservice;

/**
 * 长按消息弹出菜单的一项：type 为功能码（与 ChatMsgFuncPopAdapter 的码一致），data 为该项携带的数据（如要复制的文本）
 */
public class ChatMsgFuncPop {
    /**
     * The codes are not contiguous; ChatMsgHandler.getFunctions builds entries from these four
     * values.
     */
    public static final int COPY = 1;
    public static final int WITHDRAW = 2;
    public static final int DELETE = 5;
    public static final int REDIRECT = 6;

    private int type;
    private Object data;
    private ChatMsgLongPopup popupInstance;

    public ChatMsgFuncPop() {
    }

    public ChatMsgFuncPop(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setPopupInstance(ChatMsgLongPopup popupInstance) {
        this.popupInstance = popupInstance;
    }
}
