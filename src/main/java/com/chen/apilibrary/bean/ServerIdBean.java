package com.chen.apilibrary.bean;

/**
 * One server ID entry: a local id, the serverId sent with login and register, and its remark.
 */
public class ServerIdBean extends BaseBean {
    public String id;
    public String serverId;
    public String serverName;
}
