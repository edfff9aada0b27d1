/*
 * Shows a chat message's text and its read status on a titled screen. The message arrives as a
 * serialized extra. The status is first taken from the message's own peer-read flag and, for a
 * group message, is replaced later by the read-receipt answer the IM SDK returns.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.Collections;
import java.util.List;

/**
 * The read receipts of a sent group message ("messageBean"): the message and whether it was read.
 */
public class MessageReceiptDetailNewActivity extends BaseNewUILightActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_receipt_detail_activity_new);
        // May be null when the extra is missing; then only the title bar is set up and both text
        // views keep their layout text.
        TUIMessageBean message = (TUIMessageBean) getIntent().getSerializableExtra("messageBean");
        TitleBarLayout titleBar = findViewById(R.id.receipt_title_bar);
        titleBar.setTitle(getString(R.string.chat_read_receipt), ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());
        TextView content = findViewById(R.id.receipt_msg_tv);
        TextView status = findViewById(R.id.receipt_status_tv);
        if (message != null) {
            content.setText(message.onGetDisplayString());
            boolean read = message.getV2TIMMessage() != null && message.getV2TIMMessage().isPeerRead();
            status.setText(read ? R.string.chat_read : R.string.chat_unread);
            // Only a message with a non-empty group ID asks for receipts; a one-to-one message
            // keeps the status taken from its peer-read flag.
            if (message.getV2TIMMessage() != null && !TextUtils.isEmpty(message.getV2TIMMessage().getGroupID())) {
                V2TIMManager.getMessageManager().getMessageReadReceipts(Collections.singletonList(message.getV2TIMMessage()),
                    new V2TIMValueCallback<List<V2TIMMessageReceipt>>() {
                        @Override
                        public void onSuccess(List<V2TIMMessageReceipt> receipts) {
                            if (receipts != null && !receipts.isEmpty()) {
                                // Only the first receipt is read, since exactly one message was
                                // asked for; an unread count of 0 shows read, while for example 3
                                // unread shows unread.
                                status.setText(receipts.get(0).getUnreadCount() == 0 ? R.string.chat_read : R.string.chat_unread);
                            }
                        }

                        // A failed query leaves the status that came from the peer-read flag.
                        @Override
                        public void onError(int code, String desc) {}
                    });
            }
        }
    }
}
