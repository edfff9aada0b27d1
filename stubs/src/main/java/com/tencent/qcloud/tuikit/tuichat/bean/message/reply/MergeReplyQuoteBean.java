// Stand-in for the UI kit's TUIChat MergeReplyQuoteBean (not served by any registry): a quoted
// bundle of forwarded messages.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

public class MergeReplyQuoteBean extends TUIReplyQuoteBean<TUIMessageBean> {
}
