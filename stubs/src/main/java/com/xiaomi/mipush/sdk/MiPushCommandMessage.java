// Stand-in for the Xiaomi push command result that tasks.OtherPushRunnable reports.
package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * Values are fixed by the constructor, and the getters return them unchanged.
 */
public class MiPushCommandMessage {
    private final String command;
    private final long resultCode;
    private final String reason;
    private final List<String> arguments;

    public MiPushCommandMessage(String command, long resultCode, String reason, List<String> arguments) {
        this.command = command;
        this.resultCode = resultCode;
        this.reason = reason;
        this.arguments = arguments;
    }

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }

    public List<String> getCommandArguments() {
        return arguments;
    }
}
