// Stand-in for the UI kit's TUIChat MergeMessageBean (not served by any registry): a forwarded
// bundle of messages; the IM stand-in carries none, so it shows only its title.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class MergeMessageBean extends TUIMessageBean {

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        setExtra("[聊天记录]");
    }
}
