/*
 * Stores the picked selection as the screen's gender and saves the profile.
 */
package app.callback;

import com.calviro.im.profile.SelfDetailActivity;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;

/**
 * 回调接口，返回选择的性别
 */
public final class SelfDetailSelectListener implements SelectionActivity.OnResultReturnListener {

    public final SelfDetailActivity activity;

    public SelfDetailSelectListener(SelfDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onReturn(Object data) {

        // Converts the zero-based position to the stored code, so position 0 → 1 and position 1 →
        // 2.
        activity.gender = 1 + (int) data;

        activity.updateProfile();
    }
}
