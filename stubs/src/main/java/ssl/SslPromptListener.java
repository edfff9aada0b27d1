// Stand-in for the payment SDK's certificate prompt buttons (renamed package): continue or cancel.
package ssl;

import android.content.DialogInterface;

public class SslPromptListener implements DialogInterface.OnClickListener {
    public final Object task;
    public final int kind;

    public SslPromptListener(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
