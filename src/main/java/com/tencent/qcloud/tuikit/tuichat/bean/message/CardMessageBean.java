/*
 * Turns a custom IM message whose payload is a JSON business card into a chat bean:
 * onProcessMessage parses the payload with Gson into cardMessage, and the getters read from it.
 * When the payload is empty or fails to parse, cardMessage stays null and the extra text becomes
 * the unsupported-message string. In that case getUserId and getUniqueId return "", while getName
 * returns that extra text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CardReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CardMessageBean extends TUIMessageBean {

    /**
     * Null until onProcessMessage parses a payload; every getter checks it first.
     */
    private CardMessage cardMessage;
    @Override
    public String onGetDisplayString() {
        return "[名片消息]";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CardReplyQuoteBean.class;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Malformed JSON is caught and logged below, leaving cardMessage null instead of failing
        // the message.
        String data = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                cardMessage = gson.fromJson(data, CardMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CardMessage", "exception e = " + e);
            }
        }
        if(cardMessage!=null){
            // The card's name becomes the extra text shown as the message preview.
            setExtra(cardMessage.name);
        }else{
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    @Override
    public String getUserId(){
        if(cardMessage!=null){
            return cardMessage.userId;
        }else{
            return "";
        }
    }

    public String getUniqueId(){
        if(cardMessage!=null){
            return cardMessage.uniqueId;
        }else{
            return "";
        }
    }

    public String getName(){
        if(cardMessage!=null){
            return cardMessage.name;
        }else{
            return getExtra();
        }
    }

    public String getHeadUrl(){
        if(cardMessage!=null){
            return cardMessage.headUrl;
        }else{
            return getExtra();
        }
    }

}
