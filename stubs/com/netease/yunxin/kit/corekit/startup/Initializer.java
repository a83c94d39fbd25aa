package com.netease.yunxin.kit.corekit.startup;

/* Stand-in for the NetEase Yunxin IM kit (built on the NIM SDK, which cannot be had here; see com.netease.nimlib.sdk.NimRelay). */
public interface Initializer<T> {
}
