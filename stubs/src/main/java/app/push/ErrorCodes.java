// Stand-in for the one-tap login SDK's result encoder and error-code helper (renamed package).
package app.push;

import com.netease.nis.quicklogin.UnifyUiConfig;

import org.json.JSONObject;

public class ErrorCodes {
    /** Passes the text on. */
    public static String encode(String text) {
        return text;
    }

    /** The "code" (or "resultCode") of a JSON response; -1 when there is none. */
    public static int parseErrorCode(String response) {
        try {
            JSONObject json = new JSONObject(response);
            return json.optInt("code", json.optInt("resultCode", -1));
        } catch (Exception e) {
            return -1;
        }
    }

    /** The privacy dialog's text: the lead-in and the closing words (the stand-in names no protocols). */
    public static String buildPrivacyText(int kind, UnifyUiConfig config, String prefix, String suffix, boolean dialog) {
        return prefix + suffix;
    }
}
