// Stand-in for the UI kit's TUIGroup GroupManagerPresenter (not served by any registry): a group's
// notice, owner and admins through the IM SDK, and the app's "linkable" flag, which the group keeps
// in its customInfo ("1" on).
package com.tencent.qcloud.tuikit.tuigroup.presenter;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupManager;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapts group-manager calls of the IM SDK to the kit's IUIKitCallback. Owner and admin lookups
 * share members(), which requests one member page from offset 0 only, so later pages are never
 * read. An empty owner page gives null. getLinkable is true only when customInfo maps "linkable"
 * to the bytes of "1".
 */
public class GroupManagerPresenter {

    public void modifyGroupNotification(String groupId, String notification, IUIKitCallback<Void> callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        info.setNotification(notification);
        V2TIMManager.getGroupManager().setGroupInfo(info, GroupInfoPresenter.done(callback));
    }

    public void loadGroupOwner(String groupId, IUIKitCallback<GroupMemberInfo> callback) {
        members(groupId, V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_OWNER, new IUIKitCallback<List<GroupMemberInfo>>() {
            @Override
            public void onSuccess(List<GroupMemberInfo> owners) {
                callback.onSuccess(owners.isEmpty() ? null : owners.get(0));
            }

            @Override
            public void onError(String module, int code, String msg) {
                callback.onError(module, code, msg);
            }
        });
    }

    public void loadGroupManager(String groupId, IUIKitCallback<List<GroupMemberInfo>> callback) {
        members(groupId, V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_ADMIN, callback);
    }

    public void getLinkable(String groupId, IUIKitCallback<Boolean> callback) {
        GroupInfoPresenter.fetch(groupId, new IUIKitCallback<V2TIMGroupInfo>() {
            @Override
            public void onSuccess(V2TIMGroupInfo info) {
                Map<String, byte[]> custom = info.getCustomInfo();
                byte[] value = custom == null ? null : custom.get("linkable");
                callback.onSuccess(value != null && "1".equals(new String(value)));
            }

            @Override
            public void onError(String module, int code, String msg) {
                callback.onError(module, code, msg);
            }
        });
    }

    private static void members(String groupId, int filter, IUIKitCallback<List<GroupMemberInfo>> callback) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, filter, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                List<GroupMemberInfo> list = new ArrayList<>();
                for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                    list.add(GroupInfoPresenter.member(member));
                }
                callback.onSuccess(list);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(GroupInfoPresenter.MODULE, code, desc);
            }
        });
    }
}
