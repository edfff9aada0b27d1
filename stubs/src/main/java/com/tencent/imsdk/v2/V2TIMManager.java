// Stand-in for the IM SDK's entry point (com.tencent.imsdk.v2.V2TIMManager): written from the app's
// callers. An in-memory IM shared by every client in this JVM: accounts, friends, groups,
// conversations and messages live here; login switches the current user, and listeners hear what
// happens to the user who is logged in. Callbacks run at once on the calling thread.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";

    // error codes of the in-memory IM
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_MEMBER = 10013;
    static final int ERR_JOIN_FORBIDDEN = 10014;
    static final int ERR_MUTED = 10017;
    static final int ERR_NOT_MEMBER = 10009;
    static final int ERR_BLOCKED = 20007;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMGroupManager groupManager = new V2TIMGroupManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();

    static final Map<String, Account> accounts = new HashMap<>();
    static final Map<String, Group> groups = new LinkedHashMap<>();
    static final AtomicLong sequence = new AtomicLong();
    static final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    static boolean initialized;
    static int sdkAppID;
    static String loginUser;
    private static V2TIMSDKListener initListener;
    private static long commercialAbilities;

    /** One user's side of the IM: profile, friends, applications and conversations. */
    static final class Account {
        final V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        final Map<String, V2TIMFriendInfo> friends = new LinkedHashMap<>();
        final Map<String, V2TIMFriendInfo> blackList = new LinkedHashMap<>();
        final List<V2TIMFriendApplication> applications = new ArrayList<>();
        int unreadApplications;
        final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
        final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
        final Map<String, Integer> c2cReceiveOpt = new HashMap<>();
        final List<String> conversationGroups = new ArrayList<>();
    }

    /** A group: its info, members by user ID and pending join applications. */
    static final class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Map<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
        final List<V2TIMGroupApplication> applications = new ArrayList<>();
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return groupManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    /** For tests: the commercial abilities (bits) the account has paid for; none by default. */
    public static void setCommercialAbilities(long abilities) {
        commercialAbilities = abilities;
    }

    static synchronized Account account(String userID) {
        Account account = accounts.get(userID);
        if (account == null) {
            account = new Account();
            account.profile.userID = userID;
            accounts.put(userID, account);
        }
        return account;
    }

    static boolean isCurrent(String userID) {
        return userID != null && userID.equals(loginUser);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Answers the callback with an error when nobody is logged in. */
    static boolean notLoggedIn(Object callback) {
        if (loginUser != null) {
            return false;
        }
        if (callback instanceof V2TIMValueCallback) {
            ((V2TIMValueCallback<?>) callback).onError(ERR_NOT_LOGGED_IN, "not logged in");
        } else if (callback instanceof V2TIMCallback) {
            ((V2TIMCallback) callback).onError(ERR_NOT_LOGGED_IN, "not logged in");
        }
        return true;
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            callback.onSuccess(value);
        }
    }

    /**
     * context and config are ignored, the result is always true, and the listener hears
     * onConnectSuccess at once. The SDK, in contrast, connects in the background and reports the
     * connection state as it changes.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        V2TIMManager.sdkAppID = sdkAppID;
        initialized = true;
        if (initListener != null) {
            sdkListeners.remove(initListener);
        }
        initListener = listener;
        if (listener != null) {
            sdkListeners.add(listener);
            listener.onConnectSuccess();
        }
        return true;
    }

    public void unInitSDK() {
        loginUser = null;
        initialized = false;
        if (initListener != null) {
            sdkListeners.remove(initListener);
            initListener = null;
        }
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    /**
     * The version string is fixed, unlike the SDK, which answers the version of the library in
     * use.
     */
    public String getVersion() {
        return "0.0.0";
    }

    /** Logs userID in; another user logged in before is switched out (sessions have no server). */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        // userSig is never checked, so any signature logs any user in. The SDK has its server
        // verify the signature before login succeeds.
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (userID == null || userID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        account(userID);
        loginUser = userID;
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        succeed(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * This never answers V2TIM_STATUS_LOGINING, because login here finishes within the call. The
     * SDK reports that status while a login is still in progress.
     */
    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String userID : userIDList) {
            result.add(account(userID).profile.copy());
        }
        succeed(callback, result);
    }

    /** Changes the fields of the logged-in user's profile that were given to a setter of info. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        setSelfInfoAs(loginUser, info, callback);
    }

    /** The IM server's own profile change (as its REST API does): for the account userID, logged in or not. */
    public void setSelfInfoAs(String userID, V2TIMUserFullInfo info, V2TIMCallback callback) {
        V2TIMUserFullInfo profile = account(userID).profile;
        for (String field : info.modified) {
            switch (field) {
                case "nickName": profile.nickName = info.nickName; break;
                case "faceUrl": profile.faceUrl = info.faceUrl; break;
                case "selfSignature": profile.selfSignature = info.selfSignature; break;
                case "allowType": profile.allowType = info.allowType; break;
                case "gender": profile.gender = info.gender; break;
                case "birthday": profile.birthday = info.birthday; break;
                default: profile.customInfo.putAll(info.customInfo); break;
            }
        }
        succeed(callback);
        if (!isCurrent(userID)) {
            return;
        }
        for (V2TIMSDKListener listener : sdkListeners) {
            listener.onSelfInfoUpdated(profile.copy());
        }
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createTextMessage(text);
        return messageManager.sendMessage(message, userID, null, callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        groupManager.join(groupID, message, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        groupManager.quit(groupID, callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        groupManager.dismiss(groupID, callback);
    }

    /**
     * "isCommercialAbilityEnabled" (param: the ability bits, a Long) answers 1 when every bit was
     * bought, else 0; "reportTUIComponentUsage" is accepted; others fail.
     */
    public void callExperimentalAPI(String api, Object param, V2TIMValueCallback<Object> callback) {
        if ("isCommercialAbilityEnabled".equals(api)) {
            long wanted = param instanceof Number ? ((Number) param).longValue() : 0;
            succeed(callback, (Object) (wanted != 0 && (commercialAbilities & wanted) == wanted ? 1 : 0));
        } else if ("reportTUIComponentUsage".equals(api)) {
            succeed(callback, null);
        } else {
            fail(callback, ERR_INVALID_PARAMETERS, "unsupported api: " + api);
        }
    }
}
