/*
 * Opens a merged message that was passed as an extra. The title bar shows the message's title, or
 * a default text when that title is empty. The inner messages are downloaded through the IM SDK,
 * parsed into message beans and handed to a message list in forward mode, and a failed download
 * shows a toast.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.page;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MergeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A merged (forwarded) message opened from a chat ("forward_merge_message_key"): its title, and its
 * messages loaded from the IM's merged element, each with its sender, in the chat's rows.
 */
public class TUIForwardChatNewActivity extends BaseNewUILightActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forward_chat_activity_new);
        MergeMessageBean message = (MergeMessageBean) getIntent().getSerializableExtra("forward_merge_message_key");
        TitleBarLayout titleBar = findViewById(R.id.forward_title_bar);
        String title = message == null ? null : message.getTitle();
        titleBar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.forward_chat_record) : title, ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());
        MessageRecyclerView list = findViewById(R.id.forward_chat_messages);
        // Forward mode is switched on before any rows are added.
        list.setForwardMode(true);
        // With no message or no merged element, the screen stays with an empty list.
        if (message == null || message.getV2TIMMessage().getMergerElem() == null) {
            return;
        }
        message.getV2TIMMessage().getMergerElem().downloadMergerMessage(new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (V2TIMMessage forwarded : messages) {
                    TUIMessageBean bean = ChatMessageParser.parseMessage(forwarded);
                    // Messages the parser returns null for are dropped, so the list can be shorter
                    // than the download; for example, 5 downloaded with 1 unparsed shows 4.
                    if (bean != null) {
                        beans.add(bean);
                    }
                }
                // The list starts empty, so adding these as older messages fills it with the whole
                // record.
                list.addOlderMessages(beans);
            }

            @Override
            public void onError(int code, String desc) {
                // A failed download shows the SDK's error text and leaves the list empty.
                ToastUtil.toastShortMessage(desc);
            }
        });
    }
}
