/*
 * Turns a button press on the server line list into one of five screen actions, chosen by the
 * action code fixed when the listener is built. One listener object is made per button, and each
 * holds the same activity.
 */
package app.login.listeners;

import android.view.View;

import com.calviro.im.login.newui.ServerUrlListActivityNew;

import app.dialog2.ServerUrlEditDialog;

/**
 * Buttons of ServerUrlListActivityNew: 0 back, 1 add a line, 2 refresh the list, 3 auto mode,
 * 4 manual mode.
 */
public final class ServerUrlClickListener implements View.OnClickListener {
    public final ServerUrlListActivityNew activity;
    public final int action;

    public ServerUrlClickListener(ServerUrlListActivityNew activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Action 4 and any code not listed fall to the default branch, so an unknown code switches
        // the list to manual mode.
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1: {
                // buildView runs before the listener is set and before show. The edit path in
                // ServerUrlItemClickListener reads the dialog's views only after this call.
                ServerUrlEditDialog dialog = new ServerUrlEditDialog(activity);
                dialog.buildView();
                // The new line dialog reports to the adapter's currentSelector.
                dialog.listener = activity.adapter.currentSelector;
                dialog.show();
                break;
            }
            case 2:
                activity.startCountdown(false);
                break;
            case 3:
                activity.setManualMode(false);
                break;
            default:
                activity.setManualMode(true);
                break;
        }
    }
}
