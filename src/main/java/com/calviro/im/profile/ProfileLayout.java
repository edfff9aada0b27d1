package com.calviro.im.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.august.wqiapp.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.ActivityClickListener;
import app.callback.AllowTypeListener;
import app.click.ClickDispatcher2;
import app.session.CallbackDispatcher;
import app.storage.AppHelper;

/**
 * The classic "me" page: the user's card, the add-friend rule, theme and style, and the rows that
 * open about, security, settings and the server lines.
 */
public class ProfileLayout extends LinearLayout implements View.OnClickListener {
    public ImageView userIcon;
    public TextView nickNameView;
    public TextView accountView;
    public TextView signatureView;
    public LineControllerView allowTypeView;
    public LineControllerView themeView;
    public LineControllerView styleView;
    public int allowTypeIndex;
    /** Parallel to the labels of the selection screen: allow any, need confirm, deny any. */
    public List<Integer> allowTypeList = Arrays.asList(V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY,
            V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM, V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY);
    public ActivityClickListener selfInfoListener;

    public ProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.profile_layout, this);
        userIcon = findViewById(R.id.self_icon);
        nickNameView = findViewById(R.id.self_nick_name);
        accountView = findViewById(R.id.self_account);
        signatureView = findViewById(R.id.self_signature);
        allowTypeView = findViewById(R.id.modify_allow_type);
        themeView = findViewById(R.id.modify_theme);
        styleView = findViewById(R.id.modify_style);
        allowTypeView.setOnClickListener(this);
        findViewById(R.id.wallet).setOnClickListener(this);
        findViewById(R.id.about_im).setOnClickListener(this);
        findViewById(R.id.security).setOnClickListener(this);
        findViewById(R.id.setting).setOnClickListener(this);
        findViewById(R.id.server_url).setOnClickListener(new ClickDispatcher2(this, 22));
        V2TIMManager.getInstance().getUsersInfo(Arrays.asList(V2TIMManager.getInstance().getLoginUser()),
                new CallbackDispatcher(this, 0));
        selfInfoListener = new ActivityClickListener(0, this);
        V2TIMManager.getInstance().addIMSDKListener(selfInfoListener);
    }

    public static void populateUserInfo(ProfileLayout layout, V2TIMUserFullInfo info) {
        GlideEngine.loadUserIcon(layout.userIcon, info.getFaceUrl(),
                layout.getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius));
        layout.nickNameView.setText(TextUtils.isEmpty(info.getNickName()) ? info.getUserID() : info.getNickName());
        String account = AppHelper.getFastChatString("KEY_CUSTOM_USER_ID");
        layout.accountView.setText(layout.getResources().getString(R.string.demo_account_tag)
                + (TextUtils.isEmpty(account) ? info.getUserID() : account));
        layout.signatureView.setText(info.getSelfSignature());
    }

    /** The user's card and the add-friend rule, after the user info is read. */
    public static void updateUserInfo(ProfileLayout layout, V2TIMUserFullInfo info) {
        populateUserInfo(layout, info);
        layout.allowTypeIndex = Math.max(0, layout.allowTypeList.indexOf(info.getAllowType()));
        layout.allowTypeView.setContent(allowTypeLabels(layout.getContext()).get(layout.allowTypeIndex));
    }

    /** The chosen style (0 classic, 1 minimalist) shown on its row. */
    public static void applySelection(ProfileLayout layout, Integer style) {
        layout.styleView.setContent(layout.getResources().getString(
                style != null && style == 1 ? R.string.style_minimalist : R.string.style_classic));
    }

    /** The chosen theme (0 serious, 1 light, 2 lively) shown on its row. */
    public static void applyStyle(ProfileLayout layout, int theme) {
        int[] names = {R.string.serious_theme, R.string.light_theme, R.string.lively_theme};
        layout.themeView.setContent(layout.getResources().getString(names[Math.max(0, Math.min(theme, 2))]));
    }

    static ArrayList<String> allowTypeLabels(Context context) {
        ArrayList<String> labels = new ArrayList<>();
        labels.add(context.getString(R.string.allow_type_allow_any));
        labels.add(context.getString(R.string.allow_type_need_confirm));
        labels.add(context.getString(R.string.allow_type_deny_any));
        return labels;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.modify_allow_type) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.add_rule));
            bundle.putStringArrayList("list", allowTypeLabels(getContext()));
            bundle.putInt("default_select_item_index", allowTypeIndex);
            SelectionActivity.startListSelection(getContext(), bundle, new AllowTypeListener(this));
        } else if (id == R.id.wallet) {
            TUICore.startActivity("MyWalletActivity2", null);
        } else if (id == R.id.about_im) {
            getContext().startActivity(new Intent(getContext(), AboutIMActivity.class));
        } else if (id == R.id.security) {
            getContext().startActivity(new Intent(getContext(), SecuritySettingActivity.class));
        } else if (id == R.id.setting) {
            getContext().startActivity(new Intent(getContext(), SettingActivity.class));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        V2TIMManager.getInstance().removeIMSDKListener(selfInfoListener);
    }
}
