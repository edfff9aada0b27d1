package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

/**
 * A quoted transfer message shows its display text.
 */
public class TransferReplyQuoteBean extends TextReplyQuoteBean {
}
