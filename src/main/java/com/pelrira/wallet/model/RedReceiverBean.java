package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

/**
 * Plain data holder for one person's share of a red packet: an isLucky code, the amount received,
 * the receive order number, the time, and the receiver's id, image and name. Every accessor only
 * stores or returns its field.
 */
public class RedReceiverBean extends BaseBean{

    /**
     * isLucky : 0
     * recvAmount : 0
     * recvPacketOrderNo : string
     * recvTime : string
     * recvUserAccid : string
     * recvUserHeadImg : string
     * recvUserName : string
     */

    private int isLucky;
    /**
     * recvAmount is a double that defaults to 0.0 and carries floating-point rounding when shares
     * are added together.
     */
    private double recvAmount;
    private String recvPacketOrderNo;
    private String recvTime;
    private String recvUserAccid;
    private String recvUserHeadImg;
    private String recvUserName;

    /**
     * isLucky is an int, not a boolean, so callers must compare it with numbers. Its getter is
     * named getIsLucky rather than isLucky.
     */
    public int getIsLucky() {
        return isLucky;
    }

    public double getRecvAmount() {
        return recvAmount;
    }

    public String getRecvPacketOrderNo() {
        return recvPacketOrderNo;
    }

    public String getRecvTime() {
        return recvTime;
    }

    public String getRecvUserAccid() {
        return recvUserAccid;
    }

    public String getRecvUserHeadImg() {
        return recvUserHeadImg;
    }

    public String getRecvUserName() {
        return recvUserName;
    }

    public void setIsLucky(int isLucky) {
        this.isLucky = isLucky;
    }

    public void setRecvAmount(double recvAmount) {
        this.recvAmount = recvAmount;
    }

    public void setRecvPacketOrderNo(String recvPacketOrderNo) {
        this.recvPacketOrderNo = recvPacketOrderNo;
    }

    public void setRecvTime(String recvTime) {
        this.recvTime = recvTime;
    }

    public void setRecvUserAccid(String recvUserAccid) {
        this.recvUserAccid = recvUserAccid;
    }

    public void setRecvUserHeadImg(String recvUserHeadImg) {
        this.recvUserHeadImg = recvUserHeadImg;
    }

    public void setRecvUserName(String recvUserName) {
        this.recvUserName = recvUserName;
    }
}
