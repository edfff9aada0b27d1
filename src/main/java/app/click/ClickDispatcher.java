/*
 * Routes one shared click listener to many screens: each instance holds a target object and an
 * integer type, and onClick switches on type, casts target to the class that branch expects and
 * runs that screen's action. Most branches do one of three things. They finish or dismiss the
 * target, or they pass it to a static helper on its own class. Otherwise they read the target's
 * input fields, reject bad input with a toast, and start a request through HttpClient or
 * V2TIMManager with a callback object that carries the target back. Both red packet branches share
 * positiveAmount for their amount check. Any type without its own case falls to the default
 * branch, which opens a year-month picker on a Bill2Activity.
 */
package app.click;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import app.ui.AnimatorUpdateHandler;
import app.ui.CnSaleCancelListener;
import app.ui.ExchangeAnimEndListener;
import app.ui.SaleCnyCallback;
import app.ui.SaleCnyClickListener;

import app.dialog2.OnChangeListener;
import app.dialog2.ProgressHolder;
import app.dialog2.ServerUrlEditDialog;
import app.dialog2.StorageDownloadPermissionCallback;
import app.dialog3.NetUtil;
import app.callbacks.ActionCallback;
import app.callback.MultiCallbackHandler;
import app.config.AppHelper;
import app.messaging.CallbackHandler;
import app.payment.dialog.MessageDialog;
import app.push.dispatch.CallbackDispatcher;
import app.helper.DialogHelper;
import app.wallet.withdraw.TimeSelectListener;

import com.august.wqiapp.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.ServerUrlBean;
import com.chen.apilibrary.http.HttpClient;
import com.pelrira.wallet.page.Bill2Activity;
import com.pelrira.wallet.page.red.SendGroupRedPackageActivity;
import com.pelrira.wallet.page.red.SendRedPackageActivity;
import com.pelrira.wallet.page.transaction.CnSaleOrderDetailActivity;
import com.pelrira.wallet.page.transaction.ExchangeFragment;
import com.pelrira.wallet.page.transaction.SaleCnyActivity;
import com.orhanobut.hawk.Hawk;
import com.calviro.im.login.newui.NewAboutUsActivity;
import com.calviro.im.login.newui.NewDeviceManagementActivity;
import com.calviro.im.login.newui.ServerIdAddActivityNew;
import com.calviro.im.login.newui.ServerIdSelectActivityNew;
import com.calviro.im.profile.newui.NewBaseProfileActivity;
import com.calviro.im.profile.newui.NewEditIdActivity;
import com.calviro.im.profile.newui.NewEditNicknameActivity;
import com.calviro.im.profile.newui.NewEditSignatureActivity;
import com.calviro.im.profile.newui.ReportChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.SelectTextHelper;
import com.tencent.qcloud.tuikit.timcommon.component.WSwitch;
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;
import com.tencent.qcloud.tuikit.tuicontact.newui.pages.FriendProfileNewUIActivity;
import com.tencent.qcloud.tuikit.tuicontact.newui.pages.NewFriendNewUIActivity;
import com.tencent.qcloud.tuikit.tuicontact.newui.widget.NewFriendNewUIAdapter;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.component.ImagePreviewActivity;
import com.tencent.qcloud.tuikit.tuisearch.newui.page.SearchMainNewUIActivity;
import com.tencent.qcloud.tuikit.tuisearch.newui.page.SearchMoreListNewUIActivity;
import com.tencent.qcloud.tuikit.tuisearch.newui.page.SearchMoreMsgListNewUIActivity;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 28 each have a case and any other value takes the default
     * branch, so target must be an instance of the class that branch casts to, or the click throws
     * ClassCastException.
     */
    public final int type;
    /**
     * The screen, dialog, bean or listener the click acts on; its real class depends on type.
     */
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    /**
     * The clicked view is used only by branches that pass it to a static helper or that read
     * view.getId() to tell several buttons in one dialog apart.
     */
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
               sendGroupRedPackage((SendGroupRedPackageActivity) target);
                break;
            case 1:
                sendRedPackage((SendRedPackageActivity) target);
                break;
            case 2 : {
                // The order to cancel comes from the activity held by the cancel listener; its id
                // is sent as "id", a progress dialog that cannot be cancelled is shown, and
                // DispatchCallback gets the activity and 5, with 10003 passed as the third
                // argument as given.
                CnSaleOrderDetailActivity orderActivity = ((CnSaleCancelListener) target).activity;
                int orderId = orderActivity.orderId;
                BaseRequestBean cancelBean = new BaseRequestBean();
                cancelBean.addParams("id", orderId);
                NetUtil.showProgressDialog(orderActivity, "", false);
                HttpClient.cancelCnOrder(cancelBean, new app.report.DispatchCallback(orderActivity, 5), 10003);
                break;
            }
            case 3 : {
                ExchangeFragment fragment = (ExchangeFragment) target;
                // Four keyframes spaced evenly in time, so the value reaches 0.1 at one third and
                // 0.6 at two thirds of the animation's progress before ending at 1 after 500 ms.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 0.1F, 0.6F, 1.0F);
                animator.setDuration(500L);
                animator.addUpdateListener(new AnimatorUpdateHandler(fragment, 0));
                animator.start();
                animator.addListener(new ExchangeAnimEndListener(fragment));
                break;
            }
            // Cases 4 to 8 and 13 to 16 all hand the target and the clicked view to a static
            // method on the target's own class.
            case 4 :
                com.netease.nis.captcha.a_2.b((com.netease.nis.captcha.a_2) target, view);
                break;
            case 5:
                SelectTextHelper.b((SelectTextHelper) target, view);
                break;
            case 6:
                WSwitch.a((WSwitch) target, view);
                break;
            case 7:
                com.tencent.qcloud.tuikit.timcommon.newui.widget.message.SelectTextHelper.a((com.tencent.qcloud.tuikit.timcommon.newui.widget.message.SelectTextHelper) target, view);
                break;
            case 8:
                com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.SelectTextHelper.a((com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.SelectTextHelper) target, view);
                break;
            case 9:
                TUIExtensionInfo extensionInfo = (TUIExtensionInfo) target;
                // The friend profile's extension button: its listener, if any, gets the click.
                if (extensionInfo.getExtensionListener() != null) {
                    // The listener is called with null rather than a parameter map.
                    extensionInfo.getExtensionListener().onClicked(null);
                }
                break;
            // Any Dialog subclass fits here, since the click only dismisses it.
            case 10:
                ((Dialog) target).dismiss();
                break;
            case 11:
                ((NewFriendNewUIActivity) target).finish();
                break;
            case 12:
                // The friend application bean and the clicked view go to the adapter's static
                // openProfile.
                NewFriendNewUIAdapter.openProfile((FriendApplicationBean) target, view);
                break;
            case 13:
                ImagePreviewActivity.a((ImagePreviewActivity) target, view);
                break;
            case 14:
                SearchMainNewUIActivity.a((SearchMainNewUIActivity) target, view);
                break;
            case 15:
                SearchMoreListNewUIActivity.a((SearchMoreListNewUIActivity) target, view);
                break;
            case 16:
                SearchMoreMsgListNewUIActivity.a((SearchMoreMsgListNewUIActivity) target, view);
                break;
            case 17: {
                MessageDialog dialog = (MessageDialog) target;
                int clickedId = view.getId();
                // Submit reads the account name: if it is empty, a toast shows and the dialog
                // stays open; if it is not, the dialog closes and the name is sent only when a
                // listener is set.
                if (clickedId == com.pelrira.wallet.R.id.btn_submit) {
                    String accountName = DialogHelper.getText(dialog.inputView);
                    if (TextUtils.isEmpty(accountName)) {
                        ToastUtil.toastShortMessage("请输入");
                    } else {
                        dialog.dismiss();
                        app.report.DispatchCallback listener = dialog.listener;
                        if (listener != null) {
                            // The listener's target must be a SaleCnyClickListener; its activity
                            // receives the request, and this progress dialog, unlike the others
                            // here, can be cancelled.
                            SaleCnyActivity saleActivity = ((SaleCnyClickListener) listener.target).activity;
                            BaseRequestBean accountBean = new BaseRequestBean();
                            accountBean.addParams("accountName", accountName);
                            NetUtil.showProgressDialog(saleActivity, "", true);
                            HttpClient.updateTradeAccountInfo(accountBean, new SaleCnyCallback(saleActivity, 1), 1);
                        }
                    }
                } else if (clickedId != com.pelrira.wallet.R.id.tvDelete && clickedId == com.pelrira.wallet.R.id.btn_cancel) {
                    dialog.dismiss();
                }
                break;
            }
            case 18:
                ((NewAboutUsActivity)target).finish();
                break;
            case 19:
                ((NewDeviceManagementActivity)target).finish();
                break;
            // onBackPressed rather than finish, so the activity's own back handling runs, here and
            // in case 21.
            case 20:
                ((ServerIdAddActivityNew)target).onBackPressed();
                break;
            case 21:
                ((ServerIdSelectActivityNew)target).onBackPressed();
                break;
            case 22:
                ((NewBaseProfileActivity)target).finish();
                break;
            case 23: {
                NewEditIdActivity idActivity = (NewEditIdActivity) target;
                String newId = DialogHelper.getText(idActivity.idEdit);
                // letters first, then digits, at least 6 characters
                if (newId.matches("^[a-zA-Z]+[0-9]+$") && newId.length() >= 6) {
                    // For example "abc123" passes, "abc12" fails on length, and "a1b2c3" fails the
                    // pattern because every letter must come before every digit.
                    BaseRequestBean idBean = new BaseRequestBean();
                    idBean.addParams("appid", newId);
                    NetUtil.showProgressDialog(idActivity, "", false);
                    // CallbackHandler is given the new id together with the activity and 4, so the
                    // reply handling has the value that was sent.
                    HttpClient.changeUserId(idBean, new CallbackHandler(idActivity, newId, 4), 1);
                } else {
                    ToastUtil.toastShortMessage("字母开头+数字 最低6位数的ID号");
                }
                break;
            }
            case 24: {
                NewEditNicknameActivity nicknameActivity = (NewEditNicknameActivity) target;
                String nickname = DialogHelper.getText(nicknameActivity.nicknameEdit);
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.toastShortMessage("昵称不能为空");
                } else if (!Pattern.matches("^[a-zA-Z0-9_\u4e00-\u9fa5]*$", nickname)) {
                    ToastUtil.toastShortMessage(nicknameActivity.getString(R.string.demo_self_detail_modify_nickname_rule));
                } else {
                    V2TIMUserFullInfo nicknameInfo = new V2TIMUserFullInfo();
                    nicknameInfo.setNickname(nickname);
                    // The nickname goes straight to the IM SDK's own profile, not through
                    // HttpClient, and no progress dialog is shown.
                    V2TIMManager.getInstance().setSelfInfo(nicknameInfo, new CallbackHandler(nicknameActivity, nickname, 5));
                }
                break;
            }
            case 25: {
                NewEditSignatureActivity signatureActivity = (NewEditSignatureActivity) target;
                // The signature is not checked, so empty text is sent as it is.
                String signature = DialogHelper.getText(signatureActivity.signatureEdit);
                V2TIMUserFullInfo signatureInfo = new V2TIMUserFullInfo();
                signatureInfo.setSelfSignature(signature);
                V2TIMManager.getInstance().setSelfInfo(signatureInfo, new MultiCallbackHandler(signatureActivity, 3));
                break;
            }
            case 26: {
                ReportChatActivity reportActivity = (ReportChatActivity) target;
                // A reason must be chosen first; no request is made until then.
                if (reportActivity.selectedReason == null) {
                    ToastUtil.toastShortMessage("请选择举报原因");
                } else {
                    String supplement = DialogHelper.getText(reportActivity.supplementInput);
                    BaseRequestBean reportBean = new BaseRequestBean();
                    reportBean.addParams("reportType", reportActivity.reportType);
                    reportBean.addParams("reportReason", reportActivity.selectedReason.getReasonDescription());
                    // type "1" reports a user, anything else a group
                    if ("1".equals(reportActivity.reportType)) {
                        reportBean.addParams("targetUserId", Long.valueOf(reportActivity.targetUserId));
                    } else {
                        reportBean.addParams("targetGroupTid", reportActivity.targetGroupTid);
                    }
                    // The supplement is sent only when typed, so an empty box adds no key.
                    if (!TextUtils.isEmpty(supplement)) {
                        reportBean.addParams("supplement", supplement);
                    }
                    // No progress dialog is shown for the report; ActionCallback gets the activity
                    // and 10.
                    HttpClient.reportSubmit(reportBean, new ActionCallback(reportActivity, 10), 0);
                }
                break;
            }
            case 27: {
                ServerUrlEditDialog urlDialog = (ServerUrlEditDialog) target;
                int clickedId = view.getId();
                // Cancel dismisses, submit validates and saves, and tvDelete removes the entry;
                // any other id does nothing.
                if (clickedId != R.id.btn_cancel) {
                    if (clickedId != R.id.btn_submit) {
                        if (clickedId == R.id.tvDelete) {
                            ServerUrlBean serverUrl = urlDialog.serverUrl;
                            // Delete needs an existing entry; with serverUrl null, the click does
                            // nothing and the dialog stays open.
                            if (serverUrl != null) {
                                List list;
                                // The entry is removed from the list its isDefault flag points to,
                                // and that same list is written back under the matching Hawk key,
                                // so default and user lines stay in separate stores.
                                if (serverUrl.isDefault) {
                                    list = AppHelper.getDefaultServerUrlList();
                                } else {
                                    list = AppHelper.getServerUrlList();
                                }
                                // Only the first entry whose id equals this one is removed; if
                                // none matches, the list is saved back unchanged.
                                for (int i = 0; i < list.size(); i++) {
                                    if (((ServerUrlBean) list.get(i)).id.equals(serverUrl.id)) {
                                        list.remove(i);
                                        break;
                                    }
                                }
                                Hawk.put(serverUrl.isDefault ? "KEY_CURR_DEFAULT_SERVER_URL_LIST" : "KEY_SERVER_URL_LIST",
                                        list);
                                OnChangeListener onChangeListener = urlDialog.listener;
                                if (onChangeListener != null) {
                                    onChangeListener.onChange();
                                }
                                // On delete the listener runs before the dialog is dismissed; on
                                // save, below, the dialog is dismissed first.
                                urlDialog.dismiss();
                            }
                        }
                    } else {
                        String name = DialogHelper.getText(urlDialog.nameEdit);
                        String url = DialogHelper.getText(urlDialog.urlEdit);
                        // Both name and url must be non-empty, or a toast asks for the full input.
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(url)) {
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                ToastUtil.toastShortMessage("线路地址必须要 http:// 或者 https:// 开头");
                            } else {
                                // A new entry gets a random UUID as its id, which the delete
                                // branch later matches on; an entry opened for editing keeps its
                                // id.
                                if (urlDialog.serverUrl == null) {
                                    (urlDialog.serverUrl = new ServerUrlBean()).id = UUID.randomUUID().toString();
                                }
                                ServerUrlBean serverUrl = urlDialog.serverUrl;
                                serverUrl.name = name;
                                serverUrl.url = url;
                                AppHelper.saveServerUrl(serverUrl);
                                urlDialog.dismiss();
                                OnChangeListener onChangeListener = urlDialog.listener;
                                if (onChangeListener != null) {
                                    onChangeListener.onChange();
                                }
                            }
                        } else {
                            ToastUtil.toastShortMessage("请输入完整信息");
                        }
                    }
                } else {
                    urlDialog.dismiss();
                }
                break;
            }
            case 28: {
                ProgressHolder holder = (ProgressHolder) target;
                int clickedId = view.getId();
                // The upload button asks for permission 3 through
                // StorageDownloadPermissionCallback; close dismisses; any other id does nothing.
                if (clickedId != R.id.btn_upload) {
                    if (clickedId == R.id.close) {
                        holder.dismiss();
                    }
                } else {
                    PermissionHelper.requestPermission(3, new StorageDownloadPermissionCallback(holder));
                }
                break;
            }
            default : {
                // The picker opens on today and is limited to 1 Jan 2022 through 31 Dec 2032;
                // Calendar months start at 0, so 0 is January and 11 is December.
                Bill2Activity billActivity = (Bill2Activity) target;
                Calendar selected = Calendar.getInstance();
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                start.set(2022, 0, 1);
                end.set(2032, 11, 31);
                // year and month only
                new TimePickerBuilder(billActivity, new TimeSelectListener(billActivity))
                        .setType(new boolean[]{true, true, false, false, false, false}).setDate(selected)
                        .setRangDate(start, end).build().show();
                break;
            }
        }
    }

    /**
     * The typed packet amount when it is a number above 0; else null, after a toast that says
     * what is wrong.
     */
    private static BigDecimal positiveAmount(String valueText0) {
        BigDecimal amountValue;
        try {
            // Text that is not a decimal, such as "abc" or "1.2.3", goes to the catch and gets the
            // enter-amount toast.
            amountValue = new BigDecimal(valueText0);
        } catch (NumberFormatException exception) {
            ToastUtil.toastShortMessage("请输入红包金额");
            return null;
        }
        // compareTo returns -1, 0 or 1, so "< 1" rejects zero and negatives: "0" and "-5" fail,
        // while "0.01" gives 1 and passes.
        if (amountValue.compareTo(new BigDecimal("0")) < 1) {
            ToastUtil.toastShortMessage("红包金额不能少于0.01 CNB");
            return null;
        }
        return amountValue;
    }

    /**
     * One-to-one packet: checks the amount, stores it and the memo on the activity, then calls
     * prepareSend with count 1 and type ONE_TO_ONE for targetAccid.
     */
    private void sendRedPackage(SendRedPackageActivity activity0) {

        String valueText0 = DialogHelper.getText(activity0.amountInput);
        // The raw amount text is stored before any check, so it is set even when the click is
        // rejected.
        activity0.unusedText = valueText0;

        if (TextUtils.isEmpty(valueText0)) {
            ToastUtil.toastShortMessage("请输入红包金额");
            return;
        }
        BigDecimal amountValue = positiveAmount(valueText0);
        if (amountValue == null) {
            return;
        }
        // From here the amount is kept and sent as a float, not as the BigDecimal.
        activity0.amount = amountValue.floatValue();


        String textInputD = DialogHelper.getText(activity0.memoInput);
        // A blank memo is replaced by a fixed greeting, which is both stored and sent as "msg".
        activity0.memoDefault = TextUtils.isEmpty(textInputD) ? "恭喜发财，大吉大利" : textInputD;
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.addParams("msg", activity0.memoDefault);
        baseRequestBean.addParams("packetAmount", activity0.amount);
        baseRequestBean.addParams("packetCount", 1);
        baseRequestBean.addParams("packetType", "ONE_TO_ONE");
        baseRequestBean.addParams("targetAccid", activity0.targetId);
        NetUtil.showProgressDialog(activity0, "", false);

        // CallbackDispatcher gets the activity and 2; the group branch below uses 1.
        HttpClient.prepareSend(baseRequestBean, new CallbackDispatcher(activity0, 2), 1);
    }

    /**
     * Group packet: checks that amount and count are non-empty, parses the count, then checks the
     * amount value, and sends type GROUP_LUCK with the typed count to groupTid.
     */
    private void sendGroupRedPackage(SendGroupRedPackageActivity activity0) {
        String valueText0 = DialogHelper.getText(activity0.amountInput);
        activity0.unusedText = valueText0;
        String count = DialogHelper.getText(activity0.countInput);

        if (TextUtils.isEmpty(valueText0)) {
            ToastUtil.toastShortMessage("请输入红包金额");
            return ;
        }
        if (TextUtils.isEmpty(count)) {
            ToastUtil.toastShortMessage("请输入红包个数");
            return ;
        }

        try{
            // parseInt accepts any whole number, including 0 and negatives; only text like "2.5"
            // or "abc" is rejected here.
            activity0.count = Integer.parseInt(count);
        }catch (Exception exception){
            ToastUtil.toastShortMessage("请输入正确红包个数");
            return ;
        }

        BigDecimal amountValue = positiveAmount(valueText0);
        if (amountValue == null) {
            return ;
        }
        activity0.amount = amountValue.floatValue();

        String textInputD = DialogHelper.getText(activity0.memoInput);
        activity0.memoDefault = TextUtils.isEmpty(textInputD) ? "恭喜发财，大吉大利" : textInputD;
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.addParams("msg", activity0.memoDefault);
        baseRequestBean.addParams("packetAmount", activity0.amount);
        baseRequestBean.addParams("packetCount", activity0.count);
        baseRequestBean.addParams("packetType", "GROUP_LUCK");
        baseRequestBean.addParams("groupTid", activity0.targetId);
        NetUtil.showProgressDialog(activity0, "", false);

        HttpClient.prepareSend(baseRequestBean, new CallbackDispatcher(activity0, 1), 1);
    }
}
