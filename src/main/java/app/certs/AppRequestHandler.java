/*
 * Sends an API request through the DNS client and acts on the status code the client leaves in the
 * caller's ApiResponse. A 200 records timing, a 401, 500 or zero code chooses a retry url, and any
 * other positive code is counted and returned. sendRequest makes at most two attempts, and the
 * retry helpers pick the server from ApiConfig by the attempt index. Counters go into
 * ApiConfig.counters under keys joined from host, app id, sign and a suffix. The static
 * certificate methods match a package's single signer against KnownCertificates.KNOWN.
 */
package app.certs;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.time.Clock;
import app.dialog3.NetUtil;
import app.dns.ApiCallResult;
import app.dns.ApiResponse;
import app.dns.DnsStats;
import app.dns.ServerEntry;
import app.net.DnsClient;
import app.sdkinit.ApiConfig;
import app.sdkinit.ResponseLogger;
import app.util.AuthUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends API requests through the DNS client and retries a failed request once,
 * either on another server or with a new signed url when the timestamp has expired.
 */
public final class AppRequestHandler implements Clock {

    public static AppRequestHandler instance;

    /**
     * Returns the non-empty names of the non-null items: null for a null or empty list, and an
     * empty array when none qualify. Each non-null item must be a ServerEntry, or the cast throws.
     */
    public static String[] collectNonEmpty(final CopyOnWriteArrayList serverList) {
        if (serverList == null || serverList.size() == 0) {
            return null;
        }
        final CopyOnWriteArrayList<String> tempServerList = new CopyOnWriteArrayList<>();
        for (int i = 0; i < serverList.size(); i++) {
            if (serverList.get(i) != null) {
                final String serverName = ((ServerEntry) serverList.get(i)).name;
                if (!TextUtils.isEmpty(serverName)) {
                    tempServerList.add(serverName);
                }
            }
        }
        return tempServerList.toArray(new String[0]);
    }

    @Override
    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Sends the request, filling in {@code result}, and retries once when the server
     * answers 401, 500 or with no code.
     *
     * @return the response, or null when the url or the app id is empty or no retry url could be built
     */
    public ApiResponse sendRequest(final String url, final ApiCallResult api, final String appId, final String sign, final ApiResponse result) {
        if (AuthUtils.isNotEmpty(url) && AuthUtils.isNotEmpty(appId)) {
            String request = url;
            ApiResponse response = null;
            // The counter is both the attempt number and the ApiConfig server index for the retry
            // url, so the first retry uses server 0. A retry url built on the second pass is never
            // sent, because the counter then reaches 2 and the loop ends.
            int retryRequestCount = 0;
            while (retryRequestCount <= 1) {
                // request is null only after getRetryUrl or getHostUrl found no usable server, and
                // null is returned even though result has already been filled.
                if (request == null) {
                    return null;
                }
                DnsStats stats;
                String dns;
                // The DNS client fills result in place, and code, costTime, body and timestamp are
                // read from it below. Any throwable from the client returns the previous pass's
                // response, which is null on the first pass.
                try {
                    stats = result.stats;
                    dns = api.host;
                    DnsClient.getInstance().requestWithTiming(request, dns, appId, sign, api, result, stats);
                } catch (final Exception | Error ignored) {
                    return response;
                }
                // Without a stats object the code is not examined, and the same request is sent
                // again.
                if (stats != null) {
                    try {
                        final int code = result.code;
                        ResponseLogger.log(result, code);
                        // A negative code matches neither branch, so as with missing stats the
                        // same request is repeated.
                        if (code > 0) {
                            switch (code) {
                                case 200:
                                    final String key = NetUtil.joinFour(dns, appId, sign, "c");
                                    final float costTime = result.costTime;
                                    ApiConfig.counters.put(key, costTime);
                                    // moving average of the response time: 0.7 * old + 0.3 * new
                                    try {
                                        // For example, an average of 100 and a cost of 200 give
                                        // 0.3 * 200 + 0.7 * 100 = 130.
                                        api.avgTime = (float) (costTime * 0.3 + api.avgTime * 0.7);
                                    } catch (final Exception | Error ignored) {
                                    }
                                    // Success also clears the counter with suffix ne for this
                                    // host, app id and sign.
                                    ApiConfig.clearCounter(dns, appId, sign, "ne");
                                    return result;
                                case 401:
                                    // errorCount lives on the shared stats object, and its new
                                    // total is stored under the se key.
                                    stats.errorCount.incrementAndGet();
                                    ApiConfig.counters.put(NetUtil.joinFour(dns, appId, sign, "se"), stats.errorCount.intValue());
                                    request = getRetryUrl(request, appId, sign, result, retryRequestCount);
                                    break;
                                case 500:
                                    stats.errorCount.incrementAndGet();
                                    ApiConfig.counters.put(NetUtil.joinFour(dns, appId, sign, "se"), stats.errorCount.intValue());
                                    // retry on another server
                                    request = getHostUrl(request, retryRequestCount);
                                    break;
                                default:
                                    stats.errorCount.incrementAndGet();
                                    ApiConfig.counters.put(NetUtil.joinFour(dns, appId, sign, "se"), stats.errorCount.longValue());
                                    // Any other positive code, for example 404, is final and gets
                                    // no retry.
                                    return result;
                            }
                        } else if (code == 0) {
                            // no answer from this server: retry on another one
                            request = getHostUrl(request, retryRequestCount);
                        }
                    } catch (final Exception | Error ignored) {
                        return result;
                    }
                }
                retryRequestCount++;
                // response keeps the last filled result, so the end of the loop, or a client
                // throwable on the second pass, returns it.
                response = result;
            }
            return response;
        }
        return null;
    }


    /**
     * Builds the url for retrying a request that was answered with 401.
     */
    public static String getRetryUrl(final String dns, final String appId, final String signature, final ApiResponse res, final int count) {
        try {
            // A body saying the timestamp expired gets a freshly signed url for server count,
            // built with res.timestamp. A body saying the user is unauthorized yields null, so no
            // retry is sent, and any other body swaps the host as for a 500. A null body throws
            // inside the try and also yields null.
            final String body = res.body;
            // the server rejected the request timestamp
            if (body.contains("Ts is expired")) {
                final ApiCallResult api = ApiConfig.getServer(count);
                if (api != null) {
                    final String host = api.host;
                    if (AuthUtils.isNotEmpty(host)) {
                        final String signedUrl = ApiConfig.buildSignedUrl(appId, host, res.timestamp, signature);
                        if (AuthUtils.isNotEmpty(signedUrl)) {
                            return signedUrl;
                        }
                    }
                }
            } else if (!body.contains("User is unauthorized")) {
                // other errors: retry on another server
                return getHostUrl(dns, count);
            }
        } catch (final Exception | Error ignored) {
        }
        return null;
    }

    /**
     * Replaces the host of the url with the server at the given index.
     */
    public static String getHostUrl(final String dns, final int count) {
        // Null when ApiConfig has no server at index count or its host is empty.
        final ApiCallResult api = ApiConfig.getServer(count);
        if (api != null) {
            final String host = api.host;
            if (AuthUtils.isNotEmpty(host)) {
                return NetUtil.replaceUrlHost(host, dns);
            }
        }
        return null;
    }


    /**
     * Returns the first candidate equal to the package's signer, or null when there is no
     * signature array or more than one signer. The signature is wrapped in a RawCertificate so
     * equals can compare hashes first and full bytes second.
     */
    public static final CertificateHash matchCertificate(final PackageInfo info, final CertificateHash... certs) {

        if (info.signatures == null) {
            return null;
        }
        if (info.signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        final RawCertificate cert = new RawCertificate(info.signatures[0].toByteArray());
        for (int i = 0; i < certs.length; i++) {
            if (certs[i].equals(cert)) {
                return certs[i];
            }
        }
        return null;
    }

    /**
     * Null info or null signatures give false. Every other package, and the two named packages
     * when flagged as system or updated system apps, may match any entry of KNOWN.
     */
    public static final boolean isTrustedPackage(final PackageInfo info) {

        final boolean isTrustedPackage = info != null && ("com.android.vending".equals(info.packageName) || "com.google.android.gms".equals(info.packageName));
        boolean ret = true;

        // the Play Store and Play services must match the first certificate unless they are system apps
        if (isTrustedPackage) {
            final ApplicationInfo app = info.applicationInfo;
            final boolean isSystem = app != null && (app.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
            if (!isSystem) {
                ret = false;
            }
        }

        return info != null && info.signatures != null
                && (ret ? matchCertificate(info, KnownCertificates.KNOWN) : matchCertificate(info, KnownCertificates.KNOWN[0])) != null;
    }

}
