/*
 * Shows three theme cards in a two-column grid and marks the one the theme manager reports as
 * current. Each card carries a theme id, and the adapter matches the selection by that id rather
 * than by grid position. Padding and spacing are converted from dp to pixels before the layout
 * manager and adapter are attached, and card taps go to a dispatcher built around this activity.
 * Like the style screen, it keeps a weak static reference to itself and clears the static callback
 * on stop.
 */
package com.calviro.im.login;

import app.click.ClickDispatcher2;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.CallbackDispatcher;

import com.august.wqiapp.R;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.login.ui.ThemeItem;
import app.login.ui.ThemeSelectCallback;
import app.login.ui.ThemeSpacingDecoration;

public class ThemeSelectActivity extends BaseLightActivity {

    public static ThemeSelectCallback instance;
    public static WeakReference<ThemeSelectActivity> activityRef;
    public TitleBarLayout titleBar;
    public RecyclerView themeList;
    public ThemeSelectAdapter adapter;
    public int currentTheme;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        setContentView(R.layout.activity_theme_language_select);
        titleBar = findViewById(R.id.demo_select_title_bar);
        themeList = findViewById(R.id.theme_recycler_view);
        titleBar.setTitle(getResources().getString(R.string.modify_theme), ITitleBarLayout.Position.MIDDLE);
        titleBar.getLeftGroup().setOnClickListener(new ClickDispatcher2(this, 15));
        // Read once at creation and copied into the adapter right after.
        currentTheme = TUIThemeManager.getInstance().getCurrentTheme();
        adapter = new ThemeSelectAdapter();
        adapter.selectedTheme = currentTheme;

        ThemeItem light = new ThemeItem();
        light.id = 0;
        light.name = getString(R.string.light_theme);
        light.backgroundRes = R.drawable.demo_theme_select_bg_light;

        ThemeItem lively = new ThemeItem();
        lively.id = 1;
        lively.name = getString(R.string.lively_theme);
        lively.backgroundRes = R.drawable.demo_theme_select_bg_lively;

        ThemeItem other = new ThemeItem();
        other.id = 2;
        other.name = getString(R.string.serious_theme);
        other.backgroundRes = R.drawable.demo_theme_select_bg_serious;

        ArrayList<ThemeItem> datas = new ArrayList<>();
        // List order is light, serious, lively while their ids are 0, 2, 1. The second cell
        // therefore holds id 2, and a current theme of 2 marks the second cell, not the third.
        datas.add(light);
        datas.add(other);
        datas.add(lively);

        adapter.themes = datas;

        // 15.36 dp of padding goes on every side of the grid, and cell spacing uses 11.52 dp and
        // 9.60 dp.
        int space = ScreenUtil.dip2px(15.36f);
        themeList.setPadding(space, space, space, space);
        themeList.addItemDecoration(new ThemeSpacingDecoration(ScreenUtil.dip2px(11.52f), ScreenUtil.dip2px(9.60f)));
        // With two columns, the three cards fill one full row and half of a second.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        themeList.setLayoutManager(layoutManager);
        themeList.setAdapter(adapter);
        adapter.clickListener = new CallbackDispatcher(this, 17);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cleared on every stop, so the static callback is not left set after the screen leaves
        // the foreground.
        instance = null;
    }
}
