/*
 * Resolves a configured domain in the background and caches the address with an expiry, with
 * writes made under the class lock. prefetchHost starts a task only when no address is stored and
 * DeviceInfo.getState() is null. The task tries resolution twice, stores address and expiry
 * together, and logs the outcome under a fresh trace id. getCachedHost returns the address only
 * while it is unexpired and valid, otherwise null.
 */
package cn.com.chinatelecom.account.api.dns;

import android.content.Context;
import android.text.TextUtils;

import helpers.DigestUtils;
import cn.com.chinatelecom.account.api.text.ResourceText;
import cn.com.chinatelecom.account.api.task.Task;
import cn.com.chinatelecom.account.api.task.TaskRunner;
import cn.com.chinatelecom.account.api.util.ConfigKeys;
import cn.com.chinatelecom.account.api.util.DeviceInfo;
import cn.com.chinatelecom.account.api.util.DnsLogger;
import cn.com.chinatelecom.account.api.util.ErrorCodes;
import cn.com.chinatelecom.account.api.util.NetworkInfo2;

import java.net.InetAddress;

public class DnsResolver {
    private static final String TAG = "c";
    private static String resolvedHost;
    /**
     * Wall-clock time at which the cached address goes stale; it is 0 until the first success, so
     * getCachedHost returns null before then.
     */
    private static long expiryMillis;
    // 30 minutes
    private static long ttlMillis = 1800000L;

    public static long setExpiry(long expiry) {
        DnsResolver.expiryMillis = expiry;
        return expiry;
    }

    public static long getTtlMillis() {
        return ttlMillis;
    }

    public static String getCachedHost() {
        String host;
        synchronized (DnsResolver.class) {
            // Both an unexpired time and a valid address are needed; e.g. an address stored at
            // t=1000 ms expires at t=1801000 ms, and null is returned from then on.
            if (System.currentTimeMillis() >= DnsResolver.expiryMillis || !NetworkInfo2.isValidAddress(DnsResolver.resolvedHost)) {
                return null;
            }
            host = DnsResolver.resolvedHost;
        }
        return host;
    }

    /**
     * Returns the address InetAddress.getByName gives, or null on any failure; the attempt number
     * is logged and chooses the "first" or "retry" prefix for the error text.
     */
    private static String resolveHost(String host, String traceId, int attempt) {
        try {
            DnsLogger.forTrace(traceId).setAttempt(attempt);
            return InetAddress.getByName(host).getHostAddress();
        }
        catch (Exception exception) {
            StringBuilder prefix = attempt == 0 ? new StringBuilder("first exception: ") : new StringBuilder("retry exception: ");
            String message = DigestUtils.appendException(exception, prefix);
            DnsLogger.forTrace(traceId).appendError(message);
            return null;
        }
    }

    public static String setCachedHost(String host) {
        DnsResolver.resolvedHost = host;
        return host;
    }

    public static String resolveHostWithRetry(String host, String traceId, int attempt) {
        return DnsResolver.resolveHost(host, traceId, attempt);
    }

    public static void prefetchHost(final Context context) {
        // Only an unset address triggers a lookup; an expired address is not re-resolved by this
        // method.
        if (DnsResolver.resolvedHost == null && DeviceInfo.getState() == null) {
            new TaskRunner().execute(new Task(){

                @Override
                public void runTask() {
                    try {
                        String traceId = NetworkInfo2.newTraceId();
                        String networkType = NetworkInfo2.getNetworkType(context);
                        DnsLogger.forTrace(traceId).setNetworkType(networkType).setType("dns").setDeviceInfo(DeviceInfo.describe(context));
                        String host = ResourceText.decode(ConfigKeys.dnsDomain);
                        // Attempt 0 runs first, and attempt 1 runs right after it only when the
                        // result is null or empty, with no delay between them.
                        String address = DnsResolver.resolveHostWithRetry(host, traceId, 0);
                        if (TextUtils.isEmpty(address)) {
                            address = DnsResolver.resolveHostWithRetry(host, traceId, 1);
                        }
                        // Address and expiry are written together under the class lock, so a
                        // reader holding the lock sees them as a pair.
                        synchronized (DnsResolver.class) {
                            if (!TextUtils.isEmpty(address)) {
                                DnsResolver.setCachedHost(address);
                                DnsResolver.setExpiry(System.currentTimeMillis() + DnsResolver.getTtlMillis());
                                DnsLogger.forTrace(traceId).setCode(0).setMessage("success");
                            } else {
                                // Failure records code 80011 with the decoded error text; nothing
                                // is cached, so a later prefetchHost call will try again.
                                DnsLogger.forTrace(traceId).setCode(80011).setMessage(ResourceText.decode(ErrorCodes.dnsFailure));
                            }
                        }
                        // Flushes this trace's log entry after either outcome of resolution.
                        DnsLogger.finish(traceId);
                        return;
                    }
                    catch (Throwable throwable) {
                        throwable.printStackTrace();
                        return;
                    }
                }
            });
        }
    }

}
