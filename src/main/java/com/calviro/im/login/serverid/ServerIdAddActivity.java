/*
 * A form screen for adding or editing one server ID entry. If the launching intent carries a
 * ServerIdBean under "KEY_SERVER_ID_BEAN", the form opens in edit mode: the title uses the edit
 * wording, both fields are prefilled and the delete button is shown. Without that extra, it opens
 * empty in add mode. Title back, scan, save and delete clicks all go to AddActivityClickListener
 * with codes 0 to 3. A barcode scan result that comes back through onActivityResult fills the ID
 * field.
 */
package com.calviro.im.login.serverid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.ServerIdBean;
import com.google.zxing.integration.android.IntentIntegrator;
import com.calviro.im.widget.ClearableEditTextWithIcon;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.serverid.AddActivityClickListener;

public class ServerIdAddActivity extends BaseLightActivity {

    public ClearableEditTextWithIcon serviceIdEdit, serviceNameEdit;
    public TextView saveButton, deleteButton, scanButton;
    public TitleBarLayout titleBar;

    public ServerIdBean serverBean;
    /**
     * Zero, used as the click code for the title bar's left group.
     */
    public final static int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_id_add);
        titleBar = findViewById(R.id.demo_select_title_bar);
        saveButton = findViewById(R.id.btn_save);
        deleteButton = findViewById(R.id.btn_delete);
        scanButton = findViewById(R.id.tv_scan);
        serviceIdEdit = findViewById(R.id.edit_service_id);
        serviceNameEdit = findViewById(R.id.edit_service_name);

        final Intent intent = getIntent();
        // getSerializableExtra returns null when the key is absent, and that null is what selects
        // add mode for the title, field prefill and delete button below.
        serverBean = (ServerIdBean) intent.getSerializableExtra("KEY_SERVER_ID_BEAN");

        titleBar.setTitle(serverBean != null ? "编辑服务" : "新增服务", ITitleBarLayout.Position.MIDDLE);
        // 修改titilebar的点击事件
        titleBar.getLeftGroup().setOnClickListener(new AddActivityClickListener(this, DEFAULT_VALUE));

        if (serverBean != null) {
            serviceIdEdit.setText(serverBean.serverId);
            serviceNameEdit.setText(serverBean.serverName);
            // This is the only place the delete button is made visible; in add mode it keeps
            // whatever visibility the layout gives it.
            deleteButton.setVisibility(View.VISIBLE);
        }

        scanButton.setOnClickListener(new AddActivityClickListener(this, 1));

        saveButton.setOnClickListener(new AddActivityClickListener(this, 2));

        deleteButton.setOnClickListener(new AddActivityClickListener(this, 3));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for ZXing's IntentIntegrator request code is used; a cancelled
        // scan or any other request leaves the field unchanged.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == RESULT_OK) {
            // The scanned text is read under "SCAN_RESULT" and replaces whatever was already typed
            // in the ID field.
            String scanResult = (String) data.getSerializableExtra("SCAN_RESULT");
            serviceIdEdit.setText(scanResult);
        }
    }
}
