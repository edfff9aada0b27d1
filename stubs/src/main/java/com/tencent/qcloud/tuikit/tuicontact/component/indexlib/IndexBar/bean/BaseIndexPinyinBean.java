// Stand-in for the UI kit's TUIContact index-list bean base (not served by any registry): an item of
// an indexed list; its index tag is the first letter of getTarget() (A-Z, else "#").
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.bean;

import java.io.Serializable;

public abstract class BaseIndexPinyinBean implements Serializable {
    private String baseIndexTag;

    /** The text the item is indexed and sorted by. */
    public abstract String getTarget();

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
