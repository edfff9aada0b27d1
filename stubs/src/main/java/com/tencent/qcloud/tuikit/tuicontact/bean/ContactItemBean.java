// Stand-in for the UI kit's TUIContact ContactItemBean (not served by any registry): one row of a
// contact list (a friend, a blacklisted user or a group member), indexed by remark, else nickname,
// else id. itemBeanType 2 marks a row the lists leave out.
package com.tencent.qcloud.tuikit.tuicontact.bean;

import android.text.TextUtils;

import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class ContactItemBean extends BaseIndexPinyinBean {
    public static final int ITEM_BEAN_TYPE_CONTACT = 1;
    public static final int ITEM_BEAN_TYPE_HIDDEN = 2;

    private String id;
    private String nickName;
    private String remark;
    private String signature;
    private String avatarUrl;
    private boolean isFriend;
    private boolean isBlackList;
    private boolean isEnable = true;
    private boolean isSelected;
    private int itemBeanType = ITEM_BEAN_TYPE_CONTACT;

    public ContactItemBean() {}

    public ContactItemBean(String id) {
        this.id = id;
    }

    @Override
    public String getTarget() {
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        return TextUtils.isEmpty(nickName) ? id : nickName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public boolean isBlackList() {
        return isBlackList;
    }

    public void setBlackList(boolean blackList) {
        isBlackList = blackList;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getItemBeanType() {
        return itemBeanType;
    }

    public void setItemBeanType(int itemBeanType) {
        this.itemBeanType = itemBeanType;
    }
}
