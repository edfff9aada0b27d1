// Stand-in for the payment SDK's loading spinner dialog (same renamed package as ui.LoadingDialog):
// a plain spinner on the owner's activity.
package ui;

import android.app.Activity;
import android.app.ProgressDialog;

public class LoadingSpinnerDialog extends ProgressDialog {
    public final Object owner;

    public LoadingSpinnerDialog(Object owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }
}
