/*
 * Shows the signed-in user's profile card and a menu of settings rows, and routes taps on them.
 * onCreateView inflates the layout, wires each row and button to the single onClick, asks the IM
 * SDK for the login user's full info with a handler built around this fragment, and registers an
 * SDK listener that onDestroyView removes again. populateUserInfo fills the avatar, name, ID and
 * signature from a V2TIMUserFullInfo, and keeps the avatar URL in faceUrl. onClick switches on the
 * view id to open a screen, copy the shown ID, or ask for logout confirmation in a dialog.
 */
package com.calviro.im.profile.newui;

import app.click.ClickDispatcher2;

import app.callback.MultiCallbackHandler;
import app.callback.ActivityClickListener;
import app.dialog.DialogHelper;
import app.storage.AppHelper;
import app.ui.ServerIdNavListener;
import app.view.ViewOutlineHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import util.StringOps;

import com.august.wqiapp.R;
import com.calviro.im.login.account.AccountListActivity;
import com.calviro.im.login.newui.NewAboutUsActivity;
import com.calviro.im.login.newui.NewOtherSettingActivity;
import com.calviro.im.login.newui.NewSecuritySettingActivity;
import com.calviro.im.login.newui.PrivacySettingActivity;
import com.calviro.im.login.newui.ServerUrlListActivityNew;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.timcommon.component.ProfileCommonRowView;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

import java.util.ArrayList;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    public TextView nameView;
    public TextView idView;
    public TextView signView;
    public ShadeImageView avatarView;

    public String faceUrl;
    /**
     * Kept in a field so onDestroyView can remove the same listener instance that onCreateView
     * registered.
     */
    public ActivityClickListener sdkListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_new, container, false);

        avatarView = v.findViewById(R.id.me_avatar);
        nameView = v.findViewById(R.id.me_name);
        idView = v.findViewById(R.id.me_id);
        signView = v.findViewById(R.id.me_sign);
        ConstraintLayout cardLayout = v.findViewById(R.id.me_profile_card);
        cardLayout.setOnClickListener(this);
        v.findViewById(R.id.copy_uid_btn).setOnClickListener(this);
        v.findViewById(R.id.rl_privacy).setOnClickListener(this);
        v.findViewById(R.id.rl_security).setOnClickListener(this);
        v.findViewById(R.id.rl_line_route).setOnClickListener(this);
        v.findViewById(R.id.rl_about).setOnClickListener(this);
        v.findViewById(R.id.rl_settings).setOnClickListener(this);
        v.findViewById(R.id.change_account_btn).setOnClickListener(this);
        v.findViewById(R.id.logout_btn).setOnClickListener(this);

        // The login user id is wrapped in a one-element list because getUsersInfo takes a list of
        // ids.
        ArrayList<String> list = StringOps.singletonList(V2TIMManager.getInstance().getLoginUser());
        V2TIMManager.getInstance().getUsersInfo(list, new MultiCallbackHandler(this, 4));

        sdkListener = new ActivityClickListener(5, this);
        V2TIMManager.getInstance().addIMSDKListener(sdkListener);

        // dp 单位设置阴影
        cardLayout.setElevation(ScreenUtil.dip2px(8));

        // The shadow color and outline helpers run only on API 28 and up; older devices keep just
        // the elevation set above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            com.bumptech.glide.load.resource.ShadowColorHelper.setCardAmbientShadowColor(cardLayout);
            ViewOutlineHelper.applyOutline(cardLayout);
        }

        ProfileCommonRowView aboutView = v.findViewById(R.id.rl_about);
        aboutView.setRightValue("V1.0.2026082217");

        return v;
    }

    /**
     * Takes the fragment explicitly and returns early when it has no activity, because
     * getResources on a detached fragment throws.
     */
    public static void populateUserInfo(ProfileFragment fragment, V2TIMUserFullInfo profile) {
        if (fragment.getActivity() == null) {
            return;
        }

        fragment.faceUrl = profile.getFaceUrl();
        
        int radius = fragment.getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius);
        GlideEngine.loadUserIcon(fragment.avatarView, fragment.faceUrl, radius);

        String nickname = profile.getNickName();

        // A null or empty nickname falls back to the user ID, so the name line shows the ID
        // instead of nothing.
        if (TextUtils.isEmpty(nickname)) {
            fragment.nameView.setText(profile.getUserID());
        } else {
            fragment.nameView.setText(nickname);
        }

        String selfSignature = profile.getSelfSignature();

        String userId = profile.getUserID();
        // A non-empty stored custom user ID overrides the SDK user ID for display; a stored value
        // "abc" shows "ID: abc", and the copy button later reads this same text.
        if (!TextUtils.isEmpty(AppHelper.getFastChatString("KEY_CUSTOM_USER_ID"))) {
            userId = AppHelper.getFastChatString("KEY_CUSTOM_USER_ID");
        }
        fragment.idView.setText("ID: " + userId);

        // A null or empty signature shows a fixed "no signature yet" placeholder.
        if (TextUtils.isEmpty(selfSignature)) {
            fragment.signView.setText("暂无个性签名");
        } else {
            fragment.signView.setText(selfSignature);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before onCreateView assigned the listener.
        if (sdkListener != null) {
            V2TIMManager.getInstance().removeIMSDKListener(sdkListener);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.me_profile_card) {
            startActivity(new Intent(getActivity(), NewSelfDetailActivity.class));
        } else if (id == R.id.copy_uid_btn) {
            // Reads the displayed text rather than a stored ID, so it copies whichever ID
            // populateUserInfo chose; "ID: 10023" becomes "10023" after dropping the
            // four-character prefix.
            String uidStr = idView.getText().toString();
            // 去掉前面的 "ID: " 前缀，只复制纯UID值
            if (uidStr.startsWith("ID: ")) {
                uidStr = uidStr.substring(4);
            }
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity()
                    .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("ID", uidStr));
            com.tencent.qcloud.tuicore.util.ToastUtil.toastShortMessage("ID 已复制");
        } else if (id == R.id.rl_privacy) {
            startActivity(new Intent(getActivity(), PrivacySettingActivity.class));
        } else if (id == R.id.rl_security) {
            startActivity(new Intent(getActivity(), NewSecuritySettingActivity.class));
        } else if (id == R.id.rl_line_route) {
            startActivity(new Intent(getActivity(), ServerUrlListActivityNew.class));
        } else if (id == R.id.rl_about) {
            startActivity(new Intent(getActivity(), NewAboutUsActivity.class));
        } else if (id == R.id.rl_settings) {
            startActivity(new Intent(getActivity(), NewOtherSettingActivity.class));
        } else if (id == R.id.change_account_btn) {
            startActivity(new Intent(getActivity(), AccountListActivity.class));
        } else if (id == R.id.logout_btn) {
            // Logout is only confirmed here; what happens on each button is up to the listener
            // objects passed in.
            TUIKitDialog dialog = new TUIKitDialog(getActivity());
            DialogHelper.prepareDialog(dialog, true, true).setTitle(getString(R.string.logout_tip))
                .setDialogWidth(0.75f)
                .setPositiveButton(getString(R.string.sure), new ClickDispatcher2(this, 26))
                .setNegativeButton(getString(R.string.cancel), new ServerIdNavListener(7))
                .show();
        }
    }

}
