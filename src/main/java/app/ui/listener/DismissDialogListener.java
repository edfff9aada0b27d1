/*
 * Dismisses the dialog whose button was pressed. Types 0 and 1 accept a null dialog, while any
 * other type dismisses it directly and so needs a non-null one.
 */
package app.ui.listener;

import android.content.DialogInterface;

/**
 * Dialog button listener that only dismisses the dialog; {@code type} selects the variant.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Affects only null handling; 0 and 1 behave the same.
     */
    public final int type;

    public DismissDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 1:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
