// Stand-in for the IM SDK's text element (com.tencent.imsdk.v2): written from the app's callers.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMTextElem implements Serializable {
    String text;

    public String getText() {
        return text;
    }
}
