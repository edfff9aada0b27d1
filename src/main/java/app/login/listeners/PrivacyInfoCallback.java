/*
 * Serves both as the IM SDK callback for a user-profile query and as an HTTP callback for the
 * privacy screen. A successful HTTP response starts a current-user info request through
 * HttpClient. A profile result updates the add-friend verification row and the activity's
 * allowType. HTTP failures only show the message as a toast, while onError and onComplete do
 * nothing.
 */
package app.login.listeners;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.calviro.im.login.newui.PrivacySettingActivity;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import app.session.CallbackDispatcher;

import java.util.List;

public final class PrivacyInfoCallback implements V2TIMValueCallback, HttpInterface {
    public final PrivacySettingActivity activity;

    public PrivacyInfoCallback(PrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.toastShortMessage(message);
    }

    @Override
    public void onSuccess(Object result) {
        List list = (List) result;
        // A null or empty list leaves the screen unchanged; otherwise only the first entry is
        // read.
        if (list == null || list.isEmpty()) {
            return;
        }
        V2TIMUserFullInfo info = (V2TIMUserFullInfo) list.get(0);
        int defaultValue = PrivacySettingActivity.defaultValue;
        PrivacySettingActivity activity = this.activity;
        // SDK allow types are remapped to the local index that later preselects the rule list: 0
        // stays 0, 2 becomes 1, and 1 becomes 2. Any other value changes neither the row nor
        // allowType.
        int allowType = info.getAllowType();
        if (allowType == 0) {
            activity.addFriendVerifyRow.setRightValue(activity.getResources().getString(R.string.allow_type_allow_any));
            activity.allowType = 0;
        } else if (allowType == 2) {
            activity.addFriendVerifyRow.setRightValue(activity.getResources().getString(R.string.allow_type_deny_any));
            activity.allowType = 1;
        } else if (allowType == 1) {
            activity.addFriendVerifyRow.setRightValue(activity.getResources().getString(R.string.allow_type_need_confirm));
            activity.allowType = 2;
        }
    }

    @Override
    public void onSuccess(int code, BaseResponseData responseData) {
        HttpClient.getCurrUserInfo(new CallbackDispatcher(activity, 21), 1);
    }
}
