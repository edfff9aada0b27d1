/*
 * Opens a chat screen through TUICore for a chat id. The id, name and type go into a Bundle, and
 * the type picks which activity is started by name. Type 1 counts as one-to-one and type 2 as
 * group, and only the group branch adds groupType.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;

public class NewUIContactStartChatUtils {
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        // A null or empty chat id does nothing. A chatType other than 1 or 2 builds the bundle but
        // starts no activity.
        if (!TextUtils.isEmpty(chatId)) {
            Bundle bundle = new Bundle();
            bundle.putString("chatId", chatId);
            bundle.putString("chatName", chatName);
            bundle.putInt("chatType", chatType);
            if (isC2CChat(chatType)) {
                TUICore.startActivity("TUIC2CChatNewActivity", bundle);
            } else if (isGroupChat(chatType)) {
                bundle.putString("groupType", groupType);
                TUICore.startActivity("TUIGroupChatNewActivity", bundle);
            }
        }
    }

    public static boolean isC2CChat(int chatType) {
        return chatType == 1;
    }

    public static boolean isGroupChat(int chatType) {
        return chatType == 2;
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }
}
