/*
 * Settings screen for the logged-in user's privacy and account switches, which sends changes to
 * the server. onCreate sets up several parts: the title bar, the friend-request rule row with its
 * parallel label and value lists, two navigation rows, and seven switch rows. Four switches report
 * to their own SettingSwitchListener, and three report to this activity's onCheckedChanged. Each
 * onResume reloads the user's data from both the IM SDK and the HTTP client. Every switch change
 * routed here goes through setUserSetting, which shows a progress dialog and then sends one
 * request.
 */
package com.calviro.im.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.callback.SettingSwitchListener;
import app.callback.SettingLoadCallback;
import app.callback.SettingClickListener;
import app.callback.RuleSelectClickListener;

import app.dialog3.NetUtil;

import app.callbacks.ActionCallback;

import util.StringOps;

/**
 * 设置页面
 */
public class SettingActivity extends BaseLightActivity implements LineControllerView
                                                          .OnSwitchCheckedChangeListener {

    public TitleBarLayout titleBar;
    public LineControllerView changePhoneView;
    public LineControllerView unfreezeAddFriendView;
    public LineControllerView allowTypeView;
    public LineControllerView sappidView;
    public LineControllerView phoneView;
    public LineControllerView lockView;
    public LineControllerView newMessageRemindView;
    public LineControllerView qrcodeView;
    public LineControllerView cardView;
    public LineControllerView loginByCodeView;

    public static final int defaultAllowType = 0;

    /**
     * allowTypeLabels and allowTypeValues are parallel lists: the label at index i describes the
     * value at index i. Both must therefore be appended in the same order.
     */
    public final ArrayList allowTypeLabels = new ArrayList();
    public final ArrayList allowTypeValues = new ArrayList();

    /**
     * Starts at 2, which in allowTypeValues pairs with the deny-any label. This differs from
     * defaultAllowType, which is 0.
     */
    public int allowType = 2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        titleBar = findViewById(R.id.about_im_title_bar);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setTitle("设置", ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(new SettingClickListener(this, 0));

        // Each new activity instance starts with empty lists, and onCreate adds exactly three
        // entries to each.
        allowTypeLabels.add(getResources().getString(R.string.allow_type_allow_any));
        allowTypeLabels.add(getResources().getString(R.string.allow_type_deny_any));
        allowTypeLabels.add(getResources().getString(R.string.allow_type_need_confirm));

        // Values follow label order, not numeric order: allow-any is 0, deny-any is 2 and
        // need-confirm is 1. For example, picking the third label yields 1.
        allowTypeValues.add(0);
        allowTypeValues.add(2);
        allowTypeValues.add(1);

        allowTypeView = findViewById(R.id.modify_allow_type);
        allowTypeView.setCanNav(true);
        allowTypeView.setOnClickListener(new RuleSelectClickListener(this));

        changePhoneView = findViewById(R.id.change_phone);
        unfreezeAddFriendView = findViewById(R.id.unfreeze_add_friend);
        allowTypeView.setCanNav(true);
        changePhoneView.setOnClickListener(new SettingClickListener(this, 1));
        unfreezeAddFriendView.setOnClickListener(new SettingClickListener(this, 2));

        //switch
        sappidView = findViewById(R.id.Tag_Profile_Custom_sappid);
        phoneView = findViewById(R.id.Tag_Profile_Custom_sphone);
        lockView = findViewById(R.id.Tag_Profile_Custom_lock);
        newMessageRemindView = findViewById(R.id.Tag_New_Message_Remind);
        qrcodeView = findViewById(R.id.Tag_Profile_Custom_qrcode);
        cardView = findViewById(R.id.Tag_Profile_Custom_card);
        loginByCodeView = findViewById(R.id.Tag_only_login_by_code);

        // Each of these four switches gets its own SettingSwitchListener, keyed 0 to 3. The three
        // switches below are handled by onCheckedChanged instead.
        sappidView.setCheckListener(new SettingSwitchListener(this, 0));
        phoneView.setCheckListener(new SettingSwitchListener(this, 1));
        lockView.setCheckListener(new SettingSwitchListener(this, 2));
        newMessageRemindView.setCheckListener(new SettingSwitchListener(this, 3));

        qrcodeView.setNewCheckListener(this);
        cardView.setNewCheckListener(this);
        loginByCodeView.setNewCheckListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // getUsersInfo takes a list, so the login user ID is wrapped in a one-element list.
        // ActionCallback with code 7 receives the profile.
        List<String> uids = StringOps.singletonList(V2TIMManager.getInstance().getLoginUser());

        V2TIMManager.getInstance().getUsersInfo(uids, new ActionCallback(this, 7));

        // Both loads run on every resume, so changes made on other screens appear when the user
        // returns. SettingLoadCallback with 1 handles this load, and the instance built with 0
        // handles setting changes.
        HttpClient.getCurrUserInfo(new SettingLoadCallback(this, 1), 1);
    }

    /**
     * Sends one setting change. type identifies the switch (4, 5 or 6 from onCheckedChanged), and
     * value is encoded as 1 for on and 2 for off. For example, turning the card switch off sends
     * type 5 with value 2.
     */
    public final void setUserSetting(int type, boolean value) {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.addParams("type", type);
        requestBean.addParams("value", value ? 1 : 2);

        // The progress dialog is shown before the request is issued, so it is already up when the
        // callback runs.
        NetUtil.showProgressDialog(SettingActivity.this, "", false);
        HttpClient.changeUserSetting(requestBean, new SettingLoadCallback(this, 0), 1);
    }

    @Override
    public final void onCheckedChanged(LineControllerView view, CompoundButton buttonView, boolean isChecked) {
        // Dispatches by the row's view ID. A row with any other ID matches no branch and sends
        // nothing.
        int id = view.getId();
        if (id == R.id.Tag_Profile_Custom_qrcode) {
            setUserSetting(4, isChecked);
        } else if (id == R.id.Tag_Profile_Custom_card) {
            setUserSetting(5, isChecked);
        } else if (id == R.id.Tag_only_login_by_code) {
            setUserSetting(6, isChecked);
        }
    }
}
