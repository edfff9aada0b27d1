package com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.newui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MergeMessageBean;

/**
 * A forwarded chat record in the chat: its title and its abstracts, one a line. A tap goes to the
 * chat's item listener, which opens the record.
 */
public class MergeMessageHolder extends MessageContentHolder {
    private final TextView titleText;
    private final TextView abstractText;

    public MergeMessageHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.merge_msg_title);
        abstractText = itemView.findViewById(R.id.merge_msg_content);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_merge_new;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof MergeMessageBean)) {
            return;
        }
        MergeMessageBean merge = (MergeMessageBean) msg;
        titleText.setText(merge.getTitle());
        abstractText.setText(TextUtils.join("\n", merge.getAbstractList()));
    }
}
