/*
 * Renders a contact-card message as an avatar and a sanitized name. A tap opens the friend profile
 * page with the card's user ID, its unique ID or the group ID, and a source code.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessageBean;

import textutil.RandomFontUtils;

public class CardMessageHolder extends MessageContentHolder {

    public static final String TAG = CardMessageHolder.class.getSimpleName();

    private ShadeImageView ivFace;
    private TextView tvName;


    public CardMessageHolder(View itemView) {
        super(itemView);
        ivFace = itemView.findViewById(R.id.face);
        tvName = itemView.findViewById(R.id.name);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_message_card_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // content view
        String name = "";
        // The fields stay empty strings when the bean is not a CardMessageBean, so the card shows
        // with an empty name and avatar URL.
        String head_url = "";
        String accid = "";
        String uniqueId = "";
        if (msg instanceof CardMessageBean) {
            CardMessageBean card = (CardMessageBean) msg;
            name = card.getName();
            head_url = card.getHeadUrl();
            accid = card.getUserId();
            uniqueId = card.getUniqueId();
        }
        if (!msg.isSelf()) {
            GlideEngine.loadUserIcon(ivFace, head_url, 500);
            tvName.setText(RandomFontUtils.sanitize(name));
        } else {
            GlideEngine.loadUserIcon(ivFace, head_url, 500);
            tvName.setText(RandomFontUtils.sanitize(name));
        }
        msgContentFrame.setClickable(true);
        // These final copies let the anonymous listener capture the IDs, because the originals are
        // reassigned in the if block.
        String finalAccid = accid;
        String finalUniqueId = uniqueId;
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("chatId", finalAccid);
                bundle.putString("add_key", "uniqueId");
                // Group messages pass the group ID here; one-to-one messages pass the card's
                // unique ID. custom_id always carries the unique ID.
                bundle.putString("add_value", msg.isGroup() ? msg.getGroupId() : finalUniqueId);
                bundle.putString("custom_id", finalUniqueId);
                // The source code is 22 for group messages and 4 otherwise.
                bundle.putInt("ProfileType_FROM", msg.isGroup() ? 22 : 4);
                TUICore.startActivity("FriendProfileActivity", bundle);
            }
        });

    }
}
