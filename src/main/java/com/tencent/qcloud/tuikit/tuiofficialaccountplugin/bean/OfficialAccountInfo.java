/*
 * Holds a channel's data for the screens as a Serializable value, so it can travel as an intent
 * extra. Every field but subscribed is fixed at construction, and subscribed is the only state a
 * screen can change.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean;

import java.io.Serializable;

/**
 * A channel as the screens show it: its IM account, owner, name, introduction, avatar, subscriber
 * limits and counts, creation time, organization, custom JSON (channelId and buttons) and whether
 * the user follows it.
 */
public class OfficialAccountInfo implements Serializable {
    private final String officialAccount;
    private final String ownerAccount;
    private final String name;
    private final String introduction;
    private final String faceUrl;
    private final long maxSubscriberNum;
    private final long subscriberNum;
    private final long createTime;
    private final String organization;
    private final String customString;
    /**
     * Mutable, so a follow can be recorded on the object already shown without rebuilding it from
     * the server row.
     */
    private boolean subscribed;

    /**
     * Takes every field in declaration order and stores the values as given, with no checks, so
     * null strings pass straight through to the getters.
     */
    public OfficialAccountInfo(String officialAccount, String ownerAccount, String name, String introduction, String faceUrl,
                               long maxSubscriberNum, long subscriberNum, long createTime, String organization,
                               String customString, boolean subscribed) {
        this.officialAccount = officialAccount;
        this.ownerAccount = ownerAccount;
        this.name = name;
        this.introduction = introduction;
        this.faceUrl = faceUrl;
        this.maxSubscriberNum = maxSubscriberNum;
        this.subscriberNum = subscriberNum;
        this.createTime = createTime;
        this.organization = organization;
        this.customString = customString;
        this.subscribed = subscribed;
    }

    public String getOfficialAccount() {
        return officialAccount;
    }

    public String getOwnerAccount() {
        return ownerAccount;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public long getSubscriberNum() {
        return subscriberNum;
    }

    public String getCustomString() {
        return customString;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Changes only this object; nothing here reports the change to the server.
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
