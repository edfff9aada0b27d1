/*
 * Adds or edits a server ID entry. If the launching intent carries a ServerIdBean under
 * KEY_SERVER_ID_BEAN, the screen opens in edit mode, prefilled and with the delete button shown;
 * otherwise it starts blank. The scan, save and delete buttons get ServerIdAddClickListener with
 * codes 0, 1 and 2. A scan result that arrives through onActivityResult replaces the service ID
 * text.
 */
package com.calviro.im.login.newui;

import app.click.ClickDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.ServerIdBean;
import com.google.zxing.integration.android.IntentIntegrator;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.login.listeners.ServerIdAddClickListener;

public class ServerIdAddActivityNew extends BaseLightActivity {
    public static final int defaultValue = 0;

    public EditText serviceIdEdit;
    public EditText serviceNameEdit;
    public View saveButton;
    public View deleteButton;
    public TextView titleText;
    /**
     * Null for a new entry. A non-null value means edit mode; it is the bean read from the intent.
     */
    public ServerIdBean serverIdBean;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_id_add_new);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarView(findViewById(R.id.status_bar_view));
        immersionBar.navigationBarColor(R.color.auth_bg_0);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();

        TitleBarLayout titleBar = findViewById(R.id.title_bar);
        saveButton = findViewById(R.id.btn_save);
        deleteButton = findViewById(R.id.btn_delete);
        TextView scanButton = findViewById(R.id.tv_scan);
        serviceIdEdit = findViewById(R.id.edit_service_id);
        serviceNameEdit = findViewById(R.id.edit_service_name);
        titleText = findViewById(R.id.tv_title_main);

        // A missing extra gives null, and that null drives every add-versus-edit choice below. It
        // decides between the titles 新增服务 (add service) and 编辑服务 (edit service), whether the
        // fields are prefilled, and whether the delete button is shown.
        serverIdBean = (ServerIdBean) getIntent().getSerializableExtra("KEY_SERVER_ID_BEAN");
        titleBar.setTitle(serverIdBean != null ? "编辑服务" : "新增服务", ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(new ClickDispatcher(this, 20));

        if (serverIdBean != null) {
            titleText.setText("编辑服务 \u270f\ufe0f");
            serviceIdEdit.setText(serverIdBean.serverId);
            serviceNameEdit.setText(serverIdBean.serverName);
            // The delete button is only ever made visible here. In add mode it keeps whatever
            // visibility the layout gives it.
            deleteButton.setVisibility(View.VISIBLE);
        }

        scanButton.setOnClickListener(new ServerIdAddClickListener(this, 0));
        saveButton.setOnClickListener(new ServerIdAddClickListener(this, 1));
        deleteButton.setOnClickListener(new ServerIdAddClickListener(this, 2));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with IntentIntegrator.REQUEST_CODE and RESULT_OK are used, so a cancelled
        // scan leaves the field as it was. The text from the SCAN_RESULT extra replaces the whole
        // field.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == RESULT_OK) {
            String result = (String) data.getSerializableExtra("SCAN_RESULT");
            serviceIdEdit.setText(result);
        }
    }
}
