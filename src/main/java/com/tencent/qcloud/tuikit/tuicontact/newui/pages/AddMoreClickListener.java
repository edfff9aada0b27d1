/*
 * Routes taps on AddMoreNewUIActivity views to one of its handlers, chosen by an index fixed in
 * the constructor: 0 goes back, and any other value opens search.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.view.View;

final public class AddMoreClickListener implements View.OnClickListener {
    public final int index;
    public final AddMoreNewUIActivity activity;

    public AddMoreClickListener(AddMoreNewUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                activity.onBackClick(v);
                break;
            default:
                activity.onSearchClick(v);
                break;
        }
    }
}
