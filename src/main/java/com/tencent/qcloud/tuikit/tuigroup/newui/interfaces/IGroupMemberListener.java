/*
 * Forwards add, delete and list-member actions for a group. Showing a member's detail and
 * receiving selected member IDs are optional, because their defaults do nothing.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.interfaces;

import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.util.ArrayList;

public interface IGroupMemberListener {
    void forwardAddMember(GroupInfo info);

    void forwardDeleteMember(GroupInfo info);

    void forwardListMember(GroupInfo info);

    default void forwardShowMemberDetail(GroupMemberInfo info) {};

    default void setSelectedMember(ArrayList<String> ids) {};
}
