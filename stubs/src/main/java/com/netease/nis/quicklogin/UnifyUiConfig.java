// Stand-in for the NetEase one-tap phone login SDK (the login page's UI configuration).
package com.netease.nis.quicklogin;

import android.graphics.drawable.Drawable;

import com.netease.nis.quicklogin.listener.LoginListener;

/**
 * There is no Builder and there are no setters here, unlike the SDK, so every getter returns
 * false, null or 0.
 */
public class UnifyUiConfig {
    private boolean loadingVisible;
    private LoginListener loginListener;
    private String privacyDialogText;
    private float privacyDialogTextSize;
    private boolean privacyDialogAuto;
    private Drawable checkedImageDrawable;
    private String checkedImageName;
    private Drawable unCheckedImageNameDrawable;
    private String unCheckedImageName;

    public boolean getLoadingVisible() {
        return loadingVisible;
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public String getPrivacyDialogText() {
        return privacyDialogText;
    }

    public float getPrivacyDialogTextSize() {
        return privacyDialogTextSize;
    }

    public boolean getPrivacyDialogAuto() {
        return privacyDialogAuto;
    }

    public Drawable getCheckedImageDrawable() {
        return checkedImageDrawable;
    }

    public String getCheckedImageName() {
        return checkedImageName;
    }

    public Drawable getUnCheckedImageNameDrawable() {
        return unCheckedImageNameDrawable;
    }

    public String getUnCheckedImageName() {
        return unCheckedImageName;
    }
}
