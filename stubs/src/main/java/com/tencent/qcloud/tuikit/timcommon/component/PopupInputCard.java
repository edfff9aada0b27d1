// Stand-in for the UI kit's TIMCommon PopupInputCard (not served by any registry): the app only
// implements its confirm listener.
package com.tencent.qcloud.tuikit.timcommon.component;

public class PopupInputCard {

    public interface OnClickListener {
        void onClick(String result);
    }
}
