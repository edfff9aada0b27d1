/*
 * One-to-one chat fragment built from its arguments: it reads the ChatInfo, runs the base
 * initView, then wires the ChatView to the presenter set before the view was created. A channel's
 * chat swaps the input bar for a bottom view driven by the same presenter. Long presses and text
 * selection open the message menu, and a tapped merged message opens its own screen. The title
 * bar's right icon hands clicks to the first extension registered for the chat's user.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMOfficialAccountInfo;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MergeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.custom.OfficialAccountCustomBottomView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * One-to-one chat page; its arguments carry the ChatInfo under "chatInfo" and, for a channel's
 * chat, its "officialAccountInfo". The title bar's "more" comes from the ChatUserID extension.
 */
public class TUIC2CChatFragment extends TUIBaseChatFragment {
    private ChatInfo chatInfo;
    private ChatPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        chatInfo = bundle == null ? null : (ChatInfo) bundle.getSerializable("chatInfo");
        // Without arguments or a ChatInfo, the bare layout is returned and initView never runs, so
        // chatView stays null.
        if (chatInfo == null) {
            return baseView;
        }
        // The presenter must already be set through setPresenter, because initView hands it to the
        // ChatView before calling setChatInfo.
        initView(true);
        V2TIMOfficialAccountInfo officialAccountInfo = (V2TIMOfficialAccountInfo) bundle.getSerializable("officialAccountInfo");
        if (officialAccountInfo != null) {
            // a channel's chat: its buttons, or the owner's "send notice", instead of the input bar
            OfficialAccountCustomBottomView bottomView = new OfficialAccountCustomBottomView(getContext());
            bottomView.setData(presenter, officialAccountInfo);
            chatView.getInputLayout().setVisibility(View.GONE);
            chatView.addView(bottomView);
        }
        return baseView;
    }

    @Override
    public void initView(boolean needTitle) {
        super.initView(needTitle);
        // The presenter goes in before setChatInfo, which calls the presenter right away to load
        // the history.
        chatView.setPresenter(presenter);
        chatView.setChatInfo(chatInfo);
        // a long press or a text selection opens the message's menu (reply, revoke); a tapped
        // chat record opens to its messages
        chatView.getMessageLayout().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
                chatView.getMessageLayout().showItemPopMenu(position, messageInfo, view);
            }

            @Override
            public void onMessageClick(View view, int position, TUIMessageBean messageInfo) {
                // Only merged (forwarded) records react to a tap; they open
                // TUIForwardChatNewActivity with the message and this chat.
                if (messageInfo instanceof MergeMessageBean) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("forward_merge_message_key", messageInfo);
                    bundle.putSerializable("chatInfo", getChatInfo());
                    TUICore.startActivity("TUIForwardChatNewActivity", bundle);
                }
            }

            @Override
            public void onTextSelected(View view, int position, TUIMessageBean messageInfo) {
                // The row is marked selected, then the same menu a long press opens is shown for
                // it.
                chatView.getMessageLayout().setSelectedPosition(position);
                chatView.getMessageLayout().showItemPopMenu(position, messageInfo, view);
            }
        });
        HashMap<String, Object> param = new HashMap<>();
        param.put("ChatUserID", chatInfo.getId());
        // Only the first extension found is used; with none, the title bar gets no right icon or
        // click action.
        List<TUIExtensionInfo> extensionList = TUICore.getExtensionList("ChatNavigationMoreItemExtensionClassicNewUiID", param);
        if (!extensionList.isEmpty()) {
            TUIExtensionInfo extensionInfo = extensionList.get(0);
            // The extension's icon is cast to an Integer and used as the icon resource ID.
            titleBar.setRightIcon((Integer) extensionInfo.getIcon());
            titleBar.setOnRightClickListener(v -> {
                TUIExtensionEventListener listener = extensionInfo.getExtensionListener();
                if (listener != null) {
                    // The background URL is read at click time, so a value set after setup is
                    // still passed.
                    HashMap<String, Object> clickParam = new HashMap<>();
                    clickParam.put("ChatUserID", chatInfo.getId());
                    clickParam.put("chatBackgroundUri", mChatBackgroundThumbnailUrl);
                    listener.onClicked(clickParam);
                }
            });
        }
    }

    /**
     * Must be called before the fragment's view is created, since onCreateView and initView use
     * the presenter.
     */
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public ChatPresenter getPresenter() {
        return presenter;
    }
}
