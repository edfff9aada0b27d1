/*
 * Hosts GroupApplyManagerLayoutNew, giving it a presenter bound to the same layout and a GroupInfo
 * built only from the "group_id" extra. Without extras, the activity closes at once.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.newui.widget.GroupApplyManagerLayoutNew;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupApplyPresenter;

public class GroupApplyManagerActivityNew extends BaseNewUILightActivity {
    private GroupApplyManagerLayoutNew mManagerLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_apply_manager_activity_new);
        // Stops before findViewById and the group lookup when no extras were passed.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        mManagerLayout = findViewById(R.id.group_apply_manager_layout);
        GroupApplyPresenter presenter = new GroupApplyPresenter(mManagerLayout);
        mManagerLayout.setPresenter(presenter);
        String id = getIntent().getExtras().getString("group_id");
        // Only the ID is set, and the layout receives no other group fields from here.
        GroupInfo info = new GroupInfo();
        info.setId(id);
        mManagerLayout.setDataSource(info);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
