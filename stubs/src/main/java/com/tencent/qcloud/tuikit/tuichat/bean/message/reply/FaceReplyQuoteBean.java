// Stand-in for the UI kit's TUIChat FaceReplyQuoteBean (not served by any registry): a quoted
// sticker: its sticker group index and key bytes (the IM stand-in carries no stickers: none set).
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

public class FaceReplyQuoteBean extends TUIReplyQuoteBean<TUIMessageBean> {
    private byte[] data = new byte[0];
    private int index;

    public byte[] getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }
}
