// Stand-in for TUICore's module initializer (com.tencent.qcloud.tuicore.interfaces.TUIInitializer): written from the app's callers.
package com.tencent.qcloud.tuicore.interfaces;

import android.content.Context;

public interface TUIInitializer {
    void init(Context context);
}
