// Stand-in for Meizu push (vendor cloud): registration succeeds, nothing arrives.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }
}
