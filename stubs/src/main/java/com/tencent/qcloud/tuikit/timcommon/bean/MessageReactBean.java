// Stand-in for the UI kit's TIMCommon MessageReactBean (not served by any registry): the emoji
// reactions on a message.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MessageReactBean implements Serializable {
    private final Map<String, Set<String>> reacts = new HashMap<>();

    public int getReactSize() {
        return reacts.size();
    }
}
