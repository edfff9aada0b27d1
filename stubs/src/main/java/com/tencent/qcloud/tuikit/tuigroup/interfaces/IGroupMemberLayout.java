// Stand-in for the UI kit's TUIGroup IGroupMemberLayout (not served by any registry): the view a
// GroupInfoPresenter reports to.
package com.tencent.qcloud.tuikit.tuigroup.interfaces;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ILayout;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

public interface IGroupMemberLayout extends ILayout {

    void onGroupInfoChanged(GroupInfo groupInfo);

    /** type: 1 group name, 2 notice, 3 join type, 4 invite type, 17 my nickname in the group. */
    void onGroupInfoModified(Object value, int type);
}
