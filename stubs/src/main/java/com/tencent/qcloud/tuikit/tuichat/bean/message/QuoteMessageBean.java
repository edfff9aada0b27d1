// Stand-in for the UI kit's TUIChat QuoteMessageBean (not served by any registry): a reply that
// quotes an earlier message. It wraps the reply's own content bean and the quoted one.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

public class QuoteMessageBean extends TUIMessageBean {
    private final TUIMessageBean contentMessageBean;
    private TUIMessageBean originMessageBean;
    private TUIReplyQuoteBean replyQuoteBean;
    private String originMsgAbstract;
    private String originMsgSender;

    public QuoteMessageBean(TUIMessageBean contentMessageBean) {
        this.contentMessageBean = contentMessageBean;
    }

    @Override
    public String onGetDisplayString() {
        return contentMessageBean.onGetDisplayString();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        setExtra(contentMessageBean.getExtra());
    }

    /** The quoted message (null when it is not found), how to show it, its abstract and sender. */
    @SuppressWarnings("unchecked")
    public void setOriginMessage(TUIMessageBean origin, TUIReplyQuoteBean quoteBean, String msgAbstract, String sender) {
        originMessageBean = origin;
        replyQuoteBean = quoteBean;
        originMsgAbstract = msgAbstract;
        originMsgSender = sender;
        if (quoteBean != null && origin != null) {
            quoteBean.onProcessReplyQuoteBean(origin);
        }
    }

    public TUIMessageBean getContentMessageBean() {
        return contentMessageBean;
    }

    public TUIMessageBean getOriginMessageBean() {
        return originMessageBean;
    }

    public TUIReplyQuoteBean getReplyQuoteBean() {
        return replyQuoteBean;
    }

    public String getOriginMsgAbstract() {
        return originMsgAbstract;
    }

    public String getOriginMsgSender() {
        return originMsgSender;
    }
}
