package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

/**
 * Gson target of a contact-card message: the shared user's name, IM user ID, display ID and avatar.
 */
public class CardMessage implements Serializable {
    public static String businessID = "card";
    public String name;
    public String userId;
    public String uniqueId;
    public String headUrl;
}
