package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

/**
 * Gson target of a server-line message: a backend line shared in a chat.
 */
public class ServerUrlMessage implements Serializable {
    public static String businessID = "server_url";
    public String serverUrl;
    public String serverName;
    public String type;
}
