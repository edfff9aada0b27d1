// Stand-in for the UI kit's search screen (SearchMainNewUIActivity): its click step.
package com.tencent.qcloud.tuikit.tuisearch.newui.page;

import android.view.View;

public class SearchMainNewUIActivity {
    public static void a(SearchMainNewUIActivity activity, View view) {
    }
}
