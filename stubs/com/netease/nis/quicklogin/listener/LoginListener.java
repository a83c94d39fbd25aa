// Stand-in for NetEase quick login's page listener (com.netease.nis.quicklogin, not served).
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

public abstract class LoginListener {
    /** Login tapped without the agreement ticked; true: handled by the app (no SDK hint). */
    public boolean onDisagreePrivacy(TextView privacyTv, Button btnLogin) {
        return false;
    }
}
