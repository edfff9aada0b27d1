package app.account;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.chen.apilibrary.widget.CountdownTextView;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.captcha.CaptchaHelper;
import app.captcha.CaptchaVerifier;

/**
 * The signed-in account's saved values (server id, IM app id, bound phone and email) and the
 * send-code flow shared by the login, register, password and bind screens.
 */
public final class AccountCache {
    private AccountCache() {
    }

    public static String getServiceId() {
        return Hawk.get("KEY_SERVICE_ID", "");
    }

    public static void saveServiceId(String serviceId) {
        Hawk.put("KEY_SERVICE_ID", serviceId);
    }

    public static void saveImAppId(int imAppId) {
        Hawk.put("KEY_TENCENT_APP_ID", imAppId);
    }

    public static String getPhone() {
        return Hawk.get("USER_PHONE", "");
    }

    public static String getEmail() {
        return Hawk.get("USER_EMAIL", "");
    }

    /** Captcha first; its token is checked by the server, which then sends the code (CaptchaVerifier). */
    public static void sendCode(Activity activity, String account, int type, CountdownTextView countdownView) {
        CaptchaHelper.startCaptcha(activity, new CaptchaVerifier(activity, account, type, countdownView));
    }

    /** The payment statistics record kept in the default preferences (app/core2/DispatchTask kind 15). */
    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void showMessage(Activity activity, String message) {
        ToastUtil.toastShortMessage(message);
    }
}
