/*
 * Gathers many unrelated callbacks in one class: the kind field picks the behaviour, and target
 * holds the object that behaviour works on. One group caches DNS answers: resolveDns turns a
 * resolver response into DnsStats and stores it in DnsCache, getCachedDns reads it back with TTL
 * checks and refresh requests, and markDnsUsed counts hits. Another group stores SLA events:
 * saveSlaEvents turns events into query-string rows in the t_sla table, uploadSlaBatch sends up to
 * 30 of them, and deleteSlaBatch removes them once the server answers 200. The remaining methods
 * forward SDK, HTTP and UI results to screens, load a cipher key and wire a transport component
 * graph.
 */
package app.report;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.chen.database.entity.User;
import com.pelrira.wallet.page.red.SendGroupRedPackageActivity;
import com.pelrira.wallet.page.red.SendRedPackageActivity;
import com.pelrira.wallet.page.red.SendTransferActivity;
import com.pelrira.wallet.page.transaction.CnSaleOrderDetailActivity;
import com.pelrira.wallet.page.transaction.MyTransactionOrderListActivity;
import com.pelrira.wallet.page.transaction.OptionalFragment;
import com.pelrira.wallet.page.transaction.SaleCnyActivity;
import com.pelrira.wallet.page.transaction.TransactionOrderDetailActivity;
import com.pelrira.wallet.widget.FormInputView;
import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calviro.im.login.LoginByCodeActivity;
import com.calviro.im.login.ResetPasswordActivity;
import com.calviro.im.login.account.AccountListActivity;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.login.newui.PrivacySettingActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.core2.AppInfo;
import app.core2.CrashModule;
import app.core2.Logger2;
import app.core2.SchedulerFactory;
import app.core2.SlaEvent;
import app.core2.SlaRecord;
import app.core2.TaskHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import app.login.listeners.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import util.StringOps;
import app.sdkinit.SdkConfig;
import app.net.DnsClient;
import app.certs.AppRequestHandler;
import app.click.MultiCallback;
import app.payment.dialog.PayTypeDialog;
import app.payment.dialog.OnToggleListener;
import paypassword.PayPasswordDialog;
import app.callbacks.ActionCallback;
import app.captcha.CaptchaCallback;
import app.task2.DispatchTask;
import app.dialog3.NetUtil;
import app.solrinex.TuiLog;
import app.inject.CachedProvider;
import app.time.Clock;
import app.events.TaskListener;
import app.signals.StateListener;
import app.hooks.HookCallback;
import app.api.ApiCallDispatcher;
import app.transport.RootFactory;
import app.transport.TransportComponent;
import app.provider.ValueSource;
import app.holder.ValueHolder;
import app.factory.PairFactory;
import app.session.ConfigEntry;
import app.keys.HolderFactory;
import app.session.SeedMarkingRandom;
import app.store.StoreFactory;
import app.upload.InitializerFactory;
import app.upload.UploaderFactory;
import app.runtime.RuntimeFactory;
import dns.DnsStats;
import dns.HostRecord;
import dns.ItemInfo;
import dns.ItemsResponse;
import dns.ServerEntry;
import dnscache.CacheEntry;
import dnscache.DnsCache;
import dnscache.DnsPrefetcher;

/**
 * Most interface methods cast target to one fixed class without checking kind. An instance built
 * for one kind must only receive the calls meant for that kind, or the cast throws
 * ClassCastException.
 */
public final class DispatchCallback implements V2TIMValueCallback, HttpInterface, OnLoadMoreListener, OnRefreshListener, com.netease.nis.quicklogin.d_2, OnOptionsSelectListener, OnToggleListener, TaskListener, CaptchaCallback, Clock, StateListener, ResultCallback, V2TIMCallback, HookCallback {
    // Selects which of the callback behaviours this instance serves.
    public final int kind;
    /**
     * Set from the constructor. Kind 16 holds a DnsPrefetcher and kind 17 a SimpleDateFormat. Kind
     * 19 leaves it null, and any other kind from the one-argument constructor gets a
     * CountDownLatch with count 1.
     */
    public Object target;

    /**
     * Creates its own target for the kinds that need no outside object; every other case comes
     * through the two-argument constructor.
     */
    public DispatchCallback(int i) {
        this.kind = i;
        switch (i) {
            case 16:
                // resolveDns casts this DnsPrefetcher, so DNS callers must build the instance with
                // kind 16.
                this.target = new DnsPrefetcher();
                CopyOnWriteArrayList<Object> arrayList = new CopyOnWriteArrayList<>();
                ApiCallDispatcher dispatcher = new ApiCallDispatcher();
                arrayList.add(dispatcher);
                return;
            case 17:
                // saveSlaEvents formats event_time with this, so SLA callers must use kind 17.
                // Locale.US keeps the digits ASCII whatever the device locale, and there is a
                // colon before the milliseconds, not a dot.
                this.target = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
                return;
            case 19:
                return;
            default:
                this.target = new CountDownLatch(1);
                return;
        }
    }

    /**
     * General form for kinds whose target comes from outside. The caller must pass the type that
     * the matching callback casts target to.
     */
    public DispatchCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 13 keeps the quick-login listener so that a(...) can report prefetch errors to it.
     */
    public DispatchCallback(QuickLoginPreMobileListener listener) {
        this.kind = 13;
        com.netease.nis.quicklogin.f_2 manager = com.netease.nis.quicklogin.e_2.a;
        this.target = listener;
    }

    private final void doNothing() {
    }

    private final void idle() {
    }

    private final void pass() {
    }

    private final void skip() {
    }

    private final void ignoreError(int code, String message) {
    }

    /**
     * Returns null when the response has no items. Otherwise it builds fresh DnsStats, caches them
     * only under the source rules below, and returns them whether or not they were cached.
     */
    public DnsStats resolveDns(ItemsResponse response) {
        ItemInfo[] items = response.items;
        CacheEntry cached = null;
        if (items == null || items.length == 0) {
            return null;
        }
        String variant = response.variant;
        String hostName = response.hostName;
        String scope = response.scope;
        DnsStats stats = new DnsStats();
        stats.ttl = 0;
        stats.createdNanos = 0L;
        String ipList = "";
        stats.ipList = "";
        stats.servers = null;
        stats.variant = variant;
        stats.scope = scope;
        stats.hostName = hostName;
        stats.level = response.level;
        stats.source = response.source;
        stats.record = response.record;
        // nanoTime is monotonic, so the age that getCachedDns works out from this stamp does not
        // jump when the wall clock changes.
        stats.createdNanos = System.nanoTime();
        stats.servers = new CopyOnWriteArrayList<>();
        String tag = SdkConfig.logTag;
        // The TTL never falls below 60 seconds. Items with TTLs 30 and 120 give 120, and a single
        // item with TTL 30 gives 60. Items with an empty ip still count toward the maximum.
        int ttl = 60;
        for (ItemInfo item : response.items) {
            if (item != null) {
                ttl = Math.max(ttl, item.ttl);
                if (!TextUtils.isEmpty(item.ip)) {
                    // Each item with a non-empty ip becomes a server on port 80 with score 9999,
                    // and its ip is added to the ';'-joined list.
                    ServerEntry server = new ServerEntry();
                    server.score = 0.0f;
                    server.ip = item.ip;
                    server.ttl = item.ttl;
                    server.port = 80;
                    ipList = StringOps.appendStringPair(StringOps.newBuilderString(ipList), server.ip, ";");
                    String serverTag = SdkConfig.logTag;
                    server.score = 9999.0f;
                    stats.servers.add(server);
                }
            }
        }
        stats.ttl = ttl;
        // The joined string goes through StringOps.substringTrimEnd only when it is longer than
        // one character; otherwise ipList stays empty.
        if (ipList.length() > 1) {
            stats.ipList = StringOps.substringTrimEnd(1, 0, ipList);
        }
        CopyOnWriteArrayList servers = stats.servers;
        if (servers != null && !servers.isEmpty()) {
            String serversTag = SdkConfig.logTag;
        }
        ((DnsPrefetcher) this.target).getClass();
        try {
            String prefetchTag = SdkConfig.logTag;
        } catch (Exception | Error ignored) {
        }
        // The cache key joins scope, host name and variant, the same three parts getCachedDns
        // uses. A lookup therefore finds only what was stored for the same triple.
        String key = NetUtil.joinThree(scope, stats.hostName, response.variant);
        String source = stats.source;
        // A result from any named source other than localDns is always stored, replacing what was
        // there. A null or empty source is never stored.
        if (!TextUtils.isEmpty(source) && !TextUtils.equals(source, "localDns")) {
            DnsCache.put(key, stats);
        } else if (!TextUtils.isEmpty(source) && TextUtils.equals(source, "localDns")) {
            if (key != null) {
                ConcurrentHashMap concurrentHashMap = DnsCache.entries;
                CacheEntry entry;
                if (concurrentHashMap != null && concurrentHashMap.size() > 0) {
                    entry = (CacheEntry) concurrentHashMap.get(key);
                } else {
                    entry = null;
                }
                if (entry != null) {
                    cached = entry;
                }
            } else {
                ConcurrentHashMap concurrentHashMap = DnsCache.entries;
            }
            if (cached != null) {
                String cachedSource = cached.stats.source;
                if (!TextUtils.isEmpty(cachedSource) && TextUtils.equals(cachedSource, "localDns")) {
                    DnsCache.put(key, stats);
                }
            }
        }
        ConcurrentHashMap entries = DnsCache.entries;
        return stats;
    }

    /**
     * Records the quick-login instance on the shared manager, stamps the start time, then asks it
     * to prefetch the mobile number with the manager's token. Any exception from that call is
     * reported to the listener as onGetMobileNumberError with the same token, so the caller still
     * gets a callback.
     */
    @Override
    public void a(com.netease.nis.quicklogin.b_2 quickLogin) {
        com.netease.nis.quicklogin.f_2 manager = com.netease.nis.quicklogin.e_2.a;
        manager.c = quickLogin;
        com.netease.nis.quicklogin.f_2.r = System.currentTimeMillis();
        Logger.d("prefetchMobileNumber [startTime] " + com.netease.nis.quicklogin.f_2.r);
        com.netease.nis.quicklogin.b_2 current = manager.c;
        String token = manager.g;
        QuickLoginPreMobileListener listener = (QuickLoginPreMobileListener) this.target;
        current.getClass();
        try {
            current.a().c(token, listener);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onGetMobileNumberError(token, e.toString());
        }
    }

    @Override
    public void cancelAuthTask() {
        ((AuthTask) this.target).d();
    }

    /**
     * Sends the reset request with the activity's user name, reset token and both password fields,
     * after showing a progress dialog. The result goes back to the activity itself under request
     * code 10043.
     */
    @Override
    public void validate(String str) {
        ResetPasswordActivity activity = (ResetPasswordActivity) this.target;
        int i = ResetPasswordActivity.DEFAULT_VALUE;
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.addParams("username", activity.userName);
        baseRequestBean.addParams("resetToken", activity.resetToken);
        baseRequestBean.addParams("password", activity.passwordEdit.getText().toString());
        baseRequestBean.addParams("rePassword", activity.rePasswordEdit.getText().toString());
        NetUtil.showProgressDialog(activity, "", false);
        HttpClient.resetPwdByToken(baseRequestBean, activity, 10043);
    }

    /**
     * Opens the pay-type dialog in the password dialog's context. The ValuePair passed as the
     * choice handler holds both dialogs, so a pick can act on the password dialog.
     */
    @Override
    public void onToggle() {
        PayPasswordDialog payPasswordDialog = (PayPasswordDialog) this.target;
        PayTypeDialog payTypeDialog = new PayTypeDialog(payPasswordDialog.context);
        payTypeDialog.showPayTypes(new com.google.firebase.messaging.ValuePair(payPasswordDialog, payTypeDialog, 3));
        payTypeDialog.show();
    }

    /**
     * Any Exception or Error during lookup returns null, the same as a cache miss. Age is counted
     * in whole seconds, cut down to an int.
     */
    public DnsStats getCachedDns(String scope, String hostName, String variant, boolean allowExpired) {
        try {
            String tag = SdkConfig.logTag;
            String key = NetUtil.joinThree(scope, hostName, variant);
            System.nanoTime();
            CacheEntry entry;
            if (key != null) {
                ConcurrentHashMap concurrentHashMap = DnsCache.entries;
                if (concurrentHashMap != null && concurrentHashMap.size() > 0) {
                    entry = (CacheEntry) concurrentHashMap.get(key);
                } else {
                    entry = null;
                }
                if (entry == null) {
                    entry = null;
                }
            } else {
                ConcurrentHashMap concurrentHashMap = DnsCache.entries;
                entry = null;
            }
            DnsStats stats;
            if (entry != null) {
                stats = entry.stats;
            } else {
                stats = null;
            }
            System.nanoTime();
            // Touches the entry only when it has a server list; entries with null servers are
            // still returned but not touched.
            if (stats != null && stats.servers != null) {
                DnsCache.touch(key);
            }
            if (stats != null) {
                long created = stats.createdNanos;
                // The entry has expired when its age is greater than its TTL. Without
                // allowExpired, an entry 30 or more seconds old gives null. For stats from
                // resolveDns (TTL at least 60), every expired entry is at least 61 seconds old, so
                // it gives null. With allowExpired, the stale stats are returned and a refresh of
                // type 2 is requested.
                if ((int) ((System.nanoTime() - created) / 1E09) > stats.ttl) {
                    if (!allowExpired) {
                        long createdAgain = stats.createdNanos;
                        if ((int) ((System.nanoTime() - createdAgain) / 1E09) >= 30) {
                            return null;
                        }
                    }
                    SdkConfig.getInstance().getClass();
                    SdkConfig.requestRefresh(2, hostName, variant);
                    return stats;
                }
                // A fresh entry is prefetched and refreshed early once its remaining life drops
                // below max(10% of TTL, 1) seconds. With TTL 60 the threshold is 6: age 55 leaves
                // 5 and fires, age 54 leaves 6 and does not. With TTL 5 the threshold is 1, so it
                // fires only at age 5.
                long createdNanos = stats.createdNanos;
                int elapsed = (int) ((System.nanoTime() - createdNanos) / 1E09);
                int ttl = stats.ttl;
                if (ttl - elapsed < Math.max((int) (ttl * 0.1f), 1)) {
                    DnsPrefetcher.prefetch(stats);
                    SdkConfig.getInstance().getClass();
                    SdkConfig.requestRefresh(2, hostName, variant);
                }
            }
            return stats;
        } catch (Exception | Error ignored) {
        }
        return null;
    }

    @Override
    public void onReturn(Object obj) {
        // Kind 21 fills the service id field. Any other kind (26, the new login screen's pick) sets
        // the chosen server id and shows it.
        switch (this.kind) {
            case 21:
                ((LoginByCodeActivity) this.target).serviceIdInput.setText((String) obj);
                break;
            default:
                com.calviro.im.login.newui.NewLoginActivity newLoginActivity = (com.calviro.im.login.newui.NewLoginActivity) this.target;
                newLoginActivity.serviceId = (String) obj;
                newLoginActivity.updateServiceIdText();
                break;
        }
    }

    /**
     * Target must be a ValueHolder whose value is a Context, as in the kind-23 instance that
     * buildGraph creates. Each call builds a new MultiCallback.
     */
    @Override
    public Object get() {
        return new MultiCallback((Context) ((ValueHolder) this.target).value, new DnsClient(), 4, new AppRequestHandler());
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public void onComplete() {
        int i = this.kind;
    }

    /**
     * Counts one more use of the host record and raises its maxLevel to this result's level; for
     * example, level 3 against maxLevel 2 gives 3. A null record is skipped, and any Exception or
     * Error is swallowed so this bookkeeping never fails the caller.
     */
    public void markDnsUsed(DnsStats stats) {
        if (stats != null) {
            try {
                HostRecord record = stats.record;
                if (record != null) {
                    record.hitCount.incrementAndGet();
                    record.maxLevel = Math.max(stats.level, record.maxLevel);
                }
            } catch (Exception | Error ignored) {
            }
        }
    }

    /**
     * After the profile change succeeds, the privacy screen reloads the login user's info so it
     * shows the saved values.
     */
    @Override
    public void onSuccess() {
        int i = PrivacySettingActivity.defaultValue;
        TuiLog.i("PrivacySettingActivity", "modifySelfProfile success");
        ((PrivacySettingActivity) this.target).loadLoginUserInfo();
    }

    /**
     * Kind 24 refreshes the old account list and any other kind the new one. Each posts an
     * ActionRunnable with its own code (11 or 13) through runOnUiThread, so the refresh runs on
     * that activity's UI thread.
     */
    @Override
    public void refreshAccounts(User user) {
        switch (this.kind) {
            case 24:
                com.calviro.im.login.account.AccountListActivity accountListActivity = (com.calviro.im.login.account.AccountListActivity) this.target;
                accountListActivity.runOnUiThread(new androidx.room.ActionRunnable(this, 11));
                return;
            default:
                com.calviro.im.login.newui.NewAccountListActivity newAccountListActivity = (com.calviro.im.login.newui.NewAccountListActivity) this.target;
                newAccountListActivity.runOnUiThread(new androidx.room.ActionRunnable(this, 13));
                return;
        }
    }

    /**
     * The request code is ignored; only kind decides. Kind 3 closes the transfer screen without a
     * toast. Kinds 5 and the default show the server message and reload their order detail. Kind 9
     * shows the message and closes the sale screen.
     */
    @Override
    public void onSuccess(int i, BaseResponseData baseResponseData) {
        switch (this.kind) {
            case 3:
                ((SendTransferActivity) this.target).finish();
                return;
            case 5:
                ToastUtil.toastShortMessage(baseResponseData.getMsg());
                CnSaleOrderDetailActivity cnSaleOrderDetailActivity = (CnSaleOrderDetailActivity) this.target;
                int i2 = CnSaleOrderDetailActivity.DEFAULT_FLAG;
                cnSaleOrderDetailActivity.loadOrderDetail();
                return;
            case 9:
                ToastUtil.toastShortMessage(baseResponseData.getMsg());
                ((SaleCnyActivity) this.target).finish();
                return;
            default:
                ToastUtil.toastShortMessage(baseResponseData.getMsg());
                TransactionOrderDetailActivity transactionOrderDetailActivity = (TransactionOrderDetailActivity) this.target;
                int i3 = TransactionOrderDetailActivity.DEFAULT_INDEX;
                transactionOrderDetailActivity.loadOrderDetail();
                return;
        }
    }

    @Override
    public void onError(String str) {
    }

    /**
     * Kind 1 toasts the group-info failure with the code and the converted IM message. Kind 2
     * ignores the error. Any other kind logs and toasts the profile error, then reloads the login
     * user info just as the success path does.
     */
    @Override
    public void onError(int i, String str) {
        switch (this.kind) {
            case 1:
                ToastUtil.toastShortMessage(StringOps.newBuilderIntStrings(i, "loadGroupPublicInfo failed, code: ", "|desc: ")
                        .append(ErrorMessageConverter.convertIMError(i, str)).toString());
                return;
            case 2:
                return;
            default:
                int i2 = PrivacySettingActivity.defaultValue;
                TuiLog.e("PrivacySettingActivity", StringOps.newBuilderIntStrings(i, "modifySelfProfile err code = ", ", desc = ")
                        .append(ErrorMessageConverter.convertIMError(i, str)).toString());
                ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + ErrorMessageConverter.convertIMError(i, str));
                ((PrivacySettingActivity) this.target).loadLoginUserInfo();
                return;
        }
    }

    /**
     * Every kind does the same thing: it shows the raw error message as a short toast.
     */
    @Override
    public void onFailure(int i, String errMsg) {
        switch (this.kind) {
            case 3:
                ToastUtil.toastShortMessage(errMsg);
                break;
            case 5:
                ToastUtil.toastShortMessage(errMsg);
                break;
            case 9:
                ToastUtil.toastShortMessage(errMsg);
                break;
            default:
                ToastUtil.toastShortMessage(errMsg);
                break;
        }
    }

    /**
     * An empty list returns at once. At most the first 30 records are sent; with 45 pending,
     * records 1 to 30 go out and the other 15 wait for a later call. subList is a view of the
     * caller's list, so the deleted records are the same objects that were sent.
     */
    public static void uploadSlaBatch(ArrayList arrayList) {
        List reportList = arrayList;
        Pair pair;
        if (arrayList.isEmpty()) {
            Logger2.log("sla batch report data is empty", 1);
            return;
        }
        Logger2.log("sla batch report list size:%s", 1, Integer.valueOf(arrayList.size()));
        if (arrayList.size() > 30) {
            reportList = arrayList.subList(0, 30);
        }
        ArrayList dataList = new ArrayList();
        Iterator it = reportList.iterator();
        while (it.hasNext()) {
            dataList.add(((SlaRecord) it.next()).data);
        }
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("Atta-Type", "batch-report");
            JSONObject jSONObject = new JSONObject();
            // The envelope holds fixed id, token, type and version fields. Each record's data
            // string, built by saveSlaEvents, is one element of "datas".
            jSONObject.put("attaid", "YOUR_ATTA_ID").put("token", "YOUR_ATTA_TOKEN").put("type", "batch").put("version", "v1.0.0");
            JSONArray jSONArray = new JSONArray();
            Iterator it2 = dataList.iterator();
            while (it2.hasNext()) {
                jSONArray.put((String) it2.next());
            }
            jSONObject.put("datas", jSONArray);
            pair = Logger2.postReport(jSONObject.toString(), hashMap);
        } catch (Throwable th) {
            Logger2.logError(3, th);
            // A thrown error becomes code -1, so the check below fails and the rows stay in the
            // table for a later try.
            pair = new Pair(-1, th.getMessage());
        }
        Logger2.log("sla batch report result, rspCode:%s rspMsg:%s", 1, pair.first, pair.second);
        // Rows are deleted only on HTTP 200. Any other code leaves them stored, and they may be
        // sent again.
        if (((Integer) pair.first).intValue() == 200) {
            deleteSlaBatch(reportList);
        }
    }

    /**
     * Throws when the length differs. For example, expected 16 with a 32-byte array gives "Key
     * should be 16 bytes long but is 32 bytes long".
     */
    public static void checkByteLength(int i, String str, byte[] bArr) {
        if (bArr.length != i) {
            throw new IllegalStateException(str + " should be " + i + " bytes long but is " + bArr.length);
        }
    }

    /**
     * An empty list is skipped before joinIdList runs, so the where-clause never becomes "_id in
     * ()". Delete failures are logged, not thrown.
     */
    public static void deleteSlaBatch(List list) {
        if (list.isEmpty()) {
            Logger2.log("sla batch delete list is null", 1);
            return;
        }
        Logger2.log("sla batch delete list size:%s", 1, Integer.valueOf(list.size()));
        try {
            String str = "_id in (" + joinIdList(list) + ")";
            Logger2.log("sla batch delete where:%s", 1, str);
            CrashModule.getInstance().delete("t_sla", str);
        } catch (Throwable th) {
            Logger2.logError(3, th);
        }
    }

    /**
     * Target must be the kind-17 date format. Each event with a non-empty type becomes a row with
     * id eventId + "-" + eventType, for example "42-login". Null events, empty types and a missing
     * AppInfo are logged and dropped.
     */
    public void saveSlaEvents(List list) {
        if (list == null || list.isEmpty()) {
            Logger2.log("sla batch report event is null", 2);
            return;
        }
        Logger2.log("sla batch report event size:%s", 1, Integer.valueOf(list.size()));
        ArrayList arrayList = new ArrayList();
        for (SlaEvent event : (List<SlaEvent>) list) {
            SlaRecord record;
            if (event != null) {
                String from = event.from;
                String uploadMsg = event.uploadMsg;
                String eventId = event.eventId;
                long cost = event.cost;
                // event_result is sent as 1 or 0, not as true or false.
                int success = event.success ? 1 : 0;
                long eventTime = event.eventTime;
                String eventType = event.eventType;
                if (!TextUtils.isEmpty(eventType)) {
                    AppInfo appInfo = AppInfo.getInstance();
                    if (appInfo == null) {
                        Logger2.log("sla convert failed because ComInfoManager is null", 2);
                        record = null;
                    } else {
                        StringBuilder builder = new StringBuilder("&app_version=");
                        builder.append(appInfo.appVersion);
                        builder.append("&app_name=");
                        builder.append(appInfo.appName);
                        builder.append("&app_bundle_id=");
                        builder.append(appInfo.bundleId);
                        builder.append("&client_type=android&user_id=unknown&sdk_version=");
                        appInfo.ensureSdkVersion();
                        StringOps.appendFourStrings(builder, appInfo.sdkVersion, "&event_code=", eventType, "&event_result=");
                        String message = builder.append(success).append("&event_time=")
                                .append(((SimpleDateFormat) this.target).format(new Date(eventTime))).append("&event_cost=")
                                .append(cost).append("&device_id=").append(appInfo.getDeviceId()).append("&debug=")
                                .append(appInfo.debug ? 1 : 0).append("&param_0=").append(from).append("&param_1=").append(eventId)
                                .append("&param_2=ext&param_4=").append(appInfo.extraParam).toString();
                        // param_3 is added only when uploadMsg is non-empty, so rows without one
                        // carry no param_3 key at all.
                        if (!TextUtils.isEmpty(uploadMsg)) {
                            message = StringOps.concat3(message, "&param_3=", uploadMsg);
                        }
                        Logger2.log("sla convert eventId:%s eventType:%s, eventTime:%s success:%s cost:%s from:%s uploadMsg:",
                                1, event.eventId, event.eventType, eventTime, success != 0, cost, from, event.uploadMsg);
                        String id = eventId + "-" + eventType;
                        record = new SlaRecord();
                        record.id = id;
                        record.time = eventTime;
                        record.data = message;
                    }
                } else {
                    Logger2.log("sla convert event is null", 2);
                    record = null;
                }
            } else {
                Logger2.log("sla convert event is null", 2);
                record = null;
            }
            if (record != null) {
                arrayList.add(record);
            }
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            SlaRecord record = (SlaRecord) it2.next();
            Logger2.log("sla save id:%s time:%s msg:%s", 1, record.id, Long.valueOf(record.time), record.data);
            try {
                // Each row is inserted separately, and a failing insert is logged while the rest
                // go on. Rows are stored before any upload, so a failed upload does not lose them.
                ContentValues contentValues = new ContentValues();
                contentValues.put("_id", record.id);
                contentValues.put("_tm", Long.valueOf(record.time));
                contentValues.put("_dt", record.data);
                CrashModule.getInstance().insert("t_sla", contentValues);
            } catch (Throwable th) {
                Logger2.logError(3, th);
            }
        }
        // On the main thread the upload is posted to TaskHandler as a kind-8 DispatchTask instead
        // of running here. On any other thread it runs right away on the calling thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            TaskHandler.getInstance().post(new DispatchTask(arrayList, 8));
        } else {
            uploadSlaBatch(arrayList);
        }
    }

    /**
     * Builds the SQL IN list, quoting each id and doubling single quotes so an id stays inside its
     * literal: ids a and it's give 'a','it''s'. A null id becomes 'null'. An empty list gives an
     * empty string.
     */
    public static String joinIdList(List list) {
        Iterator it = list.iterator();
        if (!it.hasNext()) {
            return "";
        }
        StringBuilder sb = new StringBuilder("'");
        sb.append(String.valueOf(((SlaRecord) it.next()).id).replace("'", "''"));
        sb.append("'");
        while (it.hasNext()) {
            sb.append(",'");
            sb.append(String.valueOf(((SlaRecord) it.next()).id).replace("'", "''"));
            sb.append("'");
        }
        return sb.toString();
    }

    /**
     * Synchronised on the entry so that only one thread loads or creates the key. The first call
     * reads "cipher_key" from the preferences, and later calls return the cached bytes. Priority 1
     * means 16 bytes and priority 2 means 32. Any other priority throws NullPointerException
     * through throw null on the first load.
     */
    public byte[] loadCipherKey() {
        ConfigEntry configEntry = (ConfigEntry) this.target;
        byte[] bArr;
        synchronized (configEntry) {
            if (!configEntry.enabled) {
                int i = 16;
                int keyType = configEntry.priority;
                if (keyType != 1) {
                    if (keyType == 2) {
                        i = 32;
                    } else {
                        throw null;
                    }
                }
                SharedPreferences sharedPreferences = (SharedPreferences) configEntry.payload;
                String string = sharedPreferences.getString("cipher_key", null);
                byte[] decode = string == null ? new byte[i] : Base64.decode(string, 0);
                // When no key is stored, random bytes of the required size are made, saved as
                // Base64 and committed before use. The same key therefore comes back after a
                // restart.
                if (string == null) {
                    ((SeedMarkingRandom) configEntry.value).nextBytes(decode);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("cipher_key", Base64.encodeToString(decode, 0));
                    // commit writes synchronously, so the key is on disk before it is returned;
                    // apply would write later.
                    edit.commit();
                }
                configEntry.key = decode;
            }
            configEntry.enabled = true;
            bArr = (byte[]) configEntry.key;
        }
        // Only a key of the size its type generates (16 or 32 bytes) is returned. Any other
        // length, such as a stored key of the other type, throws IllegalStateException.
        checkByteLength(configEntry.priority == 1 ? 16 : 32, "Key", bArr);
        return bArr;
    }

    /**
     * Only the first-column index is used. It is stored and its item text is shown, so pickerItems
     * must hold an entry at that index.
     */
    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        FormInputView formInputView = (FormInputView) this.target;
        formInputView.selectedIndex = i;
        formInputView.valueText.setText((CharSequence) formInputView.pickerItems.get(i));
    }

    /**
     * Pull-to-refresh goes back to page 1 before reloading, so later load-more calls count from
     * the first page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        OptionalFragment optionalFragment = (OptionalFragment) this.target;
        optionalFragment.pageNum = 1;
        optionalFragment.loadOrders();
    }

    /**
     * Load-more moves to the next page before loading. Its target class is not the one onRefresh
     * casts, so one instance cannot serve both listeners.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        MyTransactionOrderListActivity myTransactionOrderListActivity = (MyTransactionOrderListActivity) this.target;
        myTransactionOrderListActivity.pageNum++;
        myTransactionOrderListActivity.loadOrders();
    }

    /**
     * Target must be a non-null Context, or IllegalStateException is thrown. The providers are
     * built before the factories that take them. Every factory shares one context holder, one
     * scheduler and one store provider, which fills each secondary and tertiary slot. The runtime
     * provider is built last from the scheduler, uploader and initializer factories.
     */
    public TransportComponent buildGraph() {
        Context context = (Context) this.target;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        TransportComponent component = new TransportComponent();
        component.rootProvider = CachedProvider.of(RootFactory.INSTANCE);
        ValueHolder contextHolder = new ValueHolder(context, 22);
        component.contextHolder = contextHolder;
        // This kind-23 callback wraps the context holder, and its get() builds a MultiCallback
        // from that context.
        DispatchCallback contextCallback = new DispatchCallback(contextHolder, 23);
        component.registryProvider = CachedProvider.of(new PairFactory(contextHolder, contextCallback, 23));
        ValueHolder holder = component.contextHolder;
        component.callbackFactory = new ActionCallback(holder, 2);
        ValueSource holderSource = CachedProvider.of(new HolderFactory(holder, 26));
        ActionCallback callbackFactory = component.callbackFactory;
        ValueSource storeProvider = CachedProvider.of(new StoreFactory(callbackFactory, holderSource, 1));
        component.storeProvider = storeProvider;
        DnsClient dnsClient = new DnsClient();
        ValueHolder sharedHolder = component.contextHolder;
        MultiCallback scheduler = new MultiCallback(sharedHolder, storeProvider, 6, dnsClient);
        ValueSource rootProvider = component.rootProvider;
        ValueSource registryProvider = component.registryProvider;
        SchedulerFactory schedulerFactory = new SchedulerFactory(rootProvider, registryProvider, scheduler, storeProvider, storeProvider);
        UploaderFactory uploaderFactory = new UploaderFactory(0);
        uploaderFactory.contextHolder = sharedHolder;
        uploaderFactory.registryProvider = registryProvider;
        uploaderFactory.storeProvider = storeProvider;
        uploaderFactory.scheduler = scheduler;
        uploaderFactory.rootProvider = rootProvider;
        uploaderFactory.secondaryProvider = storeProvider;
        uploaderFactory.tertiaryProvider = storeProvider;
        InitializerFactory initializerFactory = new InitializerFactory();
        initializerFactory.rootProvider = rootProvider;
        initializerFactory.storeProvider = storeProvider;
        initializerFactory.scheduler = scheduler;
        initializerFactory.secondaryProvider = storeProvider;
        component.runtimeProvider = CachedProvider.of(new RuntimeFactory(schedulerFactory, uploaderFactory, 6, initializerFactory));
        return component;
    }

    /**
     * Kind 1 handles group info: an empty list leaves the label unchanged, otherwise the first
     * result's member count is formatted into groupCountView. Any other kind takes the first
     * user's full info and stores its user ID and nickname on the send screen.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 1:
                List list = (List) obj;
                SendGroupRedPackageActivity sendGroupRedPackageActivity = (SendGroupRedPackageActivity) this.target;
                if (list.size() > 0) {
                    V2TIMGroupInfoResult v2TIMGroupInfoResult = (V2TIMGroupInfoResult) list.get(0);
                    v2TIMGroupInfoResult.getGroupInfo().getCustomInfo();
                    v2TIMGroupInfoResult.getGroupInfo().getMemberCount();
                    int i = SendGroupRedPackageActivity.DEFAULT_VALUE;
                    sendGroupRedPackageActivity.getClass();
                    sendGroupRedPackageActivity.groupCountView.setText(String.format("本群共%d人", v2TIMGroupInfoResult.getGroupInfo().getMemberCount()));
                    return;
                }
                return;
            default:
                V2TIMUserInfo v2TIMUserInfo = (V2TIMUserFullInfo) ((List) obj).get(0);
                SendRedPackageActivity sendRedPackageActivity = (SendRedPackageActivity) this.target;
                sendRedPackageActivity.textDefault = v2TIMUserInfo.getUserID();
                sendRedPackageActivity.otherDefault = v2TIMUserInfo.getNickName();
                return;
        }
    }

    /**
     * Kind 18 shows its string target in angle brackets, so "abc" gives "<abc>". Other kinds use
     * Object's default form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 18:
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();
        }
    }
}
