// Stand-in for the NetEase one-tap phone login SDK's login button layout (holds the privacy state).
package com.netease.nis.quicklogin.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import privacy.PrivacyState;

public class LoginLayout extends RelativeLayout {
    public PrivacyState a;

    public LoginLayout(Context context) {
        super(context);
    }
}
