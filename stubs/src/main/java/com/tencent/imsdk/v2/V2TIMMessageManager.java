// Stand-in for the IM SDK's message manager (com.tencent.imsdk.v2): creates text, custom and image
// messages and sends, revokes and clears them through the in-memory IM of V2TIMManager. Each side
// of a conversation stores its own copy; the receiver's listeners hear it when the receiver is the
// logged-in user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.tencent.imsdk.v2.V2TIMManager.*;

public class V2TIMMessageManager {
    /** c2c receive options */
    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_NOT_RECEIVE_MESSAGE = 1;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    static final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem();
        message.textElem.text = text;
        return message;
    }

    /** A group text that mentions the users of atUserList; their conversations carry the mention until read. */
    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage message = createTextMessage(text);
        message.groupAtUserList = new ArrayList<>(atUserList);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, String extension) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        message.customElem = new V2TIMCustomElem();
        message.customElem.data = data;
        message.customElem.description = description;
        message.customElem.extension = extension;
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        message.imageElem = new V2TIMImageElem();
        message.imageElem.path = imagePath;
        return message;
    }

    /** A chat record forwarding the sent messages in messageList (oldest first) as one message. */
    public V2TIMMessage createMergerMessage(List<V2TIMMessage> messageList, String title, List<String> abstractList) {
        // The SDK's createMergerMessage also takes a compatibleText argument, which clients that
        // cannot show a chat record display instead; this stub has no such argument.
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_MERGER;
        message.mergerElem = new V2TIMMergerElem();
        message.mergerElem.title = title;
        message.mergerElem.abstractList = new ArrayList<>(abstractList);
        for (V2TIMMessage forwarded : messageList) {
            message.mergerElem.messageList.add(forwarded.copy());
        }
        return message;
    }

    /**
     * Sends to the user receiver (one-to-one) or to the group groupID (one of them is null).
     * Returns the message ID.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMSendCallback<V2TIMMessage> callback) {
        // The SDK's sendMessage also takes priority, online-only and offline-push arguments; this
        // stub takes none of them.
        if (notLoggedIn(callback)) {
            return null;
        }
        return send(loginUser, message, receiver, groupID, callback);
    }

    /** The IM server's own send (as its REST API does): from the account sender, logged in or not. */
    public String sendMessageAs(String sender, V2TIMMessage message, String receiver, String groupID) {
        return send(sender, message, receiver, groupID, null);
    }

    private String send(String self, V2TIMMessage message, String receiver, String groupID, V2TIMSendCallback<V2TIMMessage> callback) {
        Account sender = account(self);
        message.msgID = UUID.randomUUID().toString();
        message.seq = sequence.incrementAndGet();
        message.timestamp = now();
        message.sender = self;
        message.nickName = sender.profile.nickName;
        message.faceUrl = sender.profile.faceUrl;
        message.isSelf = true;
        message.isRead = true;
        List<String> receivers = new ArrayList<>();
        if (groupID != null && !groupID.isEmpty()) {
            Group group = groups.get(groupID);
            V2TIMGroupMemberFullInfo member = group == null ? null : group.members.get(self);
            if (member == null) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                fail(callback, group == null ? ERR_GROUP_NOT_FOUND : ERR_NOT_MEMBER, "not a member of the group");
                return message.msgID;
            }
            if (member.muteUntil > now() || group.info.allMuted && member.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                fail(callback, ERR_MUTED, "muted in the group");
                return message.msgID;
            }
            message.groupID = groupID;
            for (String userID : group.members.keySet()) {
                if (!userID.equals(self)) {
                    receivers.add(userID);
                }
            }
        } else if (receiver != null && !receiver.isEmpty()) {
            if (account(receiver).blackList.containsKey(self)) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                fail(callback, ERR_BLOCKED, "blocked by the receiver");
                return message.msgID;
            }
            message.userID = receiver;
            receivers.add(receiver);
        } else {
            fail(callback, ERR_INVALID_PARAMETERS, "no receiver");
            return null;
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        store(self, message, false);
        for (String userID : receivers) {
            Account account = account(userID);
            Integer opt = account.c2cReceiveOpt.get(self);
            if (message.groupID == null && opt != null && opt == V2TIM_NOT_RECEIVE_MESSAGE) {
                continue;
            }
            V2TIMMessage copy = message.copy();
            if (message.groupID == null) {
                copy.userID = self;
            }
            store(userID, copy, true);
            if (isCurrent(userID)) {
                for (V2TIMAdvancedMsgListener listener : listeners) {
                    listener.onRecvNewMessage(copy);
                }
            }
        }
        // The callback fires here, on the caller's thread and before sendMessage returns, whereas
        // the SDK reports the send result later on the main thread.
        if (callback != null) {
            callback.onProgress(100);
            callback.onSuccess(message);
        } else if (isCurrent(self)) {
            // the server's send in the sender's name reaches the sender's own client too
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvNewMessage(message);
            }
        }
        return message.msgID;
    }

    static String conversationID(V2TIMMessage message) {
        return message.groupID != null ? "group_" + message.groupID : "c2c_" + message.userID;
    }

    /** Adds the message to userID's conversation, which is made on the first message. */
    private static void store(String userID, V2TIMMessage message, boolean unread) {
        Account account = account(userID);
        String id = conversationID(message);
        V2TIMConversation conversation = account.conversations.get(id);
        boolean isNew = conversation == null;
        if (isNew) {
            conversation = new V2TIMConversation();
            conversation.conversationID = id;
            conversation.type = message.groupID != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
            conversation.userID = message.groupID != null ? null : message.userID;
            conversation.groupID = message.groupID;
            account.conversations.put(id, conversation);
        }
        List<V2TIMMessage> list = account.messages.get(id);
        if (list == null) {
            list = new ArrayList<>();
            account.messages.put(id, list);
        }
        list.add(message);
        conversation.lastMessage = message;
        conversation.orderKey = message.seq;
        if (unread) {
            conversation.unreadCount++;
            conversation.groupAtInfo |= message.groupAtUserList != null && message.groupAtUserList.contains(userID);
        }
        V2TIMConversationManager.changed(userID, conversation, isNew);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    /** Newest first, older than lastMsg when it is given. */
    private void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        List<V2TIMMessage> all = account(loginUser).messages.get(conversationID);
        List<V2TIMMessage> result = new ArrayList<>();
        if (all != null) {
            for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
                if (lastMsg == null || all.get(i).seq < lastMsg.seq) {
                    result.add(all.get(i));
                }
            }
        }
        succeed(callback, result);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, false, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, false, callback);
    }

    /** clear: the logged-in user's side of the conversation loses its messages too. */
    private void markRead(String conversationID, boolean clear, V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        Account account = account(loginUser);
        V2TIMConversation conversation = account.conversations.get(conversationID);
        if (conversation != null && clear) {
            account.messages.put(conversationID, new ArrayList<>());
            conversation.lastMessage = null;
        }
        if (conversation != null && (conversation.unreadCount > 0 || clear)) {
            for (V2TIMMessage message : account.messages.get(conversationID)) {
                message.isRead = true;
            }
            conversation.unreadCount = 0;
            conversation.groupAtInfo = false;
            V2TIMConversationManager.changed(loginUser, conversation, false);
        }
        succeed(callback);
    }

    /**
     * The sender, or a group's owner or admin, revokes a message: each side's copy is marked
     * revoked and the listeners (the open chats of every side in this JVM) hear its ID.
     */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        Group group = message.groupID == null ? null : groups.get(message.groupID);
        V2TIMGroupMemberFullInfo self = group == null ? null : group.members.get(loginUser);
        if (!loginUser.equals(message.sender) && (self == null || self.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER)) {
            fail(callback, ERR_NO_PERMISSION, "no permission to revoke");
            return;
        }
        // No age check is made here, whereas the SDK refuses to revoke a message older than the
        // server's revoke time limit, which is two minutes by default.
        for (java.util.Map.Entry<String, Account> account : accounts.entrySet()) {
            for (java.util.Map.Entry<String, List<V2TIMMessage>> conversation : account.getValue().messages.entrySet()) {
                for (V2TIMMessage copy : conversation.getValue()) {
                    if (copy.msgID.equals(message.msgID)) {
                        copy.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                        V2TIMConversationManager.changed(account.getKey(), account.getValue().conversations.get(conversation.getKey()), false);
                    }
                }
            }
        }
        succeed(callback);
        for (V2TIMAdvancedMsgListener listener : listeners) {
            listener.onRecvMessageRevoked(message.msgID);
        }
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, true, callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, true, callback);
    }

    /** The logged-in user tells the senders of these messages that they were read. */
    public void sendMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        for (V2TIMMessage read : messageList) {
            if (read.isSelf || !read.needReadReceipt) {
                continue;
            }
            String id = read.groupID != null ? "group_" + read.groupID : "c2c_" + loginUser;
            List<V2TIMMessage> senderCopies = account(read.sender).messages.get(id);
            for (V2TIMMessage sent : senderCopies == null ? Collections.<V2TIMMessage>emptyList() : senderCopies) {
                if (sent.msgID.equals(read.msgID) && !sent.isPeerRead) {
                    sent.isPeerRead = read.groupID == null;
                    sent.readCount++;
                    V2TIMMessageReceipt receipt = new V2TIMMessageReceipt();
                    receipt.msgID = sent.msgID;
                    receipt.userID = read.groupID == null ? loginUser : null;
                    receipt.groupID = read.groupID;
                    receipt.readCount = sent.readCount;
                    Group group = read.groupID == null ? null : groups.get(read.groupID);
                    receipt.unreadCount = group == null ? 0 : Math.max(0, group.members.size() - 1 - sent.readCount);
                    if (isCurrent(read.sender)) {
                        for (V2TIMAdvancedMsgListener listener : listeners) {
                            listener.onRecvMessageReadReceipts(Collections.singletonList(receipt));
                        }
                    }
                }
            }
        }
        succeed(callback);
    }

    /** The read reports of the logged-in user's own messages: a group's members less the sender and the readers are unread. */
    public void getMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMValueCallback<List<V2TIMMessageReceipt>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        List<V2TIMMessageReceipt> receipts = new ArrayList<>();
        for (V2TIMMessage message : messageList) {
            List<V2TIMMessage> copies = account(loginUser).messages.get(conversationID(message));
            for (V2TIMMessage sent : copies == null ? Collections.<V2TIMMessage>emptyList() : copies) {
                if (sent.msgID.equals(message.msgID)) {
                    V2TIMMessageReceipt receipt = new V2TIMMessageReceipt();
                    receipt.msgID = sent.msgID;
                    receipt.userID = sent.userID;
                    receipt.groupID = sent.groupID;
                    receipt.readCount = sent.readCount;
                    Group group = sent.groupID == null ? null : groups.get(sent.groupID);
                    receipt.unreadCount = group == null ? (sent.isPeerRead ? 0 : 1) : Math.max(0, group.members.size() - 1 - sent.readCount);
                    receipts.add(receipt);
                }
            }
        }
        succeed(callback, receipts);
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        List<V2TIMReceiveMessageOptInfo> result = new ArrayList<>();
        for (String userID : userIDList) {
            V2TIMReceiveMessageOptInfo info = new V2TIMReceiveMessageOptInfo();
            info.userID = userID;
            Integer opt = account(loginUser).c2cReceiveOpt.get(userID);
            info.c2CReceiveMessageOpt = opt == null ? V2TIM_RECEIVE_MESSAGE : opt;
            result.add(info);
        }
        succeed(callback, result);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        for (String userID : userIDList) {
            account(loginUser).c2cReceiveOpt.put(userID, opt);
        }
        succeed(callback);
    }
}
