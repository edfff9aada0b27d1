/*
 * Wraps one of two argument-free update calls on OfficialAccountListActivity as a Runnable. Index
 * 0 runs the first update and any other index runs the second, both with the activity captured at
 * construction.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

public final class OfficialAccountListRunnable implements Runnable {

    public final int index;
    public final OfficialAccountListActivity activity;

    public OfficialAccountListRunnable(OfficialAccountListActivity officialAccountListActivity, int i) {
        this.index = i;
        this.activity = officialAccountListActivity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                OfficialAccountListActivity.runFirstUpdate(activity);
                return;
            default:
                OfficialAccountListActivity.runSecondUpdate(activity);
        }
    }
}
