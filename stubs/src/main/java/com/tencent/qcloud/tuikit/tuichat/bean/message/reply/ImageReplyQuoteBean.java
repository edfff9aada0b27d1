// Stand-in for the UI kit's TUIChat ImageReplyQuoteBean (not served by any registry): a quoted image
// message (its ImageMessageBean is the message bean).
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

public class ImageReplyQuoteBean extends TUIReplyQuoteBean<TUIMessageBean> {
}
