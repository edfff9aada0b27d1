/*
 * Forwards checked-state changes from compound buttons to static handlers on
 * OfficialAccountInfoActivity, passing the activity, the button and its new state. Index 0 goes to
 * the first switch handler and every other index goes to the second.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.widget.CompoundButton;

public final class OfficialAccountInfoCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int index;
    public final OfficialAccountInfoActivity activity;

    public OfficialAccountInfoCheckedListener(OfficialAccountInfoActivity officialAccountInfoActivity, int i) {
        this.index = i;
        this.activity = officialAccountInfoActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (index) {
            case 0:
                OfficialAccountInfoActivity.handleFirstSwitchChange(activity, compoundButton, z);
                return;
            default:
                OfficialAccountInfoActivity.handleSecondSwitchChange(activity, compoundButton, z);
                return;
        }
    }
}
