// Stand-in for the UI kit's classic text-selection helper: its click step that clears the selection.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.View;

public class SelectTextHelper {
    public void reset() {
    }

    public static void b(SelectTextHelper helper, View view) {
        helper.reset();
    }
}
