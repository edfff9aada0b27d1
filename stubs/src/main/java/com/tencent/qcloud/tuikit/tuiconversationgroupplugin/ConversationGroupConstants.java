// Stand-in for the UI kit's conversation-group plugin data holder (not served by any registry),
// written from the plugin service's calls: the names of the built-in filter groups, and (as the
// service's bean adapter) the custom conversation groups loaded from the IM with their order,
// hidden state and unread counts.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationGroupBean;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ConversationGroupLog;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ConversationGroupUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationGroupConstants {
    private static final String TAG = "ConversationGroupConstants";
    public static final String DEFAULT_GROUP_NAME = "conversationGroupAll";
    public static final String UNREAD_GROUP_NAME = "conversationGroupUnread";
    public static final String AT_ME_GROUP_NAME = "conversationGroupAtMe";
    public static final String C2C_GROUP_NAME = "conversationGroupC2C";
    public static final String GROUP_CHAT_GROUP_NAME = "conversationGroupGroupChat";

    private final List<String> loadedGroupList = new ArrayList<>();
    private final List<String> hideGroupList = new ArrayList<>();
    private final List<String> groupOrder = new ArrayList<>();
    private final Map<String, Long> unreadCounts = new HashMap<>();
    private List<ConversationGroupBean> groupBeans;

    public synchronized List<String> getLoadedGroupList() {
        return new ArrayList<>(loadedGroupList);
    }

    public synchronized List<String> getLoadedHideGroupList() {
        return new ArrayList<>(hideGroupList);
    }

    /** Loads the user's conversation groups from the IM. */
    public void initGroupData() {
        V2TIMManager.getConversationManager().getConversationGroupList(new V2TIMValueCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> names) {
                synchronized (ConversationGroupConstants.this) {
                    loadedGroupList.clear();
                    loadedGroupList.addAll(names);
                    groupBeans = null;
                }
            }

            @Override
            public void onError(int code, String desc) {
                ConversationGroupLog.e(TAG, "getConversationGroupList error " + code + ", " + desc);
            }
        });
    }

    public synchronized void addGroup(String groupName, boolean show) {
        if (!loadedGroupList.contains(groupName)) {
            loadedGroupList.add(groupName);
        }
        if (!show && !hideGroupList.contains(groupName)) {
            hideGroupList.add(groupName);
        }
        groupBeans = null;
    }

    public synchronized void deleteGroup(String groupName) {
        loadedGroupList.remove(groupName);
        hideGroupList.remove(groupName);
        groupOrder.remove(groupName);
        unreadCounts.remove(groupName);
        groupBeans = null;
    }

    public synchronized void renameGroup(String oldName, String newName) {
        replace(loadedGroupList, oldName, newName);
        replace(hideGroupList, oldName, newName);
        replace(groupOrder, oldName, newName);
        Long unread = unreadCounts.remove(oldName);
        if (unread != null) {
            unreadCounts.put(newName, unread);
        }
        groupBeans = null;
    }

    private static void replace(List<String> list, String oldName, String newName) {
        int index = list.indexOf(oldName);
        if (index >= 0) {
            list.set(index, newName);
        }
    }

    /** The order data is a JSON array of group names. */
    public synchronized void updateGroupOrder(String groupOrderData) {
        groupOrder.clear();
        try {
            JSONArray array = new JSONArray(groupOrderData);
            for (int i = 0; i < array.length(); i++) {
                groupOrder.add(array.getString(i));
            }
        } catch (Exception e) {
            ConversationGroupLog.e(TAG, "updateGroupOrder " + e);
        }
        groupBeans = null;
    }

    public synchronized void updateUnreadCount(V2TIMConversationListFilter filter, long totalUnreadCount) {
        unreadCounts.put(ConversationGroupUtils.convertFilterToGroupName(filter), totalUnreadCount);
        groupBeans = null;
    }

    public synchronized void clearGroupData() {
        loadedGroupList.clear();
        hideGroupList.clear();
        unreadCounts.clear();
        groupBeans = null;
    }

    public synchronized void reset() {
        groupOrder.clear();
        groupBeans = null;
    }

    public synchronized void onLanguageChanged() {
        groupBeans = null;
    }

    /** The shown groups: "all" first, then the custom groups in the saved order. */
    public synchronized List<ConversationGroupBean> getGroupBeanData() {
        if (groupBeans == null) {
            List<ConversationGroupBean> beans = new ArrayList<>();
            beans.add(bean(DEFAULT_GROUP_NAME, 0));
            int weight = 1;
            for (String name : groupOrder) {
                if (loadedGroupList.contains(name) && !hideGroupList.contains(name)) {
                    beans.add(bean(name, weight++));
                }
            }
            for (String name : loadedGroupList) {
                if (!groupOrder.contains(name) && !hideGroupList.contains(name)) {
                    beans.add(bean(name, weight++));
                }
            }
            ConversationGroupUtils.sortGroupsByWeight(beans);
            groupBeans = beans;
        }
        return new ArrayList<>(groupBeans);
    }

    private ConversationGroupBean bean(String name, int weight) {
        ConversationGroupBean bean = new ConversationGroupBean();
        bean.setTitle(name);
        bean.setWeight(weight);
        Long unread = unreadCounts.get(name);
        bean.setUnReadCount(unread == null ? 0 : unread);
        return bean;
    }

    /** Puts the conversations into each named group, creating the groups the user does not have. */
    public void writeConversationGroup(List<String> conversationIDList, List<String> groupNameList) {
        for (String groupName : groupNameList) {
            V2TIMCallback callback = new V2TIMCallback() {
                @Override
                public void onSuccess() {}

                @Override
                public void onError(int code, String desc) {
                    ConversationGroupLog.e(TAG, "writeConversationGroup " + groupName + " error " + code + ", " + desc);
                }
            };
            if (getLoadedGroupList().contains(groupName)) {
                V2TIMManager.getConversationManager().addConversationsToGroup(groupName, conversationIDList, callback);
            } else {
                V2TIMManager.getConversationManager().createConversationGroup(groupName, conversationIDList, callback);
            }
        }
    }
}
