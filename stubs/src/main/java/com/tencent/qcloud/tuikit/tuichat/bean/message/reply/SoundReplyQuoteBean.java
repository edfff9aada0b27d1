// Stand-in for the UI kit's TUIChat SoundReplyQuoteBean (not served by any registry): a quoted voice
// message shows its length in seconds (the IM stand-in carries no voice: 0).
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

public class SoundReplyQuoteBean extends TUIReplyQuoteBean<TUIMessageBean> {
    private int during;

    public int getDuring() {
        return during;
    }
}
