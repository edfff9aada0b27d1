/*
 * Receives the result of QuickLogin's phone-number pre-fetch and hands it to the UI thread of the
 * login screen given at construction, after logging the message or number. Mode 0 expects a
 * LoginActivity: on error it posts a LoginProgressRunnable that hides the phone login button, and
 * on success one that shows it. Any other mode expects a NewLoginActivity and posts two different
 * DispatchTask classes instead: app.task2's with code 16 on error, and app.core2's with code 12
 * that also carries the number on success.
 */
package app.login.ui;

import android.util.Log;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.calviro.im.login.LoginActivity;
import com.calviro.im.login.newui.NewLoginActivity;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;

import app.task2.DispatchTask;

public final class PreMobileListener implements QuickLoginPreMobileListener {

    public final BaseLightActivity activity;
    public final int mode;

    public PreMobileListener(BaseLightActivity baseLightActivity, int i) {
        mode = i;
        activity = baseLightActivity;
    }

    @Override
    public void onGetMobileNumberError(String token, String msg) {
        switch (mode) {
            // runOnUiThread makes the view change run on the main thread, whatever thread delivers
            // this callback.
            case 0:
                Log.e("LoginActivity", "[onGetMobileNumberError]callback error msg is:" + msg);
                ((LoginActivity) activity).runOnUiThread(new LoginProgressRunnable(PreMobileListener.this));
                break;
            default:
                Log.e("NewLoginActivity", "[onGetMobileNumberError]callback error msg is:" + msg);
                ((NewLoginActivity) activity).runOnUiThread(new DispatchTask(PreMobileListener.this, 16));
                break;
        }
    }

    @Override
    public void onGetMobileNumberSuccess(String token, final String mobileNumber) {
        switch (mode) {
            case 0:
                Log.d("LoginActivity", "[onGetMobileNumberSuccess]callback mobileNumber is:" + mobileNumber);
                ((LoginActivity) activity).runOnUiThread(new LoginProgressRunnable(PreMobileListener.this, mobileNumber));
                break;
            default:
                Log.d("NewLoginActivity", "[onGetMobileNumberSuccess]callback mobileNumber is:" + mobileNumber);
                ((NewLoginActivity) activity).runOnUiThread(new app.core2.DispatchTask(PreMobileListener.this, mobileNumber, 12));
                break;
        }
    }
}
