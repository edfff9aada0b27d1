/*
 * Handles clicks on the privacy screen: type 0 closes it, and any other type opens a list
 * selection for the add-friend rule. The list comes from the activity's allowTypeLabels and
 * preselects allowType, the index PrivacyInfoCallback maps from the SDK value, so the labels'
 * order has to match that mapping.
 */
package app.login.listeners;

import android.os.Bundle;
import android.view.View;

import com.august.wqiapp.R;
import com.calviro.im.login.newui.PrivacySettingActivity;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;

public final class PrivacySettingClickListener implements View.OnClickListener {
    public final int actionType;
    public final PrivacySettingActivity activity;

    public PrivacySettingClickListener(PrivacySettingActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                int defaultValue = PrivacySettingActivity.defaultValue;
                activity.finish();
                return;
            }
            default: {
                int defaultValue = PrivacySettingActivity.defaultValue;
                Bundle bundle = new Bundle();
                bundle.putString("title", activity.getResources().getString(R.string.add_rule));
                bundle.putStringArrayList("list", activity.allowTypeLabels);
                bundle.putInt("default_select_item_index", activity.allowType);
                // AccountScreenCallback with type 14 is passed as the receiver for the chosen
                // item.
                SelectionActivity.startListSelection(activity, bundle, new androidx.core.view.inputmethod.AccountScreenCallback(activity, 14));
                return;
            }
        }
    }
}
