// Stand-in for the UI kit's TIMCommon MinimalistLineControllerView (not served by any registry): the
// minimalist-style settings row; the app uses it exactly as the classic row.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.util.AttributeSet;

public class MinimalistLineControllerView extends LineControllerView {

    public MinimalistLineControllerView(Context context) {
        super(context);
    }

    public MinimalistLineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
