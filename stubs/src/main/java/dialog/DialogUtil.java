// Stand-in for the payment SDK's confirm dialog helper (renamed package): a message with a confirm
// and a cancel button.
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogUtil {
    public static AlertDialog showConfirm(Activity activity, String message, String confirm,
            DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(confirm, onConfirm).setNegativeButton("取消", onCancel).create();
        dialog.show();
        return dialog;
    }
}
