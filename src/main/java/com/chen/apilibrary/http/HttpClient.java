/*
 * Wraps backend endpoints of the Retrofit service in static methods that hand the resulting
 * Observable to request, which runs it on the IO scheduler and reports to an HttpInterface on the
 * Android main thread. The int each method takes is a request code passed back in every success
 * and failure callback, so one listener can serve many calls. The same code also decides which
 * non-200 response codes count as success. The service comes from HttpServiceManager.getRetrofit,
 * and file uploads go through buildUploadMap, which adds the stored HTTP token as a form part.
 */
package com.chen.apilibrary.http;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;

import app.storage.AppHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import bus.MessageBus;

import app.dialog3.NetUtil;

public class HttpClient {
    /**
     * Asked for on every call rather than kept here; HttpServiceManager builds the service on
     * first use and returns that same instance afterwards.
     */
    private static RetrofitInterface api() {
        return HttpServiceManager.getRetrofit();
    }

    /**
     * Decides success from the response code string and the request code together: null or "200"
     * always pass, "-9998" passes only for request code 12138, and "-999" only for 10003. For
     * example, code "-999" with request code 10003 gives true, but the same code with request code
     * 5 gives false, so the listener's onFailure receives the server message instead.
     */
    private static boolean isSuccess(String str, int i) {
        if (str == null || "200".equals(str)) {
            return true;
        }
        if ("-9998".equals(str) && i == 12138) {
            return true;
        }
        return "-999".equals(str) && i == 10003;
    }

    /**
     * Subscribes on Schedulers.io and observes on the main thread, so listener code may touch
     * views. A Retrofit Observable emits one item and completes, so the listener gets onSuccess or
     * onFailure followed by onComplete; on an error only onFailure runs and onComplete never
     * follows. The returned Disposable is the only handle for cancelling, and every public wrapper
     * below returns void, dropping it.
     */
    public static Disposable request(Observable<BaseResponseData> observable, final HttpInterface httpInterface, final int i) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<BaseResponseData>() {

            @Override
            public void onNext(BaseResponseData baseResponseData) {
                // Dismissed on every terminal path so a progress dialog shown by the caller does
                // not outlive the call; after a normal response this runs twice, here and again in
                // onComplete.
                NetUtil.dismissProgressDialog();
                String code = baseResponseData.getCode();
                // Checked before isSuccess so "401" is never treated as success; the "401" event
                // is posted on MessageBus before the listener hears of the failure, so bus
                // subscribers react to it whatever the caller does.
                if ("401".equals(code)) {
                    MessageBus.getInstance().post("401");
                    httpInterface.onFailure(i, baseResponseData.getMsg());
                } else if (HttpClient.isSuccess(code, i)) {
                    httpInterface.onSuccess(i, baseResponseData);
                } else {
                    httpInterface.onFailure(i, baseResponseData.getMsg());
                }
            }

            @Override
            public void onError(Throwable th) {
                NetUtil.dismissProgressDialog();
                // Timeouts, connection failures or a body Gson cannot convert arrive here with no
                // server message, so the listener gets the Throwable's message, which can be null.
                httpInterface.onFailure(i, th.getMessage());
            }

            @Override
            public void onComplete() {
                // Runs after onNext for a finished call, so listener work in onComplete always
                // sees onSuccess or onFailure already delivered.
                NetUtil.dismissProgressDialog();
                httpInterface.onComplete();
            }
        });
    }

    /**
     * Most wrappers from here on share one shape: pass the bean's getBody() to the
     * RetrofitInterface method of the same name and hand the Observable to request with the
     * caller's listener and request code. The HTTP call itself starts only when request
     * subscribes, not when the Observable is created.
     */
    public static void register(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().register(baseRequestBean.getBody()), httpInterface, i);
    }

    /**
     * The login variants here and below (loginByCode, userLoginByOneKey, emailLogin,
     * emailCodeLogin, secureLogin) differ only in endpoint; nothing in this class stores a token
     * from the response, and the listener receives it inside BaseResponseData.
     */
    public static void login(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().login(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void loginByCode(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().loginByCode(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void userLoginByOneKey(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().userLoginByOneKey(baseRequestBean.getBody()), httpInterface, i);
    }

    /**
     * sendCode and the password methods after it each send one bean body to their own endpoint and
     * share the same success test, so a "-999" reply still fails unless the request code is 10003.
     */
    public static void sendCode(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().sendCode(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void forgetPwd(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().forgetPwd(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void resetPassword(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().resetPassword(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void resetPwd(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().resetPwd(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void initPwd(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().initPwd(baseRequestBean.getBody()), httpInterface, i);
    }

    /**
     * Wrappers without a bean, like this one, call an endpoint with no body; only the headers
     * added by HttpServiceManager's interceptor travel with the request.
     */
    public static void checkPwd(HttpInterface httpInterface, int i) {
        request(api().checkPwd(), httpInterface, i);
    }

    public static void realName(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().realName(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void getCurrUserInfo(HttpInterface httpInterface, int i) {
        request(api().getCurrUserInfo(), httpInterface, i);
    }

    /**
     * Needs a bean identifying the user, unlike getCurrUserInfo above, which sends nothing but the
     * interceptor's headers.
     */
    public static void getUserInfo(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().getUserInfo(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void addFriends(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().addFriends(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void unfreezeAddFriend(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().unfreezeAddFriend(baseRequestBean.getBody()), httpInterface, i);
    }

    /**
     * Delegates to RenewGroup, spelled with a capital letter on the service interface, so a rename
     * must touch both names.
     */
    public static void renewGroup(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().RenewGroup(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void queryTransactions(HttpInterface httpInterface, int i) {
        request(api().queryTransactions(), httpInterface, i);
    }

    public static void balanceInfo(HttpInterface httpInterface, int i) {
        request(api().balanceInfo(), httpInterface, i);
    }

    public static void checkPhoneCode(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().checkPhoneCode(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void changePhoneNumber(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().changePhoneNumber(baseRequestBean.getBody()), httpInterface, i);
    }

    /**
     * confirmSendRed, openRed, grabRed and redDetail each post one bean body to its own endpoint;
     * nothing here orders these calls, so any required sequence is kept by the code that calls
     * them.
     */
    public static void confirmSendRed(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().confirmSendRed(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void openRed(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().openRed(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void grabRed(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().grabRed(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void redDetail(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().redDetail(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void createGroup(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().createGroup(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void getGroupLinkable(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().getGroupLinkable(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void queryGroup(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().queryGroup(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void openGroup(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().openGroup(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void sendOneMessage(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().sendOneMessage(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void queryUserAccid(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().queryUserAccid(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void bindPhoneNumber(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().bindPhoneNumber(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void emailLogin(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().emailLogin(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void emailCodeLogin(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().emailCodeLogin(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void resetEmailPassword(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().resetEmailPassword(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void registerUserByEmail(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().registerUserByEmail(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void getEmailCode(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().getEmailCode(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void bindEmail(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().bindEmail(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void secureLogin(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().secureLogin(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void getGroupLevelConfig(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().getGroupLevelConfig(baseRequestBean.getBody()), httpInterface, i);
    }

    /**
     * Unlike its neighbours this takes a plain String and passes it straight to the service method
     * with no bean wrapping.
     */
    public static void groupLevelDetail(String str, HttpInterface httpInterface, int i) {
        request(api().groupLevelDetail(str), httpInterface, i);
    }

    public static void prepareSend(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().prepareSend(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void reportGetReasonList(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().reportGetReasonList(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void reportSubmit(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().reportSubmit(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void getTradeAccountInfo(HttpInterface httpInterface, int i) {
        request(api().getTradeAccountInfo(), httpInterface, i);
    }

    /**
     * The trade and order wrappers from here to cancelTradeOrder all follow the shared shape; the
     * request code is the only way a shared listener can tell, say, a buyCny reply from a
     * cancelCnOrder reply.
     */
    public static void buyCny(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().buyCny(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void exchangeBalance(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().exchangeBalance(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void getCnyOrderList(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().getCnyOrderList(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void cancelCnOrder(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().cancelCnOrder(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void getRechargeInfo(HttpInterface httpInterface, int i) {
        request(api().getRechargeInfo(), httpInterface, i);
    }

    public static void confirmRecharge(HttpInterface httpInterface, int i) {
        request(api().confirmRecharge(), httpInterface, i);
    }

    public static void addCnySaleOrder(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().addCnySaleOrder(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void transferCn(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().transferCn(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void myTradeOrder(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().myTradeOrder(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void tradeOrderDetail(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().tradeOrderDetail(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void withdrawUsdt(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().withdrawUsdt(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void cnSaleOrderDetail(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().cnSaleOrderDetail(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void confirmPayTradeOrder(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().confirmPayTradeOrder(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void confirmLoanTradeOrder(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().confirmLoanTradeOrder(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void cancelTradeOrder(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().cancelTradeOrder(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void resetPwdByToken(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().resetPwdByToken(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void changeUserId(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().changeUserId(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void smsForgetPayPwd(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().smsForgetPayPwd(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void smsResetPayPwd(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().smsResetPayPwd(), httpInterface, i);
    }

    public static void baseBillList(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().baseBillList(baseRequestBean.getBody()), httpInterface, i);
    }

    /**
     * Takes no bean; when no token is stored the interceptor still sends the request, only without
     * authorization headers.
     */
    public static void getLastVersion(HttpInterface httpInterface, int i) {
        request(api().getLastVersion(), httpInterface, i);
    }

    /**
     * The OfficialAccount and GroupPopularAccount wrappers keep the capitalised names of their
     * service methods.
     */
    public static void OfficialAccountCreate(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().OfficialAccountCreate(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void OfficialAccountModify(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().OfficialAccountModify(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void officialAccountSearch(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().officialAccountSearch(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void OfficialAccountSubscribe(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().OfficialAccountSubscribe(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void OfficialAccountBroadcastMsg(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().OfficialAccountBroadcastMsg(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void OfficialAccountOwnerOfficialList(HttpInterface httpInterface, int i) {
        request(api().OfficialAccountOwnerOfficialList(), httpInterface, i);
    }

    public static void GroupAddPopularAccount(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().GroupAddPopularAccount(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void GroupRemovePopularAccount(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().GroupRemovePopularAccount(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void captchaCheck(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().captchaCheck(baseRequestBean.getBody()), httpInterface, i);
    }

    /**
     * Uploads the file as multipart parts built by buildUploadMap; uploadPayCode below uses the
     * same map shape for a different endpoint.
     */
    public static void uploadAvatar(File file, HttpInterface httpInterface, int i) {
        request(api().uploadAvatar(buildUploadMap(file)), httpInterface, i);
    }

    public static void deletePaymentWay(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().deletePaymentWay(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void myPaymentWay(HttpInterface httpInterface, int i) {
        request(api().myPaymentWay(), httpInterface, i);
    }

    public static void addPaymentWay(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().addPaymentWay(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void uploadPayCode(File file, HttpInterface httpInterface, int i) {
        request(api().uploadPayCode(buildUploadMap(file)), httpInterface, i);
    }

    public static void inviteNewUser(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().inviteNewUser(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void getCashInfo(HttpInterface httpInterface, int i) {
        request(api().getCashInfo(), httpInterface, i);
    }

    public static void getLoginDeviceRecords(HttpInterface httpInterface, int i) {
        request(api().getLoginDeviceRecords(), httpInterface, i);
    }

    /**
     * Builds the part map for a multipart upload: the file as an image/jpg body and the stored
     * token as a text part. The file key embeds a quote so that, used as the part name in a
     * Content-Disposition header, it yields name "file" plus a filename parameter; a clock reading
     * of 12345 ms gives filename 12345.jpg.
     */
    private static Map<String, RequestBody> buildUploadMap(File file) {
        HashMap hashMap = new HashMap();
        hashMap.put("file\"; filename=\"" + System.currentTimeMillis() + ".jpg", RequestBody.create(MediaType.parse("image/jpg"), file));
        // The token is sent as a form part here, in addition to the Authorization header the
        // interceptor adds when a token exists.
        hashMap.put("token", toTextBody(AppHelper.getHttpToken()));
        return hashMap;
    }

    /**
     * Wraps a string as a text/plain request body; within this class only the token goes through
     * it.
     */
    private static RequestBody toTextBody(String str) {
        return RequestBody.create(MediaType.parse("text/plain"), str);
    }

    /**
     * The wrappers from here to the end follow the shared shape; each differs only in the service
     * method it calls.
     */
    public static void updateTradeAccountInfo(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().updateTradeAccountInfo(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void changeGroupCustomSetting(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().changeGroupCustomSetting(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void changeUserSetting(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().changeUserSetting(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void queryUsers(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().queryUsers(baseRequestBean.getBody()), httpInterface, i);
    }

    public static void queryUserId(BaseRequestBean baseRequestBean, HttpInterface httpInterface, int i) {
        request(api().queryUserId(baseRequestBean.getBody()), httpInterface, i);
    }
}
