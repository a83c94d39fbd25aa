// Stand-in for Agora's io.agora.rtc2.RtcEngineConfig (a device + cloud service; the served SDK is native).
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
