package com.netease.yunxin.kit.corekit.im.repo;

import com.netease.nimlib.sdk.NimRelay;

/* Stand-in for the NetEase Yunxin IM kit (built on the NIM SDK, which cannot be had here; see com.netease.nimlib.sdk.NimRelay). */
public final class SettingRepo {
    private SettingRepo() {}

    public static boolean isPushNotify() { return NimRelay.get().pushNotify; }
}
