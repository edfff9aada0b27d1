/*
 * Handles clicks on CmccLoginActivity. Type 0 passes 3 and 0 to CmccLoginActivity.p, tells the
 * QuickLoginTokenListener in CmccLoginActivity.U about the cancel when one is set, and finishes
 * the activity. Any other type only passes 1 and 0 to p.
 */
package app.ui.listener;

import android.view.View;

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.ui.CmccLoginActivity;

/**
 * Click listener for the quick login screen; {@code type} 0 cancels the login and closes the screen.
 */
public final class CancelClickListener implements View.OnClickListener{
    /**
     * Only 0 is special; every other value takes the default branch.
     */
    public final int type;
    public final CmccLoginActivity activity;

    public CancelClickListener(CmccLoginActivity self, int i) {
        this.type = i;
        this.activity = self;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CmccLoginActivity self = this.activity;
                CmccLoginActivity.p(self, 3, 0);
                QuickLoginTokenListener quickLoginTokenListener = CmccLoginActivity.U;
                // onCancelGetToken runs before finish, and only when a listener is registered.
                if (quickLoginTokenListener != null) {
                    quickLoginTokenListener.onCancelGetToken();
                }
                self.finish();
                return;
            default:
                CmccLoginActivity.p(this.activity, 1, 0);
                return;
        }
    }
}
