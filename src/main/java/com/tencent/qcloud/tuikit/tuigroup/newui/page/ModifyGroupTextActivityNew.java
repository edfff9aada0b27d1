/*
 * Android screen for editing one text value of a group: the group name or the user's own nickname
 * in that group, chosen by the "type" intent extra. onCreate reads the group id, starting text and
 * group info from the intent, then builds the views. It then creates a presenter with this screen
 * as its layout and hands it the group info. Typing refreshes a character counter. Save sends the
 * text to the presenter's matching modify method, and onGroupInfoModified then returns RESULT_OK
 * and closes the screen.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.interfaces.IGroupMemberLayout;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupInfoPresenter;

public class ModifyGroupTextActivityNew extends BaseNewUILightActivity implements IGroupMemberLayout {
    /**
     * Values for the "type" extra; initView and save treat any value other than
     * TYPE_MODIFY_GROUP_NAME as a nickname edit.
     */
    public static final int TYPE_MODIFY_GROUP_NAME = 1;
    public static final int TYPE_MODIFY_MY_NICKNAME = 2;

    private int mType;
    private String mGroupId;
    private String mInitialText;
    private GroupInfoPresenter mPresenter;
    private GroupInfo mGroupInfo;

    private TitleBarLayout mTitleBar;
    private TextView mHeroTitle;
    private TextView mHeroTip;
    private TextView mLabel;
    private EditText mInput;
    private TextView mCount;
    private TextView mBottomTip;
    private Button mBtnSave;

    @Override
    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_group_text_new);
        // A missing "type" extra defaults to editing the group name.
        mType = getIntent().getIntExtra("type", TYPE_MODIFY_GROUP_NAME);
        mGroupId = getIntent().getStringExtra("group_id");
        mInitialText = getIntent().getStringExtra("text");
        mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        // Without a group id the screen closes before any view or presenter exists; the return is
        // needed because finish() does not stop onCreate from running on.
        if (TextUtils.isEmpty(mGroupId)) {
            finish();
            return;
        }
        initView();
        // The presenter is created only after initView, and save relies on it, so the save button
        // cannot reach a null presenter once onCreate completes.
        mPresenter = new GroupInfoPresenter(this);
        mPresenter.setGroupInfo(mGroupInfo);
    }

    @Override
    public void setParentLayout(Object parent) {}

    @Override
    public void onGroupInfoChanged(GroupInfo groupInfo) {}

    /**
     * Reached through the layout interface the presenter was built with; the object and code
     * arguments are not inspected before returning RESULT_OK.
     */
    @Override
    public void onGroupInfoModified(Object object, int code) {
        setResult(RESULT_OK);
        finish();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.modify_text_titlebar);
        // The right side of the title bar is hidden so saving goes through the bottom button; the
        // left click closes without setting a result.
        mTitleBar.getRightGroup().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(v -> finish());

        mHeroTitle = findViewById(R.id.modify_hero_title);
        mHeroTip = findViewById(R.id.modify_hero_tip);
        mLabel = findViewById(R.id.modify_label);
        mInput = findViewById(R.id.modify_input);
        mBottomTip = findViewById(R.id.modify_bottom_tip);
        mCount = findViewById(R.id.modify_count);
        mBtnSave = findViewById(R.id.btn_save);

        if (mType == TYPE_MODIFY_GROUP_NAME) {
            mTitleBar.setTitle("修改群名称", ITitleBarLayout.Position.MIDDLE);
            mHeroTitle.setText("修改群聊名称");
            mHeroTip.setText("群聊名称会展示在聊天列表和群信息中，方便群成员识别。");
            mLabel.setText("群名称");
            mInput.setHint("请输入群名称");
            mBottomTip.setText("支持 1 到 20 个字。");
        } else {
            mTitleBar.setTitle("修改我的群昵称", ITitleBarLayout.Position.MIDDLE);
            mHeroTitle.setText("修改我的群昵称");
            mHeroTip.setText("群昵称仅在本群内展示，方便其他成员称呼你。");
            mLabel.setText("我的群昵称");
            mInput.setHint("请输入群昵称");
            mBottomTip.setText("支持 1 到 20 个字。");
        }

        // The cursor is moved to the end of the starting text, e.g. "abc" puts it at 3; the guard
        // avoids calling length() on a null extra.
        mInput.setText(mInitialText);
        if (!TextUtils.isEmpty(mInitialText)) {
            mInput.setSelection(mInitialText.length());
        }
        // Fills the counter once for the starting text, since the watcher below only fires on
        // later edits.
        updateCount(mInput.getText().toString());
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateCount(s.toString());
            }
        });
        mBtnSave.setOnClickListener(v -> save());
    }

    private void save() {
        String text = mInput.getText().toString();
        if (mType == TYPE_MODIFY_GROUP_NAME) {
            mPresenter.modifyGroupName(text);
        } else {
            mPresenter.modifyMyGroupNickname(text);
        }
    }

    private void updateCount(String text) {
        int len = text.length();
        // Shows the count of UTF-16 chars, e.g. "7 / 20"; a character outside the basic plane,
        // such as many emoji, adds 2.
        mCount.setText(len + " / 20");
    }

}
