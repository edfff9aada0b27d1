package com.chen.database.entity;

/**
 * One saved account: a row of the {@code users} table (schema in app.db.RoomSchemaCallback).
 */
public class User {
    public int id;
    public int imAppId;
    public String imId;
    public String imUserSig;
    public String httpToken;
    public String icon;
    public String name;
    public String userId;
    public String serviceId;
    public String loginName;
    public String loginPassword;
    public String loginType;
    public String userPhone;
    public String userEmail;
}
