/*
 * Permission callback that, once permission is granted, starts one-tap login through the
 * QuickLogin SDK, for a LoginActivity in mode 0 or a NewLoginActivity in any other mode. It first
 * sets the SDK's unified UI config built for that activity, then calls onePass with a
 * QuickLoginTokenCallback in the matching mode, so the token result comes back to the same
 * activity. Only onGranted is overridden in this class.
 */
package app.login.ui;

import com.netease.nis.quicklogin.QuickLogin;
import com.calviro.im.login.LoginActivity;
import com.calviro.im.login.newui.NewLoginActivity;
import com.tencent.qcloud.tuicore.permission.PermissionCallback;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;

import onepass.UiConfigFactory;

public final class OnePassPermissionCallback extends PermissionCallback {
    public final BaseLightActivity activity;
    public final int mode;

    public OnePassPermissionCallback(BaseLightActivity baseLightActivity, int i) {
        super();
        mode = i;
        activity = baseLightActivity;
    }

    @Override
    public void onGranted() {
        switch (mode) {
            case 0:
                // The cast throws ClassCastException unless the stored activity matches the mode.
                LoginActivity loginActivity = (LoginActivity) activity;
                QuickLogin.getInstance().setUnifyUiConfig(UiConfigFactory.create(loginActivity));
                QuickLogin.getInstance().onePass(new QuickLoginTokenCallback(loginActivity, 0));
                break;
            default:
                NewLoginActivity newLoginActivity = (NewLoginActivity) activity;
                QuickLogin.getInstance().setUnifyUiConfig(UiConfigFactory.create(newLoginActivity));
                QuickLogin.getInstance().onePass(new QuickLoginTokenCallback(newLoginActivity, 1));
                break;
        }
    }
}
