/*
 * One object answers many unrelated callback interfaces for many screens: IM SDK results, task
 * outcomes, paging, payment and password events, and HTTP responses. The target is an activity,
 * fragment or dialog passed in by the caller, or a one-count latch for the no-argument form. Each
 * method casts the target to the one type it expects, so a handler may only be registered for
 * callbacks that fit its target. The integer type changes behaviour only inside onError,
 * onSuccess() and onSuccess(Object); the other methods ignore it.
 */
package app.callback;

import android.text.TextUtils;
import android.view.View;

import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpInterface;
import com.pelrira.wallet.page.BillActivity;
import com.pelrira.wallet.page.RechargeActivity;
import com.pelrira.wallet.page.SetPayPasswordActivity;
import com.pelrira.wallet.page.WithdrawUSDTActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.calviro.im.bean.UserInfo;
import com.calviro.im.profile.SelfDetailActivity;
import com.calviro.im.profile.SelfDetailMinamalistActivity;
import com.calviro.im.profile.SettingActivity;
import com.calviro.im.profile.newui.NewEditSignatureActivity;
import com.calviro.im.profile.newui.ProfileFragment;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.callbacks.ActionCallback;
import app.dialog2.ServerUrlDialog2;
import app.payment.dialog.OnToggleListener;
import app.payment.dialog.PayTypeDialog;
import app.solrinex.TuiLog;
import app.solrinex.UrlResultCallback;
import tasks.OnCanceledListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import paypassword.PwdInputCallback;
import util.StringOps;

public final class MultiCallbackHandler implements V2TIMCallback, V2TIMValueCallback, OnSuccessListener,
        OnFailureListener, OnCanceledListener, UrlResultCallback, OnLoadMoreListener,
        OnToggleListener, PwdInputCallback, HttpInterface {

    /**
     * Holds either the screen passed in or, for the no-argument form, a CountDownLatch(1) that the
     * failure, cancel and default success callbacks release.
     */
    public final Object target;
    public final int type;

    /**
     * Activities, fragments and dialogs all implement View.OnCreateContextMenuListener, so this
     * one parameter type can carry any of the screens cast to below.
     */
    public MultiCallbackHandler(View.OnCreateContextMenuListener t, int type) {

        this.type = type;
        this.target = t;
    }

    public MultiCallbackHandler() {

        // Type 5 reaches the latch-releasing default in onSuccess(Object) and the getUsersInfo
        // message in onError.
        this.type = 5;
        this.target = new CountDownLatch(1);
    }

    @Override
    public void onError(int i, String s) {

        switch (type) {

            // Types 0 and 1 report a failed profile change from the two self-detail screens to
            // both the log and a toast.
            case 0: {

                TuiLog.e("SelfDetailActivity", "modifySelfProfile err code = " + i + ", desc = " + ErrorMessageConverter.convertIMError(i, s));
                ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + ErrorMessageConverter.convertIMError(i, s));
                break;
            }
            case 1: {

                TuiLog.e("SelfDetailMinamalistActivity", "modifySelfProfile err code = " + i + ", desc = " + ErrorMessageConverter.convertIMError(i, s));
                ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + ErrorMessageConverter.convertIMError(i, s));
                break;
            }
            case 2: {

                TuiLog.e("SettingActivity", "modifySelfProfile err code = " + i + ", desc = " + ErrorMessageConverter.convertIMError(i, s));
                ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + ErrorMessageConverter.convertIMError(i, s));
                // After the toast, this requests the logged-in user's own full info and hands the
                // result to ActionCallback with the settings activity and code 7.
                SettingActivity actv = (SettingActivity) target;
                List<String> list = StringOps.singletonList(V2TIMManager.getInstance().getLoginUser());
                V2TIMManager.getInstance().getUsersInfo(list, new ActionCallback(actv, 7));
                break;
            }

            case 3: {

                ToastUtil.toastShortMessage("修改失败: " + ErrorMessageConverter.convertIMError(i, s));
                break;
            }

            // Every other type, including 4 and 5, shows the raw description as a getUsersInfo
            // error.
            default:{

                ToastUtil.toastShortMessage("getUsersInfo err: " + s);
                break;
            }
        }

    }

    @Override
    public void onSuccess() {

        switch (type) {

            case 0: {

                TuiLog.i("SelfDetailActivity", "modifySelfProfile success");
                SelfDetailActivity actv = (SelfDetailActivity) target;
                // The cached avatar is replaced only when avatarUrl is non-empty, while the
                // nickname is always copied, even if it is empty.
                if (!TextUtils.isEmpty(actv.avatarUrl)) {
                    UserInfo.getInstance().setAvatar(actv.avatarUrl);
                }
                UserInfo.getInstance().setName(actv.nickName);
                break;
            }

            case 1: {

                TuiLog.i("SelfDetailMinamalistActivity", "modifySelfProfile success");
                SelfDetailMinamalistActivity actv = (SelfDetailMinamalistActivity) target;
                if (!TextUtils.isEmpty(actv.avatarUrl)) {
                    UserInfo.getInstance().setAvatar(actv.avatarUrl);
                }
                UserInfo.getInstance().setName(actv.nickName);
                break;
            }
            case 2: {

                TuiLog.i("SettingActivity", "modifySelfProfile success");
                break;
            }

            // Any type other than 0–2 lands here and expects a NewEditSignatureActivity target,
            // which is closed after the success toast.
            default:{

                ToastUtil.toastShortMessage("修改成功");
                NewEditSignatureActivity actv = (NewEditSignatureActivity) target;
                actv.finish();
                break;
            }
        }
    }

    @Override
    public void onFailure(int i, String s) {

        ToastUtil.toastShortMessage(s);
    }

    /**
     * Failure and cancellation both release the latch, so a thread waiting on it wakes whatever
     * the outcome. The exception itself is dropped.
     */
    @Override
    public void onFailure(Exception e) {

        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onCanceled() {

        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onSuccess(Object o) {

        switch (type) {

            case 4: {

                // Expects a list of user full-info records. Only the first entry is shown, and a
                // null or empty list leaves the fragment unchanged.
                List<V2TIMUserFullInfo> list = (List<V2TIMUserFullInfo>) o;
                if (list != null && !list.isEmpty()) {
                    ProfileFragment.populateUserInfo((ProfileFragment) target, list.get(0));
                }
                break;
            }

            // Any type other than 4 treats the target as the latch and counts it down.
            default:{

                ((CountDownLatch) target).countDown();
                break;
            }
        }
    }

    @Override
    public void onResult() {
        ServerUrlDialog2 dialog = (ServerUrlDialog2) target;
        dialog.loadServerUrls();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        BillActivity billActivity = (BillActivity) target;
        // The page number is advanced before loading, so loadBills sees the next page. For
        // example, after page 1, a pull-up sets pageNum to 2 and then loads.
        billActivity.pageNum++;
        billActivity.loadBills();
    }

    /**
     * 支付的回调
     */
    @Override
    public void onToggle() {

        // Builds a payment-type picker for the recharge screen and gives it a ValuePair carrying
        // the activity, the dialog and code 12 before showing it.
        RechargeActivity act = (RechargeActivity) target;
        PayTypeDialog dialog = new PayTypeDialog(act);
        dialog.showPayTypes(new com.google.firebase.messaging.ValuePair(act, dialog, 12));
        dialog.show();
    }

    @Override public void onSuccess(int code, BaseResponseData data) {

        // Any code reaching this path shows the server message and closes the withdraw screen. The
        // code argument is not inspected.
        ToastUtil.toastShortMessage(data.getMsg());
        WithdrawUSDTActivity act = (WithdrawUSDTActivity) target;
        act.finish();
    }

    /**
     * 密码是否输入完成
     */
    @Override
    public void onInputVisibilityChanged(boolean isCompleted) {

        SetPayPasswordActivity resetPayActivity = (SetPayPasswordActivity) target;
        // Copies the flag either way, so a false value clears passwordFull before the button and
        // tip refresh.
        resetPayActivity.passwordFull = isCompleted;
        resetPayActivity.updateButtonAndTip();
    }

    @Override
    public void onPasswordComplete(String psw) {

        // A finished password also marks the field full; the entered text is not stored here.
        SetPayPasswordActivity resetPayActivity = (SetPayPasswordActivity) target;
        resetPayActivity.passwordFull = true;
        resetPayActivity.updateButtonAndTip();
    }
}
