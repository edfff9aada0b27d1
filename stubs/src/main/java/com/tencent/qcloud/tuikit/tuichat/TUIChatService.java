// Stand-in for the UI kit's TUIChat service (not served by any registry): the registry of custom
// message types. A custom message's JSON "businessID" names the bean class that shows it.
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.HashMap;
import java.util.Map;

public class TUIChatService {
    private static final TUIChatService instance = new TUIChatService();
    private final Map<String, Class<? extends TUIMessageBean>> customMessageMap = new HashMap<>();

    public static TUIChatService getInstance() {
        return instance;
    }

    public void addCustomMessageType(String businessID, Class<? extends TUIMessageBean> beanClass) {
        customMessageMap.put(businessID, beanClass);
    }

    public Class<? extends TUIMessageBean> getMessageBeanClass(String businessID) {
        return customMessageMap.get(businessID);
    }
}
