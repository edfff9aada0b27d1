package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

/**
 * Gson target of a red-packet message, written by the server when a packet is sent. packetType is
 * "ONE_TO_ONE" or "GROUP_LUCK".
 */
public class RedPackageMessage implements Serializable {
    public static String businessID = "red_package";
    public String msg;
    public String fromeUserName;
    public String fromUserAccid;
    public String packetOrderNo;
    public String packetType;
}
