// Stand-in for TUICore's login options (com.tencent.qcloud.tuicore.interfaces.TUILoginConfig): written from the app's callers.
package com.tencent.qcloud.tuicore.interfaces;

public class TUILoginConfig {
    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
