// Stand-in for the UI kit's conversation-group plugin page factory (not served by any registry): the
// page of one conversation group, the user's conversations that the group's filter accepts.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ConversationGroupConstants;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ConversationGroupUtils;

import java.util.ArrayList;

public class ConversationGroupPageFactory {

    public static Fragment createFragment(String groupName) {
        GroupPage page = new GroupPage();
        Bundle args = new Bundle();
        args.putString("groupName", groupName);
        page.setArguments(args);
        return page;
    }

    public static class GroupPage extends Fragment {
        private ArrayAdapter<String> adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ListView list = new ListView(inflater.getContext());
            adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
            list.setAdapter(adapter);
            return list;
        }

        @Override
        public void onResume() {
            super.onResume();
            String groupName = requireArguments().getString("groupName");
            V2TIMManager.getConversationManager().getConversationListByFilter(
                    ConversationGroupConstants.DEFAULT_GROUP_NAME.equals(groupName) ? null : ConversationGroupUtils.createFilterForGroup(groupName),
                    0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
                        @Override
                        public void onSuccess(V2TIMConversationResult result) {
                            adapter.clear();
                            for (V2TIMConversation conversation : result.getConversationList()) {
                                adapter.add(conversation.getShowName());
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {}
                    });
        }
    }
}
