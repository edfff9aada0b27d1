package app.core2;

import app.solrinex.TuiLog;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * Result of saving the add-friend rule (ProfileLayout's allow-type row) to the IM profile.
 */
public final class CrashDatabase implements V2TIMCallback {
    @Override
    public void onSuccess() {
        TuiLog.i("CrashDatabase", "modifySelfProfile success");
    }

    @Override
    public void onError(int code, String desc) {
        TuiLog.e("CrashDatabase", "modifySelfProfile err code = " + code + ", desc = " + desc);
        ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
    }
}
