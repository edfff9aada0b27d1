/*
 * Runs one of many small deferred jobs, picked by the integer kind set at construction and applied
 * to the single stored target. The jobs include finishing activities, firing listeners, measuring
 * or choosing servers, parsing and pruning native crash records, storing an rpc result,
 * force-releasing a wake lock, deleting old trace files, and failing a pending task with a
 * timeout. The bar helper methods work on the object built by the Activity constructor.
 * onResumeBar and refreshBar reapply its state, and releaseBar detaches it and clears target,
 * after which those helpers return at once. run() reads target once and casts it per case.
 */
package app.task2;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bigkoo.wheelview.view.WheelView;
import com.chen.apilibrary.http.NetworkUtils;
import com.gyf.immersionbar.OSUtils;
import com.gyf.immersionbar.a_2;
import com.gyf.immersionbar.d_2;
import com.gyf.immersionbar.f_2;
import com.gyf.immersionbar.h_2;
import com.gyf.immersionbar.i_2;
import com.gyf.immersionbar.j_2;
import com.hjq.bar.TitleBar;
import com.journeyapps.barcodescanner.CameraPreview;
import com.orhanobut.hawk.Hawk;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.login.newui.ServerUrlView;
import com.tencent.bugly.crashreport.crash.CrashDetailBean;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import app.callback.TaskCallback;
import app.config.AppHelper;
import app.connect.ConnectionClient;
import app.core2.AppInfo;
import core2.CrashProcessor;
import app.core2.Logger2;
import core2.NativeRecordReader;
import core2.TraceFileManager;
import device.DeviceCallback;
import app.dialog2.ServerUrlDelayCallback;
import app.push.dispatch.CallbackDispatcher;
import app.login.ui.PreMobileListener;
import queue.FlushQueue;
import queue.FlushRequest;
import app.rpc.DaoHolder;
import sdkinit.ExpiredCrashReport;
import session.SignOutCallback;
import tasks.OnCanceledListener;
import tasks.TaskDispatcher;
import tasks.TaskCompletionSource;
import app.solrinex.ServerSelector;
import wakelock.WakeLockWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Runs one of several unrelated jobs, chosen by kind; target must be the type that kind's branch
 * casts to, or run() throws ClassCastException. Any kind without its own case treats target as a
 * TaskCompletionSource.
 */
public final class DispatchTask implements Runnable {
    /**
     * Chooses the case run() takes; it is fixed by the constructor, and any value with no case of
     * its own falls to the timeout branch.
     */
    public final int kind;
    /**
     * Object the chosen case works on; releaseBar sets it to null, which makes every later bar
     * helper call return without doing anything.
     */
    public Object target;

    /**
     * Fixes kind 2 with the callback as target.
     */
    public DispatchTask(SlaRecord record, DeviceCallback callback) {
		kind = 2;
        this.target = callback;
    }

    /**
     * General form: the caller must pair kind with a target of the type that case casts to.
     */
    public DispatchTask(Object object1, int kind1) {
        this.kind = kind1;
        this.target = object1;
    }

    /**
     * Fixes kind 12, so run() calls the holder's rpc service and stores the result in
     * DaoHolder.lastResult.
     */
    public DispatchTask(DaoHolder holder, DataReportRequest request) {
		kind = 12;
        this.target = holder;
    }

    /**
     * Fixes kind 3 and builds the bar object only for a non-null activity; with null, target stays
     * null and the bar helpers do nothing.
     */
    public DispatchTask(Activity activity) {
        this.kind = 3;
        if (activity == null || ((h_2)this.target) != null) {
            return;
        }
        this.target = new h_2(activity);
    }

    public void restoreBarState() {
        h_2 h = (h_2)this.target;
        if (h != null) {
            // Reads h.k only while q is set; after releaseBar clears q, this step is skipped.
            if (!(h.q)) {
                return;
            }

            h.k.getClass();
            return;
        }
    }

    public void onResumeBar() {
        h_2 h = (h_2)this.target;
        if (h != null) {
            // n() runs first on every resume, before choosing between d() and e().
            h.n();
            int i = OSUtils.isEMUI3_x() ? 1 : 0;
            if (i != 0) {
                // On EMUI 3.x, e() is used only when q is set, h is false and k.o is true; any
                // other combination, and every other system, uses d().
                if (!(h.q) || (h.h) || !(h.k.o)) {
                    h.d();
                } else {
                    h.e();
                }
            } else {
                h.d();
            }

            // Runs after d() or e(), so it sees the state they just applied.
            this.restoreBarState();
            return;
        }
    }

    public void releaseBar() {
        h_2 h = (h_2)this.target;
        if (h != null) {
            // Listener and registry cleanup happens only when a is set; the flag reset and the
            // clearing of target below run either way.
            if (h.a != null) {
				f_2 f = h.o;
                if (f != null) {
                    // k records whether f is still registered, so the listener is removed at most
                    // once and the flag stays consistent.
                    if (f.k) {
                        f.c.getViewTreeObserver().removeOnGlobalLayoutListener(f);
                        f.k = false;
                    }

                    h.o = null;
                }

                // d_2.a.a is a shared list, so removing h here keeps that list from holding a
                // released instance.
                ArrayList list = d_2.a.a;
                if (list != null) {
                    list.remove(h);
                }

                j_2 callback = i_2.a;
                h.k.getClass();
                callback.getClass();
            }

            // When j is set and the instance g is present, g's saved r is copied back into g.k.l.
            if (h.j) {
				h_2 h2 = h.g;
                if (h2 != null) {
                    h2.k.l = h2.r;
                }
            }

            h.q = false;
            // Dropping the reference makes onResumeBar, refreshBar and restoreBarState no-ops from
            // now on.
            this.target = null;
            return;
        }
    }

    public void refreshBar() {
        h_2 h = (h_2)this.target;
        if (h != null) {
            // n() runs on every refresh; the EMUI-specific step below needs h false, q true and a
            // non-null k.
            h.n();
            if (!(h.h) && h.q && (h.k) != null) {
				int i = OSUtils.isEMUI3_x() ? 1 : 0;
                if (i != 0 && (h.k.p)) {
                    h.e();
                } else {
                    h.k.getClass();
                }
            }
        }
    }

    @Override
    public final void run() {
        // Read once, so a releaseBar call during run() does not change the object this run works
        // on.
        Object target = this.target;
        switch (kind) {
            case 21:
                TaskDispatcher taskDispatcher = (TaskDispatcher) target;
                // The cancel listener is invoked while holding the dispatcher's lock, so it runs
                // one at a time with other code that synchronizes on that lock.
                synchronized (taskDispatcher.lock) {
                    OnCanceledListener cancelListener = (OnCanceledListener) taskDispatcher.listener;
                    cancelListener.onCanceled();
                }

                break;
            case 5:
                com.alipay.sdk.widget.j_2 payWidget = (com.alipay.sdk.widget.j_2) target;
                Activity payActivity = payWidget.a;
                payActivity.finish();
                break;
            case 18:
                PayResultActivity payResultActivity = (PayResultActivity) target;
                payResultActivity.finish();
                break;
            case 4:
                Activity activity = (Activity) target;
                activity.finish();
                break;
            case 1:
                // The target is a sign-out callback whose own target is the listener that holds
                // the connection client.
                ConnectionClient client = ((MenuDismissListener) ((SignOutCallback) target).target).client;
                // The reason text is built from the client's class name, for example
                // "ConnectionClient disconnecting because it was signed out.".
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                break;
            case 19:
                WheelView wheelView = (WheelView) target;
                // Reports the item currently shown as selected to the wheel's listener e.
                wheelView.e.onItemSelected(wheelView.getCurrentItem());
                break;
            case 13:
                // The dispatcher wraps the preview whose rotation change is reported.
                CameraPreview cameraPreview = (CameraPreview) ((CallbackDispatcher) target).target;
                scan.PreviewRotation.rotationChanged(cameraPreview);
               break;
            case 15:
                me.dm7.barcodescanner.core.CameraPreview scannerPreview = (me.dm7.barcodescanner.core.CameraPreview) target;
                Camera camera = scannerPreview.a;
                // Autofocus starts only with an open camera and all three of c, d and e set;
                // otherwise nothing is scheduled.
                if (camera == null || !scannerPreview.c || !scannerPreview.d || !scannerPreview.e) {
                    break;
                }
				try {
                    camera.autoFocus(scannerPreview.h);
                } catch (RuntimeException runtimeException1) {
                    // retry the focus a second later
                    scannerPreview.b.postDelayed(scannerPreview.g, 1000L);
                }
                break;
            case 23:
                TaskCallback taskCallback = new TaskCallback(this, 3);
                Log.d("h", "getUrlListAndGetFastUrl: start");
                // The stored time defaults to 0, so the first run on a device always takes the
                // fetch path.
                long lastTime = Hawk.get("KEY_GET_URL_LIST_LAST_TIME", Long.valueOf(0L)).longValue();
                // 7200000 ms is two hours. The time is saved before the fetch starts, so a second
                // run within two hours takes the fastest-known path even while the fetch is still
                // running.
                if (System.currentTimeMillis() - lastTime > 7200000L) {
                    Log.d("h", "getUrlListAndGetFastUrl: over 120Minute");
					Hawk.put("KEY_GET_URL_LIST_LAST_TIME", System.currentTimeMillis());
                    ServerSelector.fetchServerListFrom(0, new androidx.core.view.inputmethod.AccountScreenCallback(taskCallback, 19));
                } else {
                    Log.d("h", "getUrlListAndGetFastUrl: no 120Minute");
                    // Without a new fetch, the fastest server already known is handed straight to
                    // the callback.
                    taskCallback.onServerUrlLoaded(ServerSelector.findFastestServer());
                }
               break;
            case 17:
                ServerUrlView serverUrlView = (ServerUrlView) target;
                // The work for this view runs on a new background thread instead of the calling
                // thread.
                Thread thread0 = new Thread(new androidx.room.ActionRunnable(serverUrlView, 0xf));
                thread0.start();
                break;
            case 24:
                try {
                    com.calviro.im.widget.ServerUrlView widgetUrlView = (com.calviro.im.widget.ServerUrlView) target;
                    // Measures the delay to the base URL now in use; the callback receives the
                    // result for the widget, and any exception is printed and dropped.
                    String baseUrl = AppHelper.getCurrentBaseUrl();
                    ServerUrlDelayCallback delayCallback = new ServerUrlDelayCallback(widgetUrlView);
                    NetworkUtils.getNetworkDelay(baseUrl, delayCallback);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case 16:
                PreMobileListener preMobileListener = (PreMobileListener) target;
                NewLoginActivity loginActivity = (NewLoginActivity) preMobileListener.activity;
                // Clears the stored number before the tip offering login with it is hidden.
                loginActivity.currentPhone = null;
                View tipView = loginActivity.loginByCurrPhoneText;
                // View.GONE also removes the tip from layout. The prefetched phone is cleared
                // first.
                tipView.setVisibility(View.GONE);
                break;
            case 7: {
                NativeCrashHandler crashHandler = (NativeCrashHandler) target;
                Context context = crashHandler.a;
                CrashProcessor processor = crashHandler.i;

                // lock record file
                if (!Logger2.tryLock(context, "native_record_lock")) {
                    Logger2.log("[Native] Failed to lock file for handling native crash record.", 0);
                    break;
                }

                try {
                String recordDir = NativeCrashHandler.l;
                DaoHolder holder = crashHandler.d;
                CrashDetailBean bean = null;
                // Missing context, directory or holder leaves bean null, so only the directory
                // pruning below still runs.
                if (context == null || recordDir == null || holder == null) {
                    Logger2.log("get eup record file args error", 3);
                } else {
                    File recordFile = new File(recordDir, "rqd_record.eup");
                    if (recordFile.exists() && recordFile.canRead()) {
                        BufferedInputStream bufferedInputStream = null;
                        try {
                            bufferedInputStream = new BufferedInputStream(new FileInputStream(recordFile));
                            String header = NativeRecordReader.readString(bufferedInputStream);
                            // Any first string other than this marker rejects the whole file.
                            if (header != null && header.equals("NATIVE_RQD_REPORT")) {
                                // the header is followed by key and value lines in turn
                                HashMap map = new HashMap<>();
                                String key = null;
                                while (true) {
                                    String value = NativeRecordReader.readString(bufferedInputStream);
                                    if (value != null) {
                                        if (key != null) {
                                            map.put(key, value);
                                            key = null;
                                        } else {
                                            key = value;
                                        }
                                    } else {
                                        // Hitting the end of the stream while holding a key means
                                        // an odd number of strings, so the record is dropped
                                        // rather than built from a partial map; for example,
                                        // strings a, 1, b give the pair a=1 and a leftover key b.
                                        if (key != null) {
                                            Logger2.log("record not pair! drop! %s", 3, key);
                                        } else {
                                            bean = NativeRecordReader.toCrashBean(context, map, holder);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                Logger2.log("record read fail! %s", 3, header);
                            }
                        } catch (IOException iOException1) {
                            iOException1.printStackTrace();
                        } finally {
                            if (bufferedInputStream != null) {
                                try {
                                    bufferedInputStream.close();
                                } catch (IOException iOException2) {
                                    iOException2.printStackTrace();
                                }
                            }
                        }
                    }
                }

                // A crash is processed only when parsing produced a bean; shouldSkip can still
                // stop it from being processed, but the record files are deleted either way.
                if (bean != null) {
                    Logger2.log("[Native] Get crash from native record.", 0);
                    processor.getClass();
                    if (!CrashProcessor.shouldSkip(bean)) {
                        processor.process(bean, false);
                    }

                    String currentDir = NativeCrashHandler.l;
                    ArrayList recordFiles = NativeRecordReader.recordFiles;
                    if (currentDir != null) {
                        // These four files in the record directory are queued for deletion once
                        // the crash has been taken from them.
                        recordFiles.add(new File(currentDir, "rqd_record.eup"));
                        recordFiles.add(new File(currentDir, "reg_record.txt"));
                        recordFiles.add(new File(currentDir, "map_record.txt"));
                        recordFiles.add(new File(currentDir, "backup_record.txt"));
                    }

                    if (recordFiles != null && recordFiles.size() > 0) {
                        int size = recordFiles.size();
                        for (int index = 0; index < size; index++) {
                            File oldRecord = (File) recordFiles.get(index);
                            // Only files that exist and are writable are deleted, and each
                            // deletion is logged.
                            if (oldRecord.exists() && oldRecord.canWrite()) {
                                oldRecord.delete();
                                Logger2.log("Delete record file %s", 1, oldRecord.getAbsoluteFile());
                            }
                        }
                    }
                }

                // The window runs from seven days before the start of today (604800000 ms) up to
                // the start of tomorrow (86400000 ms after today's start); files outside it count
                // as overdue.
                long earliest = Logger2.todayStart() - 604800000L;
                long latest = Logger2.todayStart() + 86400000L;
                File nativeDir = NativeCrashHandler.l == null ? null : new File(NativeCrashHandler.l);    // native dir
                if (nativeDir != null && nativeDir.exists() && nativeDir.isDirectory()) {
                    try {
                        File[] records = nativeDir.listFiles();
                        if (records != null && records.length != 0) {
                            // The running size below depends on this order, because size-based
                            // deletion hits the files that come later in it.
                            Arrays.sort(records, new ExpiredCrashReport(3));
                            int length = records.length;
                            long totalSize = 0L;
                            int overdue = 0;
                            int deleted = 0;
                            for (int index = 0; index < length; index++) {
                                File record = records[index];
                                long lastModified = record.lastModified();
                                totalSize += record.length();
                                // totalSize also counts files already deleted, so once the sum
                                // passes 209715200 bytes (200 MiB), every later file in the sorted
                                // order is deleted; for example, three 80 MiB files reach 240 MiB
                                // at the third, and only the third goes.
                                if (lastModified < earliest || lastModified >= latest || totalSize >= 209715200L) {
                                    Logger2.log("[Native] Delete record file: %s", 0, record.getAbsolutePath());
                                    overdue++;
                                    if (record.delete()) {
                                        deleted++;
                                    }
                                }
                            }

                            Logger2.log("[Native] Number of record files overdue: %d, has deleted: %d", 1, overdue, deleted);
                        }
                    } catch (Throwable throwable1) {
                        Logger2.logThrowable(2, throwable1);
                    }
                }

                } finally {
                    // Released in finally, so an exception while parsing, processing or pruning
                    // still frees the lock.
                    Logger2.unlock(context, "native_record_lock");
                }
                break;
            }
        case 12:
            try {
                // The static lastResult holds the outcome of the most recent upload attempt,
                // whether it succeeded or failed.
                DaoHolder.lastResult = ((com.alipay.tscenter.biz.rpc.report.general.a_2) ((DaoHolder) target).rpcService).a();
            } catch (Throwable throwable51) {
                // A failure is turned into a result with success false and the stack trace in
                // resultCode, so readers of lastResult always find a value after this case.
                DataReportResult result = new DataReportResult();
                DaoHolder.lastResult = result;
                result.success = false;
                StringWriter writer = new StringWriter();
                throwable51.printStackTrace(new PrintWriter(writer));
                result.resultCode = "static data rpc upload error, " + writer.toString();
                StringWriter error2 = new StringWriter();
                throwable51.printStackTrace(new PrintWriter(error2));
                error2.toString();
            }
        break;
            case 8:
                app.report.DispatchCallback.uploadSlaBatch((ArrayList) target);
                break;
            case 3:
                h_2 h1 = (h_2) target;
                if (h1 != null) {
                    if (h1.a != null) {
                        new a_2((Activity)h1.a);
                        throw null;
                    }
                }
                break;
            case 14:
                FlushRequest flushRequest = (FlushRequest) target;
                FlushQueue flushQueue = (FlushQueue) flushRequest.queue;
                // The pending flag is cleared before flushing, so anything that checks it during
                // or after the flush sees no flush scheduled.
                flushQueue.pending = false;
                flushQueue.flush();
                break;
            case 0:
                MenuDismissListener menuDismissListener = (MenuDismissListener) target;
                menuDismissListener.handleConnect();
                break;
            case 20:
				WakeLockWrapper wakeLock = (WakeLockWrapper) target;
                Object wakeLockGuard = wakeLock.lock;
                synchronized (wakeLockGuard) {
                    // Runs only if the lock is still held when the timeout fires; a lock released
                    // earlier is left alone.
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.release();

                        // If one release does not free it, count is forced to 1 so that releaseAll
                        // drops the lock completely.
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.releaseAll();
                        }
                    }
                }
                break;
            case 11:
                try {
                    DaoHolder.refresh((DaoHolder) target);
                } catch (Exception exception) {
                    AppHelper.logThrowable(exception);
                }
                break;
            case 22:
                TitleBar titleBar = (TitleBar) target;
                // The title bar registers itself as its own layout-change listener.
                titleBar.addOnLayoutChangeListener(titleBar);
                break;
            case 2:
                throw null;
            case 6:
                View view = (View) target;
                // Re-enables the view.
                view.setEnabled(true);
                break;
            case 9:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) target;
                Logger2.log("[ExtraCrashManager] Trying to notify Bugly agents.", 1);
                try {
                    // If the agent class is not present, the Throwable handler logs "no game
                    // agent" and nothing else happens.
                    Class<?> agentClass = Class.forName("com.tencent.bugly.agent.GameAgent");
                    ((AppInfo) callbackDispatcher.target).getClass();
                    String sdkPackageName = "com.tencent.bugly";
                    try {
                        Field  declaredField = agentClass.getDeclaredField("sdkPackageName");
                        declaredField.setAccessible(true);
                            // A null receiver is used because the field is static.
                            declaredField.set(null, sdkPackageName);
                    } catch (Exception ignored) {
                        // the field is optional; nothing to set
                    }
                    Logger2.log("[ExtraCrashManager] Bugly game agent has been notified.", 1);
                } catch (Throwable throwable) {
                    Logger2.log("[ExtraCrashManager] no game agent", 0);
                }
                break;
            case 10:
                TraceFileManager traceManager = (TraceFileManager) target;
                // The limit is seven days plus the time already passed today; for example, three
                // hours after the start of today it is 7 days and 3 hours in milliseconds.
                long maxAge = System.currentTimeMillis() + 604800000L - Logger2.todayStart();
                String traceDir = traceManager.traceDir;
                // Four patterns are cleaned with the same limit: two prefixes and
                // main_stack_record_ files with both the .txt and .txt.merged endings.
                Logger2.deleteOldFiles(traceDir, "bugly_trace_", maxAge, ".txt");
                Logger2.deleteOldFiles(traceDir, "manual_bugly_trace_", maxAge, ".txt");
                Logger2.deleteOldFiles(traceDir, "main_stack_record_", maxAge, ".txt");
                Logger2.deleteOldFiles(traceDir, "main_stack_record_", maxAge, ".txt.merged");
                break;
            default:
                // trySetException succeeds only if the task is not yet complete, so the warning is
                // logged only when this timeout actually failed it.
                if (((TaskCompletionSource) target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                return;
        }
    }
}
