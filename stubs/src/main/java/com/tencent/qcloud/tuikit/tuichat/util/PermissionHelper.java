// Stand-in for the UI kit's TUIChat PermissionHelper (not served by any registry). There is no
// permission dialog here: a request answers from the permissions the app already holds. Type 3 is
// storage (the only type the app asks for).
package com.tencent.qcloud.tuikit.tuichat.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tuicore.ServiceInitializer;

public class PermissionHelper {
    public static final int PERMISSION_STORAGE = 3;

    public static void requestPermission(int type, PermissionCallback callback) {
        String permission = type == PERMISSION_STORAGE ? Manifest.permission.WRITE_EXTERNAL_STORAGE : null;
        boolean granted = permission != null && ContextCompat.checkSelfPermission(ServiceInitializer.getAppContext(),
                permission) == PackageManager.PERMISSION_GRANTED;
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
