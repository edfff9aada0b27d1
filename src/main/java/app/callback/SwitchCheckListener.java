/*
 * Checked-change listener for two switches on the server configuration screen. Mode 0 reads the
 * pressed state of serverAView's switch and any other mode that of serverDView; isChecked is not
 * used.
 */
package app.callback;

import android.widget.CompoundButton;

import com.calviro.im.profile.ServerConfigActivity;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ServerConfigActivity activity;
    public final int mode;

    public SwitchCheckListener(ServerConfigActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0:
                this.activity.serverAView.getSwitchView().isPressed();
                break;
            default:
                this.activity.serverDView.getSwitchView().isPressed();
                break;
        }
    }
}
