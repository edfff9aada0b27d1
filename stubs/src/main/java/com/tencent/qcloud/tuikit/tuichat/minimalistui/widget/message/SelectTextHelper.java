// Stand-in for the UI kit's minimalist text-selection helper: its click step that clears the selection.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message;

import android.view.View;

public class SelectTextHelper {
    public void reset() {
    }

    public static void a(SelectTextHelper helper, View view) {
        helper.reset();
    }
}
