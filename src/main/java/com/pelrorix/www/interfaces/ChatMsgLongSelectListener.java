package com.pelrorix.www.interfaces;

/**
 * Describe:长按消息显示选择
 */
public interface ChatMsgLongSelectListener {
    /**
     * @param type 操作类型
     */
    void selectType(int type);
}
