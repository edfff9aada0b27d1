/*
 * Runnable that PreMobileListener posts to the UI thread to show or hide the phone login button of
 * its LoginActivity. The constructor chooses the action: the one with a String argument, which is
 * not kept, shows the button, and the one without it hides the button.
 */
package app.login.ui;

import android.view.View;

import com.calviro.im.login.LoginActivity;

public final class LoginProgressRunnable implements Runnable {
    public final PreMobileListener owner;
    public final int mode;

    public LoginProgressRunnable(PreMobileListener preMobileListener, String s) {
        mode = 0;
        this.owner = preMobileListener;
    }

    public LoginProgressRunnable(PreMobileListener preMobileListener) {
        mode = 1;
        owner = preMobileListener;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((LoginActivity) owner.activity).phoneLoginButton.setVisibility(View.VISIBLE);
                break;
            default:
                ((LoginActivity) owner.activity).phoneLoginButton.setVisibility(View.GONE);
                break;
        }
    }
}
