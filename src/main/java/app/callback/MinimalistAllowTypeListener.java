/*
 * Records the index returned by the minimalist selection screen and pushes the matching
 * friend-request policy to the IM server. The outcome is reported to an ApiCallDispatcher.
 */
package app.callback;

import com.calviro.im.profile.ProfileMinamalistLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionMinimalistActivity;

import dispatch.ApiCallDispatcher;

/**
 * 根据选择的加好友方式修改个人资料
 */
public final class MinimalistAllowTypeListener implements SelectionMinimalistActivity.OnResultReturnListener {

    public final ProfileMinamalistLayout layout;

    public MinimalistAllowTypeListener(ProfileMinamalistLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onReturn(Object data) {

        // The result arrives boxed and is unboxed to an int, so a null result throws here. The
        // index must also be valid for allowTypeList.
        layout.allowTypeIndex = (int) data;
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setAllowType(layout.allowTypeList.get(layout.allowTypeIndex));
        V2TIMManager.getInstance().setSelfInfo(info, new ApiCallDispatcher());
    }
}
