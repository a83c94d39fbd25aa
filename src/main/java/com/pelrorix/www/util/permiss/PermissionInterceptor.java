package com.pelrorix.www.util.permiss;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's permission interceptor: requests go to Android as usual; on a denial the caller's
 * callback hears it and the user is told which permission is missing (and, when it can no longer
 * be asked for, that it must be granted in the system settings).
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                        boolean doNotAskAgain, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
        String message = doNotAskAgain
                ? "获取" + names(deniedPermissions) + "权限失败，请在系统设置中手动授予"
                : "获取" + names(deniedPermissions) + "权限失败，请允许后再试";
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private static String names(List<String> permissions) {
        Set<String> names = new LinkedHashSet<>();
        for (String p : permissions) {
            switch (p) {
                case Permission.CAMERA:
                    names.add("相机");
                    break;
                case Permission.RECORD_AUDIO:
                    names.add("麦克风");
                    break;
                case Permission.READ_EXTERNAL_STORAGE:
                case Permission.WRITE_EXTERNAL_STORAGE:
                    names.add("存储");
                    break;
                case Permission.SYSTEM_ALERT_WINDOW:
                    names.add("悬浮窗");
                    break;
                default:
                    names.add(p.substring(p.lastIndexOf('.') + 1));
            }
        }
        return String.join("、", names);
    }
}
