/*
 * Handles TUICore notification events, with the behaviour chosen by the integer type given at
 * construction. Type 0 refreshes the web view language. Type 1 runs a one-time crash-reporting
 * setup against the application context. Any other value first checks that message reminders are
 * on, then queries the IM SDK about the conversation named in the event map, passing the answer to
 * callbacks that hold this listener. In the setup path, the crash module is added to the shared
 * ReportInitializer.modules list and a static flag stops a second run. Two shared services are
 * then created lazily under class locks, and an InitStrategy carrying the app version and device
 * model goes to each enabled module and to the reporting start. The event key and sub-key
 * arguments are never read, and the map is read only on the reminder path.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.calviro.im.DemoApplication;
import com.calviro.im.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.util.TUIBuild;

import app.callbacks.ActionCallback;
import app.session.CallbackDispatcher;
import app.core2.CrashModule;
import app.core2.AppInfo;
import crashreport.LogBuffer;
import crashreport.ModuleSwitch;
import crashreport.ReportDataManager;
import crashreport.ReportDatabase;
import crashreport.ReportInitializer;
import crashreport.ReportLog;
import crashreport.ReportModule;
import crashreport.StrategyService;
import crashreport.StrategyTask;
import crashreport.TaskThread;
import crashstrategy.InitStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * One instance serves one registered notification, and its type decides which of the three paths
 * every event takes.
 */
public final class AppNotifyListener implements ITUINotification {
    /**
     * Cast without checks in each branch: to DemoApplication in type 1, and to MainActivity in the
     * reminder fallback. The context passed in must therefore match the type, or the cast throws
     * when the event arrives.
     */
    public final Context context;
    /**
     * 0 and 1 select the language and setup paths; every other value takes the reminder path.
     */
    public final int type;

    public AppNotifyListener(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final void onNotifyEvent(String str, String str2, Map map) {
        switch (this.type) {
            case 0:
                TUIThemeManager.setWebViewLanguage(this.context);
                return;
            case 1: {
                ((DemoApplication) this.context).getApplicationContext();
                // The strategy stays local until the module loop hands it out. Each field write
                // and read below synchronizes on this same object.
                InitStrategy strategy = new InitStrategy();
                synchronized (strategy) {
                    // Set before the strategy is passed anywhere, so the later reads of appVersion
                    // see this value and never fall back to AppInfo's version.
                    strategy.appVersion = "7.3.4358";
                }
                // Kept in the strategy and applied to AppInfo further down, where it replaces the
                // stored model when non-null.
                String model = TUIBuild.getModel();
                synchronized (strategy) {
                    strategy.deviceModel = model;
                }
                Context appContext = ((DemoApplication) this.context).getApplicationContext();
                // When there is no application context, the whole setup is skipped and the method
                // returns.
                if (appContext != null) {
                    // The shared crash module takes id 1004, the id the init loop later checks
                    // with ModuleSwitch.isEnabled.
                    ReportModule crashModule = CrashModule.instance;
                    crashModule.moduleId = 1004;
                    ArrayList registered = ReportInitializer.modules;
                    ArrayList modules;
                    // Registration holds the ReportInitializer class lock and skips a module
                    // already in the list, so repeated events leave one entry per module.
                    synchronized (ReportInitializer.class) {
                        modules = ReportInitializer.modules;
                        if (!modules.contains(crashModule)) {
                            modules.add(crashModule);
                        }
                    }
                    // Used only as the limit shown in the over-length log messages. The substring
                    // calls use the literal 100, so the two must change together.
                    Integer maxLength = 100;
                    synchronized (ReportInitializer.class) {
                        // The initialized flag is set only inside this lock. The first type-1
                        // event on any instance runs setup, and later events only log and return.
                        if (ReportInitializer.initialized) {
                            ReportLog.log("[init] initial Multi-times, ignore this.", 2);
                        } else {
                            ReportInitializer.initialized = true;
                            // Turns on debug mode in both the initializer and the logger. isDebug
                            // later decides whether channel errors print a stack trace.
                            ReportInitializer.isDebug = true;
                            ReportLog.debugEnabled = true;
                            ReportLog.log("Bugly debug\u6a21\u5f0f\u5f00\u542f\uff0c\u8bf7\u5728\u53d1\u5e03\u65f6\u628aisDebug\u5173\u95ed\u3002 -- Running in debug model for 'isDebug' is enabled. Please disable it when you release.",
                                    2);
                            ReportLog.log("--------------------------------------------------------------------------------------------",
                                    3);
                            ReportLog.log("Bugly debug\u6a21\u5f0f\u5c06\u6709\u4ee5\u4e0b\u884c\u4e3a\u7279\u6027 -- The following list shows the behaviour of debug model: ",
                                    2);
                            ReportLog.log("[1] \u8f93\u51fa\u8be6\u7ec6\u7684Bugly SDK\u7684Log -- More detailed log of Bugly SDK will be output to logcat;",
                                    2);
                            ReportLog.log("[2] \u6bcf\u4e00\u6761Crash\u90fd\u4f1a\u88ab\u7acb\u5373\u4e0a\u62a5 -- Every crash caught by Bugly will be uploaded immediately.",
                                    2);
                            ReportLog.log("[3] \u81ea\u5b9a\u4e49\u65e5\u5fd7\u5c06\u4f1a\u5728Logcat\u4e2d\u8f93\u51fa -- Custom log will be output to logcat.",
                                    2);
                            ReportLog.log("--------------------------------------------------------------------------------------------",
                                    3);
                            ReportLog.log("[init] Open debug mode of Bugly.", 5);
                            ReportLog.log(" crash report start initializing...", 0);
                            ReportLog.log("[init] Bugly start initializing...", 5);
                            ReportLog.log("[init] Bugly complete version: v%s", 0, "4.1.9.3");
                            // Falls back to appContext itself when it reports no application
                            // context of its own.
                            Context applicationContext = appContext.getApplicationContext();
                            if (applicationContext != null) {
                                appContext = applicationContext;
                            }
                            AppInfo appInfo = AppInfo.create(appContext);
                            appInfo.load();
                            LogBuffer.init(appContext);
                            // The static database must be assigned here, before the channel block
                            // calls updateChannel on it.
                            ReportInitializer.database = ReportDatabase.getInstance(appContext, modules);
                            // Each shared service is created only when absent and under its own
                            // class lock, so an instance already made elsewhere is kept.
                            synchronized (ReportDataManager.class) {
                                if (ReportDataManager.instance == null) {
                                    ReportDataManager.instance = new ReportDataManager(appContext);
                                }
                            }
                            synchronized (StrategyService.class) {
                                if (StrategyService.instance == null) {
                                    StrategyService.instance = new StrategyService(appContext, modules);
                                }
                            }
                            ModuleSwitch moduleSwitch = ModuleSwitch.getInstance(appContext);
                            List blockedSdks = appInfo.blockedSdks;
                            // Parameter setup and module init run only when the blocked list is
                            // null or lacks this entry. Otherwise the method ends with initialized
                            // already true and no module started.
                            if (blockedSdks == null || !blockedSdks.contains("bugly")) {
                                appInfo.appId = "";
                                appInfo.putValue("APP_ID", "");
                                ReportLog.log("[param] Set APP ID:%s", 0, "");
                                String appVersion;
                                synchronized (strategy) {
                                    appVersion = strategy.appVersion;
                                    if (appVersion == null) {
                                        appVersion = AppInfo.getInstance().appVersion;
                                    }
                                }
                                // Null or empty versions leave appInfo.appVersion unchanged.
                                // Longer ones are cut to their first 100 characters: a
                                // 130-character version is stored as characters 0 to 99. The
                                // warning then shows the original, 100, and the cut value.
                                if (!TextUtils.isEmpty(appVersion)) {
                                    if (appVersion.length() > 100) {
                                        // The array is filled in the order original, limit, cut
                                        // value, matching the three slots of the format string.
                                        Object[] args = new Object[3];
                                        args[0] = appVersion;
                                        args[1] = maxLength;
                                        appVersion = appVersion.substring(0, 100);
                                        args[2] = appVersion;
                                        ReportLog.log("appVersion %s length is over limit %d substring to %s", 2, args);
                                    }
                                    appInfo.appVersion = appVersion;
                                    String currentVersion;
                                    // The log reads the strategy's value again, not the possibly
                                    // shortened one stored in appInfo.
                                    synchronized (strategy) {
                                        currentVersion = strategy.appVersion;
                                        if (currentVersion == null) {
                                            currentVersion = AppInfo.getInstance().appVersion;
                                        }
                                    }
                                    ReportLog.log("[param] Set App version: %s", 0, currentVersion);
                                }
                                // The channel is read from AppInfo.getInstance() rather than from
                                // the strategy. Any exception here is swallowed, with a stack
                                // trace only in debug mode, so setup carries on.
                                try {
                                    String appChannel;
                                    synchronized (strategy) {
                                        appChannel = AppInfo.getInstance().appChannel;
                                    }
                                    if (!TextUtils.isEmpty(appChannel)) {
                                        if (appChannel.length() > 100) {
                                            Object[] args = new Object[3];
                                            args[0] = appChannel;
                                            args[1] = maxLength;
                                            appChannel = appChannel.substring(0, 100);
                                            args[2] = appChannel;
                                            ReportLog.log("appChannel %s length is over limit %d substring to %s", 2, args);
                                        }
                                        // The bytes come from String.getBytes(), so they use the
                                        // platform default charset.
                                        ReportInitializer.database.updateChannel(appChannel.getBytes());
                                        appInfo.appChannel = appChannel;
                                    }
                                    // Logs appInfo's channel, which keeps its earlier value when
                                    // the read channel was empty.
                                    ReportLog.log("[param] Set App channel: %s", 0, appInfo.appChannel);
                                } catch (Exception e) {
                                    if (ReportInitializer.isDebug) {
                                        e.printStackTrace();
                                    }
                                }
                                String packageName;
                                synchronized (strategy) {
                                    packageName = AppInfo.getInstance().packageName;
                                }
                                // Same rule as the version: skipped when empty, and cut to 100
                                // characters with a warning when longer.
                                if (!TextUtils.isEmpty(packageName)) {
                                    if (packageName.length() > 100) {
                                        Object[] args = new Object[3];
                                        args[0] = packageName;
                                        args[1] = maxLength;
                                        packageName = packageName.substring(0, 100);
                                        args[2] = packageName;
                                        ReportLog.log("appPackageName %s length is over limit %d substring to %s", 2, args);
                                    }
                                    appInfo.packageName = packageName;
                                    String currentPackage;
                                    synchronized (strategy) {
                                        currentPackage = AppInfo.getInstance().packageName;
                                    }
                                    ReportLog.log("[param] Set App package: %s", 0, currentPackage);
                                }
                                synchronized (strategy) {}
                                String deviceModel;
                                synchronized (strategy) {
                                    deviceModel = strategy.deviceModel;
                                }
                                // A non-null model replaces appInfo's and both old and new values
                                // are logged. It is recorded with putInfo only when it is
                                // non-empty.
                                if (deviceModel != null) {
                                    ReportLog.log("change deviceModel\uff0cold:%s new:%s", 0, appInfo.deviceModel, deviceModel);
                                    appInfo.deviceModel = deviceModel;
                                    if (!TextUtils.isEmpty(deviceModel)) {
                                        ReportLog.putInfo("deviceModel", deviceModel);
                                    }
                                    ReportLog.log("[param] Set device model: %s", 0, deviceModel);
                                }
                                synchronized (strategy) {}
                                synchronized (strategy) {}
                                StringBuilder logBuffer = LogBuffer.buffer;
                                // initialise every registered module that is switched on
                                int i = 0;
                                // The list and its size are read fresh on each pass, so modules
                                // appended during another module's init are visited too.
                                while (true) {
                                    ArrayList moduleList = ReportInitializer.modules;
                                    if (i >= moduleList.size()) {
                                        break;
                                    }
                                    try {
                                        // A module runs init only when ModuleSwitch reports its id
                                        // as enabled. All modules receive the same context and
                                        // strategy.
                                        if (moduleSwitch.isEnabled(((ReportModule) moduleList.get(i)).moduleId)) {
                                            ((ReportModule) moduleList.get(i)).init(appContext, strategy);
                                        }
                                    } catch (Throwable t) {
                                        // A failing module is logged, or printed when logError
                                        // returns false, and the loop moves on, so one failure
                                        // does not stop the rest.
                                        if (!ReportLog.logError(2, t)) {
                                            t.printStackTrace();
                                        }
                                    }
                                    i++;
                                }
                                // Reporting starts only after every enabled module has run init.
                                ReportLog.startReporting(appContext, strategy);
                                synchronized (strategy) {}
                                // Relies on StrategyService.instance, which is created earlier in
                                // this method when absent. The task is posted to the service's
                                // handler with zero delay.
                                StrategyService service = StrategyService.getInstance();
                                ((TaskThread) service.handler).post(new StrategyTask(service, 0), 0L);
                                ReportLog.log("[init] Bugly initialization finished.", 5);
                                return;
                            }
                        }
                    }
                }
                // Reached when the context is null, when setup already ran, or when the SDK is in
                // the blocked list.
                return;
            }
            default:
                // Hawk returns the default true when the setting was never saved, so reminders are
                // on unless turned off.
                if (Hawk.get("KEY_NEW_MESSAGE_REMIND", true)) {
                    try {
                        // The ID is split once at the first underscore: "group_abc_1" gives the
                        // prefix "group" and the ID "abc_1". The prefix chooses the lookup and the
                        // rest is the target ID.
                        if (map.containsKey("conversationID") && !TextUtils.isEmpty(map.get("conversationID").toString())) {
                            String conversationID2 = map.get("conversationID").toString().split("_", 2)[0];
                            // An ID with no underscore makes index 1 throw, and the catch below
                            // shows the generic reminder instead.
                            String conversationID1 = map.get("conversationID").toString().split("_", 2)[1];
                            // A group prefix fetches group info through CallbackDispatcher type
                            // 25. Any other prefix asks for the receive option of that single user
                            // through ActionCallback type 1.
                            if (conversationID2.equals("group")) {
                                //拿群组信息
                                V2TIMManager.getGroupManager().getGroupsInfo(Arrays.asList(conversationID1), new CallbackDispatcher(this, 25));
                            } else {
                                V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(Arrays.asList(conversationID1), new ActionCallback(this, 1));
                            }
                        }
                    }catch (Exception e){
                        // Any exception, including a null map or a null conversationID value, ends
                        // here. The context must be a MainActivity for this fallback.
                        MainActivity.remindNewMessage((MainActivity) this.context);
                    }
                }
        }
    }
}
