/*
 * Edit screen for the personal signature. It reads the "signature" extra, pre-fills the field, and
 * shows a "length / 128" counter when a value exists. Text changes go to an ActivityTextWatcher
 * coded 11, and save taps go to a ClickDispatcher coded 25.
 */
package com.calviro.im.profile.newui;

import app.click.ClickDispatcher;
import app.click.ActivityTextWatcher;

import android.widget.EditText;
import android.widget.TextView;

import com.august.wqiapp.R;

public class NewEditSignatureActivity extends NewBaseProfileActivity {

    public EditText signatureEdit;

    public TextView signatureCountView;

    public String signature;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_edit_signature;
    }

    @Override
    public final String getTitleText() {
        return "修改签名";
    }

    @Override
    public final void initView() {
        signature = getIntent().getStringExtra("signature");

        signatureEdit = findViewById(R.id.et_signature);
        signatureCountView = findViewById(R.id.tv_signature_count);

        signatureEdit.setText(signature);
        // Unlike the ID and nickname screens, the cursor and counter are set only when the extra
        // is present. With no signature, the counter keeps whatever text the layout gives it.
        if (signature != null) {
            signatureEdit.setSelection(signatureEdit.length());
            signatureCountView.setText(signatureEdit.length() + " / 128");
        }

        signatureEdit.addTextChangedListener(new ActivityTextWatcher(this, 11));

        findViewById(R.id.btn_save).setOnClickListener(new ClickDispatcher(this, 25));
    }
}
