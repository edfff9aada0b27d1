// Stand-in for the NetEase YiDun captcha SDK (CaptchaListener).
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onError(int code, String message);

    void onCaptchaShow();

    void onClose(Captcha.CloseType type);

    void onValidate(String result, String validate, String message, String type, String errCode);
}
