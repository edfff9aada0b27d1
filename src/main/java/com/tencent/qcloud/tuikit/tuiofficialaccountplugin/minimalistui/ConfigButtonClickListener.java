package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.view.View;

/**
 * One listener class for the eight buttons of ConfigButtonDialog; index selects the handler. Index
 * 7 and any value outside 0–6 go to submit, so a new button needs its own case.
 */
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
                ConfigButtonDialog.onUserType1Clicked(dialog, view);
                return;
            case 1:
                ConfigButtonDialog.onLinkType1Clicked(dialog, view);
                return;
            case 2:
                ConfigButtonDialog.onUserType2Clicked(dialog, view);
                return;
            case 3:
                ConfigButtonDialog.onLinkType2Clicked(dialog, view);
                return;
            case 4:
                ConfigButtonDialog.onUserType3Clicked(dialog, view);
                return;
            case 5:
                ConfigButtonDialog.onLinkType3Clicked(dialog, view);
                return;
            case 6:
                ConfigButtonDialog.onCancelClicked(dialog, view);
                return;
            default:
                ConfigButtonDialog.onSubmitClicked(dialog, view);
                return;
        }
    }
}
