/*
 * Forwards log calls to IMLog after joining TAG_PREFIX onto each tag, so all of this plugin's log
 * lines share one tag prefix. Each level method only rewrites the tag and passes the message
 * through unchanged.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util;

import com.tencent.imsdk.common.IMLog;

import util.StringOps;

public class ConversationGroupLog extends IMLog {
    public static final String TAG_PREFIX = "TUIConversationGroup-";

    public static String prefixTag(String tag) {
        return StringOps.concat2(TAG_PREFIX, tag);
    }

    public static void d(String tag, String msg) {
        IMLog.d(prefixTag(tag), msg);
    }

    public static void e(String tag, String msg) {
        IMLog.e(prefixTag(tag), msg);
    }

    public static void i(String tag, String msg) {
        IMLog.i(prefixTag(tag), msg);
    }

    public static void v(String tag, String msg) {
        IMLog.v(prefixTag(tag), msg);
    }

    public static void w(String tag, String msg) {
        IMLog.w(prefixTag(tag), msg);
    }

    public static void warnWithException(String tag, String msg, Throwable throwable) {
        // Logs at warn level with the throwable's message appended to msg; only getMessage is
        // used, so the stack trace itself is not logged.
        IMLog.w(prefixTag(tag), StringOps.newBuilderString(msg).append(throwable.getMessage()).toString());
    }
}
