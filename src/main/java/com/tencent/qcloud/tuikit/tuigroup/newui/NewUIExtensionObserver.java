/*
 * Registers this object with TUICore under the classic new-UI chat navigation "more" extension ID.
 * For that ID with a String "ChatGroupID" param, it returns a single extension with a
 * theme-resolved icon. Clicking that extension opens GroupInfoActivityNew for the captured group.
 * Any other query returns null.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.interfaces.ITUIExtension;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.newui.page.GroupInfoActivityNew;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NewUIExtensionObserver extends ServiceInitializer implements ITUIExtension {
    @Override
    public void init(Context context) {
        super.init(context);
        // Without this registration, TUICore never calls onGetExtension for this ID.
        TUICore.registerExtension("ChatNavigationMoreItemExtensionClassicNewUiID", this);
    }

    @Override
    public List<TUIExtensionInfo> onGetExtension(String extensionID, Map<String, Object> param) {
        // The instanceof check also rejects a missing or non-String group ID, so one-to-one chats
        // get no item.
        if (TextUtils.equals(extensionID, "ChatNavigationMoreItemExtensionClassicNewUiID")
                && param.get("ChatGroupID") instanceof String) {
            TUIExtensionInfo exInfo = new TUIExtensionInfo();
            exInfo.setIcon(
                    TUIThemeManager.getAttrResId(getContext(), R.attr.group_chat_extension_title_bar_more_menu_new));
            final String groupID = (String) param.get("ChatGroupID");

            exInfo.setExtensionListener(new TUIExtensionEventListener() {
                @Override
                public void onClicked(Map<String, Object> param) {
                    Intent goToGroupProfileIntent = new Intent(getAppContext(), GroupInfoActivityNew.class);
                    goToGroupProfileIntent.putExtra("group_id", groupID);
                    // Read from the click-time param map, not from the query map; a missing value
                    // is passed on as null.
                    goToGroupProfileIntent.putExtra("chatBackgroundUri", (String) param.get("chatBackgroundUri"));
                    // Required because the activity is started from the application context, not
                    // from an activity.
                    goToGroupProfileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getAppContext().startActivity(goToGroupProfileIntent);
                }
            });
            return Collections.singletonList(exInfo);
        }
        return null;
    }
}
