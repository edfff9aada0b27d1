/*
 * Routes a CompoundButton checked change to one of four static GroupInfoLayout handlers, chosen by
 * the type fixed at construction, so a single listener class can serve several switches on the
 * same layout.
 */
package com.tencent.qcloud.tuikit.tuigroup.classicui.widget;

import android.widget.CompoundButton;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final GroupInfoLayout infoLayout;

    public CheckedChangeDispatcher(GroupInfoLayout infoLayout, int type) {
        this.type = type;
        this.infoLayout = infoLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Types 0, 1 and 2 each pick a handler; any other value, negative included, falls to
        // onSettingChanged. Each handler gets the layout, the button and the new checked state.
        switch (this.type) {
            case 0:
                GroupInfoLayout.onSwitchChanged(this.infoLayout, compoundButton, z);
                return;
            case 1:
                GroupInfoLayout.onToggleChanged(this.infoLayout, compoundButton, z);
                return;
            case 2:
                GroupInfoLayout.onOptionChanged(this.infoLayout, compoundButton, z);
                return;
            default:
                GroupInfoLayout.onSettingChanged(this.infoLayout, compoundButton, z);
                return;
        }
    }
}
