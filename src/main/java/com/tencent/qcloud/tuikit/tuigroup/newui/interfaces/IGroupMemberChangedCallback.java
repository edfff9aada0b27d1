/*
 * Lets a caller be told that a single group member has been removed.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.interfaces;

import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

public interface IGroupMemberChangedCallback {
    /**
     * 成员被移除回调
     *
     * @param groupMemberInfo 被移除的群成员信息
     */
    void onMemberRemoved(GroupMemberInfo groupMemberInfo);
}
