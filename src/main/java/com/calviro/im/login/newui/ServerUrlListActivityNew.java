/*
 * Lists the default and custom server URLs and switches between automatic and manual fetching of
 * that list. refreshUrlList merges AppHelper's default and custom lists, passing each through a
 * UrlConsumer, and hands the result to a DelayProbeTask on the UI thread. It runs in onCreate and
 * on every resume. The manual or auto choice is stored in Hawk under KEY_GET_URL_LIST_BY_MANUAL
 * and decides whether the refresh control is shown and enabled. A manual refresh fetches the
 * server list and starts a 30-second ResendCodeTimer, and the static refreshIntervalSeconds lets a
 * later instance resume a countdown.
 */
package com.calviro.im.login.newui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseMinimalistLightActivity;

import app.config.AppHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.login.listeners.ServerUrlChangeListener;
import app.login.listeners.UrlConsumer;
import app.login.listeners.ServerUrlClickListener;

import app.solrinex.ServerSelector;

import dispatch.DelayProbeTask;

import app.login.ui.ResendCodeTimer;

public class ServerUrlListActivityNew extends BaseMinimalistLightActivity {

    public TitleBarLayout titleBar;
    public RecyclerView recyclerView;
    public ServerUrlAdapterNew adapter;
    public TextView addButton;
    /**
     * Read from the isSelect extra in onCreate. It is false when the extra is absent.
     */
    public boolean selectMode = false;

    public TextView autoTab, manualTab, autoHintText;
    public LinearLayout refreshLayout;
    public TextView countdownText, refreshText;
    public ImageView refreshIcon;

    /**
     * Static, so the remaining seconds survive this activity being destroyed. Any value above 0
     * makes onCreate resume the countdown with that many seconds.
     */
    public static int refreshIntervalSeconds = 0; // 倒计时间隔(秒)
    /**
     * Per instance, so a new instance starts at false even while refreshIntervalSeconds still
     * holds a countdown.
     */
    public boolean refreshing = false; // 是否正在倒计时

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new WeakReference<>(this);

        setContentView(R.layout.activity_server_url_list_new);

        selectMode = getIntent().getBooleanExtra("isSelect", false);

        titleBar = findViewById(R.id.title_bar);
        refreshLayout = findViewById(R.id.llRefresh);
        countdownText = findViewById(R.id.tvCountdown);
        refreshText = findViewById(R.id.tvRefresh);
        refreshIcon = findViewById(R.id.icRefresh);
        addButton = findViewById(R.id.btn_add);
        autoTab = findViewById(R.id.tvAuto);
        manualTab = findViewById(R.id.tvManual);
        autoHintText = findViewById(R.id.lineAutoHint);
        recyclerView = findViewById(R.id.recycler_view);

        // 返回按钮
        titleBar.setOnLeftClickListener(new ServerUrlClickListener(this, 0));

        adapter = new ServerUrlAdapterNew();
        adapter.urls = new ArrayList();
        // A value of -1 marks no row. Once currentSelector is set below, the adapter ignores
        // selectedPosition.
        adapter.selectedPosition = -1;
        adapter.activity = this;

        // 加载数据
        refreshUrlList();

        adapter.currentSelector = new ServerUrlChangeListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // 初始化自动/手动标签
        setManualMode(AppHelper.isManualUrlFetch());

        // 添加按钮
        addButton.setOnClickListener(new ServerUrlClickListener(this, 1));

        // 刷新按钮
        refreshLayout.setOnClickListener(new ServerUrlClickListener(this, 2));

        // 自动/手动标签切换
        autoTab.setOnClickListener(new ServerUrlClickListener(this, 3));
        manualTab.setOnClickListener(new ServerUrlClickListener(this, 4));

        // 如果上次倒计时中退出，恢复倒计时
        if (refreshIntervalSeconds > 0) {
            // Passing true skips the refreshing guard and the server list fetch. The countdown
            // then uses refreshIntervalSeconds instead of 30.
            startCountdown(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 页面恢复时刷新列表
        refreshUrlList();
    }

    public final void refreshUrlList() {
        if (adapter != null) {
            // 添加默认链接和自定义链接
            ArrayList urls = new ArrayList();
            List defaultUrlList = AppHelper.getDefaultServerUrlList();
            // Default URLs go through UrlConsumer with code 0 and custom ones with code 1. The
            // defaults come first in the merged list.
            defaultUrlList.forEach(new UrlConsumer(0));
            urls.addAll(defaultUrlList);
            List serverUrlList = AppHelper.getServerUrlList();
            serverUrlList.forEach(new UrlConsumer(1));
            urls.addAll(serverUrlList);
            // From the main thread, as in onCreate and onResume, runOnUiThread runs the task at
            // once. The merged list is passed to it with code 20.
            this.runOnUiThread(new DelayProbeTask(this, urls, 20));
        }
    }



    public final void setManualMode(boolean isManual) {
        // The choice is saved first. The two tabs then get opposite selected states and styles.
        Hawk.put("KEY_GET_URL_LIST_BY_MANUAL", isManual);

        autoTab.setSelected(!isManual);
        manualTab.setSelected(isManual);

        if (isManual) {
            manualTab.setBackgroundResource(R.drawable.bg_line_segment_button_selected);
            manualTab.setTextColor(0xFFFFFFFF);
            autoTab.setBackground(null);
            autoTab.setTextColor(ContextCompat.getColor(this, R.color.newui_txt_2));
            refreshLayout.setVisibility(View.VISIBLE);
            autoHintText.setVisibility(View.GONE);
        } else {
            autoTab.setBackgroundResource(R.drawable.bg_line_segment_button_selected);
            autoTab.setTextColor(0xFFFFFFFF);
            manualTab.setBackground(null);
            manualTab.setTextColor(ContextCompat.getColor(this, R.color.newui_txt_2));
            refreshLayout.setVisibility(View.GONE);
            autoHintText.setVisibility(View.VISIBLE);
        }

        // The refresh row is enabled only in manual mode. Its text and icon are dimmed through
        // updateRefreshState in auto mode.
        refreshLayout.setEnabled(isManual);
        updateRefreshState(isManual);
    }

    /**
     * 开始倒计时
     *
     * @param resume true=按上次的间隔恢复倒计时, false=重新获取服务列表并倒计时30秒
     */
    public final void startCountdown(boolean resume) {
        // A new refresh is ignored while one is counting down, but a resume call gets through
        // regardless. For example, tapping refresh twice fetches the list once and starts one
        // timer.
        if (refreshing && !resume) return; // 正在倒计时时不重复刷新

        refreshing = true;

        // 仅在新的刷新时请求服务列表
        if (!resume) {
            ServerSelector.fetchServerListFrom(0, null);
        }

        // Dims the refresh text and icon while the countdown runs.
        updateRefreshState(false);

        // For example, a resume with refreshIntervalSeconds = 12 gives 12 * 1000 = 12000 ms, and a
        // new refresh gives 30 * 1000 = 30000 ms. The 1000L makes the product a long.
        long totalMills = (resume ? refreshIntervalSeconds : 30) * 1000L;
        ResendCodeTimer timer = new ResendCodeTimer(this, totalMills, 3);
        timer.start();
    }

    /**
     * Changes only the look: accent colour and an opaque icon when enabled, txt_3 colour and a
     * half-transparent icon otherwise. It does not call setEnabled.
     */
    public final void updateRefreshState(boolean enabled) {
        if (enabled) {
            refreshText.setTextColor(ContextCompat.getColor(this, R.color.newui_accent));
            refreshIcon.setAlpha(1.0f);
        } else {
            refreshText.setTextColor(ContextCompat.getColor(this, R.color.newui_txt_3));
            refreshIcon.setAlpha(0.5f);
        }
    }

}
