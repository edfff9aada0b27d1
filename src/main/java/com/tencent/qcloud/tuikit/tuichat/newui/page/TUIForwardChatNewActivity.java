package com.tencent.qcloud.tuikit.tuichat.newui.page;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * A merged (forwarded) message opened from a chat ("forward_merge_message_key"): its title and
 * its text.
 */
public class TUIForwardChatNewActivity extends BaseNewUILightActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forward_chat_activity_new);
        TUIMessageBean message = (TUIMessageBean) getIntent().getSerializableExtra("forward_merge_message_key");
        TitleBarLayout titleBar = findViewById(R.id.forward_title_bar);
        titleBar.setTitle(getString(R.string.forward_chat_record), ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());
        TextView content = findViewById(R.id.forward_content_tv);
        content.setText(message == null ? "" : message.getExtra());
    }
}
