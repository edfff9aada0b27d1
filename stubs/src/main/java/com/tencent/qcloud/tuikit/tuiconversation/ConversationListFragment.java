// Stand-in for the UI kit's conversation list page (tuiconversation): the logged-in user's
// conversations from the IM stand-in, one row each (name, unread count and last message), reloaded
// when the IM's conversations change; a tap opens the chat by its router name, as the app's new-UI
// chat screens are reached.
package com.tencent.qcloud.tuikit.tuiconversation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a plain text ListView of at most the first 100 conversations, with no paging and a fixed
 * empty-list text, whereas the UI kit's conversation list page uses its own conversation layout
 * with avatars and long-press actions.
 */
public class ConversationListFragment extends Fragment {
    private ArrayAdapter<String> adapter;
    private TextView emptyView;
    private final List<V2TIMConversation> conversations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The IM may change a conversation on any thread (a message sent from a worker): the list reloads on the main one. */
    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            mainHandler.post(ConversationListFragment.this::load);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            mainHandler.post(ConversationListFragment.this::load);
        }

        @Override
        public void onConversationDeleted(List<String> conversationIDList) {
            mainHandler.post(ConversationListFragment.this::load);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = new android.widget.FrameLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            V2TIMConversation c = conversations.get(position);
            boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
            Bundle bundle = new Bundle();
            bundle.putString("chatId", group ? c.getGroupID() : c.getUserID());
            bundle.putString("chatName", c.getShowName());
            bundle.putInt("chatType", group ? 2 : 1);
            TUICore.startActivity(getActivity(), group ? "TUIGroupChatNewActivity" : "TUIC2CChatNewActivity", bundle, -1);
        });
        emptyView = new TextView(inflater.getContext());
        emptyView.setGravity(android.view.Gravity.CENTER);
        emptyView.setText("暂无会话");
        root.addView(list);
        root.addView(emptyView);
        list.setEmptyView(emptyView);
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<String> rows = new ArrayList<>();
                for (V2TIMConversation c : result.getConversationList()) {
                    TUIMessageBean last = c.getLastMessage() == null ? null : ChatMessageParser.parseMessage(c.getLastMessage());
                    rows.add((c.getUnreadCount() > 0 ? c.getShowName() + "  (" + c.getUnreadCount() + ")" : c.getShowName())
                            + (last == null ? "" : "\n" + last.onGetDisplayString()));
                }
                conversations.clear();
                conversations.addAll(result.getConversationList());
                adapter.clear();
                adapter.addAll(rows);
            }

            @Override
            public void onError(int code, String desc) {
                emptyView.setText(desc);
            }
        });
    }
}
