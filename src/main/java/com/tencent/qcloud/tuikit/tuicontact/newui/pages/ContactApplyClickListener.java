/*
 * Shared click handler whose fixed index decides both which screen the untyped target is cast to
 * and how the serializable payload is read. Indexes 0 and 1 accept or refuse a group join request
 * on FriendProfileNewUIActivity, and any other value opens group details on AddMoreNewUIActivity.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactGroupApplyInfo;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;

import java.io.Serializable;

public final class ContactApplyClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;
    public final Serializable payload;

    public ContactApplyClickListener(Object target, Serializable payload, int index) {
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((FriendProfileNewUIActivity) target).onAcceptJoinGroupClick(
                        (ContactGroupApplyInfo) payload,
                        view);
                break;
            case 1:
                ((FriendProfileNewUIActivity) target).onRefuseJoinGroupClick(
                        (ContactGroupApplyInfo) payload,
                        view);
                break;
            // Every index other than 0 and 1 lands here, so the target must be an
            // AddMoreNewUIActivity and the payload a GroupInfo, or the casts throw
            // ClassCastException.
            default:
                ((AddMoreNewUIActivity) target).onGroupDetailClick(
                        (GroupInfo) payload,
                        view);
                break;
        }
    }
}
