package com.pelrorix.www.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.pelrorix.www.base.BaseApplication;
import com.pelrorix.www.util.MLog;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Start-up work that may run off the main thread once the user has agreed: the X5 web core.
 * BaseApplication.mIsInitTBSSuccess says whether the X5 core (rather than the system WebView) is in use.
 */
public class ApplicationIntentService extends IntentService {
    private static final String ACTION_INIT = "com.pelrorix.www.service.action.INIT";

    public ApplicationIntentService() {
        super("ApplicationIntentService");
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, ApplicationIntentService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_INIT.equals(intent.getAction())) {
            QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                }

                @Override
                public void onViewInitFinished(boolean isX5) {
                    BaseApplication.mIsInitTBSSuccess = isX5;
                    MLog.i("ApplicationIntentService", "X5 core: " + isX5);
                }
            });
        }
    }
}
