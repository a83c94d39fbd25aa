package com.netease.nimlib.sdk.uinfo.model;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public interface NimUserInfo extends UserInfo {
}
