// Stand-in for Agora's io.agora.rtc2.ChannelMediaOptions (a device + cloud service; the served SDK is native).
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
}
