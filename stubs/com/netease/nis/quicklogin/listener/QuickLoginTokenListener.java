// Stand-in for NetEase quick login's token listener (com.netease.nis.quicklogin, not served).
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, String msg);

    /** The user left the login page. */
    public void onCancelGetToken() {
    }
}
