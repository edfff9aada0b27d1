// Stand-in for TUICore's permission callback (com.tencent.qcloud.tuicore.permission.PermissionCallback): written from the app's callers.
package com.tencent.qcloud.tuicore.permission;

public abstract class PermissionCallback {
    public abstract void onGranted();

    public void onDenied() {
    }
}
