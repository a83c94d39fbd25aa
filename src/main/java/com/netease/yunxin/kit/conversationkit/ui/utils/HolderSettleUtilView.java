/*
 * A FrameLayout with just the two constructors, so it can be built in code or inflated from layout
 * XML.
 */
package com.netease.yunxin.kit.conversationkit.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 会话页的占位容器（conversation_fragment 中的 holdView），包住会话列表。
 */
public class HolderSettleUtilView extends FrameLayout {
    public HolderSettleUtilView(Context context) {
        super(context);
    }

    /**
     * The constructor used for inflation; the attributes go to FrameLayout.
     */
    public HolderSettleUtilView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
