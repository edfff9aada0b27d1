/*
 * Runs one startup or background step chosen by the type code. Codes 0 to 2 check the crash-upload
 * timer or fetch a config host to call a remote endpoint, and they swallow every failure. Code 5
 * sets a native crash handler option, code 4 does nothing, and other codes show an init-failure
 * toast.
 */
package app.sdkinit;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import dns.ApiCallResult;
import app.net.HttpClient2;
import app.dialog3.NetUtil;
import task.InitTask;
import app.util.AuthUtils;

public final class SdkInitRunnable implements Runnable {
    public final int type;

    public SdkInitRunnable(final int type) {
        this.type = type;
    }

    private final void noOp() {}

    @Override
    public final void run() {
        switch (type) {
            case 5: {
                NativeCrashHandler.e().b(21, "true");
                return;
            }
            case 0: {
                try {
                    if (CrashUploader.isUploadDue()) {
                        CrashUploader.setUploadEnabled(true);
                    }
                    // elapsed seconds since the last upload
                    final int n = (int) ((System.nanoTime() - CrashUploader.lastTime) / 1.0E9);
                    final long n2 = CrashUploader.interval;
                    // The check is strictly greater: with an interval of 60, a gap of 60 s does
                    // not upload, but 61 s does.
                    final boolean b2 = n > n2;
                    if (b2) {
                        CrashUploader.uploadNow();
                    }
                    return;
                }
                catch (Error | Exception ex) {
                    // Any Error or Exception, including one from the upload itself, is dropped,
                    // and the task ends quietly.
                    return;
                }
            }
            case 1: {
                try {
                    final ApiCallResult fetchConfig = CrashUploader.fetchConfig(null);
                    if (fetchConfig != null) {
                        final String host = fetchConfig.host;
                        final String uid = ActivityClickListener.uid;
                        final String appKey = ActivityClickListener.appKey;
                        final String channel = ActivityClickListener.channel;
                        // No request is made unless the host and all three identity values are
                        // non-empty.
                        if (AuthUtils.isNotEmpty(host) && AuthUtils.isNotEmpty(uid) && AuthUtils.isNotEmpty(appKey) && AuthUtils.isNotEmpty(channel)) {
                            final StringBuilder sb = new StringBuilder();
                            sb.append("https://");
                            sb.append(host);
                            sb.append("/conf?uid=");
                            sb.append(ActivityClickListener.uid);
                            sb.append("&v=2.2.7&p=android&ak=");
                            sb.append(ActivityClickListener.appKey);
                            sb.append("&ev=");
                            sb.append(10000);
                            HttpClient2.get(sb.toString());
                        }
                    }
                    return;
                }
                catch (Error | Exception ex2) {
                    return;
                }
            }
            case 2: {
                try {
                    final ApiCallResult fetchConfig2 = CrashUploader.fetchConfig(null);
                    if (fetchConfig2 != null) {
                        final String host2 = fetchConfig2.host;
                        // Only the fetched host is needed; the query string is fixed.
                        if (AuthUtils.isNotEmpty(host2)) {
                            final StringBuilder sb2 = new StringBuilder();
                            sb2.append("https://");
                            sb2.append(host2);
                            sb2.append("/resolve?name=auto.sdk.alidns.com&type=SRV&uid=9999");
                            NetUtil.CacheDnsResults(sb2.toString());
                        }
                    }
                    return;
                }
                catch (Error | Exception ex3) {
                    return;
                }
            }
            case 4: {
                return;
            }
            default: {
                // Every code without its own case lands here, so an unknown code reports an init
                // failure and closes the progress dialog.
                ToastUtil.toastShortMessage("initSDK failed!");
                NetUtil.dismissProgressDialog();
                return;
            }
            case 3: {
                // throw null raises a NullPointerException from run().
                throw null;
            }
        }
    }

    /**
     * initTask is not stored; an instance built this way always takes code 3.
     */
    public SdkInitRunnable(final InitTask initTask) {
        this.type = 3;
    }
}
