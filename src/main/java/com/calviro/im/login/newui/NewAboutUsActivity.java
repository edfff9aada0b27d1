/*
 * Builds the "about us" screen: a title bar with a back handler, a version row showing a fixed
 * string, and five tappable rows for update check, user agreement, privacy policy, contact and
 * rating. The screen keeps no state. Each tappable row gets its own FriendProfileNavListener built
 * with the same argument 9, and nothing set here tells them apart.
 */
package com.calviro.im.login.newui;

import app.click.ClickDispatcher;

import android.os.Bundle;
import android.view.View;

import app.ui.FriendProfileNavListener;

import com.august.wqiapp.R;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tuikit.timcommon.component.ProfileCommonRowView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

/**
 * "关于我们" 页：版本号 + 检查更新 / 用户协议 / 隐私政策 / 联系我们 / 评价我们。
 */
public class NewAboutUsActivity extends BaseLightActivity {
    public static final int DEFAULT_FLAG = 0;

  public TitleBarLayout titleBar;
  public ProfileCommonRowView versionRow;
  public ProfileCommonRowView checkUpdateRow;
  public ProfileCommonRowView userAgreementRow;
  public ProfileCommonRowView privacyPolicyRow;
  public ProfileCommonRowView contactUsRow;
  public ProfileCommonRowView rateUsRow;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_about_us_new);

    // Makes the status bar transparent with dark icons and uses the status_bar_view placeholder to
    // reserve its height. It also colours the navigation bar. init() comes last so that it applies
    // everything configured before it.
    ImmersionBar bar = ImmersionBar.with(this);
    bar.transparentStatusBar();
    bar.statusBarDarkFont(true);
    bar.statusBarView(findViewById(R.id.status_bar_view));
    bar.navigationBarColor(R.color.auth_bg_0);
    bar.navigationBarDarkIcon(true);
    bar.init();

    // ── init views ────────────────────────────────────────────────────
    titleBar = findViewById(R.id.about_title_bar);
    titleBar.setTitle("关于我们", ITitleBarLayout.Position.MIDDLE);
    // Hides the right icon, so the left back action is the title bar's only handler set here.
    titleBar.getRightIcon().setVisibility(View.GONE);
    titleBar.setOnLeftClickListener(new ClickDispatcher(this, 18));

    versionRow = findViewById(R.id.pcrv_version);
    checkUpdateRow = findViewById(R.id.pcrv_check_update);
    userAgreementRow = findViewById(R.id.pcrv_user_agreement);
    privacyPolicyRow = findViewById(R.id.pcrv_privacy_policy);
    contactUsRow = findViewById(R.id.pcrv_contact_us);
    rateUsRow = findViewById(R.id.pcrv_rate_us);

    // ── populate data ─────────────────────────────────────────────────
    versionRow.setRightValue("V1.0.2026082217");
    // The version row above gets a display value but no listener, so it is not tappable from this
    // code.
    checkUpdateRow.setOnClickListener(new FriendProfileNavListener(9));
    userAgreementRow.setOnClickListener(new FriendProfileNavListener(9));
    privacyPolicyRow.setOnClickListener(new FriendProfileNavListener(9));
    contactUsRow.setOnClickListener(new FriendProfileNavListener(9));
    rateUsRow.setOnClickListener(new FriendProfileNavListener(9));
  }
}
