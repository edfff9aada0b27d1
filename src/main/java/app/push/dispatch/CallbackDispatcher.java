/*
 * Routes many unrelated callback interfaces through one class: the final kind chosen at
 * construction picks the branch each callback method takes, and target holds the object that
 * branch casts and acts on. Built around a Bundle (kind 10), it reads push-notification
 * parameters, accepting both the short "gcm.n." and the long "gcm.notification." key forms and
 * resolving localized strings from app resources. As an HTTP callback, onSuccess and onFailure
 * switch on kind to update the matching screen, dialog or list, while validate builds and sends
 * account requests from form fields. Other methods forward a selection, a load-more event, a
 * quick-login step or a DNS lookup to the target. The branches cast target without checking, so a
 * kind paired with a target of the wrong type fails with ClassCastException when that callback
 * fires.
 */
package app.push.dispatch;

import app.click.MultiCallback;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.sdkinit.DotNameTrie;
import app.sdkinit.SdkConfig;

import app.storage.AppHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.bean.LoginDeviceBean;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.pelrira.wallet.model.MyPaymentMethodBean;
import com.pelrira.wallet.model.TransactionOrderBean;
import com.pelrira.wallet.page.red.SendGroupRedPackageActivity;
import com.pelrira.wallet.page.red.SendRedPackageActivity;
import com.pelrira.wallet.page.transaction.BuyCnyActivity;
import com.pelrira.wallet.page.transaction.ExchangeFragment;
import com.pelrira.wallet.page.transaction.MyTransactionOrderListActivity;
import com.pelrira.wallet.page.transaction.OptionalFragment;
import com.pelrira.wallet.page.transaction.TransactionOrderDetailActivity;
import com.netease.nis.quicklogin.d_2;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.calviro.im.bean.UserSettingInfo;
import com.calviro.im.login.ForgetPasswordActivity;
import com.calviro.im.login.LoginActivity;
import com.calviro.im.login.RegisterActivity;
import com.calviro.im.login.StyleSelectActivity;
import com.calviro.im.login.ThemeSelectActivity;
import com.calviro.im.login.newui.NewDeviceAdapter;
import com.calviro.im.login.newui.NewDeviceManagementActivity;
import com.calviro.im.login.serverurl.ServerUrlListActivity;
import com.calviro.im.profile.ChangePhoneActivity;
import com.calviro.im.profile.ProfileLayout;
import com.calviro.im.profile.ProfileMinamalistLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.dialog2.DeviceBindDialog;
import app.dialog2.OnChangeListener;
import app.dialog3.NetUtil;
import app.payment.dialog.PaymentMethodDialog;
import app.util.AuthUtils;
import app.dns.DnsProvider;
import app.dns.model.ItemsResponse;
import app.model.DefaultItem;
import app.model.ItemFactory;
import app.redpacket.RedPacketPayHandler;
import app.time.Clock;
import app.provider.ValueProvider;
import app.pay.PayResultListener;
import app.captcha.CaptchaCallback;
import app.login.ui.IntegerCallback;
import app.login.ui.ReturnListener;
import paypassword.PayPasswordDialog;
import paypassword.PaymentCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code target} holds the object it works on.
 */
public final class CallbackDispatcher implements HttpInterface, OnLoadMoreListener, d_2, PaymentCallback, CaptchaCallback, PayResultListener, Clock, ValueProvider, OnChangeListener, ReturnListener, IntegerCallback {
    public static volatile CallbackDispatcher instance;
    public static CallbackDispatcher defaultInstance;
    /**
     * Fixed at construction. Each switch below handles a few explicit values, and any other value
     * falls into that switch's default branch, so one kind can behave differently across methods.
     */
    public final int kind;
    /**
     * Object the selected branch works on; its runtime type must match what that branch casts to.
     * The (int, boolean) constructor leaves it null.
     */
    public Object target;

    /**
     * Copies the caller's bundle, so later changes to the caller's bundle do not affect lookups
     * here; all the Bundle-reading methods below expect target to be this copy.
     */
    public CallbackDispatcher(Bundle origin) {
        this.kind = 10;
        this.target = new Bundle(origin);
    }

    /**
     * Leaves target null, so only branches that never read target can run on such an instance
     * without a NullPointerException.
     */
    public CallbackDispatcher(int kind, boolean notUsed) {
        this.kind = kind;
    }

    /**
     * Kind 11: keeps the listener so method a can hand it to the token request and report failures
     * to it.
     */
    public CallbackDispatcher(QuickLoginTokenListener listener) {
        this.kind = 11;
        com.netease.nis.quicklogin.f_2 manager = com.netease.nis.quicklogin.e_2.a;
        this.target = listener;
    }

    /**
     * General form: the caller chooses both the kind and the object its branches will cast target
     * to.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 14 starts with a two-element list (the ItemFactory product, then a DefaultItem); every
     * other kind starts with an empty HashSet.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.target = new ArrayList();
                ((ArrayList) this.target).add(ItemFactory.create());
                ((ArrayList) this.target).add(new DefaultItem());
                break;
            default:
                this.target = new HashSet();
                break;
        }
    }

    private void logDebugT(String str) {
    }

    private void logDebugU(String str) {
    }

    private void logDebugV(String str) {
    }

    private void logDebugW(int code, String str) {
    }

    private void clearPendingK() {
    }

    private void clearPendingL() {
    }

    private void clearPendingM() {
    }

    private void clearPendingN() {
    }

    private void clearPendingO() {
    }

    private void clearPendingP() {
    }

    private void clearPendingQ() {
    }

    private void clearPendingR() {
    }

    private void clearPendingS() {
    }

    /**
     * True for "1" or any casing of "true"; a missing key gives null, which Boolean.parseBoolean
     * treats as false. Example: "TRUE" gives true, "0" or "yes" give false.
     */
    public boolean getBoolean(String key) {
        String stringValue = getRawString(key);
        return "1".equals(stringValue) || Boolean.parseBoolean(stringValue);
    }

    /**
     * Returns null both for a missing or empty value and for one that is not a decimal int, so
     * callers cannot tell those cases apart; only a parse failure is logged.
     */
    public Integer getInteger(String key) {
        String stringValue = getRawString(key);
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(stringValue));
        } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + stringValue + ") into an int");
            return null;
        }
    }

    /**
     * Returns null for a missing value and for malformed JSON; the warning names the key without
     * its "gcm.n." prefix.
     */
    public JSONArray getJsonArray(String key) {
        String stringValue = getRawString(key);
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return new JSONArray(stringValue);
        } catch (JSONException unused) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + stringValue + ", falling back to default");
            return null;
        }
    }

    /**
     * The 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title"; keys without that prefix
     * are returned unchanged.
     */
    public static String stripGcmPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * A literal value under key wins; otherwise key + "_loc_key" names a string resource,
     * formatted with the arguments under key + "_loc_args". Example: "gcm.n.body" missing,
     * "gcm.n.body_loc_key" = "greeting" and "gcm.n.body_loc_args" = ["Ann"] gives getString(id of
     * greeting, "Ann").
     */
    public String getLocalizedMessage(Resources resources, String packageName, String key) {
        String stringValue = getRawString(key);
        if (!TextUtils.isEmpty(stringValue)) {
            return stringValue;
        }
        String stringValue2 = getRawString(key + "_loc_key");
        if (TextUtils.isEmpty(stringValue2)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource with that name exists in the package,
        // which is treated as "no message".
        int identifier = resources.getIdentifier(stringValue2, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        // optString turns non-string JSON entries such as numbers into text, so every format
        // argument is a String.
        JSONArray jsonArray = getJsonArray(key + "_loc_args");
        String[] strArr = jsonArray == null ? null : new String[jsonArray.length()];
        if (strArr != null) {
            for (int i = 0; i < strArr.length; i++) {
                strArr[i] = jsonArray.optString(i);
            }
        }
        if (strArr != null) {
            // Throws MissingFormatArgumentException when the resource has more placeholders than
            // the array supplies, including an empty array against a format that needs arguments.
            try {
                return resources.getString(identifier, strArr);
            } catch (MissingFormatArgumentException e) {
                Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(strArr) + " Default value will be used.", e);
                return null;
            }
        }
        return resources.getString(identifier);
    }

    public String getRawString(String key) {
        // Exact keys are tried first; only a missing key that starts with "gcm.n." gets the
        // long-form fallback.
        if (((Bundle) this.target).containsKey(key) || !key.startsWith("gcm.n.")) {
            return ((Bundle) this.target).getString(key);
        }
        // Fall back to the long "gcm.notification." form of the key
        String notificationKey = key.replace("gcm.n.", "gcm.notification.");
        if (((Bundle) this.target).containsKey(notificationKey)) {
            key = notificationKey;
        }
        // If neither form is present, the original key is looked up and Bundle.getString returns
        // null for it.
        return ((Bundle) this.target).getString(key);
    }

    /**
     * Static, so it can test any bundle without building a dispatcher; "1" under either the short
     * or the long key form counts.
     */
    public static boolean isEmergencyPush(Bundle origin) {
        return "1".equals(origin.getString("gcm.n.e")) || "1".equals(origin.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Keeps only the "from" entry and keys starting with "google.c.a.", dropping everything else
     * from the copy.
     */
    public Bundle copyBundleFiltered() {
        Bundle bundle = new Bundle((Bundle) this.target);
        // Iterates the original's key set while removing from the copy, so the set being looped
        // over is never modified.
        for (String str : ((Bundle) this.target).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    @Override
    public void validate(String str) {
        // Each branch shows a blocking progress dialog, then hands the request, the activity and a
        // fixed request code (10043, 10002 or 10003) to HttpClient.
        switch (this.kind) {
            case 17:
                ForgetPasswordActivity forgetPasswordActivity = (ForgetPasswordActivity) this.target;
                BaseRequestBean baseRequestBean = new BaseRequestBean();
                baseRequestBean.addParams("userName", forgetPasswordActivity.accountInput.getText().toString().trim());
                baseRequestBean.addParams("password", forgetPasswordActivity.passwordInput.getText().toString());
                baseRequestBean.addParams("serverId", forgetPasswordActivity.serviceId);
                baseRequestBean.addParams("code", forgetPasswordActivity.codeInput.getText().toString());
                NetUtil.showProgressDialog(forgetPasswordActivity, "", false);
                HttpClient.resetPassword(baseRequestBean, forgetPasswordActivity, 10043);
                return;
            case 19:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                // nextInt(999999) yields 0 to 999998, zero-padded to six digits, so 42 becomes
                // "000042" after the fixed prefix.
                String str2 = "用户" + String.format("%06d", Integer.valueOf(new Random().nextInt(999999)));
                BaseRequestBean baseRequestBean2 = new BaseRequestBean();
                // accountType 1 is sent as "1"; every other value is sent as "2".
                baseRequestBean2.addParams("type", registerActivity.accountType == 1 ? "1" : "2");
                baseRequestBean2.addParams("userName", registerActivity.accountEdit.getText().toString().trim());
                baseRequestBean2.addParams("nickName", str2);
                baseRequestBean2.addParams("serverId", registerActivity.serviceId);
                baseRequestBean2.addParams("password", registerActivity.passwordEdit.getText().toString());
                baseRequestBean2.addParams("code", registerActivity.codeEdit.getText().toString());
                NetUtil.showProgressDialog(registerActivity, "", false);
                HttpClient.register(baseRequestBean2, registerActivity, 10002);
                return;
            default:
                ChangePhoneActivity changePhoneActivity = (ChangePhoneActivity) this.target;
                BaseRequestBean baseRequestBean3 = new BaseRequestBean();
                // Binding sends the new address with its code plus a code from the current
                // channel. changeMode 1 means phone, any other mode means email.
                if (changePhoneActivity.isBinding) {
                    if (changePhoneActivity.changeMode == 1) {
                        baseRequestBean3.addParams("phonenumber", changePhoneActivity.phoneEdit.getText().toString().trim());
                        baseRequestBean3.addParams("code", changePhoneActivity.codeEdit.getText().toString());
                        baseRequestBean3.addParams("emailCode", changePhoneActivity.currCodeEdit.getText().toString());
                        NetUtil.showProgressDialog(changePhoneActivity, "", false);
                        HttpClient.bindPhoneNumber(baseRequestBean3, changePhoneActivity, 10003);
                        return;
                    }
                    baseRequestBean3.addParams("email", changePhoneActivity.phoneEdit.getText().toString().trim());
                    baseRequestBean3.addParams("code", changePhoneActivity.codeEdit.getText().toString());
                    baseRequestBean3.addParams("smsCode", changePhoneActivity.currCodeEdit.getText().toString());
                    NetUtil.showProgressDialog(changePhoneActivity, "", false);
                    HttpClient.bindEmail(baseRequestBean3, changePhoneActivity, 10003);
                    return;
                } else if (changePhoneActivity.changeMode == 1) {
                    baseRequestBean3.addParams("phonenumber", changePhoneActivity.phoneEdit.getText().toString().trim());
                    baseRequestBean3.addParams("code", changePhoneActivity.codeEdit.getText().toString());
                    baseRequestBean3.addParams("oldPhone", changePhoneActivity.oldAccount);
                    baseRequestBean3.addParams("oldCode", changePhoneActivity.oldCodeEdit.getText().toString());
                    NetUtil.showProgressDialog(changePhoneActivity, "", false);
                    HttpClient.changePhoneNumber(baseRequestBean3, changePhoneActivity, 10003);
                    return;
                } else {
                    // Not binding and not phone mode: no request is sent and no dialog is shown.
                    return;
                }
        }
    }

    @Override
    public void onReturn() {
        // Style index comes from app.config.AppHelper.logCount, not the storage helper imported at
        // the top.
        ProfileLayout.applyStyle((ProfileLayout) this.target, app.config.AppHelper.logCount);
        // The theme screen is closed only if the reference is set and still yields an activity.
        if (ThemeSelectActivity.activityRef != null && ThemeSelectActivity.activityRef.get() != null) {
            ThemeSelectActivity.activityRef.get().finish();
        }
    }

    @Override
    public void onChange() {
        ((ServerUrlListActivity) this.target).loadServerUrls();
    }

    @Override
    public void onValueSelected(Integer num) {
        // num must be non-null; unboxing null throws NullPointerException.
        int intValue = num.intValue();
        ProfileMinamalistLayout.applyStyle((ProfileMinamalistLayout) this.target, intValue);
        if (StyleSelectActivity.activityRef != null && StyleSelectActivity.activityRef.get() != null) {
            ((StyleSelectActivity) StyleSelectActivity.activityRef.get()).finish();
        }
    }

    @Override
    public void onReturn(Object selectedValue) {
        ((LoginActivity) this.target).serviceIdInput.setText((String) selectedValue);
    }

    @Override
    public void onFailure(int code, String msg) {
        switch (this.kind) {
            case 1:
                ToastUtil.toastShortMessage(msg);
                return;
            case 2:
                ToastUtil.toastShortMessage(msg);
                return;
            default:
                ToastUtil.toastShortMessage(msg);
                return;
            // Kinds 4 and 12 showed a progress dialog, so it is dismissed before the message
            // appears.
            case 4:
                NetUtil.dismissProgressDialog();
                ToastUtil.toastShortMessage(msg);
                return;
            case 5:
                ToastUtil.toastShortMessage(msg);
                return;
            // Passing false marks the refresh and the load-more as failed, so the list's pull
            // indicators stop without showing success.
            case 6:
                ((MyTransactionOrderListActivity) this.target).binding.refreshLayout.finishRefresh(false);
                ((MyTransactionOrderListActivity) this.target).binding.refreshLayout.finishLoadMore(false);
                return;
            case 8:
                ToastUtil.toastShortMessage(msg);
                return;
            // Clears the payment method list so stale entries are not shown after a failed load.
            case 12:
                NetUtil.dismissProgressDialog();
                ToastUtil.toastShortMessage(msg);
                ((PaymentMethodDialog) this.target).adapter.submitList(new ArrayList());
                return;
            // Kind 23 fails silently: no toast and no UI change.
            case 23:
                return;
        }
    }

    /**
     * Tries each provider in list order and returns the first usable answer; every failure,
     * including any Exception or Error from a provider, ends in null.
     */
    public ItemsResponse resolveDns(String hostname, String countryCode) {
        try {
            List<DnsProvider> list = (List) this.target;
            for (DnsProvider dnsProvider : list) {
                // Checked on each pass; an empty account id throws, but the outer catch turns that
                // into a null result as well.
                if (AuthUtils.isNotEmpty(SdkConfig.accountId)) {
                    // Without a network the failure counter for this app key, host and country is
                    // incremented and no provider is tried.
                    if (!NetUtil.isNetworkConnected()) {
                        SdkConfig.recordFailure(SdkConfig.appKey, hostname, countryCode).failureCount.incrementAndGet();
                        return null;
                    } else if (DotNameTrie.isExcluded(hostname)) {
                        ItemsResponse resolve = dnsProvider.resolve(hostname, countryCode);
                        if (resolve != null) {
                            resolve.appKey = SdkConfig.appKey;
                            // A result counts if it reports success or carries at least one item;
                            // otherwise the loop moves on to the next provider.
                            if (resolve.success || (resolve.items != null && resolve.items.length != 0)) {
                                return resolve;
                            }
                        }
                    } else {
                        return null;
                    }
                } else {
                    // Reached only when the account id is empty; the catch below swallows it, so
                    // callers just see null.
                    throw new RuntimeException("DNSResolver Init accountID can not be empty please initalize the SDK before using it!!");
                }
            }
            return null;
        } catch (Exception | Error unused) {
            return null;
        }
    }

    @Override
    public void execute() {
        ((PayTask) this.target).g();
    }

    /**
     * Stores the given object on the shared manager, records the current time in a static field,
     * then issues the call with the manager's business id and the listener kept in target.
     */
    @Override
    public void a(com.netease.nis.quicklogin.b_2 tokenProvider) {
        com.netease.nis.quicklogin.f_2 manager = com.netease.nis.quicklogin.e_2.a;
        manager.c = tokenProvider;
        com.netease.nis.quicklogin.f_2.r = System.currentTimeMillis();
        com.netease.nis.quicklogin.b_2 currentProvider = manager.c;
        String businessId = manager.f;
        QuickLoginTokenListener quickLoginTokenListener = (QuickLoginTokenListener) this.target;
        String token = currentProvider.c;
        // Any exception is reported to the listener as error code -6 with the exception message,
        // so the listener hears about failures here too.
        try {
            currentProvider.a().b(currentProvider.a, businessId, token, quickLoginTokenListener);
        } catch (Exception e) {
            e.printStackTrace();
            quickLoginTokenListener.onGetTokenError(token, -6, e.getMessage());
        }
    }

    @Override
    public void onSuccess(int code, BaseResponseData data) {
        switch (this.kind) {
            case 1:
                // Serialising and re-parsing converts whatever data holds into a JSONObject; the
                // pay dialog opens only for a non-empty packetOrderNo.
                JSONObject json = JSON.parseObject(JSON.toJSONString(data.getData()));
                if (json.containsKey("packetOrderNo") && !TextUtils.isEmpty(json.getString("packetOrderNo"))) {
                    SendGroupRedPackageActivity groupActivity = (SendGroupRedPackageActivity) this.target;
                    String groupOrderNo = json.getString("packetOrderNo");
                    PayPasswordDialog groupPayDialog = new PayPasswordDialog(groupActivity);
                    // The group screen uses RedPacketPayHandler with mode 1, while kind 2 below
                    // uses MultiCallback with mode 0; both pass the dialog and order number.
                    groupPayDialog.show("发红包", false, new RedPacketPayHandler(groupActivity, groupPayDialog, groupOrderNo, 1));
                    groupPayDialog.show();
                    return;
                }
                return;
            case 2:
                JSONObject json2 = JSON.parseObject(JSON.toJSONString(data.getData()));
                if (json2.containsKey("packetOrderNo") && !TextUtils.isEmpty(json2.getString("packetOrderNo"))) {
                    SendRedPackageActivity redPackageActivity = (SendRedPackageActivity) this.target;
                    String orderNo = json2.getString("packetOrderNo");
                    PayPasswordDialog payDialog = new PayPasswordDialog(redPackageActivity);
                    payDialog.show("发红包", false, new MultiCallback(redPackageActivity, payDialog, orderNo, 0));
                    payDialog.show();
                    return;
                }
                return;
            default:
                // The bind dialog is shown unless the device status is exactly "1"; a null or
                // empty status also shows it, and a null settings object shows nothing.
                UserSettingInfo settingInfo = JSON.parseObject(JSON.toJSONString(data.getData()), UserSettingInfo.class);
                if (settingInfo != null && (TextUtils.isEmpty(settingInfo.getDeviceStatus()) || !settingInfo.getDeviceStatus().equals("1"))) {
                    ((DeviceBindDialog) this.target).show();
                    return;
                }
                return;
            // Kind 4 closes the purchase screen after a successful purchase, once the progress
            // dialog is dismissed and the message shown.
            case 4:
                NetUtil.dismissProgressDialog();
                ToastUtil.toastShortMessage(data.getMsg());
                ((BuyCnyActivity) this.target).finish();
                return;
            case 5:
                ExchangeFragment exchangeFragment = (ExchangeFragment) this.target;
                // Only the amount field for the active currency mode is cleared before the balance
                // is reloaded.
                if (exchangeFragment.cnyMode) {
                    exchangeFragment.binding.etCnyCount.setText("");
                } else {
                    exchangeFragment.binding.etUsdtCount.setText("");
                }
                exchangeFragment.viewModel.getBalanceInfo();
                ToastUtil.toastShortMessage(data.getMsg());
                return;
            case 6:
                MyTransactionOrderListActivity myOrderActivity = (MyTransactionOrderListActivity) this.target;
                List<TransactionOrderBean> parseArray = JSON.parseArray(JSON.toJSONString(data.getRows()), TransactionOrderBean.class);
                if (parseArray != null) {
                    // On page 1 existing rows are cleared first, so a refresh replaces the list,
                    // while later pages append.
                    if (myOrderActivity.pageNum == 1 && myOrderActivity.orderAdapter.getItems().size() > 0) {
                        myOrderActivity.orderAdapter.getItems().clear();
                        myOrderActivity.orderAdapter.notifyDataSetChanged();
                    }
                    myOrderActivity.orderAdapter.addAll(parseArray);
                }
                // Both indicators are closed after a 100 ms delay whether or not rows were parsed.
                myOrderActivity.binding.refreshLayout.finishRefresh(100);
                myOrderActivity.binding.refreshLayout.finishLoadMore(100);
                return;
            case 8:
                ToastUtil.toastShortMessage(data.getMsg());
                ((TransactionOrderDetailActivity) this.target).loadOrderDetail();
                return;
            case 12:
                PaymentMethodDialog paymentMethodDialog = (PaymentMethodDialog) this.target;
                NetUtil.dismissProgressDialog();
                List<MyPaymentMethodBean> parseArray2 = JSON.parseArray(JSON.toJSONString(data.getData()), MyPaymentMethodBean.class);
                // A null or empty result submits an empty list, so the adapter never receives
                // null.
                if (parseArray2 == null || parseArray2.isEmpty()) {
                    paymentMethodDialog.adapter.submitList(new ArrayList());
                    return;
                }
                paymentMethodDialog.adapter.submitList(parseArray2);
                return;
            case 23:
                // An empty device list leaves the screen unchanged.
                List<LoginDeviceBean> parseArray3 = JSON.parseArray(JSON.toJSONString(data.getData()), LoginDeviceBean.class);
                if (parseArray3 == null) {
                    parseArray3 = new ArrayList<>();
                }
                if (!parseArray3.isEmpty()) {
                    NewDeviceManagementActivity newDeviceManagementActivity = (NewDeviceManagementActivity) this.target;
                    // A device matches when the stored id equals either its device id or its login
                    // device type; an empty stored id matches nothing. If several match, the last
                    // becomes current and none of them go to history.
                    String fastChatString = AppHelper.getFastChatString("KEY_DEVICE_ID");
                    LoginDeviceBean loginDeviceBean = null;
                    ArrayList<LoginDeviceBean> arrayList = new ArrayList<>();
                    for (LoginDeviceBean loginDeviceBean2 : parseArray3) {
                        if (TextUtils.isEmpty(fastChatString) ? false : fastChatString.equals(loginDeviceBean2.getDeviceId()) || fastChatString.equals(loginDeviceBean2.getLoginDeviceType())) {
                            loginDeviceBean = loginDeviceBean2;
                        } else {
                            arrayList.add(loginDeviceBean2);
                        }
                    }
                    // No entry matched this device: treat the first one as the current device
                    if (loginDeviceBean == null && !parseArray3.isEmpty()) {
                        // With no match, history holds every entry in order, so removing index 0
                        // drops the same first entry; three entries give one current row and two
                        // history rows.
                        loginDeviceBean = parseArray3.get(0);
                        arrayList.remove(0);
                    }
                    if (loginDeviceBean != null) {
                        newDeviceManagementActivity.currentDeviceRow.setVisibility(View.VISIBLE);
                        AppHelper.bindLoginDeviceRow(newDeviceManagementActivity.currentDeviceRow, loginDeviceBean, "当前");
                    } else {
                        newDeviceManagementActivity.currentDeviceRow.setVisibility(View.GONE);
                    }
                    // The history title and list are shown only when other devices remain; the
                    // adapter's list is replaced, not merged.
                    if (!arrayList.isEmpty()) {
                        newDeviceManagementActivity.historyTitle.setVisibility(View.VISIBLE);
                        newDeviceManagementActivity.historyRecyclerView.setVisibility(View.VISIBLE);
                        NewDeviceAdapter deviceAdapter = newDeviceManagementActivity.deviceAdapter;
                        deviceAdapter.devices = arrayList;
                        deviceAdapter.notifyDataSetChanged();
                        return;
                    }
                    newDeviceManagementActivity.historyTitle.setVisibility(View.GONE);
                    newDeviceManagementActivity.historyRecyclerView.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(String msg) {
    }

    /**
     * The page number is raised before loading so loadOrders fetches the next page, not the
     * current one again.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((OptionalFragment) this.target).pageNum++;
        ((OptionalFragment) this.target).loadOrders();
    }

    @Override
    public Object get() {
        return this.target;
    }
}
