package com.netease.nimlib.sdk.msg.attachment;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public class FileAttachment implements MsgAttachment {
    protected String path, url;

    /** The local file (the sender's own, or the receiver's downloaded copy). */
    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }
}
