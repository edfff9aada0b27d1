/*
 * Dispatches clicks to one of five static handlers on OfficialAccountInfoActivity, chosen by the
 * index fixed at construction. Each handler receives the activity and the clicked view.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.view.View;

public final class OfficialAccountInfoClickListener implements View.OnClickListener {

    public final int index;
    public final OfficialAccountInfoActivity activity;

    public OfficialAccountInfoClickListener(OfficialAccountInfoActivity officialAccountInfoActivity, int i) {
        this.index = i;
        this.activity = officialAccountInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                OfficialAccountInfoActivity.handleFirstClick(activity, view);
                return;
            case 1:
                OfficialAccountInfoActivity.handleSecondClick(activity, view);
                return;
            case 2:
                OfficialAccountInfoActivity.handleThirdClick(activity, view);
                return;
            case 3:
                OfficialAccountInfoActivity.handleFourthClick(activity, view);
                return;
            // Indices 4 and above, and any negative index, reach the fifth handler. This branch
            // needs no return because it is the last statement of the switch.
            default:
                OfficialAccountInfoActivity.handleFifthClick(activity, view);
        }
    }
}
