// Stand-in for Agora's io.agora.rtc2.IRtcEngineEventHandler (a device + cloud service; the served SDK is native):
// callbacks with empty defaults; the stand-in engine calls them on its own worker thread, as the SDK does.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public static class RtcStats {
    }

    public void onWarning(int warn) { }

    public void onError(int err) { }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) { }

    public void onLeaveChannel(RtcStats stats) { }

    public void onUserJoined(int uid, int elapsed) { }

    public void onUserOffline(int uid, int reason) { }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) { }

    public void onActiveSpeaker(int uid) { }

    public void onConnectionStateChanged(int state, int reason) { }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) { }
}
