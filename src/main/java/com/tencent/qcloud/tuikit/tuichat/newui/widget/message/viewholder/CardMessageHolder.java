/*
 * Renders a chat message that shares a user's contact card. It shows the shared user's avatar and
 * name, and tints received cards differently from the user's own. Tapping the card opens that
 * user's profile screen through TUICore, passing the card's ids in a Bundle.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.newui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessageBean;

import textutil.RandomFontUtils;

public class CardMessageHolder extends MessageContentHolder {

    public static final String TAG = "CardMessageHolder";
    private ShadeImageView ivFace;
    private TextView tvName;
    private TextView label;
    private View line;

    /**
     * The views are looked up once per holder. The layout returned by getVariableLayout must
     * therefore contain the face, name, line and label ids.
     */
    public CardMessageHolder(View itemView) {
        super(itemView);
        ivFace = itemView.findViewById(R.id.face);
        tvName = itemView.findViewById(R.id.name);
        line = itemView.findViewById(R.id.line);
        label = itemView.findViewById(R.id.label);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_message_card_layout_new;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // These empty defaults cover a message that is not a CardMessageBean. Such a message still
        // binds, with a blank name and avatar url, and its tap sends empty ids.
        String name = "";
        String headUrl = "";
        String userId = "";
        String uniqueId = "";

        if (msg instanceof CardMessageBean) {
            CardMessageBean cardMessage = (CardMessageBean) msg;
            name = cardMessage.getName();
            headUrl = cardMessage.getHeadUrl();
            userId = cardMessage.getUserId();
            uniqueId = cardMessage.getUniqueId();
        }

        // Only received cards get the gray name and the line-colored label and divider. A sent
        // card keeps the layout's own colors.
        if (!msg.isSelf()) {
            GlideEngine.loadUserIcon(ivFace, headUrl, 500);
            // The name is passed through RandomFontUtils.sanitize before it is shown, not
            // displayed raw.
            tvName.setText(RandomFontUtils.sanitize(name));
            tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.text_gray3));
            label.setTextColor(itemView.getContext().getResources().getColor(R.color.line));
            line.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.line));
        } else {
            GlideEngine.loadUserIcon(ivFace, headUrl, 500);
            tvName.setText(RandomFontUtils.sanitize(name));
        }

        msgContentFrame.setClickable(true);
        // The anonymous listener can only capture effectively final locals, so the reassigned ids
        // are copied here.
        String finalUserId = userId;
        String finalUniqueId = uniqueId;
        // Tapping the card opens the profile of the shared user
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("chatId", finalUserId);
                bundle.putString("add_key", "uniqueId");
                // In a group chat the profile is tagged with the group id instead of the card's
                // unique id. The origin code also differs, 22 versus 4.
                bundle.putString("add_value", msg.isGroup() ? msg.getGroupId() : finalUniqueId);
                bundle.putString("custom_id", finalUniqueId);
                bundle.putInt("ProfileType_FROM", msg.isGroup() ? 22 : 4);
                TUICore.startActivity("FriendProfileNewUIActivity", bundle);
            }
        });
    }
}
