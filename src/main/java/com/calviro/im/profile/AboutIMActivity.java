/*
 * Shows an about screen for the IM SDK. onCreate inflates the layout, looks up the title bar and
 * two line rows, fills the version row from the SDK at runtime, and wires the clicks. Tapping the
 * IM row opens a web page in an external viewer through onClick, and the title bar's back action
 * goes to a ClickDispatcher2 built with this activity and 18.
 */
package com.calviro.im.profile;

import app.click.ClickDispatcher2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.august.wqiapp.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

public class AboutIMActivity extends BaseLightActivity implements View.OnClickListener {
    public TitleBarLayout titleBar;
    public LineControllerView imLine;
    public LineControllerView versionLine;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_im);
        titleBar = findViewById(R.id.about_im_title_bar);
        versionLine = findViewById(R.id.about_sdk_version_lv);
        imLine = findViewById(R.id.about_im_lv);

        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setTitle(getResources().getString(R.string.about_im), ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(
                new ClickDispatcher2(this, 18)
        );

        // The version is read from the SDK on each creation, so the row reflects the linked
        // library rather than a fixed string.
        String sdkVersion = V2TIMManager.getInstance().getVersion();
        versionLine.setContent(sdkVersion);

        imLine.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == imLine) {
            getResources().getString(R.string.about_im);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://cloud.tencent.com/product/im"));
            // NEW_TASK lets the viewer start in its own task; onClick ignores any view other than
            // the IM row.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
