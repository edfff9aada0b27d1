/*
 * A confirmation dialog for switching to a server URL. init fills in the name and URL and wires
 * the two buttons. It then starts a background latency probe whose result is posted back to the
 * status text on the UI thread. Confirming stores the entry under a fresh random id and also marks
 * it as the selected server; cancelling only closes the dialog.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chen.apilibrary.bean.ServerUrlBean;
import com.chen.apilibrary.http.NetworkUtils;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.tencent.qcloud.tuikit.tuichat.R;

import app.config.AppHelper;

import java.util.UUID;

public class ServerUrlDialog extends Dialog {

    private Context context;

    public ServerUrlDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ServerUrlDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ServerUrlDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * These are assigned in init. The probe callback writes tvStatus, so testDelay must run only
     * after these views are bound.
     */
    private TextView tvName, tvUrl, tvStatus, btnOk, btnCancel;

    public void init(boolean cancelable, String name, String url) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_server_url_message_layout, null, false);
        tvName = layout.findViewById(R.id.tvName);
        tvUrl = layout.findViewById(R.id.tvUrl);
        tvStatus = layout.findViewById(R.id.tvStatus);
        // A placeholder status stays until the probe reports.
        tvStatus.setText("检测中...");
        btnOk = layout.findViewById(R.id.btnOk);
        btnCancel = layout.findViewById(R.id.btnCancel);
        tvName.setText(name);
        tvUrl.setText(url);
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setCanceledOnTouchOutside(cancelable);
        this.setCancelable(cancelable);
        this.setOnKeyListener(ServerUrlDialog::isBackKey);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServerUrlBean serverUrlBean = new ServerUrlBean();
                // Each confirm builds a new entry with a new random id, even for the same name and
                // URL.
                serverUrlBean.id = UUID.randomUUID().toString();
                serverUrlBean.name = name;
                serverUrlBean.url = url;
                AppHelper.saveServerUrl(serverUrlBean);
                // The entry is saved to the stored servers first and then as the current
                // selection.
                AppHelper.saveSelectedServerUrl(serverUrlBean);
                Toast.makeText(getContext(), "启用成功", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Started last, once every view it touches has been looked up.
        testDelay(url);
    }

    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }

    // Measures the delay to the server in the background and shows it on the UI thread
    private void testDelay(String url) {
        // getNetworkDelay runs on a new thread started for each init call, keeping the wait off
        // the main thread.
        Thread thread = new Thread(() -> NetworkUtils.getNetworkDelay(url, new NetworkUtils.NetworkUtilCallback() {
            @Override
            public void getDelayDone(long delay) {
                // The result is posted to the UI thread because Android views may only be changed
                // there.
                ThreadUtils.runOnUiThread(() -> {
                    // A negative delay is shown as a timeout; otherwise a delay of 120 shows as
                    // 120ms. The text colour is parsed from the colour string NetworkUtils picks
                    // for that delay.
                    tvStatus.setText(delay < 0L ? "超时" : String.format("%dms", delay));
                    int delayColor = Color.parseColor(NetworkUtils.getColorByDelay(delay));
                    tvStatus.setTextColor(delayColor);
                });
            }
        }));
        thread.start();
    }

    public void dismiss() {
        // Outside-touch cancelling is reset to true after dismissal, so a reused instance no
        // longer keeps the cancelable value that init set.
        super.dismiss();
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Back dismisses the dialog and returns false; other keys get the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            this.dismiss();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
