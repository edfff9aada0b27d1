/*
 * Routes clicks from the buttons of a ConfigButtonDialog to the dialog's own handlers, so one
 * listener class serves every button. The index given at construction picks the handler and cannot
 * change afterwards.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.view.View;

public final class ConfigButtonClickListener implements View.OnClickListener {

    public final int index;
    public final ConfigButtonDialog dialog;

    public ConfigButtonClickListener(ConfigButtonDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                dialog.selectUserType1(view);
                return;
            case 1:
                dialog.selectLinkType1(view);
                return;
            case 2:
                dialog.selectUserType2(view);
                return;
            case 3:
                dialog.selectLinkType2(view);
                return;
            case 4:
                dialog.selectUserType3(view);
                return;
            case 5:
                dialog.selectLinkType3(view);
                return;
            case 6:
                dialog.dismissDialog(view);
                return;
            // Any index outside 0 to 6, negative ones included, falls through to submit, so a new
            // button needs its own case above this branch.
            default:
                dialog.submit(view);
                return;
        }
    }
}
