// Stand-in for the UI kit's TUIContact IFriendProfileLayout (not served by any registry): the
// profile view a FriendProfilePresenter reports to.
package com.tencent.qcloud.tuikit.tuicontact.interfaces;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

public interface IFriendProfileLayout {

    void onDataSourceChanged(ContactItemBean bean);
}
