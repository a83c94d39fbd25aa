/*
 * A FrameLayout with just the two constructors, so it can be built in code or inflated from layout
 * XML.
 */
package com.netease.yunxin.kit.conversationkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 会话列表的容器（conversation_fragment 中的 conversation_view_layout）。
 */
public class ConversationLayout extends FrameLayout {
    public ConversationLayout(Context context) {
        super(context);
    }

    /**
     * The constructor used for inflation; the attributes go to FrameLayout.
     */
    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
