/*
 * Layout contract that adds access to the contact list view on top of ILayout.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.interfaces;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ILayout;
import com.tencent.qcloud.tuikit.tuicontact.newui.widget.ContactNewUIListView;

public interface IContactLayout extends ILayout {
    ContactNewUIListView getContactListView();
}
