/*
 * Subclasses HolderView only to pass the two standard view constructors through. It adds no
 * behaviour of its own.
 */
package com.pelrorix.www.ui.main.mine.settlein;

import android.content.Context;
import android.util.AttributeSet;

import com.pelrorix.www.widget.holderview.HolderView;

/**
 * 页面占位视图（空数据、加载失败、网络异常），即 HolderView。
 */
public class HolderSettleView extends HolderView {
    public HolderSettleView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses the constructor that takes an AttributeSet, so keep it for use from
     * XML.
     */
    public HolderSettleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
