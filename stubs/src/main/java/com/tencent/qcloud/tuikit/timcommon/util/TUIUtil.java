// Stand-in for the UI kit's TIMCommon TUIUtil (not served by any registry): the members the app calls.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;

import com.tencent.qcloud.tuikit.timcommon.R;

public class TUIUtil {

    /** The placeholder icon for a group without a face URL; one picture serves every group type. */
    public static int getDefaultGroupIconResIDByGroupType(Context context, String groupType) {
        return R.drawable.core_default_group_icon;
    }
}
