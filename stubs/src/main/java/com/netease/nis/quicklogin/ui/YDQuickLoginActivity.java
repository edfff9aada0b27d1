// Stand-in for the one-tap login SDK's own login screen.
package com.netease.nis.quicklogin.ui;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.netease.nis.quicklogin.UnifyUiConfig;
import com.netease.nis.quicklogin.utils.ResourceHelper;

public class YDQuickLoginActivity extends Activity {
    /** The privacy checkbox. */
    public CheckBox b;
    /** The login button layout. */
    public View g;
    public UnifyUiConfig l;
    public ResourceHelper s;

    /** Reports a UI event (kind, state) to the SDK's event log; the stand-in logs nothing. */
    public static void d(YDQuickLoginActivity activity, int kind, int state) {
    }
}
