/*
 * Forwards a click on a configured custom view to the CustomViewListener in its CustomViewConfig,
 * passing the application context, the activity and the config's view. Each constructor sets type
 * from the activity class it receives, so onClick casts the stored activity correctly. The
 * activity is held through a WeakReference, so this listener keeps no strong reference to it.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import com.netease.nis.quicklogin.ui.CmccLoginActivity;
import com.netease.nis.quicklogin.ui.YDQuickLoginActivity;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.lang.ref.WeakReference;

import app.push.CustomViewConfig;

/**
 * Forwards clicks on a custom login view to its configured listener.
 */
public final class CustomViewClickListener implements View.OnClickListener {
    public final int type;
    /**
     * If the activity has been collected, get returns null; the call below then throws a
     * NullPointerException inside the try, and the catch prints it.
     */
    public final WeakReference activityRef;
    public final CustomViewConfig config;

    public CustomViewClickListener(CmccLoginActivity self, CustomViewConfig customViewConfig) {
        type = 0;
        this.activityRef = new WeakReference(self);
        this.config = customViewConfig;
    }

    public CustomViewClickListener(YDQuickLoginActivity self, CustomViewConfig customViewConfig) {
        type = 1;
        this.activityRef = new WeakReference(self);
        this.config = customViewConfig;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                WeakReference weakReference = this.activityRef;
                CustomViewConfig customViewConfig = this.config;
                LoginUiHelper.CustomViewListener customViewListener = customViewConfig.listener;
                // With no listener configured the click is ignored; any exception from the
                // listener is printed, not rethrown.
                if (customViewListener != null) {
                    try {
                        customViewListener.onClick(((CmccLoginActivity) weakReference.get()).getApplicationContext(), (Activity) weakReference.get(), customViewConfig.view);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Same as type 0, for YDQuickLoginActivity.
                WeakReference weakReference2 = this.activityRef;
                CustomViewConfig customViewConfig2 = this.config;
                LoginUiHelper.CustomViewListener customViewListener2 = customViewConfig2.listener;
                if (customViewListener2 != null) {
                    try {
                        customViewListener2.onClick(((YDQuickLoginActivity) weakReference2.get()).getApplicationContext(), (Activity) weakReference2.get(), customViewConfig2.view);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
