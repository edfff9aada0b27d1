/*
 * Registers itself with TUICore during service init as the provider for one extension ID, and
 * answers that ID with a single more-menu item for a one-to-one chat. The item is built only when
 * the caller's param map holds a String under "ChatUserID". It gets a theme-resolved icon and a
 * click listener that opens the friend profile page for that user. Any other ID, or a missing or
 * non-String user ID, yields null rather than an empty list.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.interfaces.ITUIExtension;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.newui.pages.FriendProfileNewUIActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NewUIExtensionObserver extends ServiceInitializer implements ITUIExtension {
    @Override
    public void init(Context context) {
        super.init(context);
        // The same literal ID is compared in onGetExtension, so both places must change together.
        TUICore.registerExtension("ChatNavigationMoreItemExtensionClassicNewUiID", this);
    }

    @Override
    public List<TUIExtensionInfo> onGetExtension(String ID, Map<String, Object> param) {
        if (TextUtils.equals(ID, "ChatNavigationMoreItemExtensionClassicNewUiID")) {
            Object userIDInfo = param.get("ChatUserID");
            // A null or non-String value, such as an Integer ID, skips the item entirely and falls
            // through to return null.
            if (userIDInfo instanceof String) {
                String  userID = (String) userIDInfo;
                TUIExtensionInfo profileInfo = new TUIExtensionInfo();
                profileInfo.setIcon(TUIThemeManager.getAttrResId(getContext(), R.attr.contact_chat_extension_title_bar_more_menu_new));
                profileInfo.setExtensionListener(new TUIExtensionEventListener() {
                    @Override
                    public void onClicked(Map<String, Object> param) {
                        // The application context is used here, so the FLAG_ACTIVITY_NEW_TASK
                        // added below is required to start an activity from outside an activity
                        // context.
                        Intent intent = new Intent(ServiceInitializer.getAppContext(), FriendProfileNewUIActivity.class);
                        intent.putExtra("chatId", userID);
                        // The background URI is read from the click-time map, not the map given to
                        // onGetExtension; if the key is absent the extra is put as null.
                        intent.putExtra("chatBackgroundUri", (String) param.get("chatBackgroundUri"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ServiceInitializer.getAppContext().startActivity(intent);
                    }
                });
                return Collections.singletonList(profileInfo);
            }
        }
        return null;
    }
}
