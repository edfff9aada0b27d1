// Stand-in for the UI kit's TUIGroup GroupApplyPresenter (not served by any registry): accepts or
// refuses a request to join a group through the IM SDK and marks the request's status.
package com.tencent.qcloud.tuikit.tuigroup.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo;
import com.tencent.qcloud.tuikit.tuigroup.interfaces.IGroupApplyLayout;

public class GroupApplyPresenter {
    private final IGroupApplyLayout layout;

    public GroupApplyPresenter(IGroupApplyLayout layout) {
        this.layout = layout;
    }

    public void acceptApply(GroupApplyInfo info, IUIKitCallback<Void> callback) {
        V2TIMManager.getGroupManager().acceptGroupApplication(info.getTimGroupApplication(), "", handled(info, GroupApplyInfo.ACCEPTED, callback));
    }

    public void refuseApply(GroupApplyInfo info, IUIKitCallback<Void> callback) {
        V2TIMManager.getGroupManager().refuseGroupApplication(info.getTimGroupApplication(), "", handled(info, GroupApplyInfo.REFUSED, callback));
    }

    private static V2TIMCallback handled(GroupApplyInfo info, int status, IUIKitCallback<Void> callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                info.setStatus(status);
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(GroupInfoPresenter.MODULE, code, desc);
            }
        };
    }
}
