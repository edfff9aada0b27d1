/*
 * Stores the index picked in the allow-type list on the settings screen. It then sends the
 * matching allow-type value to the IM profile through setSelfInfo.
 */
package app.callback;

import com.calviro.im.profile.SettingActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;

public final class AllowTypeSelectCallback implements SelectionActivity.OnResultReturnListener {
    public final RuleSelectClickListener parent;

    public AllowTypeSelectCallback(RuleSelectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onReturn(Object result) {
        SettingActivity settingActivity = this.parent.activity;
        // The index is stored first because RuleSelectClickListener passes allowType as the
        // preselected row the next time the list opens.
        settingActivity.allowType = ((Integer) result).intValue();
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // The index is looked up in allowTypeValues, so that list must line up with
        // allowTypeLabels; index 1 sends whatever sits at position 1, not the number 1.
        v2TIMUserFullInfo.setAllowType(((Integer) settingActivity.allowTypeValues.get(settingActivity.allowType)).intValue());
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new MultiCallbackHandler(settingActivity, 2));
    }
}
