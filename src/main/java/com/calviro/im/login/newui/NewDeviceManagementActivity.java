/*
 * Builds the login device screen. onCreate styles the system bars, sends the back button through
 * ClickDispatcher, attaches an empty NewDeviceAdapter to the history list and only then requests
 * the login device records. The response is routed through a CallbackDispatcher built with this
 * activity and a fixed integer. The public fields for the current-device row, the history title
 * and the adapter are therefore reachable from that callback path.
 */
package com.calviro.im.login.newui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.chen.apilibrary.http.HttpClient;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tuikit.timcommon.component.ProfileCommonRowView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;

import app.click.ClickDispatcher;

import java.util.ArrayList;

import app.push.dispatch.CallbackDispatcher;

/**
 * 设备管理界面 Activity
 */
public class NewDeviceManagementActivity extends BaseLightActivity {

    public static final int STATE_DEFAULT = 0;

    public ProfileCommonRowView currentDeviceRow;
    public TextView historyTitle;
    public RecyclerView historyRecyclerView;
    public NewDeviceAdapter deviceAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_management_new);

        // Immersive status bar setup
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarView(findViewById(R.id.status_bar_view));
        immersionBar.navigationBarColor(R.color.auth_bg_0);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();

        TitleBarLayout titleBar = findViewById(R.id.title_bar);
        titleBar.setOnLeftClickListener(new ClickDispatcher(this, 19));

        currentDeviceRow = findViewById(R.id.current_device_row);
        historyTitle = findViewById(R.id.history_title);
        historyRecyclerView = findViewById(R.id.history_recycler_view);

        // Both adapter fields are filled before setAdapter, because getItemCount reads devices and
        // row creation uses hostActivity as the inflater context.
        NewDeviceAdapter adapter = new NewDeviceAdapter();
        adapter.devices=new ArrayList();
        adapter.hostActivity=this;
        deviceAdapter = adapter;

        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyRecyclerView.setAdapter(deviceAdapter);

        // Issued last, so the list and adapter already exist when the records come back. Until
        // something adds records, the list shows no rows.
        HttpClient.getLoginDeviceRecords(new CallbackDispatcher(this, 23), 0);
    }

}
