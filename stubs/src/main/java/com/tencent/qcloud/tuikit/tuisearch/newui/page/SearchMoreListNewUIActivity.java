// Stand-in for the UI kit's search screen (SearchMoreListNewUIActivity): its click step.
package com.tencent.qcloud.tuikit.tuisearch.newui.page;

import android.view.View;

public class SearchMoreListNewUIActivity {
    public static void a(SearchMoreListNewUIActivity activity, View view) {
    }
}
