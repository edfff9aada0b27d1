package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.interfaces;

import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean.OfficialAccountInfo;

/**
 * 账号详情 View 接口
 */
public interface IOfficialAccountInfoView {
    /** 账号详情加载成功 */
    void onOfficialAccountInfoLoaded(OfficialAccountInfo info);

    /** 账号详情加载失败 */
    void onLoadFailed(int errorCode, String errorMsg);

    /** 订阅/退关操作成功，回调最新订阅状态 */
    void onSubscriptionStatusChanged(boolean isSubscribed);

    /** 订阅/退关操作失败 */
    void onSubscriptionFailed(int errorCode, String errorMsg);
}
