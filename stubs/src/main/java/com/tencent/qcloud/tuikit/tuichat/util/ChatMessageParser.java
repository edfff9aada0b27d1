// Stand-in for the UI kit's TUIChat ChatMessageParser (not served by any registry): the members the
// app calls. Message types are the IM stand-in's element types; of those only an image has a type
// label and counts as a file-like message (its abstract is not shown).
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;

public class ChatMessageParser {

    public static String getMsgTypeStr(int msgType) {
        return msgType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE ? "[图片]" : "";
    }

    public static boolean isFileType(int msgType) {
        return msgType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
    }
}
