package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/* Stand-in for the NetEase Yunxin IM kit (built on the NIM SDK, which cannot be had here; see com.netease.nimlib.sdk.NimRelay). */
public final class UserInfoProvider {
    private UserInfoProvider() {}

    /** Name and avatar of an account as last heard from the relay (recent contacts, messages, fetchUserInfo); null if never seen. */
    public static NimUserInfo getUserInfoLocal(String account) { return NimRelay.get().users.get(account); }
}
