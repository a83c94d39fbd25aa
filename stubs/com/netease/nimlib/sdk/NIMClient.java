package com.netease.nimlib.sdk;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public final class NIMClient {
    private NIMClient() {}

    /** Every service (MsgService, MsgServiceObserve, AuthService, AuthServiceObserver, UserService) is the one relay client. */
    public static <T> T getService(Class<T> clazz) { return clazz.cast(NimRelay.get()); }

    public static StatusCode getStatus() { return NimRelay.get().status; }
}
