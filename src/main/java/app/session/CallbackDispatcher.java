/*
 * Acts as one callback object for many interfaces at once: network responses, pull-to-refresh,
 * captcha, IM value callbacks, return listeners and a package-name supplier. The int type fixed by
 * each constructor picks the branch a callback runs, and target holds the screen, layout or helper
 * that branch casts and updates, so a dispatcher has to be built with a target of the class its
 * type expects. Most branches write response data straight into the target's public fields and
 * views. obtain() keeps one lazily created static instance of type 2 with no target. The Context
 * constructor clears stored preferences when it detects that app data came from a restore.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.pelrira.wallet.model.CnSaleOrderDetailBean;
import com.pelrira.wallet.model.MyPaymentMethodBean;
import com.pelrira.wallet.model.TradeAccountInfoBean;
import com.pelrira.wallet.model.TransactionOrderBean;
import com.pelrira.wallet.page.red.SendRedPackageActivity;
import com.pelrira.wallet.page.transaction.CnSaleOrderDetailActivity;
import com.pelrira.wallet.page.transaction.MyTransactionOrderListActivity;
import com.pelrira.wallet.page.transaction.SaleCnyActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calviro.im.bean.UserSettingInfo;
import com.calviro.im.login.ForgetPasswordActivity;
import com.calviro.im.login.LoginByCodeActivity;
import com.calviro.im.login.RegisterActivity;
import com.calviro.im.login.ThemeSelectActivity;
import com.calviro.im.login.newui.NewForgetPasswordActivity;
import com.calviro.im.login.newui.PrivacySettingActivity;
import com.calviro.im.main.MainActivity;
import com.calviro.im.profile.ProfileLayout;
import com.calviro.im.profile.ProfileMinamalistLayout;
import com.ta.utdid2.device.UTDevice;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.login.AppNotifyListener;
import app.login.listeners.ResultCallback;
import app.login.ui.ReturnListener;
import app.captcha.CaptchaCallback;
import app.callback.ExpiredCrashReport;
import app.config.AppHelper;
import app.dialog3.NetUtil;
import app.support.util.CommonUtils;
import app.time.Clock;
import device.DeviceUtils;
import listener.ActivityClickListener;
import options.Options;
import provider.ContextSupplier;

/**
 * Multi-purpose callback object; {@link #type} selects which screen or
 * component the callbacks act on, {@link #target} holds that object.
 */
public final class CallbackDispatcher implements HttpInterface,OnRefreshListener,ActivityClickListener, CaptchaCallback, ResultCallback, V2TIMValueCallback , Clock, ReturnListener, ExpiredCrashReport {
    /**
     * Selects the branch each callback runs; the no-arg constructor sets 0, the Context
     * constructor 7, obtain() 2, and the others use the value passed.
     */
    public final int type;
    public static CallbackDispatcher sharedInstance;
    public static CallbackDispatcher initialInstance;
    /**
     * The active branch casts this to its expected class; if type and target class disagree, the
     * cast throws ClassCastException when the callback fires.
     */
    public Object target;

    /**
     * Creates the shared instance on the first call, with type 2 and a null target; later calls
     * return that same object.
     */
    public static CallbackDispatcher obtain() {
        if (sharedInstance == null) {
            sharedInstance = new CallbackDispatcher(2);
        }
        return sharedInstance;
    }

    private void cancelPending() {
    }

    private void logFailure(int code, String message) {
    }

    private void resetState() {
    }

    private void clearState() {
    }

    private void flushState() {
    }

    @Override
    public void validate(String captcha) {
        // Treats target as LoginByCodeActivity whatever type is set.
        LoginByCodeActivity activity = (LoginByCodeActivity) this.target;
        BaseRequestBean bean = new BaseRequestBean();
        bean.addParams("userName", activity.account);
        bean.addParams("code", activity.codeInput.getText().toString());
        // Login type 1 is sent as "1"; every other value is sent as "2".
        bean.addParams("type",activity.loginType == 1 ? "1" : "2");
        bean.addParams("serverId",activity.serviceId);
        bean.addParams("deviceId", DeviceUtils.getDeviceId(activity));
        // Shows a non-cancelable progress dialog and passes the activity as the response handler
        // with request code 10003; nothing here dismisses the dialog.
        NetUtil.showProgressDialog(activity, "", false);
        HttpClient.secureLogin(bean,activity,10003);
    }

    @Override
    public void onSuccess(int code, BaseResponseData data) {
        // Types other than 1, 3 and 5, including the 0 and 2 set by other constructors, fall to
        // the privacy-settings branch.
        switch (type) {
            case 1: {
                SendRedPackageActivity activity = (SendRedPackageActivity) this.target;
                activity.finish();
            }
            break;
            case 3: {
                CnSaleOrderDetailActivity activity = (CnSaleOrderDetailActivity) this.target;
                // Serializing getData() to JSON and parsing it back turns the loosely typed
                // payload into the bean.
                activity.orderDetailBean = JSON.parseObject(JSON.toJSONString(data.getData()), CnSaleOrderDetailBean.class);
                activity.binding.tvOrderNo.setText(activity.orderDetailBean.getOrder().getOrderNo());
                activity.binding.tvStatus.setText(activity.orderDetailBean.getOrder().getStatusText());
                activity.binding.tvBalance.setText(CommonUtils.formatDouble(activity.orderDetailBean.getOrder().getBalance()) + "CNB");
                activity.binding.tvMinBalance.setText(CommonUtils.formatDouble(activity.orderDetailBean.getOrder().getMinBalance()) + "CNB");
                activity.binding.tvMaxBalance.setText(CommonUtils.formatDouble(activity.orderDetailBean.getOrder().getMaxBalance()) + "CNB");
                activity.binding.tvTimeLimit.setText(activity.orderDetailBean.getOrder().getTimeLimit() + "分钟");
                activity.binding.tvCreateTime.setText(activity.orderDetailBean.getOrder().getCreateTime());
                List<MyPaymentMethodBean> paymentWay = activity.orderDetailBean.getPaymentWay();
                // A null or empty list still submits a new empty list, so rows from an earlier
                // load are cleared rather than left showing.
                if (paymentWay != null && !paymentWay.isEmpty()) {
                    activity.paymentMethodAdapter.submitList(paymentWay);
                } else {
                    activity.paymentMethodAdapter.submitList(new ArrayList<>());
                }
                List<TransactionOrderBean> tradeOrderList = activity.orderDetailBean.getTradeOrderList();
                if (tradeOrderList != null && !tradeOrderList.isEmpty()) {
                    activity.transactionOrderAdapter.submitList(tradeOrderList);
                } else {
                    activity.transactionOrderAdapter.submitList(new ArrayList<>());
                }
            }
            break;
            case 5:{
                // The dialog is dismissed here and also in onFailure for type 5, so it closes on
                // both outcomes.
                NetUtil.dismissProgressDialog();
                TradeAccountInfoBean accountInfoBean = JSON.parseObject(JSON.toJSONString(data.getData()), TradeAccountInfoBean.class);
                SaleCnyActivity activity = (SaleCnyActivity) this.target;
                // A null or empty account name shows "--".
                activity.binding.tvAccountName.setText(TextUtils.isEmpty(accountInfoBean.getAccountName()) ? "--" : accountInfoBean.getAccountName());
            }
            break;
            default:
                PrivacySettingActivity activity = (PrivacySettingActivity) target;
                UserSettingInfo info = JSON.parseObject(JSON.toJSONString(data.getData()),UserSettingInfo.class);
                // A null parse result leaves every switch as it was.
                if (info != null) {
                    // Each switch is on only when its field equals "1"; null, empty or any other
                    // value turns it off.
                    activity.accountSearchRow.setSwitchChecked(!TextUtils.isEmpty(info.getAppSearch()) && info.getAppSearch().equals("1"));
                    activity.phoneSearchRow.setSwitchChecked(!TextUtils.isEmpty(info.getPhoneSearch()) && info.getPhoneSearch().equals("1"));
                    activity.bindDeviceRow.setSwitchChecked(!TextUtils.isEmpty(info.getDeviceStatus()) && info.getDeviceStatus().equals("1"));
                    activity.qrcodeSearchRow.setSwitchChecked(!TextUtils.isEmpty(info.getQrSearch()) && info.getQrSearch().equals("1"));
                    activity.cardSearchRow.setSwitchChecked(!TextUtils.isEmpty(info.getCardSearch()) && info.getCardSearch().equals("1"));
                    activity.onlyCodeLoginRow.setSwitchChecked(!TextUtils.isEmpty(info.getCodeLogin()) && info.getCodeLogin().equals("1"));
                }
                break;
        }
    }

    public CallbackDispatcher(int type) {
        this.type = type;
    }

    @Override
    public void onError(int code, String desc) {
        // Only type 25 reacts; every other type ignores the error.
        switch (type){
            case 25:
                TUIGroupLog.e("MainActivity","loadGroupPublicInfo failed, code: " +code + "|desc: " + ErrorMessageConverter.convertIMError(code, desc));
                // A failed group lookup still goes on to onGroupInfoChecked, the same call
                // onSuccess makes when the receive option isn't 2. The MainActivity comes from the
                // AppNotifyListener target's context.
                MainActivity.onGroupInfoChecked((MainActivity) ((AppNotifyListener)target).context);
                break;
        }
    }

    @Override
    public void onFailure(int code, String desc) {
        // Type 5 only closes the progress dialog without a toast; every other type shows desc as a
        // short toast.
        switch (type){
            case 1:
                ToastUtil.toastShortMessage(desc);
                break;
            case 3:
                ToastUtil.toastShortMessage(desc);
                break;
            case 5:
                NetUtil.dismissProgressDialog();
                break;
            default:
                ToastUtil.toastShortMessage(desc);
                break;

        }
    }

    @Override
    public void onComplete() {
        switch (type){
            case 7:

                break;
        }
    }

    public String getDeviceId() {
        try {
            // target must be a Context here; any Throwable is reported under "third"/"GetUtdidEx"
            // and the method returns an empty string.
            return UTDevice.getUtdid((Context) target);
        } catch (Throwable t) {
            CommonUtils.reportThrowable("third", "GetUtdidEx", t);
        }
        return "";
    }


    public CallbackDispatcher(Object target,int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MyTransactionOrderListActivity activity = (MyTransactionOrderListActivity) target;
        // pageNum goes back to 1 before loadOrders is called, so the refresh reloads from the
        // first page.
        activity.pageNum = 1;
        activity.loadOrders();
    }

    @Override
    public void onReturn(Object value) {
        // value is cast to String in every branch; types 16 and 14 write it into an input field,
        // and any other type stores it as serverId before calling refreshServiceIdText, so that
        // call sees the new value.
        switch (type){
            case 16:
                RegisterActivity registerActivity = (RegisterActivity) target;
                registerActivity.serviceIdEdit.setText((String) value);
                break;
            case 14:
                ForgetPasswordActivity activity = (ForgetPasswordActivity) target;
                activity.serviceIdInput.setText((String) value);
                break;
            default:
                NewForgetPasswordActivity activity2 =(NewForgetPasswordActivity) target;
                activity2.serverId = (String) value;
                activity2.refreshServiceIdText();
                break;
        }
    }

    public CallbackDispatcher() {
        // The no-arg form wraps a fresh Options (enabled, not cached, no label) as target with
        // type 0, so callbacks take the default branches.
        Options options = new Options();
        options.enabled = true;
        options.cached = false;
        options.label = null;
        this.type = 0;
        this.target = options;
        new SeedMarkingRandom();
    }

    @Override
    public Object get() {
        // target must be a ContextSupplier whose get() yields a Context; a null package name
        // becomes a NullPointerException instead of being returned.
        String packageName = ((Context) ((ContextSupplier) target).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return packageName;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (type){
            case 25: {
                List results = (List) result;
                // Goes on only when the list is non-empty and the first group's receive option
                // isn't 2; an empty list or option 2 does nothing.
                if (results.size() > 0 && ((V2TIMGroupInfoResult) results.get(0)).getGroupInfo().getRecvOpt() != 2) {
                    MainActivity.onGroupInfoChecked((MainActivity) ((AppNotifyListener)target).context);
                }
                break;
            }
            default:
                // Only the first element is used; an empty list fails at get(0).
                ProfileLayout.updateUserInfo((ProfileLayout) target, (V2TIMUserFullInfo) ((List) result).get(0));
                break;
        }
    }

    @Override
    public void onReturn() {
        // The theme is applied to the layout first, then the theme-selection screen is finished
        // only if its reference still holds an activity.
        ProfileMinamalistLayout.applyTheme((ProfileMinamalistLayout)target,AppHelper.logCount);
        if (ThemeSelectActivity.activityRef != null && ThemeSelectActivity.activityRef.get() != null) {
            ThemeSelectActivity.activityRef.get().finish();
        }
    }

    @Override
    public void onError(String message) {
    }

    public CallbackDispatcher(Context appContext) {
        type = 7;
        // Mode 0 is Context.MODE_PRIVATE; these preferences become target and are the store the
        // restore check below may clear.
        SharedPreferences preferences = appContext.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = preferences;
        // The no-backup directory is left out of backups, so this marker is absent after a restore
        // even when the preferences come back.
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(appContext);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                // createNewFile returns false if the file appeared in the meantime, and then
                // nothing is cleared.
                if (file.createNewFile()) {
                    boolean empty;
                    // The emptiness check and the clear below both lock on this instance, so other
                    // code synchronized on it can't interleave with them.
                    synchronized (this) {
                        empty = preferences.getAll().isEmpty();
                    }
                    // Marker file was missing but preferences hold data: they came from a restore.
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit writes synchronously, so the store is already empty when the
                            // constructor returns.
                            preferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG; on an IOException the preferences are left as they are and
                // only this debug line is logged.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }
}
