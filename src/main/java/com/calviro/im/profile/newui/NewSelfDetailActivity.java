/*
 * Detail screen for the logged-in user's avatar, nickname, account ID and signature, where each
 * row opens an editor. initView and every onResume request the user's profile from the IM SDK
 * through TaskCallback with code 1. populateUserInfo copies a profile into this activity's fields
 * and rows, and onClick passes those fields as intent extras to the edit screens. initView also
 * registers an IM SDK listener, which onDestroy removes. The avatar row opens an image picker with
 * 26 built-in avatars, and onActivityResult sends the chosen face URL to the SDK.
 */
package com.calviro.im.profile.newui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.august.wqiapp.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.timcommon.component.ProfileCommonRowView;
import com.tencent.qcloud.tuikit.timcommon.component.activities.ImageSelectActivity;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ActionCallback;

import app.callback.ActivityClickListener;
import app.callback.TaskCallback;

import app.storage.AppHelper;

public class NewSelfDetailActivity extends NewBaseProfileActivity implements View.OnClickListener {

    public ShadeImageView avatarView;

    public ProfileCommonRowView nicknameRow;

    public ProfileCommonRowView idRow;

    public ProfileCommonRowView signatureRow;

    public String nickName;

    public String faceUrl;

    public String userId;

    public String selfSignature;

    /**
     * Kept in a field so that onDestroy removes the same instance initView added. Otherwise the
     * SDK would keep a reference to the destroyed activity.
     */
    public ActivityClickListener imSdkListener;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_self_detail;
    }

    @Override
    public final String getTitleText() {
        return "详细资料";
    }

    @Override
    public final void initView() {
        avatarView = findViewById(R.id.iv_avatar);

        nicknameRow = findViewById(R.id.item_nickname);
        idRow = findViewById(R.id.item_id);
        signatureRow = findViewById(R.id.item_signature);

        nicknameRow.getIconView().setVisibility(View.GONE);
        idRow.getIconView().setVisibility(View.GONE);
        signatureRow.getIconView().setVisibility(View.GONE);

        findViewById(R.id.row_avatar).setOnClickListener(this);

        nicknameRow.setOnClickListener(this);
        idRow.setOnClickListener(this);
        signatureRow.setOnClickListener(this);

        List<String> uids = new ArrayList<String>();
        uids.add(V2TIMManager.getInstance().getLoginUser());

        // onResume makes the same request, so on first start the profile is fetched twice.
        V2TIMManager.getInstance().getUsersInfo(uids, new TaskCallback(this, 1));

        imSdkListener = new ActivityClickListener(4, this);

        V2TIMManager.getInstance().addIMSDKListener(imSdkListener);
    }

    /**
     * Static, and given the activity explicitly, so code outside this class can fill the screen.
     * It must run after initView, because it writes to avatarView and the three rows.
     */
    public static void populateUserInfo(NewSelfDetailActivity activity, V2TIMUserFullInfo selfInfo) {
        activity.faceUrl = selfInfo.getFaceUrl();
        int size = activity.getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius);
        GlideEngine.loadUserIcon(activity.avatarView, activity.faceUrl, size);

        activity.nickName = selfInfo.getNickName();
        activity.nicknameRow.setRightValue(activity.nickName);

        activity.userId = selfInfo.getUserID();
        // A non-empty stored KEY_CUSTOM_USER_ID replaces the SDK user ID. It is used both in the
        // row and as the value handed to the ID editor.
        if (!TextUtils.isEmpty(AppHelper.getFastChatString("KEY_CUSTOM_USER_ID"))) {
            activity.userId = AppHelper.getFastChatString("KEY_CUSTOM_USER_ID");
        }
        activity.idRow.setRightValue(activity.userId);

        activity.selfSignature = selfInfo.getSelfSignature();
        // An empty or null signature shows placeholder text in the row. selfSignature keeps the
        // empty value, though, so the signature editor opens blank.
        if (TextUtils.isEmpty(activity.selfSignature)) {
            activity.signatureRow.setRightValue("暂无个性签名");
        } else {
            activity.signatureRow.setRightValue(activity.selfSignature);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        V2TIMManager.getInstance().removeIMSDKListener(imSdkListener);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 101 with result code 0. Any other pair, a null intent or a missing
        // "data" bean leaves the avatar unchanged.
        if (requestCode == 101 && resultCode == 0) {
            if (data != null) {
                ImageSelectActivity.ImageBean imageBean = (ImageSelectActivity.ImageBean) data.getSerializableExtra("data");
                if (imageBean != null) {
                    // faceUrl changes locally before the SDK call returns, so it already holds the
                    // new URL whatever the outcome. Only the face URL is set on the outgoing info,
                    // and ActionCallback with code 9 receives the result.
                    faceUrl = imageBean.getImageUri();

                    V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                    v2TIMUserFullInfo.setFaceUrl(faceUrl);

                    V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new ActionCallback(this, 9));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.row_avatar) {
            ArrayList<ImageSelectActivity.ImageBean> beans = new ArrayList<>();
            int pic = 0;
            // Builds 26 beans. pic is pre-incremented while the thumbnail path is built, so the
            // numbers run 1 to 26, and the image URL on the next line uses the same number.
            while (pic < 26) {
                ImageSelectActivity.ImageBean bean = new ImageSelectActivity.ImageBean();
                StringBuilder filepath = new StringBuilder();
                String pD = "";
                filepath.append(pD);
                filepath.append(++pic);
                bean.setThumbnailUri("https://im.sdk.qcloud.com/download/tuikit-resource/avatar/avatar_" + filepath + ".png");
                bean.setImageUri("https://im.sdk.qcloud.com/download/tuikit-resource/avatar/avatar_" + pic + ".png");
                beans.add(bean);
            }

            Intent intent = new Intent(this, ImageSelectActivity.class);
            intent.putExtra("title", getString(R.string.demo_choose_avatar));
            // A four-column grid whose cells are 77dp, converted to pixels, in each direction.
            intent.putExtra("spanCount", 4);
            intent.putExtra("itemWidth", ScreenUtil.dip2px(77));
            intent.putExtra("itemHeight", ScreenUtil.dip2px(77));
            intent.putExtra("data", beans);
            // The current faceUrl is passed as "selected", with both image and thumbnail set to it
            // and the flag false.
            intent.putExtra("selected",
                    new ImageSelectActivity.ImageBean(faceUrl, faceUrl, false));

            // Request code 101 must match the check in onActivityResult, or the chosen image is
            // ignored.
            startActivityForResult(intent, 101);
        } else if (id == R.id.item_nickname) {
            // Editors receive the last loaded values. A field not yet filled by populateUserInfo
            // is sent as a null extra.
            startActivity(new Intent(this, NewEditNicknameActivity.class).putExtra("nickname", nickName));
        } else if (id == R.id.item_id) {
            startActivity(new Intent(this, NewEditIdActivity.class).putExtra("id", userId));
        } else if (id == R.id.item_signature) {
            startActivity(new Intent(this, NewEditSignatureActivity.class).putExtra("signature", selfSignature));
        }
    }

    @Override
    public final void onResume() {
        // Reloading on every resume picks up edits made in the editor screens once the user
        // returns here.
        super.onResume();

        List<String> uids = new ArrayList<String>();
        uids.add(V2TIMManager.getInstance().getLoginUser());

        V2TIMManager.getInstance().getUsersInfo(uids, new TaskCallback(this, 1));
    }
}
