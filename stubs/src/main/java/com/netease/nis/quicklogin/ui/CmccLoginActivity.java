// Stand-in for the one-tap login SDK's operator login screen.
package com.netease.nis.quicklogin.ui;

import android.app.Activity;

public class CmccLoginActivity extends Activity {
}
