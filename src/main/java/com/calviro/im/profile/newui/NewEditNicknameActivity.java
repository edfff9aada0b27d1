/*
 * Edit screen for the nickname. It reads the "nickname" extra, pre-fills the field with the cursor
 * at the end, and shows a "length / 32" counter. Text changes go to an ActivityTextWatcher coded
 * 10, and save taps go to a ClickDispatcher coded 24.
 */
package com.calviro.im.profile.newui;

import app.click.ClickDispatcher;
import app.click.ActivityTextWatcher;

import android.widget.EditText;
import android.widget.TextView;

import com.august.wqiapp.R;

public class NewEditNicknameActivity extends NewBaseProfileActivity {

    public EditText nicknameEdit;

    public TextView nicknameCountView;

    public String nickname;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_edit_nickname;
    }

    @Override
    public final String getTitleText() {
        return "修改昵称";
    }

    @Override
    public final void initView() {
        nickname = getIntent().getStringExtra("nickname");

        nicknameEdit = findViewById(R.id.et_nickname);
        nicknameCountView = findViewById(R.id.tv_nickname_count);

        nicknameEdit.setText(nickname);
        nicknameEdit.setSelection(nicknameEdit.length());
        // The counter reflects the pre-filled text, so a 5-character nickname shows "5 / 32".
        nicknameCountView.setText(nicknameEdit.length() + " / 32");

        nicknameEdit.addTextChangedListener(new ActivityTextWatcher(this, 10));

        findViewById(R.id.btn_save).setOnClickListener(new ClickDispatcher(this, 24));
    }
}
