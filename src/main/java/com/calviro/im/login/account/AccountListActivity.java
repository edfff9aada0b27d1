/*
 * Lists the stored accounts and lets the user switch to one or enter a manage mode. onCreate wires
 * the title bar, add button and adapter. onResume hands a DelayProbeTask to the DaoHolder's
 * executor each time the screen comes back. switchAccount tears down and reinitialises the IM SDK
 * for the chosen user, then logs in. The manageMode field is the one switch: refreshUi copies it
 * into the adapter and redraws the title, hint and buttons, and the back key clears it before
 * letting the screen close.
 */
package com.calviro.im.login.account;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.inputmethod.AccountScreenCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.CallbackDispatcher;

import app.sdkinit.SdkInitRunnable;

import com.august.wqiapp.R;
import com.chen.database.entity.User;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import dispatch.DelayProbeTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import dao.DaoHolder;

import accounts.AccountListClickListener;
import accounts.AccountSwitchInitCallback;

public class AccountListActivity extends BaseLightActivity {
    public static final int DEFAULT_FLAG = 0;
    public TextView addButton;

    public TextView hintView;
    public TextView hintSubView;

    public RecyclerView recyclerView;

    public AccountAdapter adapter;
    public TitleBarLayout titleBar;

    public DaoHolder dataLoader;
    public boolean manageMode = false;

    public AccountListActivity() {
        new ArrayList<>();
    }

    public static void switchAccount(AccountListActivity activity, Context context, User user) {
        // Uninitialises before reinitialising so that the next initSDK call is made with the
        // chosen user's own imAppId.
        V2TIMManager.getInstance().unInitSDK();

        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);

        // When initSDK reports failure, login is never attempted. The error is logged, and a
        // SdkInitRunnable is run through runOnUiThread instead.
        if (!V2TIMManager.getInstance().initSDK(context, user.imAppId, config, new AccountSwitchInitCallback(user, 0))) {
            Log.e("SwitchAccount", "initSDK failed!");
            activity.runOnUiThread(new SdkInitRunnable(6));
            return;
        }

        // Login uses the user's stored imId and imUserSig, and its result goes to a DaoHolder
        // built for this activity and this user.
        V2TIMManager.getInstance().login(user.imId, user.imUserSig, new DaoHolder(activity, user, 24, false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);

        titleBar = findViewById(R.id.demo_select_title_bar);
        addButton = findViewById(R.id.btn_add);
        hintView = findViewById(R.id.tvTitle);
        hintSubView = findViewById(R.id.tvSubTitle);
        recyclerView = findViewById(R.id.recycler_view);

        titleBar.setTitle("切换账号", ITitleBarLayout.Position.MIDDLE);
        titleBar.setTitle("管理", ITitleBarLayout.Position.RIGHT);
        titleBar.hideRightIcon();
        titleBar.getLeftGroup().setOnClickListener(new AccountListClickListener(this, 0));
        titleBar.getRightTitle().setOnClickListener(new AccountListClickListener(this, 1));

        // The adapter gets an empty list and this activity before setAdapter, because getItemCount
        // and onBindViewHolder dereference both.
        adapter = new AccountAdapter();
        adapter.users = new ArrayList<>();
        adapter.manageMode = false;
        adapter.activity = this;

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        addButton.setOnClickListener(new AccountListClickListener(this, 2));

        adapter.listener = new CallbackDispatcher(this, 18);
        dataLoader = new DaoHolder(this);
        manageMode = false;
        refreshUi();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only after creation. The cast requires dataLoader.executor to
        // be an ExecutorService, and the task is given both the loader and a callback tied to this
        // activity.
        AccountScreenCallback callback = new AccountScreenCallback(this, 11);
        ((ExecutorService) dataLoader.executor).execute(new DelayProbeTask(dataLoader, callback, 0));
    }

    public void refreshUi() {
        // The adapter keeps its own copy of manageMode, so the copy is synced here and every row
        // is rebound. Without this, delete buttons would keep their previous visibility.
        adapter.manageMode = manageMode;
        adapter.notifyDataSetChanged();
        // In manage mode both the "管理" (manage) title and the add button are hidden. That leaves
        // the back key, handled below, as the way out of the mode shown in this activity.
        titleBar.getRightTitle().setVisibility(manageMode ? View.GONE : View.VISIBLE);
        titleBar.setTitle(manageMode ? "管理账号" : "切换账号", ITitleBarLayout.Position.MIDDLE);
        addButton.setVisibility(manageMode ? View.GONE : View.VISIBLE);
        hintView.setText(manageMode ? "清除登录痕迹" : "轻触头像以切换账号");
        hintSubView.setVisibility(manageMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // In manage mode, back only leaves that mode and stays on the screen. A press in normal
        // mode closes the activity.
        if (manageMode) {
            manageMode = false;
            refreshUi();
            return;
        }

        super.onBackPressed();
    }
}
