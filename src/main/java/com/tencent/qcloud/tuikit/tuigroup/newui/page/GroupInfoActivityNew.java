/*
 * Hosts GroupInfoFragmentNew in the group_manager_base container and hands it the launching
 * intent's extras as its arguments. It reports result code 1001 on every exit.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.tuigroup.R;

public class GroupInfoActivityNew extends BaseNewUILightActivity {

    public static final int REQUEST_FOR_CHANGE_OWNER = 1;

    private GroupInfoFragmentNew fragment;

    @Override
    public void finish() {
        // Every exit reports result code 1001 to the caller; set before finish, which delivers it.
        setResult(1001);
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_info_activity);
        fragment = new GroupInfoFragmentNew();
        // These extras carry "group_id" and "chatBackgroundUri" when the activity is launched from
        // NewUIExtensionObserver.
        fragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss avoids an exception if state was already saved, but the
        // replacement can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.group_manager_base, fragment).commitAllowingStateLoss();
    }
}
