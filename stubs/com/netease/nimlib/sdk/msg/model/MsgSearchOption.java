package com.netease.nimlib.sdk.msg.model;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public class MsgSearchOption implements java.io.Serializable {
    private long startTime, endTime;

    public long getStartTime() { return startTime; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public long getEndTime() { return endTime; }

    /** 0: up to now. */
    public void setEndTime(long endTime) { this.endTime = endTime; }
}
