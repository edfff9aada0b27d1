// Stand-in for the UI kit's TUIChat VideoReplyQuoteBean (not served by any registry): a quoted video
// message (its VideoMessageBean is the message bean).
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

public class VideoReplyQuoteBean extends TUIReplyQuoteBean<TUIMessageBean> {
}
