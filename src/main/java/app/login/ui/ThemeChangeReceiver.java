/*
 * Broadcast receiver bound to a LoginForDevActivity that refreshes the screen when a broadcast
 * arrives; it does not check the Intent's action, so what reaches it depends on how it is
 * registered. Mode 0 rebuilds the views through initViews. Any other mode reads the current theme
 * from TUIThemeManager and swaps the logo and login button backgrounds to the light, lively or
 * serious drawables for themes 0, 1 and 2.
 */
package app.login.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.august.wqiapp.R;
import com.calviro.im.login.LoginForDevActivity;
import com.tencent.qcloud.tuicore.TUIThemeManager;

public final class ThemeChangeReceiver extends BroadcastReceiver {

    public final int mode;

    public ThemeChangeReceiver(LoginForDevActivity loginForDevActivity, int i) {
        super();
        mode = i;
        activity = loginForDevActivity;
    }

    public final LoginForDevActivity activity;

    @Override
    public void onReceive(final Context context, Intent intent) {
        switch (mode) {
            case 0:
                activity.initViews();
                break;
            default:
                final int currentTheme = TUIThemeManager.getInstance().getCurrentTheme();
                // A theme value outside 0–2 leaves both backgrounds as they were.
                if (currentTheme == 0) {
                    activity.logoView.setBackgroundResource(R.drawable.demo_ic_logo_light);
                    activity.loginButton.setBackgroundResource(R.drawable.button_border_light);
                } else if (currentTheme == 1) {
                    activity.logoView.setBackgroundResource(R.drawable.demo_ic_logo_lively);
                    activity.loginButton.setBackgroundResource(R.drawable.button_border_lively);
                } else if (currentTheme == 2) {
                    activity.logoView.setBackgroundResource(R.drawable.demo_ic_logo_serious);
                    activity.loginButton.setBackgroundResource(R.drawable.button_border_serious);
                }
                break;
        }
    }
}
