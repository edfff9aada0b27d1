/*
 * Gson target for an official-notice payload, with text and an image URL and size; absent fields
 * keep their empty or 0 defaults.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

public class OfficialNoticeMessage implements Serializable {
    public static String businessID = "official_notice";
    public String text = "";
    public String imageUrl ="";
    public double imageWidth = 0;
    public double imageHeight = 0;
}
