/*
 * Edits the remark of one friend passed as a ContactItemBean in the "content" extra, and closes at
 * once when that extra is missing. The page shows the friend's nickname, or the id when the
 * nickname is empty, puts the current remark in the input with the cursor at the end, and keeps a
 * live character count. Saving sends the new remark through FriendProfilePresenter. On success it
 * updates the bean, broadcasts the change through TUICore and returns RESULT_OK; on failure it
 * shows a toast and stays open.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.FriendProfilePresenter;

import java.util.HashMap;
import java.util.Map;

public class FriendEditRemarkNewUIActivity extends BaseNewUILightActivity {
    private TitleBarLayout mTitleBar;
    private TextView mCurrentFriendLabel;
    private EditText mEditRemarkInput;
    private TextView mEditRemarkCount;
    private Button mBtnSaveRemark;
    private ContactItemBean mContactInfo;
    private FriendProfilePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_remark_new);

        Intent intent = getIntent();
        // initView reads this bean, so the null check must come before it; without the extra the
        // activity finishes before any view is set up.
        mContactInfo = (ContactItemBean) intent.getSerializableExtra("content");
        if (mContactInfo == null) {
            finish();
            return;
        }

        initView();
        presenter = new FriendProfilePresenter();
    }

    private void initView() {
        // 初始化标题栏
        mTitleBar = findViewById(R.id.edit_remark_titlebar);
        mTitleBar.setTitle("修改备注名", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.getRightGroup().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(view -> finish());

        // 显示当前好友标签
        mCurrentFriendLabel = findViewById(R.id.current_friend_label);
        // Falls back to the friend id when the nickname is empty.
        mCurrentFriendLabel.setText("当前好友 " + (TextUtils.isEmpty(mContactInfo.getNickName()) ? mContactInfo.getId() : mContactInfo.getNickName()));

        // 设置编辑框
        mEditRemarkInput = findViewById(R.id.edit_remark_input);
        mEditRemarkInput.setText(mContactInfo.getRemark());
        // Moves the cursor to the end of an existing remark and skips this for an empty or null
        // one.
        if (!TextUtils.isEmpty(mContactInfo.getRemark())) {
            mEditRemarkInput.setSelection(mContactInfo.getRemark().length());
        }

        // 设置字数统计
        mEditRemarkCount = findViewById(R.id.edit_remark_count);
        // Fills the counter once for the initial text, since the watcher added below only fires on
        // later edits.
        updateCount(mEditRemarkInput.getText().toString());

        // 添加文本变化监听
        mEditRemarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the counter after every edit, including deletions.
                updateCount(s.toString());
            }
        });

        // 设置保存按钮
        mBtnSaveRemark = findViewById(R.id.btn_save_remark);
        mBtnSaveRemark.setOnClickListener(view -> saveRemark());
    }

    // 保存备注
    void saveRemark() {
        // The text is sent as typed, so an empty input is sent as an empty remark.
        String newRemark = mEditRemarkInput.getText().toString();

        presenter.modifyRemark(mContactInfo.getId(), newRemark, new IUIKitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                mContactInfo.setRemark(newRemark);
                Map<String, Object> param = new HashMap<>();
                param.put("friendId", mContactInfo.getId());
                param.put("friendRemark", newRemark);
                // Broadcasts the friend id and new remark so other screens listening for friend
                // remark changes can update.
                TUICore.notifyEvent("eventFriendInfoChanged", "eventFriendRemarkChanged", param);

                // RESULT_OK tells the caller the remark changed; the bean was already updated
                // above.
                FriendEditRemarkNewUIActivity.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The page stays open on failure so the user can try again.
                ToastUtil.toastShortMessage("修改备注失败: " + errMsg);
            }
        });
    }

    // 更新字数统计
    private void updateCount(String content) {
        // Counts characters in the string, so "abc" shows "3 / 24".
        int currentLen = content.length();
        mEditRemarkCount.setText(currentLen + " / 24");
    }
}
