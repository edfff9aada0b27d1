// Stand-in for the UI kit's TUIChat TUIChatUtils (not served by any registry): the members the app calls.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;

import java.io.File;

public class TUIChatUtils {

    /** Whether the id names a topic of a community group; the IM stand-in has no topics. */
    public static boolean isTopicGroup(String groupId) {
        return false;
    }

    /** The original picture already on this device for the message, or null. */
    public static String getOriginImagePath(ImageMessageBean bean) {
        String path = bean.getDataPath();
        return path != null && new File(path).exists() ? path : null;
    }
}
