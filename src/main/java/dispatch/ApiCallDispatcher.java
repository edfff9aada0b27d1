/*
 * Logs the outcome of the self-profile change; on failure it also shows a toast with the code and
 * the converted error text.
 */
package dispatch;

import app.solrinex.TuiLog;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Result of the ProfileMinamalistLayout friend-request setting (allow type) sent to the IM server.
 */
public final class ApiCallDispatcher implements V2TIMCallback {
    @Override
    public void onSuccess() {
        TuiLog.i("ProfileMinamalistLayout", "modifySelfProfile success");
    }

    @Override
    public void onError(int code, String desc) {
        // The code and description are converted once for the log and again for the toast, so both
        // carry the same readable text.
        TuiLog.e("ProfileMinamalistLayout", "modifySelfProfile err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
        ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
    }
}
