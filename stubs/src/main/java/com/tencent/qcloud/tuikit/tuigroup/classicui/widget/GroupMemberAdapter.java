// Stand-in for the UI kit's classic TUIGroup GroupMemberAdapter (not served by any registry): the
// member ordering the app's comparator dispatcher calls, the group's owner first, then its
// managers, then the other members.
package com.tencent.qcloud.tuikit.tuigroup.classicui.widget;

import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

public class GroupMemberAdapter {

    public static int compareMembers(GroupMemberInfo o1, GroupMemberInfo o2) {
        return Integer.compare(o2.getMemberType(), o1.getMemberType());
    }
}
