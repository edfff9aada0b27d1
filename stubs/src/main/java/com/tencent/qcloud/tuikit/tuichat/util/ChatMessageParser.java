// Stand-in for the UI kit's TUIChat ChatMessageParser (not served by any registry): the members the
// app calls. Message types are the IM stand-in's element types; of those only an image has a type
// label and counts as a file-like message (its abstract is not shown). parseMessage turns an IM
// message into its bean: text (a quote when its cloud data holds "messageReply"), image, merged
// (a chat record), or the custom type registered for its "businessID".
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MergeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.QuoteMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

public class ChatMessageParser {

    public static String getMsgTypeStr(int msgType) {
        return msgType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE ? "[图片]" : "";
    }

    public static boolean isFileType(int msgType) {
        return msgType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
    }

    /** The bean of an IM message; null for a type nothing shows and for a revoked message. */
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        TUIMessageBean bean = null;
        if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            return null;
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            bean = new TextMessageBean();
            if (replyOf(message) != null) {
                TextMessageBean content = new TextMessageBean();
                content.setCommonAttribute(message);
                content.onProcessMessage(message);
                bean = new QuoteMessageBean(content);
            }
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            bean = new ImageMessageBean();
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_MERGER) {
            bean = new MergeMessageBean();
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            try {
                JsonObject json = JsonParser.parseString(new String(message.getCustomElem().getData())).getAsJsonObject();
                Class<? extends TUIMessageBean> beanClass = json.has("businessID")
                        ? TUIChatService.getInstance().getMessageBeanClass(json.get("businessID").getAsString()) : null;
                if (beanClass != null) {
                    bean = beanClass.newInstance();
                }
            } catch (Exception e) {
                TUIChatLog.e("ChatMessageParser", "custom message: " + e);
            }
        }
        if (bean != null) {
            bean.setCommonAttribute(message);
            bean.onProcessMessage(message);
        }
        return bean;
    }

    /** The "messageReply" object of a reply's cloud data ({messageID, messageAbstract, messageSender}). */
    public static JsonObject replyOf(V2TIMMessage message) {
        try {
            JsonObject cloud = JsonParser.parseString(message.getCloudCustomData()).getAsJsonObject();
            return cloud.has("messageReply") ? cloud.getAsJsonObject("messageReply") : null;
        } catch (Exception e) {
            return null;
        }
    }
}
