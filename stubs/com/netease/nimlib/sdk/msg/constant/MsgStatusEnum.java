package com.netease.nimlib.sdk.msg.constant;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public enum MsgStatusEnum { draft, sending, success, fail, read, unread }
