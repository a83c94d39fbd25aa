// Stand-in for NetEase quick login's login-page activity-result callback (com.netease.nis.quicklogin, not served).
package com.netease.nis.quicklogin.listener;

import android.content.Intent;

public interface ActivityResultCallbacks {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
