/*
 * Counts down for one of three verification-code buttons on the phone-change screen and shows the
 * whole seconds left on that button. When time runs out, it resets the button text and clears that
 * button's counting flag.
 */
package app.callback;

import android.os.CountDownTimer;

import com.calviro.im.profile.ChangePhoneActivity;

/**
 * 修改绑定手机页面，重新获取验证码的倒计时类，60秒后恢复到可以重新获取验证码
 * 通过变量tabIndex来标识当前是哪个按钮的倒计时
 */
public final class ResendCodeTimer extends CountDownTimer {

    /**
     * 0 selects getCodeButton and newCodeCounting, 1 selects the old-code pair, and any other
     * value selects the current-code pair.
     */
    public final int tabIndex;
    public final ChangePhoneActivity activity;

    public ResendCodeTimer(ChangePhoneActivity activity, int tabIndex) {

        super(60000, 1000L);//60秒，间隔时间为1秒

        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public void onFinish()
    {

        switch (tabIndex) {
            case 0: {

                activity.getCodeButton.setText("重新获取");
                // Only this callback clears the flag, and cancelling the timer skips onFinish,
                // which leaves the flag set.
                activity.newCodeCounting = false;
                break;
            }

            case 1: {

                activity.getOldCodeButton.setText("重新获取");
                activity.oldCodeCounting = false;
                break;
            }

            default: {
                activity.getCurrCodeButton.setText("重新获取");
                activity.currCodeCounting = false;
                break;
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

        switch (tabIndex) {
            case 0: {
                // Integer division drops the fraction, so 59,400 ms left shows as 59.
                activity.getCodeButton.setText(millisUntilFinished / 1000 + "S重新获取");
                break;
            }

            case 1: {
                activity.getOldCodeButton.setText(millisUntilFinished / 1000 + "S重新获取");
                break;
            }

            default: {
                activity.getCurrCodeButton.setText(millisUntilFinished / 1000 + "S重新获取");
                break;
            }
        }
    }
}
