// Stand-in for the UI kit's TUIChat FileReplyQuoteBean (not served by any registry): a quoted file
// message shows the file name (the IM stand-in carries no files: none is set).
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

public class FileReplyQuoteBean extends TUIReplyQuoteBean<TUIMessageBean> {
    private String fileName;

    public String getFileName() {
        return fileName;
    }
}
