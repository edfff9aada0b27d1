/*
 * Edit screen for the account ID. It reads the current value from the "id" intent extra, pre-fills
 * the field with the cursor at the end, and shows a "length / 20" counter and the current account.
 * Text changes go to an ActivityTextWatcher coded 9, and save taps go to a ClickDispatcher coded
 * 23.
 */
package com.calviro.im.profile.newui;

import app.click.ClickDispatcher;
import app.click.ActivityTextWatcher;

import android.widget.EditText;
import android.widget.TextView;

import com.august.wqiapp.R;

public class NewEditIdActivity extends NewBaseProfileActivity {

    public EditText idEdit;

    public TextView idCountView;

    public TextView currentIdView;

    public String id;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_edit_id;
    }

    @Override
    public final String getTitleText() {
        return "修改账号";
    }

    @Override
    public final void initView() {
        id = getIntent().getStringExtra("id");

        idEdit = findViewById(R.id.et_id);
        idCountView = findViewById(R.id.tv_id_count);
        currentIdView = findViewById(R.id.tv_current_id);

        idEdit.setText(id);
        idEdit.setSelection(idEdit.length());
        // The counter starts from the pre-filled length: an 8-character ID shows "8 / 20". A null
        // extra leaves the field empty, which gives "0 / 20".
        idCountView.setText(idEdit.length() + " / 20");
        // A missing extra shows as blank after the label rather than as "null".
        currentIdView.setText("当前账号 " + (id == null ? "" : id));

        idEdit.addTextChangedListener(new ActivityTextWatcher(this, 9));

        findViewById(R.id.btn_save).setOnClickListener(new ClickDispatcher(this, 23));
    }
}
