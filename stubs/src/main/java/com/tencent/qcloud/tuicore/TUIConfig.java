// Stand-in for TUICore's TUIConfig (com.tencent.qcloud.tuicore): written from the app's callers.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import java.io.File;

public class TUIConfig {
    /** 0: the app itself hosts the kit; 1: a demo host (RTCube) */
    private static int tuiHostType = 0;
    private static boolean enableGroupGridAvatar = true;
    private static String defaultAvatarImage = "";

    public static int getTUIHostType() {
        return tuiHostType;
    }

    /** Set by a host app that runs the kit. */
    public static void setTUIHostType(int type) {
        tuiHostType = type;
    }

    public static boolean isEnableGroupGridAvatar() {
        return enableGroupGridAvatar;
    }

    public static String getDefaultAvatarImage() {
        return defaultAvatarImage;
    }

    /** A folder under the app's files, made on first use, ending with a separator. */
    public static String getImageDownloadDir() {
        Context context = ServiceInitializer.getAppContext();
        File dir = new File(context.getFilesDir(), "image/download");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
