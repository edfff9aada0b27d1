/*
 * Shows a server name and URL, measures the network delay to that URL, and on confirm saves the
 * URL and makes it the selected server. init may run before or after onCreate. Both paths end in
 * refreshUI, which does nothing until the views exist, so values set before showing are applied
 * once the layout loads. Each refreshUI that finds views starts a background delay check. Its
 * result is posted back to the UI thread, where it is shown as text and coloured by the delay.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chen.apilibrary.bean.ServerUrlBean;
import com.chen.apilibrary.http.NetworkUtils;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.tencent.qcloud.tuikit.tuichat.R;

import app.config.AppHelper;

import java.util.Locale;
import java.util.UUID;

public class ServerUrlDialog extends Dialog {

    /**
     * Stays false until init is called, so the dialog is not cancelable by default.
     */
    private boolean mCancelAble;
    private String mName;
    private String mUrl;

    private TextView tvName;
    private TextView tvUrl;
    private TextView tvStatus;
    private TextView btnOk;
    private TextView btnCancel;

    public ServerUrlDialog(@NonNull Context context) {
        super(context);
    }

    public ServerUrlDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ServerUrlDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局
        setContentView(R.layout.dialog_server_url_message_layout_new);

        // 初始化 View
        tvName = findViewById(R.id.tvName);
        tvUrl = findViewById(R.id.tvUrl);
        tvStatus = findViewById(R.id.tvStatus);
        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnCancel);

        // 透明背景，宽度铺满屏幕
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        // Applies any name, URL and cancel flag that init stored before the views existed.
        refreshUI();
    }

    /**
     * If called after the dialog was created, the UI refreshes immediately and another delay check
     * thread is started.
     */
    public void init(boolean isCanceledOnTouchOutside, String name, String url) {
        mCancelAble = isCanceledOnTouchOutside;
        mName = name;
        mUrl = url;
        refreshUI();
    }

    private void onOkClicked(View v) {
        // Save URL
        ServerUrlBean urlBean = new ServerUrlBean();
        // A fresh random id is generated on every confirm, and the same bean is both saved and
        // marked as selected.
        urlBean.id = UUID.randomUUID().toString();
        urlBean.name = mName;
        urlBean.url = mUrl;
        AppHelper.saveServerUrl(urlBean);
        AppHelper.saveSelectedServerUrl(urlBean);
        Toast.makeText(getContext(), "启用成功", Toast.LENGTH_SHORT).show();
        dismiss();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }


    /**
     * A negative delay means timeout; otherwise, for example, 120 becomes "120ms". If the colour
     * string from NetworkUtils cannot be parsed, parseColor throws and the text falls back to
     * gray.
     */
    private void showDelayStatus(long delay) {
        if (tvStatus != null) {
            tvStatus.setText(delay < 0 ? "超时" : String.format(Locale.getDefault(), "%dms", delay));
            try {
                tvStatus.setTextColor(Color.parseColor(NetworkUtils.getColorByDelay(delay)));
            } catch (Exception e) {
                tvStatus.setTextColor(Color.GRAY);
            }
        }
    }
    /**
     * The delay callback can arrive on the background thread, so the view update is posted to the
     * UI thread.
     */
    private void postDelayStatus(long delay) {
        ThreadUtils.runOnUiThread(() -> showDelayStatus(delay));
    }

    public void checkDelay() {
        NetworkUtils.getNetworkDelay(mUrl, this::postDelayStatus);
    }

    private void refreshUI() {
        // Before onCreate the views are null; the fields keep their values until onCreate calls
        // back here.
        if (tvName == null) {
            return;
        }
        tvName.setText(mName);
        tvUrl.setText(mUrl);
        tvStatus.setText("检测中...");

        // isCanceledOnTouchOutside & cancelable
        setCancelable(mCancelAble);
        // Each refresh re-applies the current cancel flag, so a later init call can change it.
        setCanceledOnTouchOutside(mCancelAble);

        // button
        btnOk.setOnClickListener(this::onOkClicked);
        btnCancel.setOnClickListener(this::onCancelClicked);

        // 后台线程检测网络延迟
        new Thread(this::checkDelay).start();
    }
}
