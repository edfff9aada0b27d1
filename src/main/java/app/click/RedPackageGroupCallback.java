/*
 * Serves as a callback for two sources around the group red packet screen. As an IM value callback
 * it copies the first returned user's id and nickname into the activity. As an HTTP callback it
 * finishes the activity on success and toasts the server's error text on failure.
 */
package app.click;

import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpInterface;
import com.pelrira.wallet.page.red.SendGroupRedPackageActivity;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;

public final class RedPackageGroupCallback implements V2TIMValueCallback, HttpInterface {
    public final SendGroupRedPackageActivity activity;

    public RedPackageGroupCallback(SendGroupRedPackageActivity activity) {
        this.activity = activity;
    }

    public final void onSuccess(Object obj) {
        // Expects a non-empty list of full user infos; only the first element is read.
        V2TIMUserInfo info = (V2TIMUserFullInfo) ((List) obj).get(0);
        activity.textDefault = info.getUserID();
        activity.showAmountText = info.getNickName();
    }

    public final void onError(int i, String str) {
    }

    public final void onComplete() {
    }

    public final void onFailure(int requwestCpde, String errorMsg) {
        ToastUtil.toastShortMessage(errorMsg);
    }

    public final void onSuccess(int requestCode, BaseResponseData responseData) {
        activity.finish();
    }
}
