/*
 * Minimalist-themed about screen for the IM SDK, laid out like the standard one but using
 * minimalist row views. onCreate fills the version row from V2TIMManager and registers this
 * activity as the click listener for both the IM row and the title bar's back action, so onClick
 * handles both.
 */
package com.calviro.im.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.august.wqiapp.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.MinimalistLineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseMinimalistLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

public class AboutIMMinamalistActivity extends BaseMinimalistLightActivity implements View.OnClickListener {
    public TitleBarLayout titleBar;
    public MinimalistLineControllerView imLine;
    public MinimalistLineControllerView versionLine;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minimalist_activity_about_im);
        titleBar = findViewById(R.id.about_im_title_bar);
        versionLine = findViewById(R.id.about_sdk_version_lv);
        imLine = findViewById(R.id.about_im_lv);

        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setTitle(getResources().getString(R.string.about_im), ITitleBarLayout.Position.MIDDLE);
        // Back clicks arrive in onClick, which recognises them only when the clicked view is
        // titleBar.getLeftGroup().
        titleBar.setOnLeftClickListener(this);

        String version = V2TIMManager.getInstance().getVersion();
        versionLine.setContent(version);

        imLine.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == imLine) {
            getResources().getString(R.string.about_im);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The intent carries the VIEW action with a web address, so the system picks a handler
            // outside the app.
            intent.setData(Uri.parse("https://cloud.tencent.com/product/im"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (view == titleBar.getLeftGroup()) {
            // Closing the activity returns to whatever screen launched it; other views fall
            // through with no action.
            finish();
        }
    }
}
