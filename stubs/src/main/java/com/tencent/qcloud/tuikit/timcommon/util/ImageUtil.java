// Stand-in for the UI kit's TIMCommon ImageUtil (not served by any registry): the members the app calls.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;

import java.io.File;

public class ImageUtil {

    /** Where a message image of the given uuid and type (thumbnail, large, original) is downloaded. */
    public static String generateImagePath(String uuid, int type) {
        File dir = new File(TUIConfig.getImageDownloadDir());
        dir.mkdirs();
        return new File(dir, type + "_" + uuid).getAbsolutePath();
    }

    /** The grid avatar SynthesizedImageView kept for this id, or "" when there is none. */
    public static String getGroupConversationAvatar(String imageId) {
        File file = new File(getGroupAvatarPath(TUILogin.getAppContext(), imageId));
        return file.exists() ? file.getAbsolutePath() : "";
    }

    public static String getGroupAvatarPath(Context context, String imageId) {
        File dir = new File(context.getCacheDir(), "group_avatar");
        dir.mkdirs();
        return new File(dir, imageId + ".png").getAbsolutePath();
    }
}
