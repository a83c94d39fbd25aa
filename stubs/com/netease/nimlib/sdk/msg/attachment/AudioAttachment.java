package com.netease.nimlib.sdk.msg.attachment;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public class AudioAttachment extends FileAttachment {
    private long duration;

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }
}
