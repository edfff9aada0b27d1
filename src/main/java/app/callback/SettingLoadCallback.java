/*
 * Handles HTTP responses for the settings screen in two steps chosen by mode. When a mode-0
 * response succeeds, it starts a current-user-info request whose callback is a new mode-1
 * instance. The mode-1 response is turned into UserSettingInfo and sets six switches on the
 * screen. A failure in either mode only shows the server message as a toast.
 */
package app.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.calviro.im.bean.UserSettingInfo;
import com.calviro.im.profile.SettingActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public final class SettingLoadCallback implements HttpInterface {
    public final SettingActivity activity;
    public final int mode;

    public SettingLoadCallback(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void refreshState() {
    }

    private final void syncUserInfo() {
    }

    @Override
    public final void onComplete() {
        int currentMode = this.mode;
    }

    @Override
    public final void onFailure(int code, String message) {
        switch (this.mode) {
            case 0:
                ToastUtil.toastShortMessage(message);
                break;
            default:
                ToastUtil.toastShortMessage(message);
                break;
        }
    }

    @Override
    public final void onSuccess(int code, BaseResponseData baseResponseData) {
        switch (this.mode) {
            case 0:
                // The switches are reloaded from the server only after the first request succeeds;
                // a failed first request never reaches mode 1.
                HttpClient.getCurrUserInfo(new SettingLoadCallback(this.activity, 1), 1);
                break;
            default:
                // The payload is serialized back to JSON and parsed into UserSettingInfo to get a
                // typed bean. When that yields null, no switch is touched.
                UserSettingInfo userSettingInfo = JSON.parseObject(JSON.toJSONString(baseResponseData.getData()), UserSettingInfo.class);
                if (userSettingInfo != null) {
                    SettingActivity settingActivity = this.activity;
                    // Each switch is on only when its field is exactly "1". A null, empty or other
                    // value such as "0" turns it off, and the isEmpty check keeps equals from
                    // being called on null.
                    settingActivity.sappidView.setChecked(!TextUtils.isEmpty(userSettingInfo.getAppSearch()) && userSettingInfo.getAppSearch().equals("1"));
                    settingActivity.phoneView.setChecked(!TextUtils.isEmpty(userSettingInfo.getPhoneSearch()) && userSettingInfo.getPhoneSearch().equals("1"));
                    settingActivity.lockView.setChecked(!TextUtils.isEmpty(userSettingInfo.getDeviceStatus()) && userSettingInfo.getDeviceStatus().equals("1"));
                    settingActivity.qrcodeView.setChecked(!TextUtils.isEmpty(userSettingInfo.getQrSearch()) && userSettingInfo.getQrSearch().equals("1"));
                    settingActivity.cardView.setChecked(!TextUtils.isEmpty(userSettingInfo.getCardSearch()) && userSettingInfo.getCardSearch().equals("1"));
                    settingActivity.loginByCodeView.setChecked(!TextUtils.isEmpty(userSettingInfo.getCodeLogin()) && userSettingInfo.getCodeLogin().equals("1"));
                    break;
                }
                break;
        }
    }
}
