/*
 * Argument-less callback that SettingItemCheckListener runs when a switch changes.
 */
package app.payment.dialog;

public interface OnToggleListener {
    void onToggle();
}
