// Stand-in for the NetEase YiDun captcha SDK (Captcha): no puzzle is shown; validate() passes at
// once and hands the listener a token that the backend stand-in's captcha/check accepts.
package com.netease.nis.captcha;

public class Captcha {
    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public void init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
    }

    public void validate() {
        CaptchaListener listener = configuration.listener;
        listener.onCaptchaShow();
        listener.onValidate("true", "captcha-ok-" + configuration.user, "", "1", "");
        listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
    }
}
