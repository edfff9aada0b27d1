/*
 * Turns the row picked in a minimalist selection list into a gender value on the self-detail
 * screen and asks that screen to save its profile.
 */
package app.callback;

import com.calviro.im.profile.SelfDetailMinamalistActivity;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionMinimalistActivity;

public final class IndexSelectCallback implements SelectionMinimalistActivity.OnResultReturnListener {
    public final SelfDetailMinamalistActivity activity;

    public IndexSelectCallback(SelfDetailMinamalistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReturn(Object result) {
        // The selection index is zero-based, the stored value starts at 1
        int gender = ((Integer) result).intValue() + 1;
        SelfDetailMinamalistActivity activity = this.activity;
        activity.gender = gender;
        // Row 0 becomes gender 1 and row 1 becomes gender 2; the field is set before updateProfile
        // is called.
        activity.updateProfile();
    }
}
