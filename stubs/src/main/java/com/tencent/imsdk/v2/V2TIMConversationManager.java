// Stand-in for the IM SDK's conversation manager (com.tencent.imsdk.v2): the logged-in user's
// conversations in the in-memory IM of V2TIMManager, newest first, and their unread counts.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.tencent.imsdk.v2.V2TIMManager.*;

/**
 * Each call reads the logged-in account kept by V2TIMManager and hands out copies made by view,
 * with the show name and face worked out anew each time, so callers get copies rather than the
 * stored objects. The listener list is static and shared by every instance. changed is how the
 * rest of the in-memory IM reports a new or updated conversation, and only the logged-in user's
 * changes reach the listeners.
 */
public class V2TIMConversationManager {
    static final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** A copy for the logged-in user with its show name and face filled in. */
    private static V2TIMConversation view(Account account, V2TIMConversation conversation) {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = conversation.conversationID;
        c.type = conversation.type;
        c.userID = conversation.userID;
        c.groupID = conversation.groupID;
        c.unreadCount = conversation.unreadCount;
        c.lastMessage = conversation.lastMessage;
        c.orderKey = conversation.orderKey;
        c.conversationGroupList.addAll(conversation.conversationGroupList);
        c.markType = conversation.markType;
        if (c.userID != null) {
            V2TIMUserFullInfo profile = account(c.userID).profile;
            V2TIMFriendInfo friend = account.friends.get(c.userID);
            c.showName = friend != null && friend.friendRemark != null && !friend.friendRemark.isEmpty()
                    ? friend.friendRemark : profile.nickName != null && !profile.nickName.isEmpty() ? profile.nickName : c.userID;
            c.faceUrl = profile.faceUrl;
        } else {
            Group group = groups.get(c.groupID);
            c.showName = group == null || group.info.groupName == null ? c.groupID : group.info.groupName;
            c.faceUrl = group == null ? null : group.info.faceUrl;
        }
        return c;
    }

    private static List<V2TIMConversation> sorted(Account account, V2TIMConversationListFilter filter) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation conversation : account.conversations.values()) {
            if (filter == null || filter.accepts(conversation)) {
                list.add(view(account, conversation));
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.orderKey, a.orderKey));
        return list;
    }

    static long totalUnread(Account account) {
        long total = 0;
        for (V2TIMConversation conversation : account.conversations.values()) {
            total += conversation.unreadCount;
        }
        return total;
    }

    /** Tells the listeners when userID is the logged-in user. */
    static void changed(String userID, V2TIMConversation conversation, boolean isNew) {
        if (!isCurrent(userID)) {
            return;
        }
        Account account = account(userID);
        List<V2TIMConversation> list = Collections.singletonList(view(account, conversation));
        long total = totalUnread(account);
        for (V2TIMConversationListener listener : listeners) {
            if (isNew) {
                listener.onNewConversation(list);
            } else {
                listener.onConversationChanged(list);
            }
            listener.onTotalUnreadMessageCountChanged(total);
        }
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        getConversationListByFilter(null, nextSeq, count, callback);
    }

    /** nextSeq is the index of the first conversation of the page. */
    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        List<V2TIMConversation> all = sorted(account(loginUser), filter);
        // The SDK's nextSeq is a cursor to pass back unchanged, but here it is a plain index:
        // nextSeq 0 with count 20 over 3 conversations gives from 0 and to 3, so all 3 come back
        // with nextSeq 3 and finished true.
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + count);
        V2TIMConversationResult result = new V2TIMConversationResult();
        result.conversationList = new ArrayList<>(all.subList(from, to));
        result.nextSeq = to;
        result.finished = to >= all.size();
        succeed(callback, result);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        Account account = account(loginUser);
        V2TIMConversation conversation = account.conversations.get(conversationID);
        if (conversation == null) {
            fail(callback, ERR_INVALID_PARAMETERS, "no such conversation");
            return;
        }
        succeed(callback, view(account, conversation));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        succeed(callback, totalUnread(account(loginUser)));
    }

    /** Deletes the conversation and its messages on the logged-in user's side. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        Account account = account(loginUser);
        account.conversations.remove(conversationID);
        account.messages.remove(conversationID);
        succeed(callback);
        long total = totalUnread(account);
        for (V2TIMConversationListener listener : listeners) {
            listener.onConversationDeleted(Collections.singletonList(conversationID));
            listener.onTotalUnreadMessageCountChanged(total);
        }
    }

    public void getConversationGroupList(V2TIMValueCallback<List<String>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        succeed(callback, new ArrayList<>(account(loginUser).conversationGroups));
    }

    /** Groups of conversations (names unique per user); listeners hear each change. */
    public void createConversationGroup(String groupName, List<String> conversationIDList, V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        Account account = account(loginUser);
        if (groupName == null || groupName.isEmpty() || account.conversationGroups.contains(groupName)) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid group name");
            return;
        }
        account.conversationGroups.add(groupName);
        // Where the SDK reports one result per conversation ID, this stub skips unknown IDs and
        // IDs already in the group without a word, and the plain callback carries no per-ID
        // results.
        List<V2TIMConversation> added = join(account, groupName, conversationIDList);
        succeed(callback);
        for (V2TIMConversationListener listener : listeners) {
            listener.onConversationGroupCreated(groupName, added);
        }
    }

    public void deleteConversationGroup(String groupName, V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        Account account = account(loginUser);
        if (!account.conversationGroups.remove(groupName)) {
            fail(callback, ERR_INVALID_PARAMETERS, "no such group");
            return;
        }
        for (V2TIMConversation conversation : account.conversations.values()) {
            conversation.conversationGroupList.remove(groupName);
        }
        succeed(callback);
        for (V2TIMConversationListener listener : listeners) {
            listener.onConversationGroupDeleted(groupName);
        }
    }

    public void renameConversationGroup(String oldName, String newName, V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        Account account = account(loginUser);
        int index = account.conversationGroups.indexOf(oldName);
        if (index < 0 || newName == null || newName.isEmpty() || account.conversationGroups.contains(newName)) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid group name");
            return;
        }
        account.conversationGroups.set(index, newName);
        for (V2TIMConversation conversation : account.conversations.values()) {
            int at = conversation.conversationGroupList.indexOf(oldName);
            if (at >= 0) {
                conversation.conversationGroupList.set(at, newName);
            }
        }
        succeed(callback);
        for (V2TIMConversationListener listener : listeners) {
            listener.onConversationGroupNameChanged(oldName, newName);
        }
    }

    public void addConversationsToGroup(String groupName, List<String> conversationIDList, V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        Account account = account(loginUser);
        if (!account.conversationGroups.contains(groupName)) {
            fail(callback, ERR_INVALID_PARAMETERS, "no such group");
            return;
        }
        List<V2TIMConversation> added = join(account, groupName, conversationIDList);
        succeed(callback);
        for (V2TIMConversationListener listener : listeners) {
            listener.onConversationsAddedToGroup(groupName, added);
        }
    }

    public void deleteConversationsFromGroup(String groupName, List<String> conversationIDList, V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        Account account = account(loginUser);
        List<V2TIMConversation> removed = new ArrayList<>();
        for (String id : conversationIDList) {
            V2TIMConversation conversation = account.conversations.get(id);
            if (conversation != null && conversation.conversationGroupList.remove(groupName)) {
                removed.add(view(account, conversation));
            }
        }
        succeed(callback);
        for (V2TIMConversationListener listener : listeners) {
            listener.onConversationsDeletedFromGroup(groupName, removed);
        }
    }

    private static List<V2TIMConversation> join(Account account, String groupName, List<String> conversationIDList) {
        List<V2TIMConversation> added = new ArrayList<>();
        for (String id : conversationIDList) {
            V2TIMConversation conversation = account.conversations.get(id);
            if (conversation != null && !conversation.conversationGroupList.contains(groupName)) {
                conversation.conversationGroupList.add(groupName);
                added.add(view(account, conversation));
            }
        }
        return added;
    }
}
