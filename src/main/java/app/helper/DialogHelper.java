package app.helper;

import android.widget.EditText;

import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;

/**
 * Small input helpers of the login screens: the trimmed text of a field and the login type as the
 * stored string and as the request's "type" parameter.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** The login type as stored under KEY_LAST_LOGIN_TYPE: 1 phone, 2 email. */
    public static String toLoginType(int loginType) {
        return String.valueOf(loginType);
    }

    /** The request's "type": "1" for a phone number, "2" for anything else. */
    public static String toTypeParam(int loginType) {
        return loginType == 1 ? "1" : "2";
    }

    /** The trimmed text of a dialog or form field. */
    public static String getInputText(EditText editText) {
        return getText(editText);
    }

    /** A TUIKit dialog's builder, set cancelable and cancel-on-outside-touch as given. */
    public static TUIKitDialog setupDialog(TUIKitDialog dialog, boolean cancelable, boolean cancelOutside) {
        return dialog.builder().setCancelable(cancelable).setCancelOutside(cancelOutside);
    }
}
