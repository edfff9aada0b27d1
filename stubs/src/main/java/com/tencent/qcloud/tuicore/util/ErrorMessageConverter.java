// Stand-in for TUICore's IM error text (com.tencent.qcloud.tuicore.util.ErrorMessageConverter): written from the app's callers.
package com.tencent.qcloud.tuicore.util;

/** The in-memory IM gives readable descriptions already: they are passed through. */
public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        return msg;
    }
}
