/*
 * Sends a click on to CreateOfficialAccountActivity: index 0 opens its info dialog, and any other
 * index runs its submit handling with the clicked view.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.view.View;

public final class CreateOfficialAccountClickListener implements View.OnClickListener {

    public final int index;
    public final CreateOfficialAccountActivity activity;

    public CreateOfficialAccountClickListener(CreateOfficialAccountActivity createOfficialAccountActivity, int i) {
        this.index = i;
        this.activity = createOfficialAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.showInfoDialog();
                return;
            // Every value besides 0 lands here, so a new action needs its own case added above.
            default:
                activity.handleSubmitClick(view);
                return;
        }
    }
}
