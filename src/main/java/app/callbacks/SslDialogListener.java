/*
 * Handles the buttons of an SSL error dialog: kind 0 sets the auth activity's flag e to true and
 * lets the page load continue; any other kind cancels the load, opens a result URL in the browser
 * and closes the activity.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.alipay.sdk.auth.AuthActivity;
import com.netease.nis.captcha.o_2;

import app.core2.DispatchTask;

import app.dialog3.NetUtil;

public final class SslDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DispatchTask host;

    public SslDialogListener(DispatchTask task, int kind) {
        this.kind = kind;
        this.host = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                DispatchTask task = host;
                ((AuthActivity) ((o_2) task.owner).b).e = true;
                ((SslErrorHandler) task.payload).proceed();
                dialog.dismiss();
                break;
            default:
                DispatchTask task2 = this.host;
                ((SslErrorHandler) task2.payload).cancel();
                ((AuthActivity) ((o_2) task2.owner).b).e = false;
                // The URL is the activity's field b with resultCode 150 appended; for example, a b
                // of "x" becomes "x?resultCode=150".
                String url = ((AuthActivity) ((o_2) task2.owner).b).b + "?resultCode=" + 150;
                NetUtil.openUrlInBrowser((AuthActivity) ((o_2) task2.owner).b, url);
                ((AuthActivity) ((o_2) task2.owner).b).finish();
                break;
        }
    }
}
