/*
 * A screen that manages server lines. It shows the default and custom entries in one list, lets
 * the user choose automatic or manual fetching of the line list, and drives a refresh button that
 * has a countdown. loadServerUrls runs in onCreate and onResume: it puts the default list before
 * the custom list and hands the merged list to a UI-thread task. setManualMode saves the choice
 * with Hawk and restyles the controls. startCountdown marks a refresh as in progress, fetches the
 * server list when the call is automatic, greys the button and starts a ResendCodeTimer.
 */
package com.calviro.im.login.serverurl;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.ServerUrlBean;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.core2.DispatchTask;

import app.config.AppHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.login.listeners.UrlConsumer;

import app.serverurl.ModeClickListener;
import app.serverurl.NavClickListener;

import app.push.dispatch.CallbackDispatcher;

import app.solrinex.ServerSelector;

import app.login.ui.ResendCodeTimer;

public class ServerUrlListActivity extends BaseLightActivity {

    public TitleBarLayout titleBar;
    public TextView addButton, autoButton, manualButton, countdownView, refreshText;
    public ImageView refreshIcon;
    public ServerUrlAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout refreshLayout;

    /**
     * Read from the "isSelect" extra and false when the extra is absent.
     */
    public boolean isSelectMode = false;
    public boolean refreshing = false;
    /**
     * Seconds left on a countdown. Because the field is static, its value outlives any one
     * instance of this screen, and 0 means there is nothing to resume.
     */
    public static int refreshIntervalSeconds = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WeakReference<>(this);
        setContentView(R.layout.activity_server_url_list);
        isSelectMode = getIntent().getBooleanExtra("isSelect", false);
        titleBar = findViewById(R.id.demo_select_title_bar);
        refreshLayout = findViewById(R.id.llRefresh);
        countdownView = findViewById(R.id.tvCountdown);
        refreshText = findViewById(R.id.tvRefresh);
        refreshIcon = findViewById(R.id.icRefresh);
        addButton = findViewById(R.id.btn_add);
        autoButton = findViewById(R.id.tvAuto);
        manualButton = findViewById(R.id.tvManual);
        recyclerView = findViewById(R.id.recycler_view);
        titleBar.setTitle("线路列表", ITitleBarLayout.Position.MIDDLE);
        titleBar.hideRightIcon();
        titleBar.getLeftGroup().setOnClickListener(new NavClickListener(this, 0));
        adapter = new ServerUrlAdapter(this);

        loadServerUrls();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Because a listener is set, ServerUrlAdapter highlights the row whose id matches the
        // stored selected URL rather than a position.
        adapter.selectListener = new CallbackDispatcher(this, 29);

        addButton.setOnClickListener(new NavClickListener(this, 1));
        refreshLayout.setOnClickListener(new ModeClickListener(this, 0));
        autoButton.setOnClickListener(new ModeClickListener(this, 1));
        manualButton.setOnClickListener(new ModeClickListener(this, 2));

        // 初始化开关状态
        boolean manual = AppHelper.isManualUrlFetch();
        // Writes back the value it just read, which also restyles the controls and enables the
        // refresh button only in manual mode.
        setManualMode(manual);
        // A countdown left over from an earlier instance is resumed with its remaining seconds.
        if (refreshIntervalSeconds > 0) {
            startCountdown(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadServerUrls();
    }


    public final void loadServerUrls() {
        // loadServerUrls can be called before the adapter exists; onCreate calls it only after
        // assigning the adapter.
        if (adapter == null) {
            return;
        }

        List<ServerUrlBean> defaultList = AppHelper.getDefaultServerUrlList();
        // Each list passes through a UrlConsumer (codes 2 and 3) before merging. With 2 default
        // and 1 custom entry, the result has 3 rows: positions 0 and 1 are defaults and position 2
        // is custom.
        defaultList.forEach(new UrlConsumer(2));

        List<ServerUrlBean> customList = AppHelper.getServerUrlList();
        customList.forEach(new UrlConsumer(3));

        final ArrayList<ServerUrlBean> totalList = new ArrayList<>();
        totalList.addAll(defaultList);
        totalList.addAll(customList);
        // runOnUiThread runs the task at once when it is already on the UI thread, and otherwise
        // posts it.
        runOnUiThread(new DispatchTask(this, totalList, 16));
    }

    public final void setManualMode(boolean manual) {
        Hawk.put("KEY_GET_URL_LIST_BY_MANUAL", manual);
        autoButton.setSelected(!manual);
        manualButton.setSelected(manual);

        refreshLayout.setEnabled(manual);
        // Colour int 0 is fully transparent, so the countdown text is invisible in automatic mode.
        int color = manual ? getColor(R.color.theme_main) : 0;
        countdownView.setTextColor(color);
        updateRefreshStyle(manual);
    }

    public final void startCountdown(boolean isManual) {
        // A repeated automatic call is ignored while a refresh is in progress; a manual call goes
        // through regardless.
        if (refreshing && !isManual) {
            return;
        }

        refreshing = true;

        if (!isManual) {
            ServerSelector.fetchServerListFrom(0, null);
        }

        updateRefreshStyle(false);
        // The value is in seconds. The automatic path uses 30, which becomes 30 × 1000 = 30000 ms,
        // and a resumed countdown with 12 seconds left runs for 12000 ms.
        int millis = isManual ? refreshIntervalSeconds : 30;
        new ResendCodeTimer(this, millis * 1000L, 4).start();
    }

    /**
     * True gives the theme text colour, light background and active icon; false gives the greyed
     * style used while a countdown runs.
     */
    public final void updateRefreshStyle(boolean isManual) {
        int textColorId = isManual ? R.color.theme_main : R.color.tab_unchecked_color;
        refreshText.setTextColor(getColor(textColorId));

        int bgId = isManual ? R.color.theme_light : R.color.color_eff1f4;
        refreshLayout.setBackgroundColor(getColor(bgId));

        int iconId = isManual ? R.drawable.refresh : R.drawable.refresh2;
        refreshIcon.setImageResource(iconId);
    }
}
