/*
 * Translates between the plugin's conversation group names and IM SDK conversation list filters,
 * converts SDK conversations into ConversationInfo beans, and gates the feature on two
 * commercial-ability checks. Group names are the built-in constants, the conversation-mark name
 * read from the mark service through TUICore on every call, or custom names. createFilterForGroup
 * and convertFilterToGroupName map between names and filters in opposite directions. The ability
 * check chains two asynchronous SDK calls, and notifyError and notifyErrorWithCode convert the SDK
 * error text before passing it to callers.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util;

import android.text.TextUtils;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationGroupBean;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ConversationGroupConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

public class ConversationGroupUtils {

    public static final String TAG = "b";

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns true for the default, unread, at-me, one-to-one and group-chat names, or for the
     * name the mark service reports; if that service's result is not a String, only the five
     * constants match. Unlike isSpecialGroupName, the default group counts here.
     */
    public static boolean isConversationGroupName(String groupName) {
        // 判断是否是会话分组名称
        if (ConversationGroupConstants.DEFAULT_GROUP_NAME.equals(groupName)
                || ConversationGroupConstants.UNREAD_GROUP_NAME.equals(groupName)
                || ConversationGroupConstants.AT_ME_GROUP_NAME.equals(groupName)
                || ConversationGroupConstants.C2C_GROUP_NAME.equals(groupName)
                || ConversationGroupConstants.GROUP_CHAT_GROUP_NAME.equals(groupName)) {
            return true;
        }
        Object markName = TUICore.callService("TUIConversationMarkService", "conversationMarkNameKey", null);
        return markName instanceof String && ((String) markName).equals(groupName);
    }

    /**
     * Sorts the list in place by ascending weight; Collections.sort is stable, so groups with
     * equal weight keep their current relative order.
     */
    public static void sortGroupsByWeight(List<ConversationGroupBean> groupBeans) {
        Collections.sort(groupBeans, new Comparator<ConversationGroupBean>() {
            @Override
            public int compare(ConversationGroupBean o1, ConversationGroupBean o2) {
                return o1.getWeight() - o2.getWeight();
            }
        });
    }

    /**
     * Removes repeated elements in place and keeps each first occurrence in its original position,
     * e.g. [a, b, a, c] becomes [a, b, c]. Equality follows equals and hashCode, and a null or
     * empty list is left as it is.
     */
    public static void removeDuplicates(List<?> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        // The set must be filled before clear, because clearing first would empty the list it
        // copies from.
        LinkedHashSet tmpSet = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(tmpSet);
    }

    /**
     * Same check as isConversationGroupName without the default group name, so only the
     * filter-based groups and the mark group count as special.
     */
    public static boolean isSpecialGroupName(String groupName) {
        if (ConversationGroupConstants.UNREAD_GROUP_NAME.equals(groupName)
                || ConversationGroupConstants.AT_ME_GROUP_NAME.equals(groupName)
                || ConversationGroupConstants.C2C_GROUP_NAME.equals(groupName)
                || ConversationGroupConstants.GROUP_CHAT_GROUP_NAME.equals(groupName)) {
            return true;
        }
        Object markName = TUICore.callService("TUIConversationMarkService", "conversationMarkNameKey", null);
        return markName instanceof String && ((String) markName).equals(groupName);
    }

    /**
     * Returns null for a null input or when the shared converter yields null; otherwise the result
     * always has its mark-fold flag cleared.
     */
    public static ConversationInfo convertConversation(V2TIMConversation v2TIMConversation) {
        if (v2TIMConversation == null) {
            return null;
        }
        ConversationInfo conversationInfo = ConversationUtils.convertV2TIMConversation(v2TIMConversation);
        if (conversationInfo == null) {
            return null;
        }
        conversationInfo.setMarkFold(false);
        return conversationInfo;
    }

    /**
     * Reverses createFilterForGroup with a fixed precedence: at-me info, then unread count, then
     * conversation type, then the custom group name. A filter with both at-info and unread set
     * therefore maps to the at-me group. A filter with none of these and an empty group name
     * yields an empty string after an error log.
     */
    public static String convertFilterToGroupName(V2TIMConversationListFilter filter) {
        ConversationGroupLog.d(TAG,
                "convertFilterToGroupName filter groupName = " + filter.getConversationGroup() + ", HasGroupAtInfo = "
                        + filter.getHasGroupAtInfo() + ", HasUnreadCount = " + filter.getHasUnreadCount()
                        + ", conversationType = " + filter.getConversationType() + ", markType = "
                        + filter.getMarkType());
        String groupName = filter.getConversationGroup();
        if (filter.getHasGroupAtInfo()) {
            return ConversationGroupConstants.AT_ME_GROUP_NAME;
        } else if (filter.getHasUnreadCount()) {
            return ConversationGroupConstants.UNREAD_GROUP_NAME;
        } else if (filter.getConversationType() == V2TIMConversation.V2TIM_C2C) {
            return ConversationGroupConstants.C2C_GROUP_NAME;
        } else if (filter.getConversationType() == V2TIMConversation.V2TIM_GROUP) {
            return ConversationGroupConstants.GROUP_CHAT_GROUP_NAME;
        } else if (TextUtils.isEmpty(groupName)) {
            IMLog.e(ConversationGroupLog.prefixTag(TAG), "convertFilterToGroupName is not conversation group");
            return "";
        } else {
            return groupName;
        }
    }

    /**
     * Returns the mark service's name key, or an empty string when the service result is not a
     * String.
     */
    public static String getMarkNameKey() {
        // 获取会话标记名称
        Object markName = TUICore.callService("TUIConversationMarkService", "conversationMarkNameKey", null);
        if (markName instanceof String) {
            return (String) markName;
        }
        return "";
    }

    /**
     * Converts the entries in order. Entries that convert to null stay in the list as null, so the
     * result is as long as the input. A null input gives an empty list.
     */
    public static List<ConversationInfo> convertConversations(List<V2TIMConversation> v2TIMConversations) {
        List<ConversationInfo> conversations = new ArrayList<>();
        if (v2TIMConversations != null) {
            for (V2TIMConversation v2TIMConversation : v2TIMConversations) {
                conversations.add(convertConversation(v2TIMConversation));
            }
        }
        return conversations;
    }

    /**
     * Each special name sets exactly one SDK filter condition. Every other name, including the
     * default group name, is treated as a custom group and set as the filter's conversation group.
     * For example, UNREAD_GROUP_NAME yields a filter with only hasUnreadCount set, which
     * convertFilterToGroupName maps back to UNREAD_GROUP_NAME.
     */
    public static V2TIMConversationListFilter createFilterForGroup(String groupName) {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        if (ConversationGroupConstants.UNREAD_GROUP_NAME.equals(groupName)) {
            // 未读会话，需要转为SDK的筛选条件
            filter.setHasUnreadCount(true);
        } else if (ConversationGroupConstants.AT_ME_GROUP_NAME.equals(groupName)) {
            // @我的会话，需要转为SDK的筛选条件
            filter.setHasGroupAtInfo(true);
        } else if (ConversationGroupConstants.C2C_GROUP_NAME.equals(groupName)) {
            // 单聊会话，需要转为SDK的筛选条件
            filter.setConversationType(V2TIMConversation.V2TIM_C2C);
        } else if (ConversationGroupConstants.GROUP_CHAT_GROUP_NAME.equals(groupName)) {
            // 群聊会话，需要转为SDK的筛选条件
            filter.setConversationType(V2TIMConversation.V2TIM_GROUP);
        } else {
            // 自定义会话分组
            filter.setConversationGroup(groupName);
        }
        return filter;
    }

    /**
     * Runs two commercial-ability checks one after the other and calls callback.onSuccess(true)
     * only when both report enabled. If either check reports disabled, the callback is never
     * called. Errors from either check are only logged and are not forwarded to the callback.
     */
    public static void checkConversationGroupAbility(IUIKitCallback<Boolean> callback) {
        checkCommercialAbility(1024L, new IUIKitCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    checkCommercialAbility(137438953472L, new IUIKitCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            if (data && callback != null) {
                                callback.onSuccess(true);
                            }
                        }

                        @Override
                        public void onError(String errorMessage, int errorCode, String errorDescribe) {
                            ConversationGroupLog.e(getTag(), "CONVERSATION_GROUP_PLUGIN_ABILITY error code = "
                                    + errorCode + ", errMsg" + errorDescribe);
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode, String errorDescribe) {
                ConversationGroupLog.e(getTag(),
                        "CONVERSATION_GROUP_ABILITY error code = " + errorCode + ", errMsg" + errorDescribe);
            }
        });
    }

    /**
     * Asks the SDK's experimental API whether the ability of the given type is enabled and reports
     * the answer asynchronously; SDK errors reach the callback through notifyError.
     */
    public static void checkCommercialAbility(long type, final IUIKitCallback<Boolean> callback) {
        V2TIMManager.getInstance().callExperimentalAPI("isCommercialAbilityEnabled", type,
                new V2TIMValueCallback<Object>() {
                    @Override
                    public void onSuccess(Object obj) {
                        // The result is unboxed as an int; any positive value counts as enabled,
                        // and zero or below counts as disabled.
                        boolean isEnable = (int) obj > 0;
                        if (callback != null) {
                            callback.onSuccess(isEnable);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        notifyError(callback, code, desc);
                    }
                });
    }

    /**
     * Forwards an SDK error to a non-null callback, passing the module name and error text
     * converted from code and desc; notifyError below does the same with a null module.
     */
    public static <T> void notifyErrorWithCode(IUIKitCallback<T> callback, String module, int code, String desc) {
        if (callback != null) {
            callback.onError(module, code, ErrorMessageConverter.convertIMError(code, desc));
        }
    }

    public static <T> void notifyError(IUIKitCallback<T> callback, int code, String desc) {
        if (callback != null) {
            callback.onError(null, code, ErrorMessageConverter.convertIMError(code, desc));
        }
    }
}
