package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

/**
 * Gson target of a transfer message, written by the server when a transfer is made.
 */
public class TransferMessage implements Serializable {
    public static String businessID = "transfer";
    public double transferAmount;
}
