// Stand-in for the one-tap login SDK's per-trace log record (renamed): kept in memory.
package cn.com.chinatelecom.account.api.util;

import java.util.concurrent.ConcurrentHashMap;

public class DnsLogger {
    private static final ConcurrentHashMap<String, DnsLogger> traces = new ConcurrentHashMap<>();
    public int attempt;
    public int code;
    public String networkType;
    public String type;
    public String deviceInfo;
    public String message;
    public final StringBuilder errors = new StringBuilder();

    public static DnsLogger forTrace(String traceId) {
        DnsLogger logger = traces.get(traceId);
        if (logger == null) {
            logger = new DnsLogger();
            traces.put(traceId, logger);
        }
        return logger;
    }

    public static void finish(String traceId) {
        traces.remove(traceId);
    }

    public DnsLogger setAttempt(int attempt) {
        this.attempt = attempt;
        return this;
    }

    public DnsLogger appendError(String error) {
        errors.append(error);
        return this;
    }

    public DnsLogger setNetworkType(String networkType) {
        this.networkType = networkType;
        return this;
    }

    public DnsLogger setType(String type) {
        this.type = type;
        return this;
    }

    public DnsLogger setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
        return this;
    }

    public DnsLogger setCode(int code) {
        this.code = code;
        return this;
    }

    public DnsLogger setMessage(String message) {
        this.message = message;
        return this;
    }
}
