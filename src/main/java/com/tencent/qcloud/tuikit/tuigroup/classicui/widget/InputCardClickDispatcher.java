/*
 * Forwards the text confirmed in a PopupInputCard to a handler chosen by the type fixed at
 * construction, casting the stored target to the class that handler expects.
 */
package com.tencent.qcloud.tuikit.tuigroup.classicui.widget;

import com.tencent.qcloud.tuikit.timcommon.component.PopupInputCard;

public final class InputCardClickDispatcher implements PopupInputCard.OnClickListener {
    public final int type;
    public final Object target;

    public InputCardClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.component.PopupInputCard.OnClickListener
    public final void onClick(String str) {
        // Types 0 and 1 need a GroupInfoLayout$3 target and any other type a GroupInfoLayout; a
        // mismatched pair throws ClassCastException when clicked, not when built.
        switch (this.type) {
            case 0:
                GroupInfoLayout$3.submitInput((GroupInfoLayout$3) this.target, str);
                return;
            case 1:
                GroupInfoLayout$3.confirmInput((GroupInfoLayout$3) this.target, str);
                return;
            default:
                GroupInfoLayout.onInputSubmitted((GroupInfoLayout) this.target, str);
                return;
        }
    }
}
