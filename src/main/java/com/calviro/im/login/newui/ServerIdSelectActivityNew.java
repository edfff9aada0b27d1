/*
 * Lists the saved server IDs and marks the one in use, which is read from
 * AccountCache.getServiceId(). The list is loaded from AppHelper.getServerIdList() in onCreate and
 * reloaded on every resume, so entries added or edited elsewhere appear. The right title group
 * goes to ServerIdEditClickListener and the add button to ServerIdNavListener. The static
 * pendingCallback is cleared when this activity is destroyed.
 */
package com.calviro.im.login.newui;

import app.click.ClickDispatcher;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.CallbackDispatcher;

import com.august.wqiapp.R;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseMinimalistLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.account.AccountCache;

import app.config.AppHelper;

import java.lang.ref.WeakReference;

import app.login.listeners.ServerIdEditClickListener;
import app.login.listeners.ResultCallback;

import app.ui.ServerIdNavListener;

public class ServerIdSelectActivityNew extends BaseMinimalistLightActivity {
    public TitleBarLayout titleBar;
    public RecyclerView recyclerView;
    public View addButton;
    public ServerIdSelectAdapterNew adapter;
    public String selectedId;

    /**
     * Static, so it outlives any one instance. onDestroy sets it back to null.
     */
    public static ResultCallback pendingCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WeakReference<>(this);
        setContentView(R.layout.activity_server_id_select_new);
        titleBar = findViewById(R.id.title_bar);
        addButton = findViewById(R.id.btn_add);
        recyclerView = findViewById(R.id.recycler_view);

        titleBar.setTitle("服务列表", ITitleBarLayout.Position.MIDDLE);
        // The RIGHT position shows the text 编辑 (edit) with the icon hidden. Clicks on the right
        // group go to ServerIdEditClickListener.
        titleBar.setTitle("编辑", ITitleBarLayout.Position.RIGHT);
        titleBar.hideRightIcon();

        titleBar.setOnLeftClickListener(new ClickDispatcher(this, 21));

        titleBar.getRightGroup().setOnClickListener(new ServerIdEditClickListener(this));

        // 获取当前选中的服务ID
        selectedId = AccountCache.getServiceId();

        adapter = new ServerIdSelectAdapterNew();
        // The adapter's fields are set directly, before it is attached. The RecyclerView binds
        // rows from these values once setAdapter runs.
        adapter.selectedId = selectedId;
        adapter.items = AppHelper.getServerIdList();
        adapter.notifyDataSetChanged();
        
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The adapter keeps this dispatcher in its public clickListener field. Each row also binds
        // its own ActionClickListener with the adapter.
        adapter.clickListener = new CallbackDispatcher(this, 22);

        
        // 设置添加按钮点击事件
        addButton.setOnClickListener(new ServerIdNavListener(2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        pendingCallback = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        
        
        // 页面恢复时重新加载数据，确保显示最新的服务列表
        if (adapter != null) {
            // Only items is reloaded here. selectedId keeps the value read in onCreate.
            adapter.items = AppHelper.getServerIdList();
            adapter.notifyDataSetChanged();
        }
    }

}
