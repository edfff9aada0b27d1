/*
 * Configures the captcha SDK singleton with a listener that reports to the given callback, then
 * starts a check.
 */
package app.captcha;

import android.content.Context;

import com.netease.nis.basesdk.EncryptUtil;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;

public abstract class CaptchaHelper {
    public static void startCaptcha(Context context, CaptchaCallback callback) {
        Captcha captcha = Captcha.getInstance();
        CaptchaConfiguration.Builder builder = new CaptchaConfiguration.Builder();
        builder.captchaId("YOUR_CAPTCHA_ID");
        builder.listener(new CaptchaEventListener(context, callback));
        // Each call sets a new random 43-character user string.
        builder.setUser(EncryptUtil.getRandomString(43));
        // init must run before validate so the check uses this configuration and listener.
        captcha.init(builder.build(context));
        // Start verification
        captcha.validate();
    }
}
