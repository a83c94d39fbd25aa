// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served): builds a request
// and asks through Android's runtime permission API (see PermissionRequest).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return new XXPermissions((Activity) context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Nothing here throws for an empty request or for a permission absent from the manifest, as
     * the library can in its debug check mode.
     */
    public void request(OnPermissionCallback callback) {
        // The library falls back to its app-wide interceptor; this stub uses a fresh default one.
        IPermissionInterceptor in = interceptor != null ? interceptor : new IPermissionInterceptor() { };
        List<String> all = Collections.unmodifiableList(new ArrayList<>(permissions));
        if (PermissionRequest.allGranted(activity, all)) {
            in.grantedPermissionRequest(activity, all, all, true, callback);
            in.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        in.launchPermissionRequest(activity, all, callback);
    }
}
