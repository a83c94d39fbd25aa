package com.pelrorix.www;

import android.app.Activity;
import android.app.Application;

import com.pelrorix.www.base.BaseApplication;

/**
 * The SDKs that may start only after the user agreed to the privacy policy (the splash's consent dialog).
 */
public class InitSdk {

    public static void initThirdpartySdk(Application application, Activity activity) {
        // IM: client, chat kit, push registration and the custom-notification observer
        BaseApplication.initWEIM(application);
    }
}
