/*
 * Shows a confirm dialog from dialog_my_common_alert and forwards button taps to a listener. init
 * must run before show to give the views their text and handlers. setDialogType decides whether a
 * touch outside closes the dialog.
 */
package com.tencent.qcloud.tuikit.timcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.R;

/**
 * A title, a message and up to two buttons. The cancel button shows only when it has a text.
 * Type 1001 (a choice that must be made) is not closed by a touch outside.
 */
public class MyCommonAlertDialog extends Dialog {
    public interface AlertDialogListener {
        void onOK();

        void onCancel();
    }

    private final TextView titleView;
    private final TextView messageView;
    private final TextView okView;
    private final TextView cancelView;
    private int dialogType;

    public MyCommonAlertDialog(Context context) {
        super(context, R.style.TUIKitDialogStyle);
        setContentView(R.layout.dialog_my_common_alert);
        titleView = findViewById(R.id.alert_title);
        messageView = findViewById(R.id.alert_message);
        okView = findViewById(R.id.alert_ok);
        cancelView = findViewById(R.id.alert_cancel);
    }

    /**
     * cancelable controls the back key, and a null or empty cancelText hides the cancel button.
     * Neither click handler dismisses the dialog, so the listener must do it.
     */
    public void init(boolean cancelable, String title, String message, String okText, String cancelText, AlertDialogListener listener) {
        setCancelable(cancelable);
        titleView.setText(title);
        messageView.setText(message);
        okView.setText(okText);
        cancelView.setText(cancelText);
        cancelView.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        okView.setOnClickListener(v -> listener.onOK());
        cancelView.setOnClickListener(v -> listener.onCancel());
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
        // Type 1001 blocks closing by outside touch; any other type allows it. In that case
        // Android also makes the dialog cancelable, even after init(false, ...).
        setCanceledOnTouchOutside(dialogType != 1001);
    }

    public int getDialogType() {
        return dialogType;
    }
}
