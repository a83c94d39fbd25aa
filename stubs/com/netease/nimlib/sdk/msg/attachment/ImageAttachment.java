package com.netease.nimlib.sdk.msg.attachment;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public class ImageAttachment extends FileAttachment {
    public String getThumbUrl() { return url; }

    public String getThumbPath() { return path; }
}
