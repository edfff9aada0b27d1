// Stand-in for the IM SDK's friendship manager (com.tencent.imsdk.v2): friends of the in-memory
// IM of V2TIMManager: list, add (an application goes to the other side unless it allows
// anyone), accept/refuse, remark, delete, blacklist, unread application count; the listeners hear
// the logged-in user's applications arrive and go.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.tencent.imsdk.v2.V2TIMManager.*;

/**
 * Friendships, applications and blacklists live in the accounts of V2TIMManager, so one process
 * can play both sides. befriend and removeApplications each change one account and tell the static
 * listeners only when that account is logged in. addFriendAs checks in order: already a friend,
 * blocked by the target, target denies all, then target allows all or already counts self a friend
 * (both sides befriended at once). Failing all of those, fresh sent and received applications
 * replace older ones between the pair, and the target's unread count grows by one.
 */
public class V2TIMFriendshipManager {
    public static final int V2TIM_FRIEND_TYPE_SINGLE = 1;
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;
    public static final int V2TIM_FRIEND_ACCEPT_AGREE = 0;
    public static final int V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD = 1;

    /** addFriend result codes: added at once; an application waits for the other side; refused */
    public static final int ADD_FRIEND_SUCCESS = 0;
    public static final int ADD_FRIEND_PENDING = 30539;
    public static final int ADD_FRIEND_DENIED = 30516;
    public static final int ADD_FRIEND_IN_BLACKLIST = 30525;
    public static final int ADD_FRIEND_ALREADY = 30515;

    static final List<V2TIMFriendshipListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMFriendshipManager() {
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) {
        listeners.remove(listener);
    }

    private static V2TIMFriendInfo view(String userID, V2TIMFriendInfo friend) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.userID = userID;
        info.friendRemark = friend == null ? null : friend.friendRemark;
        info.userProfile = account(userID).profile.copy();
        return info;
    }

    private static List<V2TIMFriendInfo> views(java.util.Map<String, V2TIMFriendInfo> map) {
        List<V2TIMFriendInfo> list = new ArrayList<>();
        for (V2TIMFriendInfo friend : map.values()) {
            list.add(view(friend.userID, friend));
        }
        return list;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        succeed(callback, views(account(loginUser).friends));
    }

    /** Makes a friend of b on a's side. */
    private static void befriend(String a, String b, String remark) {
        Account account = account(a);
        if (account.friends.containsKey(b)) {
            return;
        }
        V2TIMFriendInfo friend = new V2TIMFriendInfo();
        friend.userID = b;
        friend.friendRemark = remark;
        account.friends.put(b, friend);
        removeApplications(a, b);
        if (isCurrent(a)) {
            List<V2TIMFriendInfo> added = Collections.singletonList(view(b, friend));
            for (V2TIMFriendshipListener listener : listeners) {
                listener.onFriendListAdded(added);
            }
        }
    }

    private static void removeApplications(String owner, String other) {
        Account account = account(owner);
        boolean removed = false;
        for (Iterator<V2TIMFriendApplication> it = account.applications.iterator(); it.hasNext(); ) {
            V2TIMFriendApplication application = it.next();
            if (application.userID.equals(other)) {
                if (application.type == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN && account.unreadApplications > 0) {
                    account.unreadApplications--;
                }
                it.remove();
                removed = true;
            }
        }
        if (removed && isCurrent(owner)) {
            for (V2TIMFriendshipListener listener : listeners) {
                listener.onFriendApplicationListDeleted(Collections.singletonList(other));
            }
        }
    }

    private static V2TIMFriendApplication application(String userID, int type, String wording, String source) {
        V2TIMFriendApplication application = new V2TIMFriendApplication();
        V2TIMUserFullInfo profile = account(userID).profile;
        application.userID = userID;
        application.nickname = profile.nickName;
        application.faceUrl = profile.faceUrl;
        application.addWording = wording;
        application.addSource = source;
        application.addTime = now();
        application.type = type;
        return application;
    }

    /**
     * Adds the user at once when the user allows anyone (resultCode ADD_FRIEND_SUCCESS); when the
     * user wants to confirm, an application goes to the user (ADD_FRIEND_PENDING).
     */
    public void addFriend(V2TIMFriendAddApplication request, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        addFriendAs(loginUser, request, callback);
    }

    /** The IM server's own friend request (as its REST API does): from the account self, logged in or not. */
    public void addFriendAs(String self, V2TIMFriendAddApplication request, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String other = request.userID;
        if (other == null || other.isEmpty() || other.equals(self)) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid userID");
            return;
        }
        Account target = account(other);
        int code;
        if (account(self).friends.containsKey(other)) {
            code = ADD_FRIEND_ALREADY;
        } else if (target.blackList.containsKey(self)) {
            code = ADD_FRIEND_IN_BLACKLIST;
        } else if (target.profile.allowType == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
            code = ADD_FRIEND_DENIED;
        } else if (target.profile.allowType == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY
                || target.friends.containsKey(self)) {
            befriend(self, other, request.friendRemark);
            befriend(other, self, null);
            code = ADD_FRIEND_SUCCESS;
        } else {
            removeApplications(self, other);
            removeApplications(other, self);
            account(self).applications.add(application(other, V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT,
                    request.addWording, request.addSource));
            V2TIMFriendApplication incoming = application(self, V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN,
                    request.addWording, request.addSource);
            target.applications.add(incoming);
            target.unreadApplications++;
            if (isCurrent(other)) {
                for (V2TIMFriendshipListener listener : listeners) {
                    listener.onFriendApplicationListAdded(Collections.singletonList(incoming));
                }
            }
            code = ADD_FRIEND_PENDING;
        }
        succeed(callback, new V2TIMFriendOperationResult(other, code, code == ADD_FRIEND_SUCCESS ? "" : "code " + code));
    }

    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        Account account = account(loginUser);
        V2TIMFriendApplicationResult result = new V2TIMFriendApplicationResult();
        result.friendApplicationList = new ArrayList<>(account.applications);
        result.unreadCount = account.unreadApplications;
        succeed(callback, result);
    }

    public void setFriendApplicationRead(V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        account(loginUser).unreadApplications = 0;
        succeed(callback);
    }

    /** Both become friends of each other. */
    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType,
                                        V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        String self = loginUser;
        String other = application.userID;
        if (!hasApplication(self, other)) {
            fail(callback, ERR_INVALID_PARAMETERS, "no application from " + other);
            return;
        }
        // responseType is never read, so V2TIM_FRIEND_ACCEPT_AGREE also adds the applicant back,
        // which the SDK does only for V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD.
        befriend(self, other, null);
        befriend(other, self, null);
        removeApplications(other, self);
        succeed(callback, new V2TIMFriendOperationResult(other, 0, ""));
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        String other = application.userID;
        if (!hasApplication(loginUser, other)) {
            fail(callback, ERR_INVALID_PARAMETERS, "no application from " + other);
            return;
        }
        removeApplications(loginUser, other);
        removeApplications(other, loginUser);
        succeed(callback, new V2TIMFriendOperationResult(other, 0, ""));
    }

    private static boolean hasApplication(String owner, String from) {
        for (V2TIMFriendApplication application : account(owner).applications) {
            if (application.userID.equals(from) && application.type == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN) {
                return true;
            }
        }
        return false;
    }

    /** Sets the remark of a friend. */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        V2TIMFriendInfo friend = account(loginUser).friends.get(info.userID);
        if (friend == null) {
            fail(callback, ERR_INVALID_PARAMETERS, info.userID + " is not a friend");
            return;
        }
        friend.friendRemark = info.friendRemark;
        succeed(callback);
        List<V2TIMFriendInfo> changed = Collections.singletonList(view(friend.userID, friend));
        for (V2TIMFriendshipListener listener : listeners) {
            listener.onFriendInfoChanged(changed);
        }
    }

    /** deleteType V2TIM_FRIEND_TYPE_BOTH also removes the logged-in user from the others' lists. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<String> deleted = new ArrayList<>();
        for (String userID : userIDList) {
            boolean ok = account(loginUser).friends.remove(userID) != null;
            if (ok) {
                deleted.add(userID);
                if (deleteType == V2TIM_FRIEND_TYPE_BOTH) {
                    account(userID).friends.remove(loginUser);
                }
            }
            results.add(new V2TIMFriendOperationResult(userID, ok ? 0 : ERR_INVALID_PARAMETERS, ok ? "" : "not a friend"));
        }
        succeed(callback, results);
        for (V2TIMFriendshipListener listener : listeners) {
            listener.onFriendListDeleted(deleted);
        }
    }

    /** Blocked users can send no message and no application to the logged-in user. */
    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<V2TIMFriendInfo> added = new ArrayList<>();
        for (String userID : userIDList) {
            V2TIMFriendInfo entry = new V2TIMFriendInfo();
            entry.userID = userID;
            account(loginUser).blackList.put(userID, entry);
            added.add(view(userID, entry));
            results.add(new V2TIMFriendOperationResult(userID, 0, ""));
        }
        succeed(callback, results);
        for (V2TIMFriendshipListener listener : listeners) {
            listener.onBlackListAdd(added);
        }
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String userID : userIDList) {
            boolean ok = account(loginUser).blackList.remove(userID) != null;
            results.add(new V2TIMFriendOperationResult(userID, ok ? 0 : ERR_INVALID_PARAMETERS, ok ? "" : "not in the blacklist"));
        }
        succeed(callback, results);
        for (V2TIMFriendshipListener listener : listeners) {
            listener.onBlackListDeleted(userIDList);
        }
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        succeed(callback, views(account(loginUser).blackList));
    }
}
