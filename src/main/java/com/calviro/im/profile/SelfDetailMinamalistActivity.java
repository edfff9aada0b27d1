/*
 * Shows the logged-in user's IM profile in the minimalist style, working like the classic page but
 * with its own codes. The info request goes to ActionCallback code 6, the SDK listener is
 * ActivityClickListener code 3, and saving uses MultiCallbackHandler code 1. Only the birthday row
 * opens an editor; gender is shown but gets no click listener here. populateUserInfo, reached
 * through the static updateProfile, copies the info into the public fields and renders them, and
 * onDestroy removes the listener that onCreate added.
 */
package com.calviro.im.profile;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.august.wqiapp.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseMinimalistLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import java.util.Arrays;

import app.callback.ActivityClickListener;
import app.callback.BirthdayDateSetListener;
import app.callback.MultiCallbackHandler;
import app.callbacks.ActionCallback;
import app.storage.AppHelper;

/**
 * 个人资料 (minimalist): avatar, nickname, account (custom id), gender, birthday and signature.
 * birthday is packed as yyyyMMdd.
 */
public class SelfDetailMinamalistActivity extends BaseMinimalistLightActivity implements View.OnClickListener {
    public ImageView avatarView;
    public LineControllerView nickNameView;
    public LineControllerView customIdView;
    public LineControllerView genderView;
    public LineControllerView birthdayView;
    public LineControllerView signatureView;
    public String avatarUrl;
    public String nickName;
    public String signature;
    public String customUserId;
    public int gender;
    /**
     * yyyyMMdd, 0 when unset.
     */
    public int birthday;
    /**
     * The same instance must reach removeIMSDKListener in onDestroy.
     */
    public ActivityClickListener selfInfoListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minimalist_activity_self_detail);
        TitleBarLayout titleBar = findViewById(R.id.self_detail_title_bar);
        titleBar.setTitle(getString(R.string.demo_profile_detail), ITitleBarLayout.Position.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        avatarView = findViewById(R.id.self_icon);
        nickNameView = findViewById(R.id.modify_nick_name_lv);
        customIdView = findViewById(R.id.modify_account_lv);
        genderView = findViewById(R.id.modify_gender_lv);
        birthdayView = findViewById(R.id.modify_birthday_lv);
        signatureView = findViewById(R.id.modify_signature_lv);
        // Only the birthday row is clickable; onClick ignores any other view.
        birthdayView.setOnClickListener(this);
        // The answer arrives later in ActionCallback with code 6.
        V2TIMManager.getInstance().getUsersInfo(Arrays.asList(V2TIMManager.getInstance().getLoginUser()),
                new ActionCallback(this, 6));
        selfInfoListener = new ActivityClickListener(3, this);
        V2TIMManager.getInstance().addIMSDKListener(selfInfoListener);
    }

    /**
     * Overwrites every profile field from info, then renders each row from those fields.
     */
    public static void populateUserInfo(SelfDetailMinamalistActivity activity, V2TIMUserFullInfo info) {
        activity.avatarUrl = info.getFaceUrl();
        activity.nickName = info.getNickName();
        activity.signature = info.getSelfSignature();
        activity.gender = info.getGender();
        activity.birthday = (int) info.getBirthday();
        // A non-empty custom ID from local storage is shown instead of the IM user ID.
        String customId = AppHelper.getFastChatString("KEY_CUSTOM_USER_ID");
        activity.customUserId = TextUtils.isEmpty(customId) ? info.getUserID() : customId;
        GlideEngine.loadUserIcon(activity.avatarView, activity.avatarUrl,
                activity.getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius));
        activity.nickNameView.setContent(activity.nickName);
        activity.customIdView.setContent(activity.customUserId);
        activity.signatureView.setContent(activity.signature);
        // 1 shows male, 2 female, anything else unknown.
        activity.genderView.setContent(activity.getString(activity.gender == 1 ? R.string.demo_self_detail_gender_male
                : activity.gender == 2 ? R.string.demo_self_detail_gender_female : R.string.demo_self_detail_gender_unknown));
        // Empty for 0; otherwise split by division without zero padding, so 20011105 shows as
        // 2001-11-5.
        activity.birthdayView.setContent(activity.birthday == 0 ? "" : activity.birthday / 10000 + "-"
                + activity.birthday / 100 % 100 + "-" + activity.birthday % 100);
    }

    /** The read user info shown. */
    public static void updateProfile(SelfDetailMinamalistActivity activity, V2TIMUserFullInfo info) {
        populateUserInfo(activity, info);
    }

    /** Saves the edited fields to the IM profile. */
    public void updateProfile() {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        // The face URL is sent only when non-empty; the other four fields are always sent, even
        // when null or 0.
        if (!TextUtils.isEmpty(avatarUrl)) {
            info.setFaceUrl(avatarUrl);
        }
        info.setNickname(nickName);
        info.setSelfSignature(signature);
        info.setGender(gender);
        info.setBirthday(birthday);
        // The result is handled by MultiCallbackHandler with code 1.
        V2TIMManager.getInstance().setSelfInfo(info, new MultiCallbackHandler(this, 1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.modify_birthday_lv) {
            // Picker months are 0-based: 20011105 opens at year 2001, month 10, day 5, and an
            // unset 0 opens at 1 January 2000.
            int year = birthday == 0 ? 2000 : birthday / 10000;
            int month = birthday == 0 ? 0 : birthday / 100 % 100 - 1;
            int day = birthday == 0 ? 1 : birthday % 100;
            // The picked date goes to BirthdayDateSetListener with code 1.
            new DatePickerDialog(this, new BirthdayDateSetListener(this, 1), year, month, day).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        V2TIMManager.getInstance().removeIMSDKListener(selfInfoListener);
    }
}
