package com.netease.yunxin.kit.chatkit.ui;

import android.content.Context;

/* Stand-in for the NetEase Yunxin IM kit (built on the NIM SDK, which cannot be had here; see com.netease.nimlib.sdk.NimRelay). */
public final class ChatKitClient {
    private ChatKitClient() {}

    /** The kit's own chat screens are not used by the app (it has its own), so there is nothing to set up. */
    public static void init(Context context) {}
}
