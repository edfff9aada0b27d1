/*
 * Parses the JSON payload of a custom IM message into an OfficialNoticeMessage and returns it from
 * getOfficialNoticeMessage. That getter returns null when the payload was empty or failed to
 * parse. The extra text is the notice text, the fixed label "频道通知" when that text is empty, or the
 * unsupported-message string when nothing was parsed.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class OfficialNoticeMessageBean extends TUIMessageBean {
    private OfficialNoticeMessage officialNoticeMessage;
    @Override
    public String onGetDisplayString() {
        return "[频道通知]";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                officialNoticeMessage = gson.fromJson(data, OfficialNoticeMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("OfficialNoticeMessage", "exception e = " + e);
            }
        }

        if(officialNoticeMessage!=null){
            // A notice whose text is empty or absent, such as one that carries only an image,
            // still gets a readable label instead of empty extra text.
            String extra = TextUtils.isEmpty(officialNoticeMessage.text) ? "频道通知" : officialNoticeMessage.text;
            setExtra(extra);
        }else{
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public OfficialNoticeMessage getOfficialNoticeMessage() {
        return officialNoticeMessage;
    }
}
