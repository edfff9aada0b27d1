/*
 * Wraps a boolean-carrying call into OfficialAccountListActivity as a Runnable. The activity and
 * the flag are captured at construction, so those values are used whenever run is invoked. Index 0
 * goes to the first flag handler and any other index to the second.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

public final class OfficialAccountListFlagRunnable implements Runnable {

    public final int index;
    public final OfficialAccountListActivity activity;
    public final boolean flag;

    /**
     * Arguments come in the order activity, flag, index, unlike StatusUpdateRunnable, which takes
     * the index first.
     */
    public OfficialAccountListFlagRunnable(OfficialAccountListActivity officialAccountListActivity, boolean z, int i) {
        this.index = i;
        this.activity = officialAccountListActivity;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                OfficialAccountListActivity.applyFirstFlag(activity, flag);
                return;
            default:
                OfficialAccountListActivity.applySecondFlag(activity, flag);
        }
    }
}
