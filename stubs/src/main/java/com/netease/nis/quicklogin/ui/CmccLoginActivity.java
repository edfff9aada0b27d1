// Stand-in for the one-tap login SDK's operator login screen.
package com.netease.nis.quicklogin.ui;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.netease.nis.quicklogin.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.ResourceHelper;

public class CmccLoginActivity extends Activity {
    /** The listener of the running token request. */
    public static QuickLoginTokenListener U;
    /** The privacy checkbox. */
    public CheckBox N;
    /** The loading view. */
    public View K;
    /** The login button layout. */
    public LoginLayout L;
    public UnifyUiConfig S;
    public ResourceHelper T;

    /** Reports a UI event (kind, state) to the SDK's event log; the stand-in logs nothing. */
    public static void p(CmccLoginActivity activity, int kind, int state) {
    }
}
