/*
 * Passes the captcha SDK's listener events on to a CaptchaCallback, showing toasts and writing
 * logs along the way. SDK errors go to the callback's onError, and every validate result, whether
 * it passed or not, goes to its validate method.
 */
package app.captcha;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

public final class CaptchaEventListener implements CaptchaListener {
    public final Context context;
    public final CaptchaCallback callback;

    public CaptchaEventListener(Context context, CaptchaCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onError(int code, String message) {
        Log.e("YiDunCaptchaHelper", "验证出错，错误码:" + code + " 错误信息:" + message);
        callback.onError(message);
    }

    @Override
    public final void onCaptchaShow() {
        Log.i("YiDunCaptchaHelper", "验证码弹窗已显示");
    }

    @Override
    public final void onClose(Captcha.CloseType type) {
        // Only a close by the user shows a toast; success and loading-tip closes are just logged,
        // and any other close type does nothing.
        if (type == Captcha.CloseType.USER_CLOSE) {
            Toast.makeText(context, "用户关闭验证码", Toast.LENGTH_SHORT).show();
        } else if (type == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
            Log.i("YiDunCaptchaHelper", "校验通过，流程自动关闭");
        } else if (type == Captcha.CloseType.TIP_CLOSE) {
            Log.i("YiDunCaptchaHelper", "loading关闭显示验证码弹窗");
        }
    }

    @Override
    public final void onValidate(
            String result, String validate, String message, String type, String errCode) {
        // An empty validate token marks a failed check, which is shown with the SDK message and
        // logged with its error code.
        if (TextUtils.isEmpty(validate)) {
            Toast.makeText(context, "验证失败：" + message, Toast.LENGTH_SHORT).show();
            Log.e("Captcha", "错误校验码:" + errCode);
        } else {
            Toast.makeText(context, "验证成功", Toast.LENGTH_SHORT).show();
        }
        Log.d("Captcha", "验证码类型为:" + type);
        // Forwarded even when empty, so the callback must ignore an empty token, as
        // CaptchaVerifier does.
        callback.validate(validate);
    }
}
