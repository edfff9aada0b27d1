/*
 * Reacts to a checkbox state change on one of two login activities: type 0 expects
 * CmccLoginActivity and any other type expects YDQuickLoginActivity. Each branch passes 2 plus 1
 * for checked or 0 for unchecked to that activity's static helper, then picks a background from
 * config. A drawable takes priority; otherwise a non-empty image name is passed through the
 * activity's lookup and the result is used as a background resource; with neither set the
 * background stays as it was.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.netease.nis.quicklogin.ui.CmccLoginActivity;
import com.netease.nis.quicklogin.ui.YDQuickLoginActivity;

/**
 * Updates the privacy checkbox background when its checked state changes.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener{
    /**
     * Zero selects CmccLoginActivity; every other value selects YDQuickLoginActivity.
     */
    public final int type;
    /**
     * Held as a plain Activity and cast in onCheckedChanged, so its class must match type.
     */
    public final Activity activity;

    public CheckChangeListener(Activity activity2, int i) {
        this.type = i;
        this.activity = activity2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                CmccLoginActivity activity2 = (CmccLoginActivity) this.activity;
                // The checked state uses getCheckedImageDrawable and getCheckedImageName, and the
                // unchecked state uses getUnCheckedImageNameDrawable and getUnCheckedImageName.
                if (z) {
                    CmccLoginActivity.p(activity2, 2, 1);
                    if (activity2.S.getCheckedImageDrawable() != null) {
                        activity2.N.setBackground(activity2.S.getCheckedImageDrawable());
                        return;
                    } else if (!TextUtils.isEmpty(activity2.S.getCheckedImageName())) {
                        activity2.N.setBackgroundResource(activity2.T.o(activity2.S.getCheckedImageName()));
                        return;
                    } else {
                        return;
                    }
                } else {
                    CmccLoginActivity.p(activity2, 2, 0);
                    if (activity2.S.getUnCheckedImageNameDrawable() != null) {
                        activity2.N.setBackground(activity2.S.getUnCheckedImageNameDrawable());
                        return;
                    } else if (!TextUtils.isEmpty(activity2.S.getUnCheckedImageName())) {
                        activity2.N.setBackgroundResource(activity2.T.o(activity2.S.getUnCheckedImageName()));
                        return;
                    } else {
                        return;
                    }
                }
            default:
                // Same flow as type 0, through YDQuickLoginActivity.d and that activity's l, b and
                // s members.
                YDQuickLoginActivity activity3 = (YDQuickLoginActivity) this.activity;
                if (z) {
                    YDQuickLoginActivity.d(activity3, 2, 1);
                    if (activity3.l.getCheckedImageDrawable() != null) {
                        activity3.b.setBackground(activity3.l.getCheckedImageDrawable());
                        return;
                    } else if (!TextUtils.isEmpty(activity3.l.getCheckedImageName())) {
                        activity3.b.setBackgroundResource(activity3.s.o(activity3.l.getCheckedImageName()));
                        return;
                    } else {
                        return;
                    }
                } else {
                    YDQuickLoginActivity.d(activity3, 2, 0);
                    if (activity3.l.getUnCheckedImageNameDrawable() != null) {
                        activity3.b.setBackground(activity3.l.getUnCheckedImageNameDrawable());
                        return;
                    } else if (!TextUtils.isEmpty(activity3.l.getUnCheckedImageName())) {
                        activity3.b.setBackgroundResource(activity3.s.o(activity3.l.getUnCheckedImageName()));
                        return;
                    } else {
                        return;
                    }
                }
        }
    }
}
