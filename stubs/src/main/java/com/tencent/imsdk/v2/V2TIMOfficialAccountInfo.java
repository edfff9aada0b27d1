// Stand-in for the IM SDK's official-account info (com.tencent.imsdk.v2): written from the app's callers.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMOfficialAccountInfo implements Serializable {
    String officialAccountID;
    String ownerUserID;
    String customData;

    public V2TIMOfficialAccountInfo(String officialAccountID, String ownerUserID, String customData) {
        this.officialAccountID = officialAccountID;
        this.ownerUserID = ownerUserID;
        this.customData = customData;
    }

    public String getOfficialAccountID() {
        return officialAccountID;
    }

    public String getOwnerUserID() {
        return ownerUserID;
    }

    public String getCustomData() {
        return customData;
    }
}
