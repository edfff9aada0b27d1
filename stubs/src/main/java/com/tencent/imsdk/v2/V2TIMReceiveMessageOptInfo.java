// Stand-in for the IM SDK's receive option (com.tencent.imsdk.v2): written from the app's callers (getC2CReceiveMessageOpt).
package com.tencent.imsdk.v2;

public class V2TIMReceiveMessageOptInfo {
    String userID;
    int c2CReceiveMessageOpt;

    public String getUserID() {
        return userID;
    }

    public int getC2CReceiveMessageOpt() {
        return c2CReceiveMessageOpt;
    }
}
