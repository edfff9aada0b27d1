/*
 * Shows one channel's profile, loaded by user ID from the app server, and wires its buttons and
 * switches through listener objects given an index, next to static handlers that take the activity
 * as their first argument. load runs on every onResume, fills the views and keeps the result in
 * info, which the follow, chat and edit handlers need. The follow button subscribes through the
 * server and then posts a redraw of the follow state. The follower actions clear the chat through
 * a TUICore event or delete it through the IM SDK, and the mute switch sets the chat's receive
 * option.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMOfficialAccountInfo;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean.OfficialAccountBean;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean.OfficialAccountInfo;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding.ActivityOfficialAccountInfoBinding;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.interfaces.IOfficialAccountInfoView;

import java.util.Collections;
import java.util.HashMap;

/**
 * A channel's page (extra "officialAccountUserId"): avatar, name, introduction and followers.
 * Followers open the channel's chat, mute it or clear or delete its chat; the owner edits it.
 */
public class OfficialAccountInfoActivity extends BaseNewUILightActivity implements IOfficialAccountInfoView {
    /**
     * Lets callers start the page with only a context and the channel's user ID, which onCreate
     * reads back from the same extra key.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, String officialAccountUserId) {
            Intent intent = new Intent(context, OfficialAccountInfoActivity.class);
            intent.putExtra("officialAccountUserId", officialAccountUserId);
            context.startActivity(intent);
        }
    }

    ActivityOfficialAccountInfoBinding binding;
    /**
     * Null until the first load succeeds; code that reads it must run after that or check for
     * null, as handleFirstClick does.
     */
    OfficialAccountInfo info;
    private String officialAccountUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOfficialAccountInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        officialAccountUserId = getIntent().getStringExtra("officialAccountUserId");
        binding.officialAccountTitleBar.setTitle(getString(R.string.official_account_official_channel), ITitleBarLayout.Position.MIDDLE);
        binding.officialAccountTitleBar.setOnLeftClickListener(v -> finish());
        binding.cvFollow.setOnClickListener(new OfficialAccountInfoClickListener(this, 0));
        binding.TagSubscriberNum.setOnClickListener(new OfficialAccountInfoClickListener(this, 1));
        binding.TagEdit.setOnClickListener(new OfficialAccountInfoClickListener(this, 2));
        binding.TagClear.setOnClickListener(new OfficialAccountInfoClickListener(this, 3));
        binding.TagDelete.setOnClickListener(new OfficialAccountInfoClickListener(this, 4));
        binding.Tag1.setCheckListener(new OfficialAccountInfoCheckedListener(this, 0));
        binding.TagSetTop.setCheckListener(new OfficialAccountInfoCheckedListener(this, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the load runs on resume, returning to this page from another screen shows fresh
        // data.
        load();
    }

    private void load() {
        BaseRequestBean request = new BaseRequestBean();
        request.addParams("officialAccountUserId", officialAccountUserId);
        HttpClient.officialAccountSearch(request, new HttpInterface() {
            @Override
            public void onSuccess(int requestCode, BaseResponseData data) {
                // The response data is turned into JSON text and parsed back to get a JSONArray
                // whatever its runtime type; the first row is the channel, and a null or empty
                // array is reported as a load failure with code 0.
                JSONArray rows = JSON.parseArray(JSON.toJSONString(data.getData()));
                if (rows == null || rows.isEmpty()) {
                    onLoadFailed(0, getString(R.string.official_account_load_official_account_info_failed));
                    return;
                }
                JSONObject row = rows.getJSONObject(0);
                // customString is read from the raw row and passed separately from the bean.
                onOfficialAccountInfoLoaded(OfficialAccountListActivity.toInfo(row.toJavaObject(OfficialAccountBean.class), row.getString("customString")));
            }

            @Override
            public void onFailure(int requestCode, String error) {
                onLoadFailed(requestCode, error);
            }

            @Override
            public void onComplete() {
            }
        }, 1);
    }

    @Override
    public void onOfficialAccountInfoLoaded(OfficialAccountInfo info) {
        this.info = info;
        GlideEngine.loadUserIcon(binding.ivAvatar, info.getFaceUrl());
        binding.tvName.setText(info.getName());
        binding.tvIntroduction.setText(info.getIntroduction());
        binding.tvFans.setText(getString(R.string.official_account_channel_fans_count, info.getSubscriberNum()));
        // Owner actions show only when a user is logged in and that user ID equals the channel's
        // owner account.
        boolean owner = V2TIMManager.getInstance().getLoginUser() != null && V2TIMManager.getInstance().getLoginUser().equals(info.getOwnerAccount());
        binding.llOwnerAction.setVisibility(owner ? View.VISIBLE : View.GONE);
        binding.TagSubscriberNum.setContent(String.valueOf(info.getSubscriberNum()));
        // Run directly here, while onSubscriptionStatusChanged posts the same runnable to the root
        // view's queue so that it runs on the UI thread.
        new StatusUpdateRunnable(0, this, info.isSubscribed()).run();
    }

    @Override
    public void onLoadFailed(int errorCode, String errorMsg) {
        ToastUtil.toastShortMessage(errorMsg);
    }

    @Override
    public void onSubscriptionStatusChanged(boolean isSubscribed) {
        // info must already be loaded; the flag is set first, so a later tap on the follow button
        // opens the chat.
        info.setSubscribed(isSubscribed);
        binding.getRoot().post(new StatusUpdateRunnable(0, this, isSubscribed));
    }

    @Override
    public void onSubscriptionFailed(int errorCode, String errorMsg) {
        ToastUtil.toastShortMessage(errorMsg);
    }

    /** The follow button and the follower actions as the user follows the channel or not. */
    public static void applyUpdate(OfficialAccountInfoActivity activity, boolean subscribed) {
        // When followed, the button reads message and the follower actions show; when not
        // followed, it reads follow and they are hidden.
        activity.binding.tvFollow.setText(subscribed ? R.string.official_account_message : R.string.official_account_follow);
        activity.binding.llSubscriberAction.setVisibility(subscribed ? View.VISIBLE : View.GONE);
    }

    /** Follow; once followed, the channel's chat. */
    public static void handleFirstClick(OfficialAccountInfoActivity activity, View view) {
        if (activity.info == null) {
            return;
        }
        // Once followed, the same button opens the one-to-one chat, passing the channel's account,
        // name and custom string to the chat page.
        if (activity.info.isSubscribed()) {
            Bundle bundle = new Bundle();
            bundle.putString("chatId", activity.info.getOfficialAccount());
            bundle.putString("chatName", activity.info.getName());
            bundle.putInt("chatType", 1);
            bundle.putSerializable("officialAccountInfo", new V2TIMOfficialAccountInfo(activity.info.getOfficialAccount(),
                    activity.info.getOwnerAccount(), activity.info.getCustomString()));
            TUICore.startActivity("TUIC2CChatNewActivity", bundle);
            return;
        }
        // When not followed, it subscribes on the server by the channel's account; success marks
        // it followed and redraws, failure toasts the error.
        BaseRequestBean bean = new BaseRequestBean();
        bean.addParams("officialAccountUserId", activity.info.getOfficialAccount());
        HttpClient.OfficialAccountSubscribe(bean, new HttpInterface() {
            @Override
            public void onSuccess(int requestCode, BaseResponseData data) {
                activity.onSubscriptionStatusChanged(true);
            }

            @Override
            public void onFailure(int requestCode, String error) {
                activity.onSubscriptionFailed(requestCode, error);
            }

            @Override
            public void onComplete() {
            }
        }, 1);
    }

    /** The owner sends a notice to the followers. */
    public static void handleSecondClick(OfficialAccountInfoActivity activity, View view) {
        Bundle bundle = new Bundle();
        // Uses the ID from the intent, not info, so it works before the load finishes.
        bundle.putString("officialAccountUserId", activity.officialAccountUserId);
        TUICore.startActivity("OfficialAccountSendNoticeActivity", bundle);
    }

    /** The owner edits the channel. */
    public static void handleThirdClick(OfficialAccountInfoActivity activity, View view) {
        Intent intent = new Intent(activity, CreateOfficialAccountActivity.class);
        // Passes the loaded info, which is null if the load has not finished yet.
        intent.putExtra("accountInfo", activity.info);
        activity.startActivity(intent);
    }

    /** Clears the channel's chat. */
    public static void handleFourthClick(OfficialAccountInfoActivity activity, View view) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("friendId", activity.officialAccountUserId);
        // Requests the clear through a TUICore event with the channel's user ID as friendId; this
        // page gets no result back.
        TUICore.notifyEvent("eventUser", "eventSubKeyC2CClearMessage", param);
    }

    /** Deletes the channel's chat and leaves the page. */
    public static void handleFifthClick(OfficialAccountInfoActivity activity, View view) {
        activity.deleteChat(true);
    }

    private void deleteChat(boolean leave) {
        // The IM SDK names one-to-one conversations c2c_ followed by the peer's user ID. With
        // leave true the page closes only after the delete succeeds; a failure keeps it open and
        // toasts the error.
        V2TIMManager.getConversationManager().deleteConversation("c2c_" + officialAccountUserId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (leave) {
                    finish();
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    /** Mutes the channel's notices (received, not notified). */
    public static void handleFirstSwitchChange(OfficialAccountInfoActivity activity, CompoundButton button, boolean checked) {
        // Checked means messages still arrive but raise no notification; unchecked restores normal
        // receiving. The null callback means the result is not reported.
        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(Collections.singletonList(activity.officialAccountUserId),
                checked ? V2TIMMessageManager.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE : V2TIMMessageManager.V2TIM_RECEIVE_MESSAGE, null);
    }

    /** Pins the channel's chat: the IM keeps no pin, so the row stays hidden. */
    public static void handleSecondSwitchChange(OfficialAccountInfoActivity activity, CompoundButton button, boolean checked) {
        // Any toggle hides the row; the checked value is not used.
        activity.binding.TagSetTop.setVisibility(View.GONE);
    }
}
