package com.netease.nimlib.sdk.auth;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public interface OnlineClient {
    int getClientType();
}
