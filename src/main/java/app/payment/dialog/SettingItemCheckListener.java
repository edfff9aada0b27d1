/*
 * Passes a compound button's checked change on to the SettingItem's OnToggleListener, ignoring the
 * new checked state. Every kind takes the same path, and nothing happens when no toggle listener
 * is set.
 */
package app.payment.dialog;

import android.widget.CompoundButton;

import com.pelrira.wallet.widget.SettingItem;

public final class SettingItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingItem item;
    public final int kind;

    public SettingItemCheckListener(SettingItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            default:
                if (item.onToggleListener != null) {
                    item.onToggleListener.onToggle();
                }
                break;
        }
    }
}
