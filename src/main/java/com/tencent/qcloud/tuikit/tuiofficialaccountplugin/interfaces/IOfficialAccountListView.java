package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.interfaces;

/**
 * 账号列表界面 View 接口
 */
public interface IOfficialAccountListView {
    /** 所有账号列表已变化 */
    void onAllAccountsChanged();

    /** 已订阅账号列表已变化 */
    void onSubscribedAccountsChanged();

    /** 列表加载失败 */
    void onLoadFailed(int errorCode, String errorMsg);

    /** 单个账号最新消息更新 */
    void onLastMessageUpdated(String userID, String lastMessagePreview);

    /** 订阅成功 */
    void onSubscribeSuccess(String userID);

    /** 订阅失败 */
    void onSubscribeFailed(String userID, int errorCode, String errorMsg);

    /** 退关成功 */
    void onUnsubscribeSuccess(String userID);

    /** 退关失败 */
    void onUnsubscribeFailed(String userID, int errorCode, String errorMsg);
}
