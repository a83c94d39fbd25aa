// Stand-in for Agora's io.agora.rtc2.Constants (a device + cloud service; the served SDK is native): the values the app sets.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int AUDIO_PROFILE_DEFAULT = 0;
    public static final int AUDIO_SCENARIO_DEFAULT = 0;
    public static final int RENDER_MODE_HIDDEN = 1;
}
