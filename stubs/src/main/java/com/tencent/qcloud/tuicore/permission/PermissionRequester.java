// Stand-in for TUICore's permission request (com.tencent.qcloud.tuicore.permission.PermissionRequester): written from the app's callers.
// Plain stand-in: no permission dialog; answers from the permissions the app holds.
package com.tencent.qcloud.tuicore.permission;

import android.content.pm.PackageManager;

import com.tencent.qcloud.tuicore.ServiceInitializer;

public class PermissionRequester {
    private final String[] permissions;
    /**
     * The stub stores title, description and settingsTip but never shows them, whereas TUICore's
     * requester shows this text in its explanation and go-to-settings dialogs.
     */
    private String title;
    private String description;
    private String settingsTip;
    private PermissionCallback callback;

    private PermissionRequester(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionRequester newInstance(String... permissions) {
        return new PermissionRequester(permissions);
    }

    public PermissionRequester title(String title) {
        this.title = title;
        return this;
    }

    public PermissionRequester description(String description) {
        this.description = description;
        return this;
    }

    public PermissionRequester settingsTip(String settingsTip) {
        this.settingsTip = settingsTip;
        return this;
    }

    public PermissionRequester callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (callback == null) {
            return;
        }
        for (String permission : permissions) {
            if (ServiceInitializer.getAppContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }
}
