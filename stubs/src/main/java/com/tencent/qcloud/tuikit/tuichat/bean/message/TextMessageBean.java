// Stand-in for the UI kit's TUIChat TextMessageBean (not served by any registry): a text message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class TextMessageBean extends TUIMessageBean {
    private String text;

    @Override
    public String onGetDisplayString() {
        return text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        text = message.getTextElem() == null ? null : message.getTextElem().getText();
        setExtra(text);
    }

    public String getText() {
        return text;
    }
}
