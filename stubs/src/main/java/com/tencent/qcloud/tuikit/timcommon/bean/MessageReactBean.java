// Stand-in for the UI kit's TIMCommon MessageReactBean (not served by any registry): the emoji
// reactions on a message. The IM stand-in carries no reactions, so there are none.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

public class MessageReactBean implements Serializable {

    public int getReactSize() {
        return 0;
    }
}
