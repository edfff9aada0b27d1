/*
 * Compares group members with one of two static comparisons chosen by type: 0 uses
 * GroupMemberAdapter.compareMembers, any other value GroupMemberAdapterNew.compareByMemberType.
 */
package com.tencent.qcloud.tuikit.tuigroup.classicui.widget;

import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.newui.widget.GroupMemberAdapterNew;

import java.util.Comparator;

public final class MemberComparatorDispatcher implements Comparator {
    public final int type;

    public MemberComparatorDispatcher(int i) {
        this.type = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return GroupMemberAdapter.compareMembers((GroupMemberInfo) obj, (GroupMemberInfo) obj2);
            default:
                return GroupMemberAdapterNew.compareByMemberType((GroupMemberInfo) obj, (GroupMemberInfo) obj2);
        }
    }
}
