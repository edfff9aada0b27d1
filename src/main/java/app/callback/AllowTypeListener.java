/*
 * Handles the friend-request policy picked in a selection screen by storing the picked index on
 * the layout and sending the matching allow-type value to the IM server as part of the user's own
 * profile.
 */
package app.callback;

import com.calviro.im.profile.ProfileLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;

import app.core2.CrashDatabase;

public final class AllowTypeListener implements SelectionActivity.OnResultReturnListener {

    public final ProfileLayout layout;

    public AllowTypeListener(ProfileLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onReturn(Object data) {

        // The position indexes allowTypeList and must lie within its bounds.
        int position = (int) data;
        layout.allowTypeIndex = position;
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setAllowType(layout.allowTypeList.get(layout.allowTypeIndex));
        V2TIMManager.getInstance().setSelfInfo(info, new CrashDatabase());
    }
}
