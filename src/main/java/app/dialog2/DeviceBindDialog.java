/*
 * Shows a dialog that names the current device model, with confirm wired to ActionClickListener
 * action 0 and cancel wired to action 1. The activity field is never set in this class, but the
 * confirm listener passes it to the progress dialog, so it must be assigned before confirm is
 * tapped.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.august.wqiapp.R;
import com.calviro.im.main.MainActivity;

/**
 * 设备绑定
 */
public final class DeviceBindDialog extends Dialog {

    public MainActivity activity;
    public TextView confirmButton;
    public TextView cancelButton;


    public DeviceBindDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_bind_hint_layout);
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            window.setLayout(-1, -2);
        }
        // Back presses and outside taps are both blocked, so the two buttons are the only way to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        confirmButton = findViewById(R.id.btn_ok);
        cancelButton = findViewById(R.id.btn_cancel);
        TextView deviceName = findViewById(R.id.tv_device_name);
        // Only the device-name view is null-checked; the layout must contain btn_ok and
        // btn_cancel, or the listener calls below throw.
        if (deviceName != null) {
            deviceName.setText(Build.MODEL);
        }
        confirmButton.setOnClickListener(new ActionClickListener(this, 0));
        cancelButton.setOnClickListener(new ActionClickListener(this, 1));
    }
}
