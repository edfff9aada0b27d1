/*
 * Forwards three controls of ServerUrlListActivity, one instance per control, with all state kept
 * in the activity. Action 0 calls startCountdown(false), 1 calls setManualMode(false), and any
 * other value calls setManualMode(true).
 */
package app.serverurl;

import android.view.View;

import com.calviro.im.login.serverurl.ServerUrlListActivity;

/**
 * Refresh (0), automatic (1) and manual (2) fetching of the classic line list.
 */
public final class ModeClickListener implements View.OnClickListener {
    public final ServerUrlListActivity activity;
    public final int action;

    public ModeClickListener(ServerUrlListActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The false flag is passed through unchanged; what it controls is decided inside
                // startCountdown.
                activity.startCountdown(false);
                break;
            case 1:
                activity.setManualMode(false);
                break;
            default:
                activity.setManualMode(true);
                break;
        }
    }
}
