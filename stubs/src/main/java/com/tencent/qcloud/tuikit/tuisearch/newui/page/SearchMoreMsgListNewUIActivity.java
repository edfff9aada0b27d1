// Stand-in for the UI kit's search screen (SearchMoreMsgListNewUIActivity): its click step.
package com.tencent.qcloud.tuikit.tuisearch.newui.page;

import android.view.View;

public class SearchMoreMsgListNewUIActivity {
    public static void a(SearchMoreMsgListNewUIActivity activity, View view) {
    }
}
