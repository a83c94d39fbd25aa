// Stand-in for Huawei HMS ActivityMgr (HMS Core not available): remembers the application.
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }
}
