// Stand-in for the UI kit's TIMCommon TUIReplyQuoteBean (not served by any registry): how a quoted
// message is shown inside a reply.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

public abstract class TUIReplyQuoteBean<T extends TUIMessageBean> implements Serializable {
    private T messageBean;
    private String defaultAbstract;
    private int messageType;

    public void onProcessReplyQuoteBean(T messageBean) {
        this.messageBean = messageBean;
        if (messageBean != null) {
            messageType = messageBean.getMsgType();
            defaultAbstract = messageBean.onGetDisplayString();
        }
    }

    public T getMessageBean() {
        return messageBean;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getDefaultAbstract() {
        return defaultAbstract;
    }
}
