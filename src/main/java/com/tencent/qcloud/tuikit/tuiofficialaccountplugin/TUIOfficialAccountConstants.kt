/*
 * Names the official account plugin's service and business id; its version string stays
 * reassignable at runtime.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin

object TUIOfficialAccountConstants {
    // 插件服务名称
    const val SERVICE_NAME = "TUIOfficialAccountService"
    const val BUSINESS_ID_OFFICIAL_ACCOUNT = "official_account_tweet"

    // 插件内部版本
    var OFFICIAL_ACCOUNT_PLUGIN_VERSION = "0"
}
