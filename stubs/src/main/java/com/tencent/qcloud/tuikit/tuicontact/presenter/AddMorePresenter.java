// Stand-in for the UI kit's TUIContact AddMorePresenter (not served by any registry): looks up a
// group by id for the add-friend / join-group search screen.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.interfaces.IAddMoreActivity;

import java.util.Collections;
import java.util.List;

public class AddMorePresenter {
    private IAddMoreActivity activity;

    public void setAddMoreActivity(IAddMoreActivity activity) {
        this.activity = activity;
    }

    public void getGroupInfo(String groupId, IUIKitCallback<GroupInfo> callback) {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                if (results.isEmpty() || results.get(0).getResultCode() != 0) {
                    callback.onError(FriendProfilePresenter.MODULE, results.isEmpty() ? -1 : results.get(0).getResultCode(),
                            results.isEmpty() ? "no such group" : results.get(0).getResultMessage());
                    return;
                }
                V2TIMGroupInfo info = results.get(0).getGroupInfo();
                GroupInfo group = new GroupInfo();
                group.setId(info.getGroupID());
                group.setGroupName(info.getGroupName());
                group.setChatName(info.getGroupName());
                group.setGroupType(info.getGroupType());
                group.setFaceUrl(info.getFaceUrl());
                group.setJoinType(info.getGroupAddOpt());
                callback.onSuccess(group);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(FriendProfilePresenter.MODULE, code, desc);
            }
        });
    }
}
