// Stand-in for the NetEase one-tap phone login SDK's custom view entry (renamed package): the view
// the app adds to the login screen and its click callback.
package app.push;

import android.view.View;

import com.netease.nis.quicklogin.utils.LoginUiHelper;

public class CustomViewConfig {
    public View view;
    public LoginUiHelper.CustomViewListener listener;
}
