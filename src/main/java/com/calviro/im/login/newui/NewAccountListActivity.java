/*
 * Newer-styled account switcher screen, driven by the same manageMode pattern as the older list.
 * onCreate styles the system bars, wires the title bar, add button and NewAccountAdapter, then
 * calls refreshUi. onResume hands a DelayProbeTask to the DaoHolder's executor. switchAccount
 * uninitialises and reinitialises the IM SDK with the chosen user's app ID before logging in.
 * Unlike the older screen, the right title stays visible in both modes and only its text changes,
 * and the add button is never hidden by refreshUi.
 */
package com.calviro.im.login.newui;

import dispatch.DelayProbeTask;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.inputmethod.AccountScreenCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.chen.database.entity.User;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.sdkinit.SdkInitRunnable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import dao.DaoHolder;

import accounts.AccountSwitchInitCallback;

import app.login.listeners.ActivityClickListener;

import app.session.CallbackDispatcher;

public class NewAccountListActivity extends BaseLightActivity {
    public static final int DEFAULT_FLAG = 0;

  public TitleBarLayout titleBar;
  public RecyclerView recyclerView;

  public LinearLayout addAccountButton;
  public TextView hintView;
  public TextView hintSubView;

  public NewAccountAdapter adapter;
  public DaoHolder dataLoader;

  public boolean manageMode = false;

  public static void switchAccount(NewAccountListActivity activity, Context context, User user) {
    V2TIMManager.getInstance().unInitSDK();

    V2TIMSDKConfig config = new V2TIMSDKConfig();
    config.setLogLevel(4);

    // A false return from initSDK stops here: login is skipped and a SdkInitRunnable is run
    // through runOnUiThread. This passes 1 to AccountSwitchInitCallback where the older screen
    // passes 0.
    if (!V2TIMManager.getInstance()
        .initSDK(context, user.imAppId, config, new AccountSwitchInitCallback(user, 1))) {
      Log.e("SwitchAccount", "initSDK failed!");
      activity.runOnUiThread(new SdkInitRunnable(6));
      return;
    }

    // Login uses the stored imId and imUserSig, with a DaoHolder built for this activity and user
    // as the result callback.
    V2TIMManager.getInstance()
        .login(user.imId, user.imUserSig, new DaoHolder(activity, user, 26, false));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_account_list_new);

    ImmersionBar bar = ImmersionBar.with(this);
    bar.transparentStatusBar();
    bar.statusBarDarkFont(true);
    bar.statusBarView(findViewById(R.id.status_bar_view));
    bar.navigationBarColor(R.color.auth_bg_0);
    bar.navigationBarDarkIcon(true);
    bar.init();

    // ── init views ────────────────────────────────────────────────────
    titleBar = findViewById(R.id.account_title_bar);
    recyclerView = findViewById(R.id.recycler_view);
    addAccountButton = findViewById(R.id.btn_add_account);
    hintView = findViewById(R.id.tv_hint);
    hintSubView = findViewById(R.id.tv_sub_hint);

    // ── title bar ─────────────────────────────────────────────────────
    titleBar.setTitle("切换账号", ITitleBarLayout.Position.MIDDLE);
    // Sets the text and visibility explicitly. refreshUi later swaps the text between "管理"
    // (manage) and "完成" (done) without hiding it.
    titleBar.getRightTitle().setText("管理");
    titleBar.getRightTitle().setVisibility(View.VISIBLE);
    titleBar.hideRightIcon();

    titleBar.setOnLeftClickListener(new ActivityClickListener(this, 0));
    titleBar.getRightTitle().setOnClickListener(new ActivityClickListener(this, 1));

    // ── adapter + recycler ────────────────────────────────────────────
    adapter = new NewAccountAdapter();
    // The list and activity must be in place before setAdapter, because the adapter dereferences
    // both when it counts, inflates and binds rows.
    adapter.users = new ArrayList<>();
    adapter.manageMode = false;
    adapter.activity = this;
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);

    adapter.listener = new CallbackDispatcher(this, 19);

    addAccountButton.setOnClickListener(new ActivityClickListener(this, 2));

    // refreshUi touches only the adapter and views, so it does not need dataLoader, which is
    // created on the next line.
    refreshUi();
    dataLoader = new DaoHolder(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // onResume always follows onCreate, so dataLoader exists here. Its executor must be an
    // ExecutorService for the cast to succeed.
    AccountScreenCallback callback = new AccountScreenCallback(this, 12);
    ((ExecutorService) dataLoader.executor).execute(new DelayProbeTask(dataLoader, callback, 0));
  }

  public void refreshUi() {
    // Syncs the adapter's copy of the flag and rebinds every row, so switch and remove buttons
    // flip together.
    adapter.manageMode = manageMode;
    adapter.notifyDataSetChanged();
    titleBar.getRightTitle().setText(manageMode ? "完成" : "管理");
    titleBar.setTitle(manageMode ? "管理账号" : "切换账号", ITitleBarLayout.Position.MIDDLE);
    hintView.setText(manageMode ? "清除登录痕迹" : "轻触头像以切换账号");
    hintSubView.setVisibility(manageMode ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onBackPressed() {
    // In manage mode, back only returns to normal mode. A press in normal mode closes the screen.
    if (manageMode) {
      manageMode = false;
      refreshUi();
      return;
    }

    super.onBackPressed();
  }
}
