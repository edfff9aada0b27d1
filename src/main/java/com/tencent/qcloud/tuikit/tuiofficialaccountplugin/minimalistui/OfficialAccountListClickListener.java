/*
 * Dispatches clicks to one of four static handlers on OfficialAccountListActivity, chosen by the
 * index fixed at construction. Each handler receives the activity and the clicked view.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.view.View;

public final class OfficialAccountListClickListener implements View.OnClickListener {

    public final int index;
    public final OfficialAccountListActivity activity;

    public OfficialAccountListClickListener(OfficialAccountListActivity officialAccountListActivity, int i) {
        this.index = i;
        this.activity = officialAccountListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                OfficialAccountListActivity.handleFirstClick(activity, view);
                return;
            case 1:
                OfficialAccountListActivity.handleSecondClick(activity, view);
                return;
            case 2:
                OfficialAccountListActivity.handleThirdClick(activity, view);
                return;
            // Indices 3 and above, and any negative index, all reach the fourth handler.
            default:
                OfficialAccountListActivity.handleFourthClick(activity, view);
        }
    }
}
