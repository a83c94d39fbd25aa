// Part of the XXPermissions stand-in: one request through the activity's result registry (Android's
// requestPermissions; the overlay permission through its settings screen), then the interceptor's
// granted/denied/finish steps.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class PermissionRequest {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private PermissionRequest() {
    }

    static boolean isGranted(Context context, String permission) {
        if (Permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean allGranted(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                return false;
            }
        }
        return true;
    }

    static void launch(Activity activity, List<String> all, IPermissionInterceptor interceptor,
                       OnPermissionCallback callback) {
        ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
        String key = "xxpermissions#" + NEXT_KEY.incrementAndGet();
        List<String> runtime = new ArrayList<>(all);
        boolean overlay = runtime.remove(Permission.SYSTEM_ALERT_WINDOW) && !Settings.canDrawOverlays(activity);
        List<ActivityResultLauncher<?>> launchers = new ArrayList<>();
        Runnable askRuntime = () -> {
            if (runtime.isEmpty()) {
                report(activity, all, Collections.emptyMap(), interceptor, callback);
                return;
            }
            ActivityResultLauncher<String[]> l = registry.register(key + "r",
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        for (ActivityResultLauncher<?> each : launchers) {
                            each.unregister();
                        }
                        report(activity, all, result, interceptor, callback);
                    });
            launchers.add(l);
            l.launch(runtime.toArray(new String[0]));
        };
        if (!overlay) {
            askRuntime.run();
            return;
        }
        ActivityResultLauncher<Intent> o = registry.register(key + "o",
                new ActivityResultContracts.StartActivityForResult(), result -> askRuntime.run());
        launchers.add(o);
        o.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }

    private static void report(Activity activity, List<String> all, Map<String, Boolean> answers,
                               IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String p : all) {
            Boolean answer = answers.get(p);
            if (answer != null ? answer : isGranted(activity, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                if (!Permission.SYSTEM_ALERT_WINDOW.equals(p)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    doNotAskAgain = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
        }
        interceptor.finishPermissionRequest(activity, all, false, callback);
    }
}
