/*
 * Lists the two UI styles, classic then minimalist, in a vertical list with dividers and marks the
 * current one. The marked row is AppHelper.logCount used as a list position. Row taps go to a
 * dispatcher built around this activity. A weak reference to the activity sits in a static field,
 * so it can be reached without being kept alive, and the static callback is cleared whenever the
 * screen stops.
 */
package com.calviro.im.login;

import app.click.ClickDispatcher2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.config.AppHelper;

import app.login.ui.IntegerCallback;

import app.push.dispatch.CallbackDispatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class StyleSelectActivity extends BaseLightActivity {

    public static IntegerCallback instance;
    public static WeakReference activityRef;
    public TitleBarLayout titleBar;
    public RecyclerView styleList;
    public StyleSelectAdapter adapter;
    public SharedPreferences settings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        // Opened from the application context, so the preferences handle does not depend on this
        // activity instance.
        settings = this.getApplicationContext().getSharedPreferences("TUIKIT_DEMO_SETTINGS",
            Context.MODE_PRIVATE);
        setContentView(R.layout.activity_theme_language_select);
        titleBar = findViewById(R.id.demo_select_title_bar);
        styleList = findViewById(R.id.theme_recycler_view);
        titleBar.setTitle(getResources().getString(R.string.demo_style_title), ITitleBarLayout.Position.MIDDLE);
        titleBar.getLeftGroup().setOnClickListener(new ClickDispatcher2(this, 14));
        adapter = new StyleSelectAdapter();
        String classic = getString(R.string.style_classic);
        String minimalist = getString(R.string.style_minimalist);
        ArrayList datas = new ArrayList<>();
        datas.add(classic);
        datas.add(minimalist);
        adapter.items = datas;
        // logCount is used directly as a row index: 0 marks classic and 1 marks minimalist,
        // matching the order added above. Any other value, e.g. 5, marks no row.
        adapter.selectedIndex = AppHelper.logCount;
        styleList.setAdapter(adapter);
        styleList.setLayoutManager(new CustomLinearLayoutManager(this));
        DividerItemDecoration dividerDecoration
            = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.core_list_divider);
        dividerDecoration.setDrawable(dividerDrawable);
        styleList.addItemDecoration(dividerDecoration);
        adapter.clickListener = new CallbackDispatcher(this, 20);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cleared on every stop, not only on destroy, so a stopped screen leaves nothing in the
        // static callback field.
        instance = null;
    }
}
