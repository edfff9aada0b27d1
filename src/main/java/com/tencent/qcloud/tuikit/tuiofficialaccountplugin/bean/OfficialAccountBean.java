/*
 * Holds the fields of one official account as a mutable value object; each setter stores its
 * argument unchanged and each getter returns the field as is, so nulls and negative counts pass
 * straight through.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class OfficialAccountBean implements Serializable {
    private int id;
    private String channelId;
    private String icon;
    private String name;
    private String nameColor;
    private String faceUrl;
    private String introduction;
    private String ownerAccount;
    private String officialAccountUserId;
    /**
     * Defaults to 0, and subscribed to false, when an instance is built without calling the
     * setters.
     */
    private int subscriberCount;
    private boolean subscribed;

    public String getChannelId() {
        return channelId;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public String getNameColor() {
        return nameColor;
    }

    public String getOfficialAccountUserId() {
        return officialAccountUserId;
    }

    public String getOwnerAccount() {
        return ownerAccount;
    }

    public int getSubscriberCount() {
        return subscriberCount;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public void setOfficialAccountUserId(String officialAccountUserId) {
        this.officialAccountUserId = officialAccountUserId;
    }

    public void setOwnerAccount(String ownerAccount) {
        this.ownerAccount = ownerAccount;
    }

    /**
     * Changes only the flag; subscriberCount is left as is, so a caller that follows or unfollows
     * must update the count separately.
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setSubscriberCount(int subscriberCount) {
        this.subscriberCount = subscriberCount;
    }
}
