/*
 * Renders a shared server link as a name line and a URL line on a transparent bubble. A tap opens
 * ServerUrlDialog with the same sanitized strings.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ServerUrlMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ServerUrlDialog;

import textutil.RandomFontUtils;

public class ServerUrlMessageHolder extends MessageContentHolder {

    public static final String TAG = ServerUrlMessageHolder.class.getSimpleName();

    private TextView tvName;
    private TextView tvUrl;

    public ServerUrlMessageHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tvName);
        tvUrl = itemView.findViewById(R.id.tvUrl);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_message_server_url_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // Zero padding and a transparent color remove the default bubble look.
        msgArea.setPadding(0, 0, 0, 0);
        msgArea.setBackgroundColor(itemView.getResources().getColor(R.color.transparent));
        String name = "";
        String url = "";
        // For any other bean type, both fields stay empty strings and are still sanitized and
        // shown.
        if (msg instanceof ServerUrlMessageBean) {
            ServerUrlMessageBean ssm = (ServerUrlMessageBean) msg;
            name = ssm.getName();
            url = ssm.getUrl();
        }
        // Sanitized once and reused, so the dialog shows exactly what the row shows. The results
        // are final so the listener can capture them.
        String finalName = RandomFontUtils.sanitize(name);
        String finalUrl = RandomFontUtils.sanitize(url);
        tvName.setText(finalName);
        tvUrl.setText(finalUrl);
        msgContentFrame.setClickable(true);

        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(finalName, finalUrl);
            }
        });

    }

    private void showDialog(String appName, String appLink) {
        ServerUrlDialog dialog = new ServerUrlDialog(itemView.getContext(), R.style.tipDialog);
        // The name and link shown in the dialog are the sanitized values.
        dialog.init(false, appName, appLink);
        dialog.show();
    }

}
