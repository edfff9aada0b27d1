/*
 * Forwards a view click to one of two static handlers on PopularAccountDialogNew, picked by an
 * integer code fixed at construction.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.widget;

import android.view.View;

public final class PopularAccountDialogClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final PopularAccountDialogNew dialog;

    public PopularAccountDialogClickListener(PopularAccountDialogNew dialog, int options) {
        this.action = options;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 routes to cancel; every other value, negatives included, falls to close.
        switch (action) {
            case 0:
                PopularAccountDialogNew.onCancelClicked(dialog, view);
                return;
            default:
                PopularAccountDialogNew.onCloseClicked(dialog, view);
                return;
        }
    }
}
