// Stand-in for the UI kit's TUIContact MessageCustom (not served by any registry): the JSON body of
// a group tip custom message.
package com.tencent.qcloud.tuikit.tuicontact.bean;

import java.io.Serializable;

public class MessageCustom implements Serializable {
    public int version;
    public String businessID;
    public String opUser;
    public String content;
}
