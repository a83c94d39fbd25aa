package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/* Stand-in for the NetEase Yunxin IM kit (built on the NIM SDK, which cannot be had here; see com.netease.nimlib.sdk.NimRelay). */
public class ContactAvatarView extends FrameLayout {
    public ContactAvatarView(Context context) { super(context); }

    public ContactAvatarView(Context context, AttributeSet attrs) { super(context, attrs); }
}
