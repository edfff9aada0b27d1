package util;

import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Shows an IM error to the user: the message parts and the error code joined into one toast.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String codeLabel, int code, String descLabel, String desc) {
        ToastUtil.toastShortMessage(codeLabel + code + descLabel + desc);
    }
}
