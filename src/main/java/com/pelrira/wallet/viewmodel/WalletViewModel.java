/*
 * Wraps the wallet endpoints: balance, withdrawal config, pay-password check, set, reset and
 * recovery, real-name verification, USDT withdrawal, and recharge confirmation. Each method builds
 * a BaseRequestBean, calls HttpClient with an anonymous callback and maps the outcome to a
 * PayResult in one of four LiveData fields. passwordResult is shared by checkPwd, forgetPwd,
 * initPwd, resetPwd and the success path of withdraw, so an observer must know which call it
 * issued to read a value. Some results also change state outside the view model: a Hawk flag for
 * the pay password, a static balance cache in WalletConstants, and a SharedPreferences timestamp
 * that throttles queryTransactions.
 */
package com.pelrira.wallet.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.pelrira.wallet.model.BalanceInfo2Bean;
import com.pelrira.wallet.model.CashConfigBean;
import com.pelrira.wallet.model.ResultData;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.dialog3.NetUtil;
import app.storage.AppHelper;
import app.wallet.WalletConstants;

import app.pay.PayResult;

public class WalletViewModel extends ViewModel {
    public final MutableLiveData<ResultData<BalanceInfo2Bean>> walletInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResultData<CashConfigBean>> cashConfigLiveData = new MutableLiveData<>();
    /**
     * Holds a raw ResultData. On failure it also carries the server message; on success it carries
     * only the status.
     */
    public final MutableLiveData<ResultData> realNameLiveData = new MutableLiveData<>();
    public final MutableLiveData<ResultData> passwordResult = new MutableLiveData<>();

    /**
     * Takes no parameters and publishes only Success or Fail, with no data, to passwordResult.
     */
    public void checkPwd() {
        HttpClient.checkPwd( new HttpInterface() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int stateCode, String msg) {
                ToastUtil.toastShortMessage(msg);
                passwordResult.setValue(new ResultData<>(PayResult.Fail));
            }

            @Override
            public void onSuccess(int stateCode, BaseResponseData response) {
                passwordResult.setValue(new ResultData<>(PayResult.Success));
            }
        }, 1);


    }




    /**
     * Recovers the pay password with an SMS code. Both new-password values are sent as given, and
     * this method does not compare them.
     */
    public void forgetPwd(String pwd, String subPwd, String code) {
        BaseRequestBean params = new BaseRequestBean();
        params.addParams("newPassword", pwd);
        params.addParams("confirmNewPassword", subPwd);
        params.addParams("smsCode", code);
        HttpClient.forgetPwd(params, new HttpInterface() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int stateCode, String msg) {
                ToastUtil.toastShortMessage(msg);
                passwordResult.setValue(new ResultData<>(PayResult.Fail));
            }

            @Override
            public void onSuccess(int stateCode, BaseResponseData response) {
                ToastUtil.toastShortMessage("设置成功");
                passwordResult.setValue(new ResultData<>(PayResult.Success));
            }
        }, 1);
    }


    public void getBalanceInfo() {
        HttpClient.balanceInfo(new HttpInterface() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int stateCode, String msg) {
                ToastUtil.toastShortMessage(msg);

                // A failure message containing the phrase for unfinished real-name verification
                // yields NEED_NEXT, and any other message yields Fail. For example, "未完成实名认证，请先认证"
                // maps to NEED_NEXT. msg must be non-null, since contains is called on it.
                walletInfoLiveData.setValue(new ResultData<>(null, (msg.contains("未完成实名认证")?PayResult.NEED_NEXT:PayResult.Fail)));

            }

            @Override
            public void onSuccess(int stateCode, BaseResponseData response) {
                BalanceInfo2Bean walletInfoBean = JSON.parseObject(JSON.toJSONString(response.getData()), BalanceInfo2Bean.class);
                if (walletInfoBean != null) {
                    // Caches whether a pay password exists, under the same Hawk key that initPwd
                    // sets to true.
                    Hawk.put("KEY_PAY_PASSWORD_HAVE_SET", walletInfoBean.isPayPwd());
                    // Static cache that every successful fetch overwrites; nothing here clears it.
                    WalletConstants.balanceInfo = walletInfoBean;
                    walletInfoLiveData.setValue(new ResultData<>(walletInfoBean, PayResult.Success));
                } else {
                    // Unparsable data still publishes Fail, so observers of the balance always get
                    // an answer, unlike getCashInfo.
                    walletInfoLiveData.setValue(new ResultData<>(null, PayResult.Fail));
                }
            }
        }, 1);
    }

    /**
     * Failure only shows a toast and a null parse publishes nothing, so cashConfigLiveData changes
     * only when the config is usable.
     */
    public void getCashInfo() {
        HttpClient.getCashInfo(new HttpInterface() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int stateCode, String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onSuccess(int stateCode, BaseResponseData response) {
                CashConfigBean cashConfigBean = JSON.parseObject(JSON.toJSONString(response.getData()), CashConfigBean.class);
                if (cashConfigBean != null) {
                    cashConfigLiveData.setValue(new ResultData<>(cashConfigBean, PayResult.Success));
                }
            }
        }, 1);
    }

    /**
     * Sets the first pay password. On success the Hawk flag is set to true at once, so later reads
     * agree without fetching the balance again.
     */
    public void initPwd(String pwd, String subPwd) {
        BaseRequestBean params = new BaseRequestBean();
        params.addParams("password", pwd);
        params.addParams("confirmPassword", subPwd);
        HttpClient.initPwd(params, new HttpInterface() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int stateCode, String msg) {
                ToastUtil.toastShortMessage(msg);
                passwordResult.setValue(new ResultData<>(PayResult.Fail));
            }

            @Override
            public void onSuccess(int stateCode, BaseResponseData response) {
                ToastUtil.toastShortMessage("设置成功");
                Hawk.put("KEY_PAY_PASSWORD_HAVE_SET", true);
                passwordResult.setValue(new ResultData<>( PayResult.Success));
            }
        }, 1);
    }


    public void queryTransactions(Context context) {
        // Throttles to one request per 10,000 ms using the stored stamp. If the last call was at t
        // and a new one comes at t+4,000, then 4,000 < 10,000, so it shows a toast and returns; at
        // t+12,000 it proceeds. A missing stamp reads as 0, so the first call always passes.
        if((System.currentTimeMillis() - AppHelper.appContext.getSharedPreferences("fastChat", Context.MODE_PRIVATE).getLong("KEY_QUERY_TRANSACTIONS_TIME", 0)) < 10000){
            ToastUtil.toastShortMessage("操作太快了，歇一会吧！");
            return;
        }
        long time = System.currentTimeMillis();
        SharedPreferences.Editor editor = AppHelper.appContext.getSharedPreferences("fastChat", Context.MODE_PRIVATE).edit();
        editor.putLong("KEY_QUERY_TRANSACTIONS_TIME", time);
        // The stamp is saved synchronously before the request, so the window starts even if the
        // request then fails.
        editor.commit();
        // Each of the three callbacks below dismisses this dialog.
        NetUtil.showProgressDialog(context,"",true);
        HttpClient.confirmRecharge(new HttpInterface() {
            @Override
            public void onComplete() {
                NetUtil.dismissProgressDialog();
            }

            @Override
            public void onFailure(int stateCode, String msg) {
                ToastUtil.toastShortMessage(msg);
                NetUtil.dismissProgressDialog();
            }

            @Override
            public void onSuccess(int stateCode, BaseResponseData response) {
                // Success shows the server's own message rather than a fixed text.
                ToastUtil.toastShortMessage(response.getMsg());
                NetUtil.dismissProgressDialog();
            }
        }, 1);
    }

    /**
     * Submits the name and ID number for real-name verification, with request tag 10003. This
     * method shows no progress dialog but dismisses one in both outcomes, which closes any dialog
     * a caller opened before calling.
     */
    public void realName(String realName, String idCardNo) {
        BaseRequestBean param = new BaseRequestBean();
        param.addParams("certName", realName);
        param.addParams("certNo", idCardNo);
        HttpClient.realName(param, new HttpInterface() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int stateCode, String msg) {
                NetUtil.dismissProgressDialog();
                realNameLiveData.setValue(new ResultData<>(PayResult.Fail, msg));
                // The LiveData gets msg as received, while the toast falls back to a generic
                // failure text when msg is null or empty.
                ToastUtil.toastShortMessage(TextUtils.isEmpty(msg)?"操作失败":msg);
            }

            @Override
            public void onSuccess(int stateCode, BaseResponseData response) {
                NetUtil.dismissProgressDialog();
                realNameLiveData.setValue(new ResultData<>( PayResult.Success));
            }
        }, 10003);
    }

    /**
     * Changes the pay password, sending the old one and an SMS code along with the new pair.
     */
    public void resetPwd(String pwd, String subPwd, String oldPwd, String code) {
        BaseRequestBean params = new BaseRequestBean();
        params.addParams("newPassword", pwd);
        params.addParams("confirmNewPassword", subPwd);
        params.addParams("oldPassword", oldPwd);
        params.addParams("smsCode", code);
        HttpClient.resetPwd(params, new HttpInterface() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int stateCode, String msg) {
                ToastUtil.toastShortMessage(msg);
                passwordResult.setValue(new ResultData<>(PayResult.Fail));
            }

            @Override
            public void onSuccess(int stateCode, BaseResponseData response) {
                ToastUtil.toastShortMessage("设置成功");
                passwordResult.setValue(new ResultData<>(PayResult.Success));
            }
        }, 1);
    }

    /**
     * Requests an SMS code with type fixed to "1". The result goes straight to the caller's
     * httpInterface, and no LiveData is touched.
     */
    public void sendChangePasswordSmsCode(String number, String verifyCodeSessionId, HttpInterface httpInterface) {
        BaseRequestBean param = new BaseRequestBean();
        param.addParams("number", number);
        param.addParams("type", "1");
        HttpClient.sendCode(param, httpInterface, 10000);
    }

    /**
     * Failure only shows a toast. Success publishes Success on passwordResult, so password
     * observers also receive it.
     */
    public void withdraw(float amount, String address) {
        BaseRequestBean params = new BaseRequestBean();

        params.addParams("address", address);
        params.addParams("amount", amount);
        HttpClient.withdrawUsdt(params, new HttpInterface() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int stateCode, String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onSuccess(int stateCode, BaseResponseData response) {
                ToastUtil.toastShortMessage("提交成功");
                passwordResult.setValue(new ResultData<>( PayResult.Success));
            }
        }, 1);
    }
}
