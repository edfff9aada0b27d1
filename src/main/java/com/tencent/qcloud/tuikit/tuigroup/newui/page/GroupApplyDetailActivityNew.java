/*
 * Shows one join-group application, received as the serializable "apply" extra, and lets the user
 * accept or refuse it through GroupApplyPresenter. On success, the status is set to 1 (accepted)
 * or -1 (refused). The updated object is then returned to the caller as RESULT_OK with the same
 * "apply" extra, and the page closes. On error, a toast is shown and the page stays open so the
 * user can retry. An application with a non-zero status shows only its result text.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo;
import com.tencent.qcloud.tuikit.tuigroup.interfaces.IGroupApplyLayout;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupApplyPresenter;

/**
 * 加群申请详情页
 */
public class GroupApplyDetailActivityNew extends BaseNewUILightActivity implements IGroupApplyLayout {
    private static final String TAG = GroupApplyDetailActivityNew.class.getSimpleName();

    private GroupApplyInfo   groupApplyInfo;
    private GroupApplyPresenter presenter;
    private TitleBarLayout   mTitleBar;
    private ShadeImageView avatarView;
    private TextView userNameTv;
    private TextView userIDTv;
    private TextView addWordingTv;
    private Button agreeButton;
    private Button rejectButton;
    private TextView resultButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_new_group_apply_detail_activity_new);
        Intent data = getIntent();
        if (data != null) {
            // The presenter must be created before init, because the click handlers set up there
            // call it.
            groupApplyInfo = (GroupApplyInfo) data.getSerializableExtra("apply");
            presenter = new GroupApplyPresenter(this);
            init();
        }
    }

    private void init() {
        mTitleBar = findViewById(R.id.new_apply_detail_title_bar);
        mTitleBar.setTitle(getResources().getString(R.string.group_group_application_detail_title), ITitleBarLayout.Position.MIDDLE);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(v -> finish());

        avatarView = findViewById(R.id.avatar);
        // A 22dp radius, converted to pixels for the current screen density.
        avatarView.setRadius(ScreenUtil.dip2px(22));
        GlideEngine.loadUserIcon(avatarView, groupApplyInfo.getFromUserFaceUrl());

        userNameTv = findViewById(R.id.user_name);
        // Falls back to the user ID when the nickname is null or empty.
        if (TextUtils.isEmpty(groupApplyInfo.getFromUserNickName())) {
            userNameTv.setText(groupApplyInfo.getFromUserID());
        } else {
            userNameTv.setText(groupApplyInfo.getFromUserNickName());
        }
        userIDTv = findViewById(R.id.user_id);
        userIDTv.setText(groupApplyInfo.getFromUserID());
        addWordingTv = findViewById(R.id.validation_message);
        addWordingTv.setText(groupApplyInfo.getAddWording());
        agreeButton = findViewById(R.id.agree);
        rejectButton = findViewById(R.id.reject);
        resultButton = findViewById(R.id.result_tv);

        // Clips children to each container's background outline so content follows its rounded
        // corners.
        findViewById(R.id.friend_hero).setClipToOutline(true);
        findViewById(R.id.friend_application_verify_area).setClipToOutline(true);

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.acceptApply(groupApplyInfo, new IUIKitCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // 通过加群请求
                        ToastUtil.toastShortMessage(getResources().getString(R.string.accepted));
                        // 1 is the value the handled-status check below maps to the accepted text.
                        groupApplyInfo.setStatus(1);

                        Intent intent = new Intent();
                        intent.putExtra("apply", groupApplyInfo);
                        // Set before finish() so the caller receives the updated application.
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastShortMessage("操作失败: " + errMsg);
                    }
                });
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refuseApply(groupApplyInfo, new IUIKitCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // 拒绝加群请求
                        ToastUtil.toastShortMessage(getResources().getString(R.string.refused));
                        // -1 is the value the handled-status check below maps to the refused text.
                        groupApplyInfo.setStatus(-1);

                        Intent intent = new Intent();
                        intent.putExtra("apply", groupApplyInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastShortMessage("操作失败: " + errMsg);
                    }
                });
            }
        });

        // 本条加群通知是否已处理
        if (groupApplyInfo.getStatus() != 0) {
            agreeButton.setVisibility(View.GONE);
            rejectButton.setVisibility(View.GONE);
            resultButton.setVisibility(View.VISIBLE);
            if (groupApplyInfo.getStatus() == 1) {
                resultButton.setText(R.string.accepted);
            } else if (groupApplyInfo.getStatus() == -1) {
                resultButton.setText(R.string.refused);
            }
        }
    }

}
