/*
 * Plain Dialog that exposes its title, content, input, confirm and cancel views and a
 * DispatchCallback listener as public fields. None of these are set here, so they stay null until
 * callers assign them.
 */
package app.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import app.report.DispatchCallback;

public final class MessageDialog extends Dialog {

    public DispatchCallback listener;

    public TextView titleView;
    public TextView contentView;
    public EditText inputView;
    public TextView confirmView;
    public TextView cancelView;

    public MessageDialog(Context context) {
        super(context);
    }
}
