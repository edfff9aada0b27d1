/*
 * Runs the two server steps that follow a passed captcha. It sends the captcha token to be checked
 * and, on success, asks for a code to be sent to the number, passing the CountdownTextView to the
 * handler. The class is both the captcha callback and the HTTP callback for the check, and a
 * progress dialog is shown before the check and dismissed on its failure paths.
 */
package app.captcha;

import android.app.Activity;
import android.text.TextUtils;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.chen.apilibrary.widget.CountdownTextView;

import app.account.AccountCache;
import app.dialog3.NetUtil;
import app.helper.DialogHelper;
import app.messaging.CallbackHandler;

import java.util.Map;

public final class CaptchaVerifier
        implements CaptchaCallback, HttpInterface {
    public final CountdownTextView countdownView;
    public final Activity activity;
    public final String number;
    public final int type;

    public CaptchaVerifier(Activity activity, String number, int type, CountdownTextView countdownView) {
        this.activity = activity;
        this.number = number;
        this.type = type;
        this.countdownView = countdownView;
    }

    @Override
    public void validate(String validateCode) {
        // An empty token means the captcha failed, so no request is sent.
        if (!TextUtils.isEmpty(validateCode)) {
            BaseRequestBean request = new BaseRequestBean();
            request.addParams("validate", validateCode);
            request.addParams("type", DialogHelper.toTypeParam(type));
            request.addParams("number", number);
            NetUtil.showProgressDialog(activity, "校验中...", false);
            // The check response is handled by a new verifier carrying the same activity, number,
            // type and countdown view.
            HttpClient.captchaCheck(request, new CaptchaVerifier(activity, number, type, countdownView), 10062);
        }
    }

    @Override
    public void onSuccess(int code, BaseResponseData response) {
        Map dataMap = (Map) response.getData();
        Activity activity = this.activity;
        // The server must return a map holding captchaId; anything else ends the flow with a
        // message.
        if (dataMap == null || !dataMap.containsKey("captchaId")) {
            AccountCache.showMessage(activity, "校验返回异常");
            NetUtil.dismissProgressDialog();
        } else {
            String captchaId = (String) dataMap.get("captchaId");
            BaseRequestBean request = new BaseRequestBean();
            request.addParams("number", number);
            request.addParams("type", DialogHelper.toTypeParam(type));
            request.addParams("captchaId", captchaId);
            // The activity must be an AppCompatActivity here, or the cast throws.
            HttpClient.sendCode(request, new CallbackHandler((androidx.appcompat.app.AppCompatActivity) activity, countdownView, 7), 10000);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        AccountCache.showMessage(activity, message);
        NetUtil.dismissProgressDialog();
    }

    @Override
    public void onError(String error) {
        // Only a message is shown, since no progress dialog has been opened at this point.
        AccountCache.showMessage(activity, "校验失败: " + error);
    }

    @Override
    public void onComplete() {}
}
