/*
 * A screen that lists saved server IDs in a vertical RecyclerView and lets the user add, edit or
 * pick one. The list comes from AppHelper.getServerIdList() in onCreate and is reloaded in
 * onResume, so entries changed on another screen show up on return. The currently stored ID from
 * AccountCache is kept in selectedServerId. Callers open the screen through start(), which stores
 * their ResultCallback in a static field that onDestroy clears.
 */
package com.calviro.im.login.serverid;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.CallbackDispatcher;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.ServerIdBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.account.AccountCache;
import app.click.ClickDispatcher2;
import app.config.AppHelper;
import app.serverid.SelectRightClickListener;
import app.login.listeners.ResultCallback;
import app.ui.ServerIdNavListener;

import java.lang.ref.WeakReference;

public class ServerIdSelectActivity extends BaseLightActivity {
    public TitleBarLayout titleBar;
    public TextView addButton;
    public ServerIdSelectAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Static so start() can set it without an instance. It is shared by every instance, so a later
     * start() replaces an earlier caller's callback, and destroying any instance clears it.
     */
    public static ResultCallback selectListener;
    public String selectedServerId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WeakReference<>(this);
        setContentView(R.layout.activity_server_id_select);
        titleBar = findViewById(R.id.demo_select_title_bar);
        addButton = findViewById(R.id.btn_add);
        recyclerView = findViewById(R.id.recycler_view);
        titleBar.setTitle("服务列表", ITitleBarLayout.Position.MIDDLE);

        // The right slot shows text only because its icon is hidden; clicks on it go to
        // SelectRightClickListener.
        titleBar.setTitle("编辑", ITitleBarLayout.Position.RIGHT);
        titleBar.hideRightIcon();
        titleBar.getLeftGroup().setOnClickListener(new ClickDispatcher2(this, 17));
        titleBar.getRightGroup().setOnClickListener(new SelectRightClickListener(this));

        selectedServerId = AccountCache.getServiceId();
        adapter = new ServerIdSelectAdapter();

        adapter.datas = AppHelper.getServerIdList();
        adapter.notifyDataSetChanged();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Row clicks in the adapter are reported through this dispatcher with code 23.
        adapter.selectListener = new CallbackDispatcher(this, 23);
        addButton.setOnClickListener(new ServerIdNavListener(3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        selectListener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Replacing the list reference and notifying rebinds every row; the adapter's editMode is
        // left unchanged.
        if (adapter != null) {
            adapter.datas = AppHelper.getServerIdList();
            adapter.notifyDataSetChanged();
        }
    }

    public static void start(BaseLightActivity activity, ResultCallback listener) {
        Intent intent = new Intent(activity, ServerIdSelectActivity.class);
        // NEW_TASK lets startActivity run even when the given activity's task context is not used
        // by the caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // The listener is stored right after startActivity returns, and the new activity is
        // created later, so the field is set before the screen can use it.
        selectListener = listener;
    }
}
