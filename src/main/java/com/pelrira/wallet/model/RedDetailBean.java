package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

import java.util.List;

/**
 * Plain data holder for one red packet and the people who received it. It covers the group name, a
 * message, the total amount and count, an order number, state and type codes, the sender's time,
 * id, image and name, and a list of RedReceiverBean entries. Accessors only store or return
 * fields, so no totals are computed and no states are checked.
 */
public class RedDetailBean extends BaseBean {

    /**
     * groupName : string
     * msg : string
     * packetAmount : 0
     * packetCount : 0
     * packetOrderNo : string
     * packetState : string
     * packetType : string
     * receivers : [{"isLucky":0,"recvAmount":0,"recvPacketOrderNo":"string","recvTime":"string","recvUserAccid":"string","recvUserHeadImg":"string","recvUserName":"string"}]
     * sendTime : string
     * sendUserAccid : string
     * sendUserHeadImg : string
     * sendUserName : string
     */

    private String groupName;
    private String msg;
    /**
     * packetAmount is a double total and packetCount an int count. Nothing here checks that the
     * receivers' amounts add up to packetAmount, or that the list has at most packetCount entries.
     */
    private double packetAmount;
    private int packetCount;
    private String packetOrderNo;
    /**
     * packetState and packetType are free text. No allowed values are checked here.
     */
    private String packetState;
    private String packetType;
    /**
     * sendTime is a String, so any date parsing or formatting is up to the caller.
     */
    private String sendTime;
    private String sendUserAccid;
    private String sendUserHeadImg;
    private String sendUserName;
    /**
     * The getter returns this list itself, so a caller who sorts or edits it changes this bean's
     * data. An unset list is null.
     */
    private List<RedReceiverBean> receivers;

    public String getGroupName() {
        return groupName;
    }

    public String getMsg() {
        return msg;
    }

    public double getPacketAmount() {
        return packetAmount;
    }

    public int getPacketCount() {
        return packetCount;
    }

    public String getPacketOrderNo() {
        return packetOrderNo;
    }

    public String getPacketState() {
        return packetState;
    }

    public String getPacketType() {
        return packetType;
    }

    public List<RedReceiverBean> getReceivers() {
        return receivers;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSendUserAccid() {
        return sendUserAccid;
    }

    public String getSendUserHeadImg() {
        return sendUserHeadImg;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPacketAmount(double packetAmount) {
        this.packetAmount = packetAmount;
    }

    public void setPacketCount(int packetCount) {
        this.packetCount = packetCount;
    }

    public void setPacketOrderNo(String packetOrderNo) {
        this.packetOrderNo = packetOrderNo;
    }

    public void setPacketState(String packetState) {
        this.packetState = packetState;
    }

    public void setPacketType(String packetType) {
        this.packetType = packetType;
    }

    public void setReceivers(List<RedReceiverBean> receivers) {
        this.receivers = receivers;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendUserAccid(String sendUserAccid) {
        this.sendUserAccid = sendUserAccid;
    }

    public void setSendUserHeadImg(String sendUserHeadImg) {
        this.sendUserHeadImg = sendUserHeadImg;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }
}
