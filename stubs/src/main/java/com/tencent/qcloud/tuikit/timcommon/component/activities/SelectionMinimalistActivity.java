// Stand-in for the UI kit's TIMCommon SelectionMinimalistActivity (not served by any registry): the
// minimalist list picker; the app only implements its result listener.
package com.tencent.qcloud.tuikit.timcommon.component.activities;

public class SelectionMinimalistActivity extends BaseMinimalistLightActivity {

    public interface OnResultReturnListener {
        void onReturn(Object result);
    }
}
