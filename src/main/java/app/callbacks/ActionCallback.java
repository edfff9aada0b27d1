/*
 * Routes the results of many asynchronous calls (IM SDK callbacks, HTTP responses, selection
 * callbacks, dialog and lifecycle hooks) to the screen or helper stored in target. The int kind
 * picks which branch each result method takes. Each branch casts target to the type that kind
 * expects, so a callback must be built with a matching pair. The no-arg constructor instead sets
 * kind 8 with an ArrayDeque as target, and only obtain uses that deque, as a pool of PoolKey
 * objects. Several methods (reset, release, get, the no-arg onSuccess) ignore kind and assume one
 * fixed target type.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.auth.AuthActivity;
import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpInterface;
import com.pelrira.wallet.adapter.BillAdapter;
import com.pelrira.wallet.model.BillBean;
import com.pelrira.wallet.model.MyPaymentMethodBean;
import com.pelrira.wallet.page.AddPaymentMethodActivity;
import com.pelrira.wallet.page.Bill2Activity;
import com.pelrira.wallet.page.MyPaymentMethodListActivity;
import com.pelrira.wallet.page.MyWalletActivity2;
import com.pelrira.wallet.page.PayCenterActivity;
import com.orhanobut.hawk.Hawk;
import com.calviro.im.bean.UserInfo;
import com.calviro.im.login.StyleSelectActivity;
import com.calviro.im.main.MainActivity;
import com.calviro.im.profile.ProfileLayout;
import com.calviro.im.profile.ProfileMinamalistLayout;
import com.calviro.im.profile.SelfDetailActivity;
import com.calviro.im.profile.SelfDetailMinamalistActivity;
import com.calviro.im.profile.SettingActivity;
import com.calviro.im.profile.newui.NewSelfDetailActivity;
import com.calviro.im.profile.newui.ReportChatActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import app.push.PushPayload;

import app.core2.DispatchTask;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.login.ui.IntegerCallback;

import org.json.JSONException;

import app.eventstore.EventDbHelper;

import app.runtime.PoolKey;

import app.login.AppNotifyListener;

import app.dialog3.NetUtil;

import app.dialog2.DeviceBindDialog;

import app.theme.Resettable;

import app.inject.InstanceProvider;

import app.provider.ContextProvider;

public final class ActionCallback implements V2TIMValueCallback,
        InstanceProvider, IntegerCallback,
        V2TIMCallback, HttpInterface, Resettable {
    /**
     * Read by onError, onFailure and both onSuccess overloads to choose a branch; for example, 13
     * means target is a Bill2Activity in both HTTP callbacks.
     */
    public final int kind;
    public final Object target;

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    private void releaseResources() {
    }
    private void pauseTask() {
    }
    private void resumeTask() {
    }
    private void cancelTask() {
    }
    private void resetState() {
    }
    private void logWarning(int code, String message) {
    }
    private void logInfo(int code, String message) {
    }
    private void logDebug(int code, String message) {
    }
    private void logError(int code, String message) {
    }

    @Override
    public void reset() {
        // Always treats target as the wallet screen and opens the pay center from it, whatever
        // kind was given.
        MyWalletActivity2 activity = (MyWalletActivity2) target;
        activity.startActivity(new Intent(activity, PayCenterActivity.class));
    }

    @Override
    public void onValueSelected(Integer integer) {
        // After applying the chosen value, closes the style selection screen, but only when both
        // the static reference and the activity it holds are non-null.
        ProfileLayout.applySelection((ProfileLayout) target, integer);
        if (StyleSelectActivity.activityRef != null && StyleSelectActivity.activityRef.get() != null) {
            ((StyleSelectActivity) StyleSelectActivity.activityRef.get()).finish();
        }
    }

    public ActionCallback() {
        this.kind = 8;
        // The initial capacity of 20 is not a limit; the deque grows as keys are offered back to
        // it.
        this.target = new ArrayDeque(20);
    }

    public void evaluateJs(PushPayload payload) {
        AuthActivity activity = (AuthActivity) target;
        // Nothing is sent while the activity's field a is null.
        if (activity.a != null) {
            try {
                String script = "AlipayJSBridge._invokeJS(" + payload.toJsonString() + ")";
                // The script wraps the payload's JSON in a bridge call and runs it on the UI
                // thread through DispatchTask with code 18. If the payload cannot be serialised,
                // the JSONException is swallowed and no script runs.
                activity.runOnUiThread(new DispatchTask(activity, script, 18));
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void release() {
        ((MyWalletActivity2) target).finish();
    }


    public PoolKey obtain(int i2, Class<?> cls) {
        // Reuses a pooled key when the deque has one, otherwise creates a new one bound to this
        // callback. Size and class are always overwritten, so a reused key carries no stale
        // values. For example, obtain(16, byte[].class) on an empty pool returns a new key with
        // size 16. This only works when target is the deque set by the no-arg constructor.
        PoolKey key = (PoolKey) ((ArrayDeque) this.target).poll();
        if (key == null) {
            key = new PoolKey(this);
        }
        key.size = i2;
        key.arrayClass = cls;
        return key;
    }

    @Override
    public Object get() {
        // Builds a new database helper on every call, using the context supplied by the provider
        // held in target and the current schema version.
        Context context = (Context) ((ContextProvider) this.target).get();
        Integer num = EventDbHelper.SCHEMA_VERSION;
        return new EventDbHelper(context, "com.google.android.datatransport.events", num.intValue());
    }

    @Override
    public void onComplete() {
        int kindValue = kind;
    }

    @Override
    public void onError(int code, String message) {
        // For kind 1, an error is handled like an option result other than 2 in onSuccess, so
        // MainActivity is still notified. Kinds 4 to 7 fail silently. Any other kind shows a toast
        // with the IM error converted to readable text.
        switch (kind) {
            case 1:  // AppNotifyListener
                MainActivity.onReceiveOptionChecked((MainActivity) ((AppNotifyListener) target).context);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                break;
            default:
                ToastUtil.toastShortMessage("设置头像失败: " + ErrorMessageConverter.convertIMError(code, message));
                break;
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Kind 10 prefixes the server message, and kinds 11 and 12 show it unchanged. Kind 13
        // stops both refresh and load-more with a failed state so the list is not left spinning.
        // Any other kind dismisses the progress dialog before showing the message.
        switch (kind) {
            case 10:
                ToastUtil.toastShortMessage("提交失败: " + message);
                break;
            case 11:
                ToastUtil.toastShortMessage(message);
                break;
            case 12:
                ToastUtil.toastShortMessage(message);
                break;
            case 13:
                Bill2Activity activity = (Bill2Activity) this.target;
                activity.binding.refreshLayout.finishRefresh(false);
                activity.binding.refreshLayout.finishLoadMore(false);
                break;
            default:
                NetUtil.dismissProgressDialog();
                ToastUtil.toastShortMessage(message);
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 1: { // AppNotifyListener
                List list = (List) result;
                // A null or empty list is ignored; only the first entry is checked. Any C2C
                // receive option except 2 triggers the MainActivity notification.
                if (list != null && !list.isEmpty()) {
                    V2TIMReceiveMessageOptInfo optInfo = (V2TIMReceiveMessageOptInfo) list.get(0);
                    if (optInfo.getC2CReceiveMessageOpt() != 2) {
                        MainActivity.onReceiveOptionChecked((MainActivity) ((AppNotifyListener) target).context);
                    }
                }
                break;
            }
            // Kinds 4 to 6 expect a non-empty list and pass its first entry, the user's full
            // profile, to the matching screen.
            case 4: // ProfileMinamalistLayout
                List list1 = (List) result;
                ProfileMinamalistLayout.updateProfile((ProfileMinamalistLayout) target, (V2TIMUserFullInfo) list1.get(0));
                break;
            case 5: // SelfDetailActivity
                List list2 = (List) result;
                SelfDetailActivity.updateProfile((SelfDetailActivity) target, (V2TIMUserFullInfo) list2.get(0));
                break;
            case 6: // SelfDetailMinamalistActivity
                List list3 = (List) result;
                SelfDetailMinamalistActivity.updateProfile((SelfDetailMinamalistActivity) target,
                        (V2TIMUserFullInfo) list3.get(0));
                break;
            default: {
                List list = (List) result;
                SettingActivity activity = (SettingActivity) target;
                V2TIMUserFullInfo info = (V2TIMUserFullInfo) list.get(0);
                // The need-confirm text is set first as a placeholder and then replaced per allow
                // type. The field allowType becomes 0 for allow-any, 1 for deny-any and 2 for
                // need-confirm. For an unknown type the text is blanked and allowType keeps its
                // old value.
                activity.allowTypeView.setContent(activity.getResources().getString(R.string.allow_type_need_confirm));
                int allowType = info.getAllowType();
                if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY) {
                    activity.allowTypeView.setContent(activity.getResources().getString(
                            R.string.allow_type_allow_any));
                    activity.allowType = 0;
                } else if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
                    activity.allowTypeView.setContent(activity.getResources().getString(
                            R.string.allow_type_deny_any));
                    activity.allowType = 1;
                } else if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM) {
                    activity.allowTypeView.setContent(activity.getResources().getString(
                            R.string.allow_type_need_confirm));
                    activity.allowType = 2;
                } else {
                    activity.allowTypeView.setContent("");
                }
                activity.newMessageRemindView.setChecked(
                        Hawk.<Boolean>get("KEY_NEW_MESSAGE_REMIND", true));
                break;
            }
        }
    }

    @Override
    public void onSuccess(int code, BaseResponseData data) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 10:
                // After a successful report, shows the toast and closes the report screen.
                ToastUtil.toastShortMessage("举报成功，我们将尽快处理");
                ((ReportChatActivity) target).finish();
                break;
            case 11:
                ToastUtil.toastShortMessage(data.getMsg());
                ((DeviceBindDialog) target).dismiss();
                break;
            case 12: {
                AddPaymentMethodActivity adapter = (AddPaymentMethodActivity) target;
                // The uploaded file's URL arrives in the url field of the response; it is stored
                // as bankName and then loaded into the photo view.
                adapter.bankName = data.getUrl();
                GlideEngine.loadImage(adapter.binding.ivPhoto, adapter.bankName);
                int i = AddPaymentMethodActivity.INITIAL_INDEX;
                Log.e("AddPaymentMethodActivity", "uploadFile path: " + adapter.bankName);
                break;
            }
            case 13: {
                Bill2Activity activity = (Bill2Activity) target;
                // Rows are converted to BillBean objects by writing them to a JSON string and
                // parsing it back.
                List<BillBean> billBeans = JSON.parseArray(JSON.toJSONString(data.getRows()), BillBean.class);
                if (billBeans != null) {
                    // A reload of page 1 clears any existing items first, so the list is replaced;
                    // later pages are appended. For example, with pageNum 1 and 10 rows shown,
                    // those 10 are removed before the new ones are added, while with pageNum 2 the
                    // new rows go after them.
                    if (activity.pageNum == 1 && !activity.billAdapter.getItems().isEmpty()) {
                        BillAdapter billAdapter = activity.billAdapter;
                        billAdapter.getItems().clear();
                        billAdapter.notifyDataSetChanged();
                    }
                    activity.billAdapter.addAll(billBeans);
                }
                // Both indicators are stopped even when parsing yields null; 100 is passed here
                // where the failure path passes false.
                activity.binding.refreshLayout.finishRefresh(100);
                activity.binding.refreshLayout.finishLoadMore(100);
                break;
            }
            default: {
                MyPaymentMethodListActivity activity2 = (MyPaymentMethodListActivity) target;
                NetUtil.dismissProgressDialog();
                List<MyPaymentMethodBean> paymentMethods = JSON.parseArray(JSON.toJSONString(data.getData()), MyPaymentMethodBean.class);
                // A null or empty result submits an empty list, so methods shown earlier are
                // cleared rather than left on screen.
                if (paymentMethods != null && !paymentMethods.isEmpty()) {
                    activity2.adapter.submitList(paymentMethods);
                } else {
                    activity2.adapter.submitList(new ArrayList());
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess() {
        // Ignores kind and copies the detail screen's faceUrl into the shared UserInfo as the
        // avatar.
        UserInfo.getInstance().setAvatar(((NewSelfDetailActivity) this.target).faceUrl);
    }
}
