/*
 * Opens the allow-type selection list from the settings screen with a title, the labels and the
 * current index. The result goes to an AllowTypeSelectCallback, which reaches the activity back
 * through this listener.
 */
package app.callback;

import android.os.Bundle;
import android.view.View;

import com.august.wqiapp.R;
import com.calviro.im.profile.SettingActivity;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;

public final class RuleSelectClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public RuleSelectClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        SettingActivity settingActivity = this.activity;
        bundle.putString("title", settingActivity.getResources().getString(R.string.add_rule));
        bundle.putStringArrayList("list", settingActivity.allowTypeLabels);
        // Preselects the row last stored by AllowTypeSelectCallback, so allowType must stay a
        // valid index into allowTypeLabels.
        bundle.putInt("default_select_item_index", settingActivity.allowType);
        SelectionActivity.startListSelection(settingActivity, bundle, new AllowTypeSelectCallback(this));
    }
}
