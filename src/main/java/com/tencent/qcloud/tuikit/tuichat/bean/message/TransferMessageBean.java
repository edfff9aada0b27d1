/*
 * Parses the JSON payload of a custom IM message into a TransferMessage and exposes its transfer
 * amount. When parsing succeeds, the extra text is the fixed label "转账消息", and getName returns
 * that label in every case. On an empty or unparsable payload the extra text is the
 * unsupported-message string. setPlayed and hasPlayed store a played flag in the local custom int
 * of the V2TIMMessage.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TransferReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class TransferMessageBean extends TUIMessageBean {
    private TransferMessage transferMessage;

    //  0 没有播放过语音 ， 1 已经播放过语音
    private static final int SOUND_PLAYED = 1;

    @Override
    public String onGetDisplayString() {
        return "[转账消息]";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return TransferReplyQuoteBean.class;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                transferMessage = gson.fromJson(data, TransferMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("TransferMessage", "exception e = " + e);
            }
        }
        if(transferMessage!=null){
            setExtra("转账消息");
        }else{
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getName(){
        return "转账消息";
    }

    /**
     * Reads transferAmount from the parsed payload, so it is meant to be called after
     * onProcessMessage has parsed one.
     */
    public double getAmount(){
        return transferMessage.transferAmount;
    }


    /**
     * Mark that the voice of the current message has been played
     */
    public void setPlayed() {
        if (getV2TIMMessage() != null) {
            // Without an attached V2TIMMessage nothing is stored, and hasPlayed stays false.
            getV2TIMMessage().setLocalCustomInt(SOUND_PLAYED);
        }
    }

    /**
     * Check whether the voice of the current message is played according to getLocalCustomInt
     */
    public boolean hasPlayed() {
        // True only when the stored local custom int equals 1; the default 0 reads as not played.
        return getV2TIMMessage() != null && getV2TIMMessage().getLocalCustomInt() == SOUND_PLAYED;
    }
}
