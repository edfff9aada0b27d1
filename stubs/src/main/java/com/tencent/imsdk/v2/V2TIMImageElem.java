// Stand-in for the IM SDK's image element (com.tencent.imsdk.v2): an image message holds the local path it was created from.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMImageElem implements Serializable {
    String path;

    public String getPath() {
        return path;
    }
}
