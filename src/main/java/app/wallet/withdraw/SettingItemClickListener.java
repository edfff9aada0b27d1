/*
 * Pay center rows are reached through OnToggleListener. Action 0 opens Bill2Activity; any other
 * action opens SetPayPasswordActivity with the action number passed straight through as its "type"
 * extra.
 */
package app.wallet.withdraw;

import android.content.Intent;

import com.pelrira.wallet.page.Bill2Activity;
import com.pelrira.wallet.page.PayCenterActivity;
import com.pelrira.wallet.page.SetPayPasswordActivity;

import app.payment.dialog.OnToggleListener;

/**
 * Pay center rows: 0 bills, 1 set, 2 change, 3 forget the pay password (SetPayPasswordActivity
 * "type" 1/2/3).
 */
public final class SettingItemClickListener implements OnToggleListener {
    public final PayCenterActivity activity;
    public final int action;

    public SettingItemClickListener(PayCenterActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onToggle() {
        if (action == 0) {
            activity.startActivity(new Intent(activity, Bill2Activity.class));
            return;
        }
        Intent intent = new Intent(activity, SetPayPasswordActivity.class);
        // The action number itself is the type, so 1, 2 and 3 must keep matching set, change and
        // forget on the receiving screen; any other nonzero value is passed unchanged.
        intent.putExtra("type", action);
        activity.startActivity(intent);
    }
}
