// Stand-in for the UI kit's conversation list page (tuiconversation): the logged-in user's
// conversations from the IM stand-in, one row each (name and unread count).
package com.tencent.qcloud.tuikit.tuiconversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private ArrayAdapter<String> adapter;
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = new android.widget.FrameLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        emptyView = new TextView(inflater.getContext());
        emptyView.setGravity(android.view.Gravity.CENTER);
        emptyView.setText("暂无会话");
        root.addView(list);
        root.addView(emptyView);
        list.setEmptyView(emptyView);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<String> rows = new ArrayList<>();
                for (V2TIMConversation c : result.getConversationList()) {
                    rows.add(c.getUnreadCount() > 0 ? c.getShowName() + "  (" + c.getUnreadCount() + ")" : c.getShowName());
                }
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
