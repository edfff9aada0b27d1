/*
 * Receives the result of a self-profile update sent to the IM server. Success is only logged,
 * while failure is both logged and shown as a short toast.
 */
package app.core2;

import app.solrinex.TuiLog;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Result of the ProfileLayout friend-request setting (allow type) sent to the IM server.
 */
public final class CrashDatabase implements V2TIMCallback {
    @Override
    public void onSuccess() {
        TuiLog.i("ProfileLayout", "modifySelfProfile success");
    }

    @Override
    public void onError(int code, String desc) {
        // The description is passed through the converter for both the log and the toast, so they
        // show the same text.
        TuiLog.e("ProfileLayout", "modifySelfProfile err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
        ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
    }
}
