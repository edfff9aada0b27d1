// Stand-in for the UI kit's TIMCommon TimeInLineTextLayout (not served by any registry): a layout
// the app only finds in a layout file.
package com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TimeInLineTextLayout extends FrameLayout {

    public TimeInLineTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
