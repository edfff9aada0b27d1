/*
 * Template base for the newer profile screens. onCreate inflates the subclass layout, styles the
 * status and navigation bars, and sets up a title bar if the layout has one. It calls initView
 * last, so subclass setup can find views from the inflated layout and see the title already set.
 */
package com.calviro.im.profile.newui;

import app.click.ClickDispatcher;

import android.os.Bundle;
import android.view.View;

import com.august.wqiapp.R;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

public abstract class NewBaseProfileActivity extends BaseLightActivity {
    /**
     * This is passed as the status bar colour int; colour int 0 is fully transparent.
     */
    public static final int defaultAlpha = 0;
    public TitleBarLayout titleBar;

    public abstract int getLayoutId();

    public abstract String getTitleText();

    public abstract void initView();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColorInt(defaultAlpha);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarView(findViewById(R.id.status_bar_view));
        immersionBar.navigationBarColor(R.color.auth_bg_0);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();

        titleBar = findViewById(R.id.title_bar);
        // Layouts without a title_bar view are allowed: the title setup is skipped rather than
        // throwing.
        if (titleBar != null) {
            titleBar.setTitle(getTitleText(), ITitleBarLayout.Position.MIDDLE);
            titleBar.getRightIcon().setVisibility(View.GONE);
            titleBar.setOnLeftClickListener(new ClickDispatcher(this, 22));
        }

        initView();
    }
}
