/*
 * Dialog key listener that swallows the Back key: onKey returns true for KEYCODE_BACK, which tells
 * the dialog the event is handled so Back cannot close it, and false for every other key so they
 * keep their default handling.
 */
package app.payment.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int type;

    public BackKeyListener(int type) {
        super();
        this.type = type;
    }

    @Override
    public final boolean onKey(DialogInterface dia, int keyCode, KeyEvent event) {
        // Every type value, including ones not listed, takes the same path, so type never changes
        // the result. The key action is not checked, so both the press and the release of Back are
        // consumed.
        switch (type) {
            case 0: {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
            }
            break;

            case 1: {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
            }
            break;

            case 2: {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
            }
            break;

            default: {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
            }
            break;
        }
        return false;
    }
}
