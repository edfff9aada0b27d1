package com.calviro.im.profile;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.august.wqiapp.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.timcommon.component.MinimalistLineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import java.util.Arrays;
import java.util.List;

import app.callback.ActivityClickListener;
import app.callback.StartTrtcClickListener;
import app.callbacks.ActionCallback;
import app.storage.AppHelper;

/**
 * The minimalist "me" page: the user's card, the add-friend rule, theme and style, about and the
 * recent calls row.
 */
public class ProfileMinamalistLayout extends LinearLayout implements View.OnClickListener {
    public ImageView userIcon;
    public TextView nickNameView;
    public TextView accountView;
    public MinimalistLineControllerView allowTypeView;
    public MinimalistLineControllerView themeView;
    public MinimalistLineControllerView styleView;
    public int allowTypeIndex;
    public List<Integer> allowTypeList = Arrays.asList(V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY,
            V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM, V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY);
    /** Set by the hosting fragment; its target is that fragment. */
    public Object profileCallback;
    public ActivityClickListener selfInfoListener;

    public ProfileMinamalistLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.minimalist_profile_layout, this);
        userIcon = findViewById(R.id.self_icon);
        nickNameView = findViewById(R.id.self_nick_name);
        accountView = findViewById(R.id.self_account);
        allowTypeView = findViewById(R.id.modify_allow_type);
        themeView = findViewById(R.id.modify_theme);
        styleView = findViewById(R.id.modify_style);
        findViewById(R.id.about_im).setOnClickListener(this);
        findViewById(R.id.show_recent_calls).setOnClickListener(new StartTrtcClickListener(this));
        V2TIMManager.getInstance().getUsersInfo(Arrays.asList(V2TIMManager.getInstance().getLoginUser()),
                new ActionCallback(this, 4));
        selfInfoListener = new ActivityClickListener(1, this);
        V2TIMManager.getInstance().addIMSDKListener(selfInfoListener);
    }

    public static void populateUserInfo(ProfileMinamalistLayout layout, V2TIMUserFullInfo info) {
        GlideEngine.loadUserIcon(layout.userIcon, info.getFaceUrl(),
                layout.getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius));
        layout.nickNameView.setText(TextUtils.isEmpty(info.getNickName()) ? info.getUserID() : info.getNickName());
        String account = AppHelper.getFastChatString("KEY_CUSTOM_USER_ID");
        layout.accountView.setText(layout.getResources().getString(R.string.demo_account_tag)
                + (TextUtils.isEmpty(account) ? info.getUserID() : account));
    }

    /** The user's card and the add-friend rule, after the user info is read. */
    public static void updateProfile(ProfileMinamalistLayout layout, V2TIMUserFullInfo info) {
        populateUserInfo(layout, info);
        layout.allowTypeIndex = Math.max(0, layout.allowTypeList.indexOf(info.getAllowType()));
        layout.allowTypeView.setContent(ProfileLayout.allowTypeLabels(layout.getContext()).get(layout.allowTypeIndex));
    }

    /** The chosen theme (0 serious, 1 light, 2 lively) shown on its row. */
    public static void applyTheme(ProfileMinamalistLayout layout, int theme) {
        int[] names = {R.string.serious_theme, R.string.light_theme, R.string.lively_theme};
        layout.themeView.setContent(layout.getResources().getString(names[Math.max(0, Math.min(theme, 2))]));
    }

    /** The chosen style (0 classic, 1 minimalist) shown on its row. */
    public static void applyStyle(ProfileMinamalistLayout layout, int style) {
        layout.styleView.setContent(layout.getResources().getString(style == 1 ? R.string.style_minimalist : R.string.style_classic));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.about_im) {
            getContext().startActivity(new Intent(getContext(), AboutIMMinamalistActivity.class));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        V2TIMManager.getInstance().removeIMSDKListener(selfInfoListener);
    }
}
