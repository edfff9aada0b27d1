// Stand-in for the UI kit's TIMCommon FileUtil (not served by any registry): the members the app calls.
package com.tencent.qcloud.tuikit.timcommon.util;

import java.util.Locale;

public class FileUtil {

    /** A byte count as text: "512B", "1.50KB", "2.00MB", "1.00GB". */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
