// Stand-in for TUICore's extension click listener (com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener): written from the app's callers.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public abstract class TUIExtensionEventListener {
    public void onClicked(Map<String, Object> param) {
    }
}
