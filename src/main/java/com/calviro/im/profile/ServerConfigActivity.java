/*
 * Route selection screen with four route rows and a restart button. onCreate inflates the layout,
 * sets the title, and looks up the title bar, the rows and the button. It then attaches a listener
 * to each. The screen holds no logic of its own; everything happens in the attached listener
 * objects.
 */
package com.calviro.im.profile;

import app.click.ClickDispatcher2;

import android.os.Bundle;
import android.widget.Button;

import app.ui.ServerIdNavListener;

import com.august.wqiapp.R;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import app.login.listeners.RememberPasswordListener;

import app.callback.SwitchCheckListener;

/**
 * 路线选择页面
 */
public class ServerConfigActivity extends BaseLightActivity {
    public TitleBarLayout titleBar;
    public LineControllerView serverAView;
    public LineControllerView serverBView;
    public LineControllerView serverCView;
    public LineControllerView serverDView;
    public Button restartButton;

    public static final int defaultServerIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_config);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("路线选择", ITitleBarLayout.Position.MIDDLE);
        // Clicks on the title bar's left group go to a ClickDispatcher2 built with this activity
        // and code 24.
        titleBar.getLeftGroup().setOnClickListener(new ClickDispatcher2(this, 24));



        // The lookups must follow setContentView, because before that findViewById returns null
        // and the listener calls below would throw.
        restartButton=findViewById(R.id.restart);
        serverAView= findViewById(R.id.server_a);
        serverBView= findViewById(R.id.server_b);
        serverCView= findViewById(R.id.server_c);
        serverDView= findViewById(R.id.server_d);
        // Rows A and D get SwitchCheckListener instances that hold this activity, with indices 0
        // and 1. Rows B and C both get a RememberPasswordListener built with 1 and no activity
        // reference, so those two rows are wired the same way.
        serverAView.setCheckListener(new SwitchCheckListener(this, 0));
        serverBView.setCheckListener(new RememberPasswordListener(1));
        serverCView.setCheckListener(new RememberPasswordListener(1));
        serverDView.setCheckListener(new SwitchCheckListener(this, 1));
        // The restart button's clicks go to a ServerIdNavListener built with 6.
        restartButton.setOnClickListener(new ServerIdNavListener(6));

    }
}
