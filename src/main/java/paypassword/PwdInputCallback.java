/*
 * Receives keypad visibility changes and the finished password string.
 */
package paypassword;

public interface PwdInputCallback {
    void onInputVisibilityChanged(boolean showKeyboard);

    void onPasswordComplete(String password);
}
