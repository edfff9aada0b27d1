/*
 * Parses the JSON payload of a custom IM message into a ServerUrlMessage that describes a server
 * line by name, URL and type. The server name becomes the extra text for the message, or the
 * unsupported-message string when the payload is empty or fails to parse. getUrl, getName and
 * getType read the parsed object directly and are meant to be called after onProcessMessage has
 * parsed a payload.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.ServerUrlReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class ServerUrlMessageBean extends TUIMessageBean {
    private ServerUrlMessage serviceUrlMessage;
    @Override
    public String onGetDisplayString() {
        return "[服务器线路]";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return ServerUrlReplyQuoteBean.class;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Empty data skips parsing. A Gson failure is logged and leaves serviceUrlMessage null,
        // which selects the unsupported-message text below.
        String data = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                serviceUrlMessage = gson.fromJson(data, ServerUrlMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("ServerUrlMessage", "exception e = " + e);
            }
        }
        if(serviceUrlMessage!=null){
            setExtra(serviceUrlMessage.serverName);
        }else{
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getUrl(){
        return serviceUrlMessage.serverUrl;
    }
    public String getName(){
        return serviceUrlMessage.serverName;
    }
    public String getType(){
        return serviceUrlMessage.type;
    }

}
