/*
 * Builds a device data report from a PushRequest, sends it on a separate thread through the shared
 * DaoHolder, and waits for the answer by polling the static DaoHolder.lastResult slot. It then
 * converts that answer into a ReportResult. The instance is a lazily created singleton. The other
 * methods forward log calls to a logging library or to standard output. report holds a class-wide
 * lock for the whole send-and-wait, so concurrent reports are serialized around the one shared
 * result slot.
 */
package app.core;

import cn.com.chinatelecom.account.api.TraceLogger;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.pelrira.wallet.model.MyPaymentMethodBean;
import com.netease.nis.basesdk.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import app.report.ExpiredCrashReport;

import app.task2.DispatchTask;

import device.DeviceUtils;

import app.rpc.DaoHolder;

import app.rpc.result.ReportResult;

import app.push.PushRequest;

import app.server.ServerUrlListener;

/**
 * 上报客户端：双重检查锁定的单例，负责设备数据上报并输出日志。
 */
public final class ReportClient implements ServerUrlListener, TraceLogger, ExpiredCrashReport {

    /**
     * Volatile so that double-checked getInstance publishes a fully constructed instance to other
     * threads.
     */
    public static volatile ReportClient instance;

    /**
     * Must be set before report runs, because report reads reporter.client directly.
     */
    public static DaoHolder reporter;

    public static ReportClient getInstance() {
        if (instance == null) {
            synchronized (ReportClient.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new ReportClient();
                }
            }
        }
        return instance;
    }

    public static ReportClient fallback;

    /**
     * Guards the static lastResult slot so that only one report clears and waits on it at a time.
     */
    private static final Object REPORT_LOCK = new Object();

    public ReportResult report(PushRequest request) throws InterruptedException {
        // 设备指纹上报
        DataReportRequest req = new DataReportRequest();
        // Null os, apdid, apdidToken and umidToken become empty strings. rpcVersion and dynamicKey
        // are copied as they are and may be null.
        req.os = request.os != null ? (String) request.os : "";
        req.rpcVersion = (String) request.rpcVersion;
        req.bizType = "1";
        req.bizData = new HashMap<>();
        String apdid = request.apdid != null ? (String) request.apdid : "";
        req.bizData.put("apdid", apdid);
        String apdidToken = request.apdidToken != null ? (String) request.apdidToken : "";
        req.bizData.put("apdidToken", apdidToken);
        String umidToken = request.umidToken != null ? (String) request.umidToken : "";
        req.bizData.put("umidToken", umidToken);
        String dynamicKey = (String) request.dynamicKey;
        req.bizData.put("dynamicKey", dynamicKey);
        // 设备数据为空时使用空 Map
        Map deviceData = request.deviceData != null ? (Map) request.deviceData : new HashMap();
        req.deviceData = deviceData;

        DataReportResult result;
        synchronized (REPORT_LOCK) {
            // 有 RPC 客户端时才发起调用
            if (reporter.client != null) {
                // 清空上次的结果
                DaoHolder.lastResult = null;

                // 在新线程中执行 RPC 调用
                new Thread(new DispatchTask(reporter, req)).start();

                // 轮询等待结果，最多 5 分钟（300000ms）
                int waited = 300000;
                // Polls every 50 ms. waited counts down from 300000 to 0, so there are at most
                // 6001 checks, about five minutes.
                while (waited >= 0) {
                    if (DaoHolder.lastResult != null) {
                        break;
                    }
                    // An interrupt throws InterruptedException out of report; the lock is released
                    // as the method exits.
                    Thread.sleep(50L);
                    waited -= 50;
                }
            }
            // Without a client the slot is not cleared, so this picks up whatever an earlier
            // report left. After a timeout it is normally null.
            result = DaoHolder.lastResult;
        }

        // DataReportResult -> ReportResult 转换
        ReportResult convert = new ReportResult();
        convert.success = false;
        convert.resultCode = "";
        convert.apseDegrade = "";
        if (result == null) {
            // No result yields null rather than the default-filled object, so callers must handle
            // null.
            return null;
        } else {
            convert.success = result.success;
            convert.resultCode = result.resultCode;
            Map resultData = result.resultData;
            if (resultData != null) {
                // Each field stays null when its key is absent from resultData.
                convert.apdid = (String) resultData.get("apdid");
                convert.apdidToken = (String) resultData.get("apdidToken");
                convert.dynamicKey = (String) resultData.get("dynamicKey");
                convert.timeInterval = (String) resultData.get("timeInterval");
                convert.webrtcUrl = (String) resultData.get("webrtcUrl");
                convert.tag = "";

                // drmSwitch 取第 1 和第 3 个字符
                String drmSwitch = (String) resultData.get("drmSwitch");
                // Example: "101" sets drmSwitchFirst to "1" and drmSwitchThird to "1"; "10" sets
                // only drmSwitchFirst.
                if (DeviceUtils.isNotBlank(drmSwitch)) {
                    if (drmSwitch.length() > 0) {
                        convert.drmSwitchFirst = "" + drmSwitch.charAt(0);
                    }
                    if (drmSwitch.length() >= 3) {
                        convert.drmSwitchThird = "" + drmSwitch.charAt(2);
                    }
                }

                // apse_degrade 标志
                if (resultData.containsKey("apse_degrade")) {
                    // The key check keeps the empty-string default when apse_degrade is absent.
                    convert.apseDegrade = (String) resultData.get("apse_degrade");
                }
            }
        }
        return convert;
    }

    @Override
    public void debug(String tag, String message) {
        Logger.d(tag, message);
    }

    @Override
    public void onPaymentMethodLoaded(MyPaymentMethodBean exception) {
    }

    @Override
    public void info(String tag, String message) {
        Logger.i(tag, message);
    }

    @Override
    public void warn(String tag, String message, Throwable throwable) {
        // Only the message reaches the logger; the throwable is dropped.
        Logger.w(tag, message);
    }

    @Override
    public void a(Level level, String message) {
        System.out.println("[" + level + "] " + message);
    }

    @Override
    public void b(Level level, String message, Throwable throwable) {
        System.out.println("[" + level + "] " + message);
        // Throws NullPointerException when throwable is null.
        throwable.printStackTrace(System.out);
    }

    @Override
    public void deletePaymentMethod(MyPaymentMethodBean exception) {
    }

}
