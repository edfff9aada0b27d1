/*
 * Wraps a custom IM message whose JSON payload describes a red packet. onProcessMessage parses it
 * into redPackageMessage and uses its msg as the extra text, or the unsupported-message string
 * when parsing fails. getMessage falls back to that extra text when nothing was parsed, while
 * getRedPackageMessage returns null in that case. setPlayed and hasPlayed keep a played flag in
 * the message's local custom int, so the flag lives on the V2TIMMessage, not on this bean.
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

public class RedPackageMessageBean extends TUIMessageBean {
    private RedPackageMessage redPackageMessage;

    //  0 没有播放过语音 ， 1 已经播放过语音
    private static final int SOUND_PLAYED = 1;

    @Override
    public String onGetDisplayString() {
        return "[红包消息]";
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
                redPackageMessage = gson.fromJson(data, RedPackageMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CardMessage", "exception e = " + e);
            }
        }
        if(redPackageMessage!=null){
            setExtra(redPackageMessage.msg);
        }else{
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getMessage(){
        if(redPackageMessage!=null){
            return redPackageMessage.msg;
        }else{
            return getExtra();
        }
    }

    public RedPackageMessage getRedPackageMessage() {
        return redPackageMessage;
    }

    /**
     * Mark that the voice of the current message has been played
     */
    public void setPlayed() {
        if (getV2TIMMessage() != null) {
            // Nothing is stored when no V2TIMMessage is attached, so hasPlayed then stays false.
            getV2TIMMessage().setLocalCustomInt(SOUND_PLAYED);
        }
    }

    /**
     * Check whether the voice of the current message is played according to getLocalCustomInt
     */
    public boolean hasPlayed() {
        // True only when an attached message's local custom int equals 1; the default 0, or any
        // other value, reads as not played.
        return getV2TIMMessage() != null && getV2TIMMessage().getLocalCustomInt() == SOUND_PLAYED;
    }
}
