// Stand-in for TUICore's service (com.tencent.qcloud.tuicore.interfaces.ITUIService): written from the app's callers.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUIService {
    default Object onCall(String method, Map<String, Object> param) {
        return null;
    }
}
