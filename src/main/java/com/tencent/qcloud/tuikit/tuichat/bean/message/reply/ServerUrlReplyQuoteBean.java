package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

/**
 * A quoted serverurl message shows its display text.
 */
public class ServerUrlReplyQuoteBean extends TextReplyQuoteBean {
}
