// Stand-in for the NetEase one-tap phone login SDK (the login page's own listener).
package com.netease.nis.quicklogin.listener;

import android.widget.TextView;

import com.netease.nis.quicklogin.ui.LoginLayout;

public interface LoginListener {
    /** True when the app handles the refused privacy agreement itself. */
    boolean onDisagreePrivacy(TextView privacyView, LoginLayout loginButton);
}
