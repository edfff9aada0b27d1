package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

/**
 * A quoted card message shows its display text.
 */
public class CardReplyQuoteBean extends TextReplyQuoteBean {
}
