// Stand-in for the UI kit's conversation-group plugin PluginInfo (not served by any registry): the
// version string the service logs at login.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin;

public class PluginInfo {
    public static final String VERSION = "1.0.0";
}
