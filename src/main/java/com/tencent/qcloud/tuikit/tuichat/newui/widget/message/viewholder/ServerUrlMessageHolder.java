/*
 * Shows a chat message that carries a name and a URL in two text views, and opens a
 * ServerUrlDialog with both when the content frame is tapped. Incoming messages and your own
 * messages are coloured differently. Holders are reused, so each bind either sets or resets both
 * the name colour and the URL background tint.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.newui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ServerUrlMessageBean;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.ServerUrlDialog;

import textutil.RandomFontUtils;

/**
 * 服务器地址消息显示 Holder
 */
public class ServerUrlMessageHolder extends MessageContentHolder {
    public static final String TAG = ServerUrlMessageHolder.class.getSimpleName();
    private TextView tvName;
    private TextView tvUrl;
    /**
     * Read from the inflated layout before any bind changes it, so that your own messages can get
     * the original name colours back after this holder has shown an incoming message.
     */
    private ColorStateList defaultNameColors;

    public ServerUrlMessageHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tvName);
        tvUrl = itemView.findViewById(R.id.tvUrl);
        defaultNameColors = tvName.getTextColors();
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_message_server_url_layout_new;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // These stay empty when the bean is some other type, so both views are cleared rather than
        // left showing the previous message's text.
        String name = "";
        String url = "";
        if (msg instanceof ServerUrlMessageBean) {
            ServerUrlMessageBean beanUrl = (ServerUrlMessageBean) msg;
            name = beanUrl.getName();
            url = beanUrl.getUrl();
        }
        // 消息文字清洗处理
        name = RandomFontUtils.sanitize(name);
        url = RandomFontUtils.sanitize(url);
        final String finalName = name;
        final String finalUrl = url;
        tvName.setText(finalName);
        tvUrl.setText(finalUrl);


        if (!msg.isSelf()) {
            tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.chat_text_color));
            tvUrl.getBackground().setTint(itemView.getContext().getResources().getColor(R.color.bg_color));
        } else {
            // Your own messages undo the incoming styling: the original colour list comes back,
            // and a null tint list removes the tint from the URL background.
            tvName.setTextColor(defaultNameColors);
            tvUrl.getBackground().setTintList(null);
        }

        // The listener is replaced on every bind and captures this message's cleaned name and URL,
        // so a recycled holder opens the current values.
        msgContentFrame.setClickable(true);
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUrlDialog(ServerUrlMessageHolder.this, finalName, finalUrl);

            }
        });

    }

    public static void showUrlDialog(ServerUrlMessageHolder holder, String name, String url) {
        holder.showDialog(name, url);
    }


    private void showDialog(String name, String url) {
        ServerUrlDialog dialog = new ServerUrlDialog(itemView.getContext(), R.style.tipDialog);
        dialog.init(false, name, url);
        dialog.show();
    }

}
