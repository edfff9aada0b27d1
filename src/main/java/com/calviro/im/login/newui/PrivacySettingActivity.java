/*
 * Shows the logged-in user's privacy switches and an add-friend verification row, and sends each
 * switch change to the server. onCreate registers this activity as the WSwitch listener on six
 * rows and fills two parallel lists of allow-type labels and values. onResume asks the IM SDK for
 * the login user's profile through PrivacyInfoCallback and requests the current user's info
 * through HttpClient. When a switch flips, onCheckedChanged maps it to a setting type, and
 * updateUserSetting posts that type with a progress dialog shown.
 */
package com.calviro.im.login.newui;

import android.os.Bundle;
import android.view.View;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.ProfileCommonRowView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.WSwitch;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import java.util.ArrayList;

import app.login.listeners.PrivacySettingClickListener;
import app.login.listeners.PrivacyInfoCallback;

import app.dialog3.NetUtil;

import util.StringOps;

import app.session.CallbackDispatcher;

public class PrivacySettingActivity extends BaseLightActivity implements WSwitch.OnCheckedChangeListener {
    public static final int defaultValue = 0;
    public TitleBarLayout titleBar;
    public ProfileCommonRowView phoneSearchRow;
    public ProfileCommonRowView accountSearchRow;
    public ProfileCommonRowView cardSearchRow;
    public ProfileCommonRowView qrcodeSearchRow;
    public ProfileCommonRowView bindDeviceRow;
    public ProfileCommonRowView onlyCodeLoginRow;
    public ProfileCommonRowView addFriendVerifyRow;
    /**
     * allowTypeLabels and allowTypeValues are parallel lists. Index i of one belongs with index i
     * of the other.
     */
    public final ArrayList allowTypeLabels = new ArrayList();
    public final ArrayList allowTypeValues = new ArrayList();
    /**
     * Starts at 2, which allowTypeValues pairs with the second label, allow_type_deny_any.
     */
    public int allowType = 2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarView(findViewById(R.id.status_bar_view));
        immersionBar.navigationBarColor(R.color.auth_bg_0);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
        this.titleBar = (TitleBarLayout)this.findViewById(R.id.privacy_title_bar);
        this.titleBar.setTitle("隐私设置", ITitleBarLayout.Position.MIDDLE);
        this.titleBar.getRightIcon().setVisibility(View.GONE);
        this.titleBar.setOnLeftClickListener(new PrivacySettingClickListener(this, 0));
        this.phoneSearchRow = (ProfileCommonRowView)this.findViewById(R.id.pcrv_phone_search);
        this.accountSearchRow = (ProfileCommonRowView)this.findViewById(R.id.pcrv_account_search);
        this.cardSearchRow = (ProfileCommonRowView)this.findViewById(R.id.pcrv_card_search);
        this.qrcodeSearchRow = (ProfileCommonRowView)this.findViewById(R.id.pcrv_qrcode_search);
        this.bindDeviceRow = (ProfileCommonRowView)this.findViewById(R.id.pcrv_bind_device);
        this.onlyCodeLoginRow = (ProfileCommonRowView)this.findViewById(R.id.pcrv_only_code_login);
        this.addFriendVerifyRow = (ProfileCommonRowView)this.findViewById(R.id.pcrv_add_friend_verify);
        // Only the six switch rows report to onCheckedChanged. addFriendVerifyRow is a click row
        // and goes to PrivacySettingClickListener instead.
        this.phoneSearchRow.setOnSwitchCheckedChangeListener(this);
        this.accountSearchRow.setOnSwitchCheckedChangeListener(this);
        this.cardSearchRow.setOnSwitchCheckedChangeListener(this);
        this.qrcodeSearchRow.setOnSwitchCheckedChangeListener(this);
        this.bindDeviceRow.setOnSwitchCheckedChangeListener(this);
        this.onlyCodeLoginRow.setOnSwitchCheckedChangeListener(this);
        // The list positions link labels to values: allow_any→0, deny_any→2, need_confirm→1.
        // Reordering one list without the other pairs labels with the wrong values.
        this.allowTypeLabels.add(this.getResources().getString(R.string.allow_type_allow_any));
        this.allowTypeLabels.add(this.getResources().getString(R.string.allow_type_deny_any));
        this.allowTypeLabels.add(this.getResources().getString(R.string.allow_type_need_confirm));
        this.allowTypeValues.add(0);
        this.allowTypeValues.add(2);
        this.allowTypeValues.add(1);
        // Code 1 tells this listener apart from the back-arrow listener, which was built with code
        // 0.
        this.addFriendVerifyRow.setOnClickListener(new PrivacySettingClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both loads run on every resume, so the screen is refilled each time the user returns.
        this.loadLoginUserInfo();
        HttpClient.getCurrUserInfo(new CallbackDispatcher(this, 21), 1);
    }

    public final void loadLoginUserInfo() {
        // The SDK's getUsersInfo takes a list of user IDs, so the single login user ID is passed
        // in a list.
        ArrayList userIDList = StringOps.singletonList(V2TIMManager.getInstance().getLoginUser());
        V2TIMManager.getInstance().getUsersInfo(userIDList, new PrivacyInfoCallback(this));
    }

    /**
     * Sends one setting as a type and a value. The value is 1 when the switch is checked and 2
     * when it is unchecked; it is never 0. For example, turning the phone-search switch off sends
     * type 3 with value 2.
     */
    public final void updateUserSetting(int type, boolean isChecked) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.addParams("type", Integer.valueOf(type));
        baseRequestBean.addParams("value", Integer.valueOf(isChecked ? 1 : 2));
        NetUtil.showProgressDialog(this, "", false);
        HttpClient.changeUserSetting(baseRequestBean, new PrivacyInfoCallback(this), 1);
    }

    @Override
    public final void onCheckedChanged(WSwitch switchView, boolean isChecked) {
        // Each row's switch is compared with the changed WSwitch by reference. A switch that
        // matches none of the six rows falls through and sends nothing. The types are: phone
        // search 3, account search 2, card 5, QR code 4, bind device 1, code-only login 6.
        if (switchView == this.phoneSearchRow.getSwitchView()) {
            this.updateUserSetting(3, isChecked);
        } else if (switchView == this.accountSearchRow.getSwitchView()) {
            this.updateUserSetting(2, isChecked);
        } else if (switchView == this.cardSearchRow.getSwitchView()) {
            this.updateUserSetting(5, isChecked);
        } else if (switchView == this.qrcodeSearchRow.getSwitchView()) {
            this.updateUserSetting(4, isChecked);
        } else if (switchView == this.bindDeviceRow.getSwitchView()) {
            this.updateUserSetting(1, isChecked);
        } else if (switchView == this.onlyCodeLoginRow.getSwitchView()) {
            this.updateUserSetting(6, isChecked);
        }

    }
}
