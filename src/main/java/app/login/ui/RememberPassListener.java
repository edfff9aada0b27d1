/*
 * Checkbox listener that, in mode 0, saves the checked state to Hawk under KEY_REMEMBER_PASS on
 * every change; any other mode ignores the change, and the private onRememberToggled has an empty
 * body.
 */
package app.login.ui;

import android.widget.CompoundButton;

import com.orhanobut.hawk.Hawk;

public final class RememberPassListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    public RememberPassListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                Hawk.put("KEY_REMEMBER_PASS", isChecked);
                break;
            default:
                break;
        }
    }

    private void onRememberToggled(CompoundButton buttonView, boolean isChecked) {
    }
}
