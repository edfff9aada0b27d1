// Stand-in for the UI kit's TUIChat CustomLinkReplyQuoteBean (not served by any registry): a quoted
// custom (link-style) message shows its text.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class CustomLinkReplyQuoteBean extends TextReplyQuoteBean {
}
