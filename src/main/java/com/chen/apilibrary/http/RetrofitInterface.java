/*
 * Declares the REST endpoints the app calls, as a Retrofit interface whose implementation is
 * generated from the annotations. Every method returns an RxJava Observable of BaseResponseData,
 * so all responses share one wrapper type regardless of endpoint. Request data travels as a JSON
 * body map, form fields, multipart parts, a query map or a path value, chosen per method by its
 * annotations. Paths starting with a slash replace the base URL's path, while the others are
 * appended under it, and many wallet calls add a custom header named domain with the value balance
 * or wallet.
 */
package com.chen.apilibrary.http;

import com.chen.apilibrary.bean.BaseResponseData;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RetrofitInterface {
     //获取朋友列表
     @POST("/wuquan/friendsApi/queryFriends")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> queryUsers(@Body Map<String, Object> data);

     //添加好友
     @POST("/wuquan/friendsApi/addFriends")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> addFriends(@Body Map<String, Object> data);

     //查询用户ID
     @POST("/wuquan/friendsApi/queryFriendsAppid")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> queryUserId(@Body Map<String, Object> data);

     //创建群组
     @POST("/wuquan/teamApi/createTeam")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> createGroup(@Body Map<String, Object> data);

     //开启群
     @POST("/wuquan/teamApi/openGroup")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> openGroup(@Body Map<String, Object> data);

     //改变群属性
     @POST("/wuquan/teamApi/customerSetting")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> changeGroupCustomSetting(@Body Map<String, Object> data);

     //邀请新人
     @POST("/wuquan/teamApi/inviteTeamMember")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> inviteNewUser(@Body Map<String, Object> data);

     //查询群组
     @POST("/wuquan/teamApi/queryTeam")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> queryGroup(@Body Map<String, Object> data);

     //查询用户accid
     @POST("/wuquan/teamApi/queryUserAccid")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> queryUserAccid(@Body Map<String, Object> data);

     //用户登录
     @POST("/wuquan/userApi/userLogin")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> secureLogin(@Body Map<String, Object> data);

     //发送验证码
     @POST("/wuquan/userApi/getCode")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> sendCode(@Body Map<String, Object> data);

     //一键登录
     @POST("/wuquan/userApi/userLoginByOneKey")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> userLoginByOneKey(@Body Map<String, Object> data);

     //修改用户ID
     @POST("/wuquan/userApi/updateAppId")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> changeUserId(@Body Map<String, Object> data);

     //绑定邮箱
     @POST("/wuquan/userApi/bindEmail")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> bindEmail(@Body Map<String, Object> data);

     //用户注册
     @POST("/wuquan/userApi/userRegister")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> register(@Body Map<String, Object> data);

     //修改手机号
     @POST("/wuquan/userApi/updatePhonenumber")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> changePhoneNumber(@Body Map<String, Object> data);

     //绑定手机号
     @POST("/wuquan/userApi/bindPhonenumber")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> bindPhoneNumber(@Body Map<String, Object> data);

     //修改隐私设置
     @POST("/wuquan/userApi/privateSetting")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> changeUserSetting(@Body Map<String, Object> data);

     //查询登录设备
     @GET("/wuquan/userApi/getLoginDeviceRecords")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> getLoginDeviceRecords();

     //重置密码
     @POST("/wuquan/userApi/forgotPassword")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> resetPassword(@Body Map<String, Object> data);

     //获取用户信息
     @GET("su/app/user/userInfo")
     Observable<BaseResponseData> getUserInfo(@QueryMap Map<String, Object> data);

     //上传头像
     @Multipart
     @POST("/wuquan/userApi/uploadAvatar")
     Observable<BaseResponseData> uploadAvatar(@PartMap Map<String, RequestBody> params);

     //上传付款码
     @Multipart
     @POST("/wuquan/userApi/uploadPayCode")
     Observable<BaseResponseData> uploadPayCode(@PartMap Map<String, RequestBody> data);

     //linkable
     @POST("/wuquan/teamApi/linkable")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> getGroupLinkable(@Body Map<String, Object> data);

     //续费群
     @POST("/wuquan/teamApi/renewGroup")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> RenewGroup(@Body Map<String, Object> data);

     //群等级配置
     @GET("/wuquan/teamApi/getGroupLevelConfig")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> getGroupLevelConfig(@QueryMap Map<String, Object> data);

     /**
      * The {id} segment is filled from the id argument, which Retrofit percent-encodes because the
      * annotation is not marked encoded; for example an id of "a b" is sent as a%20b. The leading
      * slash makes the path start at the host root rather than under the base URL's path.
      */
     @GET("/wuquan//teamApi/teamDetail/{id}")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> groupLevelDetail(@Path("id") String id);

     /**
      * Sends the map as a JSON body with an explicit Content-Type header and no domain header,
      * like the other team endpoints; the response arrives through the shared BaseResponseData
      * wrapper.
      */
     @POST("/wuquan/teamApi/addPopularAccount")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> GroupAddPopularAccount(@Body Map<String, Object> data);

     /**
      * Takes the same kind of body map as the add call above and posts it to the matching remove
      * path; the fields the server expects are not fixed here, since any Map is accepted.
      */
     @POST("/wuquan/teamApi/removePopularAccount")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> GroupRemovePopularAccount(@Body Map<String, Object> data);

     /**
      * Posts a JSON body map under the message API; as with the other methods, subscribers receive
      * the parsed BaseResponseData, while network failures and non-success HTTP codes arrive
      * through onError rather than as a response.
      */
     @POST("/wuquan/messageApi/sendOneMessage")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> sendOneMessage(@Body Map<String, Object> data);

     //举报
     @GET("/wuquan/reportApi/getReportReasonList")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> reportGetReasonList(@QueryMap Map<String, Object> data);

     /**
      * Submits a report as a JSON body; the reason list is fetched separately with a GET whose
      * query map becomes URL parameters, so that method sends no body at all.
      */
     @POST("/wuquan/reportApi/submitReport")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> reportSubmit(@Body Map<String, Object> data);

     //版本跟新检测
     @GET("/wuquan/versionApi/getAndroidVersion")
     Observable<BaseResponseData> getLastVersion();

     //黑名单解除
     @POST("su/app/user/updateAdminForbidType")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> unfreezeAddFriend(@Body Map<String, Object> data);

     //校验验证码
     @POST("/wuquan/userApi/captcha/check")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> captchaCheck(@Body Map<String, Object> data);

     //登录
     @FormUrlEncoded
     @POST("user/appLogin")
     Observable<BaseResponseData> login(@FieldMap Map<String, Object> data);

     //验证码登录
     @FormUrlEncoded
     @POST("user/codeLogin")
     Observable<BaseResponseData> loginByCode(@FieldMap Map<String, Object> data);

     //获取当前用户信息
     @GET("/wuquan/userApi/getUserInfo")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> getCurrUserInfo();

     /**
      * Unlike the /wuquan paths, this one has no leading slash, so Retrofit appends it under the
      * base URL's path: with a base path of /api/ the request goes to /api/su/getEmailCode, while
      * a /wuquan path would drop /api/ and start at the host root.
      */
     @Headers("Content-Type: application/json")
     @POST("su/getEmailCode")
     Observable<BaseResponseData> getEmailCode(@Body Map<String, Object> data);

     /**
      * Form encoded: each FieldMap entry becomes a key=value pair in the body, so a map of email
      * a@b and code 123 is sent as email=a%40b&code=123. Retrofit rejects a null map, or a null
      * key or value, with an IllegalArgumentException when the request is built.
      */
     @FormUrlEncoded
     @POST("user/emailCodeLogin")
     Observable<BaseResponseData> emailCodeLogin(@FieldMap Map<String, Object> data);

     /**
      * Sends its fields form encoded like the email code login above, with the map's iteration
      * order deciding the order of pairs in the body; no Content-Type header is declared because
      * form encoding supplies its own.
      */
     @FormUrlEncoded
     @POST("user/emailLogin")
     Observable<BaseResponseData> emailLogin(@FieldMap Map<String, Object> data);

     /**
      * Registration by email goes to a relative auth path as a JSON body, so it also lands under
      * the base URL's path rather than at the host root.
      */
     @Headers("Content-Type: application/json")
     @POST("auth/registerUserByEmail")
     Observable<BaseResponseData> registerUserByEmail(@Body Map<String, Object> data);

     /**
      * Posts a JSON body map to a relative user path; any values the server needs, including a
      * token if one is used, must be placed in the map by the caller, as this method has no other
      * parameter or header for them.
      */
     @Headers("Content-Type: application/json")
     @POST("user/resetPwdByToken")
     Observable<BaseResponseData> resetPwdByToken(@Body Map<String, Object> data);

     /**
      * Another relative path under su, sent as JSON; like getEmailCode and the other su calls, it
      * is resolved under the base URL's path.
      */
     @Headers("Content-Type: application/json")
     @POST("su/app/user/resetEmailPassword")
     Observable<BaseResponseData> resetEmailPassword(@Body Map<String, Object> data);

     //公众号模块
     //创建公众号
     @POST("/wuquan/officialApi/create")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> OfficialAccountCreate(@Body Map<String, Object> data);

     //查询渠道接口
     @POST("/wuquan/officialApi/queryChannel")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> officialAccountSearch(@Body Map<String, Object> data);

     //我的公众号列表 查询个人拥有的公众号
     @GET("/wuquan/officialApi/ownerOfficialList")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> OfficialAccountOwnerOfficialList();

     //关注
     @POST("/wuquan/officialApi/subscribe")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> OfficialAccountSubscribe(@Body Map<String, Object> data);

     //公众号编辑
     @POST("/wuquan//officialApi/modify")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> OfficialAccountModify(@Body Map<String, Object> data);

     //广播消息
     @POST("/wuquan/officialApi/broadcastMsg")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> OfficialAccountBroadcastMsg(@Body Map<String, Object> data);

     //检查验证码
     @FormUrlEncoded
     @POST("user/app/user/checkPhoneCode")
     Observable<BaseResponseData> checkPhoneCode(@FieldMap Map<String, Object> data);

     //-------------------------------------------钱包模块
     @GET("/wuquan/walletApi/walletInfo")
     @Headers({"Content-Type: application/json","domain:balance"})
     Observable<BaseResponseData> balanceInfo();

     //获取CN交易订单列表
     @GET("/wuquan/orderApi/orderList")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> getCnyOrderList(@QueryMap  Map<String, Object> data);

     //获取CN交易订单详情
     @POST("/wuquan/orderApi/orderDetail")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> cnSaleOrderDetail(@Body Map<String, Object> data);

     //获取交易账户信息
     @GET("/wuquan/userApi/getTradeAccountInfo")
     @Headers({"Content-Type: application/json","domain:balance"})
     Observable<BaseResponseData> getTradeAccountInfo();

     //更新交易账户信息
     @POST("wuquan/userApi/updateTradeAccountInfo")
     @Headers({"Content-Type: application/json","domain:balance"})
     Observable<BaseResponseData> updateTradeAccountInfo(@Body Map<String, Object> data);

     //充币
     @POST("/wuquan/orderApi/buyCny")
     @Headers({"Content-Type: application/json","domain:balance"})
     Observable<BaseResponseData> buyCny(@Body Map<String, Object> data);

     //添加sale订单
     @POST("wuquan/orderApi/addOrder")
     @Headers({"Content-Type: application/json","domain:balance"})
     Observable<BaseResponseData> addCnySaleOrder(@Body Map<String, Object> data);

     //添加兑换订单
     @POST("/wuquan/walletApi/exchangeBalance")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> exchangeBalance(@Body Map<String, Object> data);

     //获取交易订单
     @GET("/wuquan/orderApi/myTradeOrder")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> myTradeOrder(@QueryMap Map<String, Object> data);

     //交易订单详情
     @POST("wuquan/orderApi/tradeOrderDetail")
     @Headers({"Content-Type: application/json","domain:balance"})
     Observable<BaseResponseData> tradeOrderDetail(@Body Map<String, Object> data);

     //卖单转出
     @POST("wuquan/walletApi/transferCn")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> transferCn(@Body Map<String, Object> data);

     //买单-确认打款
     @POST("/wuquan/orderApi/confirmPay")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> confirmPayTradeOrder(@Body Map<String, Object> data);

     //撤销CN订单
     @POST("/wuquan/orderApi/cancelOrder")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> cancelCnOrder(@Body Map<String, Object> data);

     //撤销交易订单
     @POST("/wuquan/orderApi/cancelTradeOrder")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> cancelTradeOrder(@Body Map<String, Object> data);


     //获取充值信息
     @GET("/wuquan/walletApi/getRechargeInfo")
     @Headers({"Content-Type: application/json","domain:balance"})
     Observable<BaseResponseData> getRechargeInfo();


     //添加收款
     @POST("/wuquan/paymentApi/addPaymentWay")
     @Headers({"Content-Type: application/json","domain:balance"})
     Observable<BaseResponseData> addPaymentWay(@Body Map<String, Object> data);

     //获取收款
     @GET("/wuquan/paymentApi/myPaymentWay")
     @Headers({"Content-Type: application/json","domain:balance"})
     Observable<BaseResponseData> myPaymentWay();

     //删除收款
     @POST("/wuquan/paymentApi/deletePaymentWay")
     @Headers({"Content-Type: application/json","domain:balance"})
     Observable<BaseResponseData> deletePaymentWay(@Body Map<String, Object> data);

     //提现
     @POST("wuquan/walletApi/applyWithdrawUsdt")
     @Headers({"Content-Type: application/json","domain:balance"})
     Observable<BaseResponseData> withdrawUsdt(@Body Map<String, Object> data);

     //我的账单
     @GET("wuquan/walletApi/myBill")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> baseBillList(@QueryMap Map<String, Object> data);

     //实名
     @POST("/wuquan/userApi/realName")
     @Headers({"Content-Type: application/json","domain:balance"})
     Observable<BaseResponseData> realName(@Body Map<String, Object> data);

     //准备发红包
     @POST("wuquan/redApi/prepareSend")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> prepareSend(@Body Map<String, Object> data);

     //确认发红包
     @POST("wuquan/redApi/confirmSendRed")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> confirmSendRed(@Body Map<String, Object> data);

     //领红包
     @POST("wuquan/redApi/grabRed")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> grabRed(@Body Map<String, Object> data);

     //红包详情
     @POST("wuquan/redApi/redDetail")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> redDetail(@Body Map<String, Object> data);

     //打开红包
     @POST("api/packet/openRed")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> openRed(@Body Map<String, Object> data);

     //确认充值
     @GET("/wuquan/walletApi/confirmRecharge")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> confirmRecharge();

     //查询交易记录
     @GET("api/acct/queryTransactions")
     @Headers({"Content-Type: application/json","domain:balance"})
     Observable<BaseResponseData> queryTransactions();

     /**
      * A GET with no parameters; the Content-Type header is still added to the request even though
      * there is no body, and the domain header carries wallet.
      */
     @GET("api/paySet/checkPwd")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> checkPwd();

     //初始化支付密码
     @POST("wuquan/paySetApi/initPwd")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> initPwd(@Body Map<String, Object> data);

     //重置密码
     @POST("wuquan/paySetApi/resetPwd")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> resetPwd(@Body Map<String, Object> data);

     //忘记密码
     @POST("wuquan/paySetApi/forgetPwd")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> forgetPwd(@Body Map<String, Object> data);

     /**
      * A POST without parameters, for which Retrofit sends an empty request body. Unlike the
      * neighbouring pay password calls, it declares only Content-Type, with no domain header.
      */
     @POST("wuquan/paySetApi/reset_paypwd")
     @Headers("Content-Type: application/json")
     Observable<BaseResponseData> smsResetPayPwd();

     /**
      * Posts its JSON body map to a relative api path with the wallet domain header, the same
      * header used by the pay password calls above.
      */
     @POST("api/common/sms/forget_paypwd")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> smsForgetPayPwd(@Body Map<String, Object> data);

     /**
      * Confirms a trade order with a JSON body under the order API at the host root, next to
      * confirmPay in path; both carry the wallet domain header.
      */
     @POST("/wuquan/orderApi/confirmLoan")
     @Headers({"Content-Type: application/json","domain:wallet"})
     Observable<BaseResponseData> confirmLoanTradeOrder(@Body Map<String, Object> data);

     /**
      * Another POST with no parameters and thus an empty body; its header list holds only
      * Content-Type, written as an array with one element.
      */
     @POST("su/app/user/getCashInfo")
     @Headers({"Content-Type: application/json"})
     Observable<BaseResponseData> getCashInfo();
}
