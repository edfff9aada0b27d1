// Stand-in for the IM SDK's merged-message element (com.tencent.imsdk.v2): a forwarded chat record
// made by createMergerMessage. It shows a title and an abstract list; the forwarded messages
// themselves are loaded with downloadMergerMessage.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static com.tencent.imsdk.v2.V2TIMManager.notLoggedIn;
import static com.tencent.imsdk.v2.V2TIMManager.succeed;

public class V2TIMMergerElem implements Serializable {
    String title;
    List<String> abstractList;
    final List<V2TIMMessage> messageList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public List<String> getAbstractList() {
        return abstractList;
    }

    /** The forwarded messages, oldest first, as they were when the record was made. */
    public void downloadMergerMessage(V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (notLoggedIn(callback)) {
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        for (V2TIMMessage message : messageList) {
            result.add(message.copy());
        }
        succeed(callback, result);
    }
}
