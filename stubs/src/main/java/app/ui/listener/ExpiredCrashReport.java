// Stand-in for the one-tap login SDK's privacy-dialog holder of its own login screen (renamed
// package): the screen whose checkbox the dialog's confirm button ticks.
package app.ui.listener;

import com.netease.nis.quicklogin.ui.YDQuickLoginActivity;

public class ExpiredCrashReport {
    public final YDQuickLoginActivity activity;

    public ExpiredCrashReport(YDQuickLoginActivity activity) {
        this.activity = activity;
    }
}
