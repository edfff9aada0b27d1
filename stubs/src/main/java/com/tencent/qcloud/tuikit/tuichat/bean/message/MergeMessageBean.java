// Stand-in for the UI kit's TUIChat MergeMessageBean (not served by any registry): a forwarded
// bundle of messages (the IM's merged element): its title and abstract list; the forward screen
// loads the messages from the element.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMergerElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;

public class MergeMessageBean extends TUIMessageBean {
    private String title;
    private List<String> abstractList = new ArrayList<>();

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        setExtra("[聊天记录]");
        V2TIMMergerElem elem = message.getMergerElem();
        if (elem != null) {
            title = elem.getTitle();
            abstractList = new ArrayList<>(elem.getAbstractList());
        }
    }

    public String getTitle() {
        return title;
    }

    public List<String> getAbstractList() {
        return abstractList;
    }
}
