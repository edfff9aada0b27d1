/*
 * Turns a click into one of 29 actions, picked by an integer kind. Each action works on a target
 * object of the type that its kind expects. Wallet kinds check an entered amount and open a
 * pay-password prompt whose PasswordCallback sends the request. Other wallet kinds confirm or pay
 * a trade order, cancel an order, or open option pickers. Login and profile kinds close screens,
 * start server URL or account lists, or log out, and one kind drives a web view's back and refresh
 * buttons. Network calls show a progress dialog first and pass the reply to a callback built with
 * the screen and its own kind number.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CancelOrderClickListener;
import app.ui.OrderDetailHttpCallback;

import com.alipay.sdk.widget.WebViewWindow;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.PaymentMethodAdapter;
import com.pelrira.wallet.model.MyPaymentMethodBean;
import com.pelrira.wallet.model.TransactionOrderBean;
import com.pelrira.wallet.page.Bill2Activity;
import com.pelrira.wallet.page.red.SendTransferActivity;
import com.pelrira.wallet.page.transaction.ExchangeFragment;
import com.pelrira.wallet.page.transaction.OptionalFragment;
import com.pelrira.wallet.page.transaction.SaleCnyActivity;
import com.pelrira.wallet.page.transaction.TransactionOrderDetailActivity;
import com.pelrira.wallet.widget.FormInputView;
import com.pelrira.wallet.widget.SettingItem;
import com.pelrira.wallet.widget.paypassword.PwdInputMethodView;
import com.calviro.im.login.ForgetPasswordActivity;
import com.calviro.im.login.LanguageSelectActivity;
import com.calviro.im.login.LoginByCodeActivity;
import com.calviro.im.login.RegisterActivity;
import com.calviro.im.login.ResetPasswordActivity;
import com.calviro.im.login.StyleSelectActivity;
import com.calviro.im.login.ThemeSelectActivity;
import com.calviro.im.login.account.AccountListActivity;
import com.calviro.im.login.newui.ServerUrlListActivityNew;
import com.calviro.im.login.newui.ServerUrlView;
import com.calviro.im.login.serverid.ServerIdSelectActivity;
import com.calviro.im.login.serverurl.ServerUrlListActivity;
import com.calviro.im.profile.AboutIMActivity;
import com.calviro.im.profile.ChangePhoneActivity;
import com.calviro.im.profile.ProfileFragment;
import com.calviro.im.profile.ProfileLayout;
import com.calviro.im.profile.ServerConfigActivity;
import com.calviro.im.profile.UnfreezeAddFriendActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.login.LoginCallback;
import app.dialog3.NetUtil;
import paypassword.PayPasswordDialog;
import payment.OrderPaymentListener;
import app.payment.dialog.BackKeyListener;
import app.payment.dialog.OnToggleListener;
import app.payment.dialog.PaymentMethodDialog;
import app.push.dispatch.CallbackDispatcher;
import app.push2.ClickTracker;
import app.report.DispatchCallback;
import app.task2.DispatchTask;
import app.wallet.WalletConstants;
import withdraw.BillTypeSelectListener;
import web.WebBackHandler;

import java.util.List;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Owner of the clicked control, cast in onClick to the class its kind expects, so a mismatched
     * pair throws ClassCastException on the first click rather than at construction.
     */
    public final Object target;
    /**
     * Selects the branch in onClick: values 0 to 27 have their own cases, and any other value
     * falls to the bill-type picker.
     */
    public final int kind;

    public ClickDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SendTransferActivity sendTransferActivity = (SendTransferActivity) obj;
                // The amount is stored on the activity before the check, so a rejected entry still
                // replaces the earlier value. Anything under 1.0 is refused, and 1.0 itself
                // passes.
                double amount = ClickTracker.toDouble(sendTransferActivity.binding.editAmount.getText().toString());
                sendTransferActivity.amount = amount;
                if (amount < 1.0d) {
                    ToastUtil.toastLongMessage("转账金额最低 1CNB");
                    return;
                }
                // Kind 0 below makes PasswordCallback send a transfer with this figure once the
                // password is entered.
                double transferAmount = sendTransferActivity.amount;
                PayPasswordDialog payDialog = new PayPasswordDialog(sendTransferActivity);
                // The three-argument show sets the title and callback, and the plain show() on the
                // next line displays the dialog.
                payDialog.show("发红包", false, new PasswordCallback(sendTransferActivity, payDialog, transferAmount, 0));
                payDialog.show();
                return;
            case 1:
                ExchangeFragment exchangeFragment = (ExchangeFragment) obj;
                // The amount comes from the CNY field when cnyMode is set and from the USDT field
                // otherwise; zero and negatives are rejected.
                double exchangeAmount = ClickTracker.toDouble((exchangeFragment.cnyMode ? exchangeFragment.binding.etCnyCount : exchangeFragment.binding.etUsdtCount).getText().toString());
                if (exchangeAmount <= 0.0d) {
                    ToastUtil.toastLongMessage("请输入正确的兑换数量");
                    return;
                }
                Context context = exchangeFragment.getContext();
                // The title joins amount and unit with no space between them. With cnyMode true
                // and "50" typed, the title is "兑换 50.0CNB", since a double appends with its
                // decimal part.
                StringBuilder append = new StringBuilder().append("兑换 ").append(exchangeAmount);
                boolean cnyMode = exchangeFragment.cnyMode;
                PayPasswordDialog exchangeDialog = new PayPasswordDialog(context);
                // Kind 1 selects the exchange branch in PasswordCallback, which reads cnyMode
                // again to pick the from and to currencies.
                exchangeDialog.show(append.append(cnyMode ? "CNB" : "USDT").toString(), false, new PasswordCallback(exchangeFragment, exchangeDialog, exchangeAmount, 1));
                exchangeDialog.show();
                return;
            case 2:
                OptionalFragment optionalFragment = (OptionalFragment) obj;
                optionalFragment.startActivity(new Intent(optionalFragment.getActivity(), SaleCnyActivity.class));
                return;
            case 3:
                TransactionOrderDetailActivity transactionOrderDetailActivity = (TransactionOrderDetailActivity) obj;
                // A loaded order is confirmed straight away; otherwise a payment-method bottom
                // sheet is built for the order.
                if (transactionOrderDetailActivity.isLoaded) {
                    int orderId = transactionOrderDetailActivity.orderDetail.getOrder().getOrderId();
                    BaseRequestBean baseRequestBean = new BaseRequestBean();
                    baseRequestBean.addParams("id", Integer.valueOf(orderId));
                    NetUtil.showProgressDialog(transactionOrderDetailActivity, "", false);
                    // Confirmation sends the order's orderId, and the reply is handled by
                    // CallbackDispatcher kind 8 with the activity.
                    HttpClient.confirmLoanTradeOrder(baseRequestBean, new CallbackDispatcher(transactionOrderDetailActivity, 8), 10003);
                    return;
                }
                TransactionOrderBean payOrder = transactionOrderDetailActivity.orderDetail.getOrder();
                PaymentMethodDialog paymentDialog = new PaymentMethodDialog(transactionOrderDetailActivity);
                List<MyPaymentMethodBean> paymentWay = transactionOrderDetailActivity.orderDetail.getPaymentWay();
                // Built before the sheet so it can be wired into the adapter once the RecyclerView
                // is found.
                OrderPaymentListener paymentListener = new OrderPaymentListener(transactionOrderDetailActivity, paymentDialog, payOrder, 3);
                // The layout is inflated without a parent and becomes the dialog content at full
                // width and height.
                View dialogView = ((LayoutInflater) transactionOrderDetailActivity.getSystemService("layout_inflater")).inflate(R.layout.view_pay_method, null, false);
                paymentDialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                paymentDialog.setCanceledOnTouchOutside(true);
                paymentDialog.setCancelable(true);
                // Touches outside the sheet cancel it, and key events go to BackKeyListener kind
                // 0.
                paymentDialog.setOnKeyListener(new BackKeyListener(0));
                // Full-width bottom sheet with a transparent background
                Window window = paymentDialog.getWindow();
                // Removing the decor padding lets the sheet content reach the screen edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setWindowAnimations(R.style.bottom_dialog_anim_style);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // MATCH_PARENT, so the sheet spans the full screen width.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                window.getDecorView().setBackgroundColor(transactionOrderDetailActivity.getResources().getColor(R.color.transparent));
                paymentDialog.adapter = new PaymentMethodAdapter();
                paymentDialog.adapter.editable = true;
                paymentDialog.recyclerView = (RecyclerView) dialogView.findViewById(R.id.rcv);
                // Orientation 1 is vertical, and the list is not reversed.
                paymentDialog.recyclerView.setLayoutManager(new LinearLayoutManager(transactionOrderDetailActivity, 1, false));
                paymentDialog.recyclerView.setAdapter(paymentDialog.adapter);
                paymentDialog.adapter.clickListener = paymentListener;
                dialogView.findViewById(R.id.iv_close).setOnClickListener(paymentDialog);
                // When the order detail carries no payment methods, they are fetched behind a
                // progress dialog and delivered through CallbackDispatcher kind 12 on the dialog.
                // The sheet is shown at once in both cases.
                if (paymentWay == null) {
                    NetUtil.showProgressDialog(transactionOrderDetailActivity, "", true);
                    HttpClient.myPaymentWay(new CallbackDispatcher(paymentDialog, 12), 10003);
                } else {
                    paymentDialog.adapter.submitList(paymentWay);
                }
                paymentDialog.show();
                return;
            case 4:
                // The target here is the CancelOrderClickListener, whose activity field supplies
                // the order. Cancelling sends getId(), unlike confirming in kind 3, which sends
                // orderId.
                TransactionOrderDetailActivity transactionOrderDetailActivity2 = ((CancelOrderClickListener) obj).activity;
                TransactionOrderBean order = transactionOrderDetailActivity2.orderDetail.getOrder();
                BaseRequestBean baseRequestBean2 = new BaseRequestBean();
                baseRequestBean2.addParams("id", Integer.valueOf(order.getId()));
                NetUtil.showProgressDialog(transactionOrderDetailActivity2, "", false);
                HttpClient.cancelTradeOrder(baseRequestBean2, new OrderDetailHttpCallback(transactionOrderDetailActivity2, 0), 10003);
                return;
            case 5:
                FormInputView formInputView = (FormInputView) obj;
                // The keyboard is hidden first so it does not cover the picker; this step is
                // skipped when there is no inputView.
                if (formInputView.inputView != null) {
                    ((InputMethodManager) formInputView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(formInputView.inputView.getWindowToken(), 0);
                }
                DispatchCallback callback = new DispatchCallback(formInputView, 14);
                PickerOptions pickerOptions = new PickerOptions(1);
                pickerOptions.context = formInputView.getContext();
                pickerOptions.optionsSelectListener = callback;
                OptionsPickerView baseOptionsPicker = new OptionsPickerView(pickerOptions);
                // The picker opens on the field's current selectedIndex and reports picks to
                // DispatchCallback kind 14 with the view.
                baseOptionsPicker.setSelectOptions(formInputView.selectedIndex);
                baseOptionsPicker.setPicker(formInputView.pickerItems);
                baseOptionsPicker.setTitleText(formInputView.pickerTitle);
                baseOptionsPicker.show();
                return;
            case 6:
                SettingItem item = (SettingItem) obj;
                int mode = item.mode;
                // Modes 0 and 1 both call onToggleListener when one is set and otherwise do
                // nothing. Mode 0 reaches the shared call below only when the listener is null,
                // and there the second check returns.
                if (mode == 0) {
                    OnToggleListener onToggleListener = item.onToggleListener;
                    if (onToggleListener != null) {
                        onToggleListener.onToggle();
                        return;
                    }
                } else if (mode != 1) {
                    if (mode == 2) {
                        // Mode 2 flips checkBox and mode 3 flips switchView, and neither calls
                        // onToggleListener. Any mode other than 0 to 3 does nothing.
                        item.checkBox.setChecked(!item.checkBox.isChecked());
                        item.checkBox.isChecked();
                        return;
                    } else if (mode == 3) {
                        item.switchView.setChecked(!item.switchView.isChecked());
                        item.checkBox.isChecked();
                        return;
                    } else {
                        return;
                    }
                }
                OnToggleListener onToggleListener2 = item.onToggleListener;
                if (onToggleListener2 != null) {
                    onToggleListener2.onToggle();
                    return;
                }
                return;
            case 7:
                WebViewWindow webViewWindow = (WebViewWindow) obj;
                WebBackHandler webBackHandler = webViewWindow.h;
                // With no back handler set, every view clicked here is left untouched.
                if (webBackHandler != null) {
                    // The clicked view is disabled before acting, and a DispatchTask holding it is
                    // posted through WebViewWindow.j to run 256 ms later.
                    view.setEnabled(false);
                    WebViewWindow.j.postDelayed(new DispatchTask(view, 6), 256L);
                    // A click on view a finishes backHandler.a when flag b is set. Otherwise the
                    // page gets the h5BackAction bridge call through f's JavaScript method.
                    if (view == webViewWindow.a) {
                        com.alipay.sdk.widget.j_2 backHandler = (com.alipay.sdk.widget.j_2) webBackHandler;
                        if (backHandler.b) {
                            backHandler.a.finish();
                            return;
                        } else {
                            backHandler.f.b("javascript:window.AlipayJSBridge.callListener('h5BackAction');");
                            return;
                        }
                    } else if (view == webViewWindow.c) {
                        webViewWindow.getWebView().reload();
                        // INVISIBLE: the refresh button is hidden but keeps its layout space.
                        webViewWindow.getRefreshButton().setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            // The view is set to GONE, so it also gives up its layout space.
            case 8:
                ((PwdInputMethodView) obj).setVisibility(View.GONE);
                return;
            // Kinds 9 to 14, 18, 19, 24 and 25 just finish their activity, while kinds 15 and 17
            // go through onBackPressed so the activity's own back handling runs.
            case 9:
                ((ForgetPasswordActivity) obj).finish();
                return;
            case 10:
                ((LanguageSelectActivity) obj).finish();
                return;
            case 11:
                ((LoginByCodeActivity) obj).finish();
                return;
            case 12:
                ((RegisterActivity) obj).finish();
                return;
            case 13:
                ((ResetPasswordActivity) obj).finish();
                return;
            case 14:
                ((StyleSelectActivity) obj).finish();
                return;
            case 15:
                ((ThemeSelectActivity) obj).onBackPressed();
                return;
            // Kinds 16 and 27 use two ServerUrlView classes with the same simple name. The login
            // one opens ServerUrlListActivityNew, the widget one opens ServerUrlListActivity, and
            // kind 22 opens the latter from ProfileLayout.
            case 16:
                ServerUrlView serverUrlView = (ServerUrlView) obj;
                serverUrlView.context.startActivity(new Intent(serverUrlView.context, ServerUrlListActivityNew.class));
                return;
            case 17:
                ((ServerIdSelectActivity) obj).onBackPressed();
                return;
            case 18:
                ((AboutIMActivity) obj).finish();
                return;
            case 19:
                ((ChangePhoneActivity) obj).finish();
                return;
            case 20:
                // Logout callbacks receive this dispatcher rather than the target, with kinds 7, 8
                // and 9 for click kinds 20, 23 and 26; the target is unused in these branches.
                TUILogin.logout(new LoginCallback(this, 7));
                return;
            case 21:
                ProfileFragment profileFragment = (ProfileFragment) obj;
                profileFragment.startActivity(new Intent(profileFragment.getActivity(), AccountListActivity.class));
                return;
            case 22:
                ProfileLayout profileLayout = (ProfileLayout) obj;
                profileLayout.getContext().startActivity(new Intent(profileLayout.getContext(), ServerUrlListActivity.class));
                return;
            case 23:
                TUILogin.logout(new LoginCallback(this, 8));
                return;
            case 24:
                ((ServerConfigActivity) obj).finish();
                return;
            case 25:
                ((UnfreezeAddFriendActivity) obj).finish();
                return;
            case 26:
                TUILogin.logout(new LoginCallback(this, 9));
                return;
            case 27:
                com.calviro.im.widget.ServerUrlView serverUrlView2 = (com.calviro.im.widget.ServerUrlView) obj;
                serverUrlView2.context.startActivity(new Intent(serverUrlView2.context, ServerUrlListActivity.class));
                return;
            default:
                // Fallback for every kind outside 0 to 27: a bill-type picker over
                // WalletConstants.typeNames. It opens on the activity's selectedTypeIndex and
                // reports the choice to BillTypeSelectListener.
                Bill2Activity bill2Activity = (Bill2Activity) obj;
                int defaultIndex = Bill2Activity.DEFAULT_INDEX;
                BillTypeSelectListener selectListener = new BillTypeSelectListener(bill2Activity);
                PickerOptions pickerOptions2 = new PickerOptions(1);
                pickerOptions2.context = bill2Activity;
                pickerOptions2.optionsSelectListener = selectListener;
                OptionsPickerView baseOptionsPicker2 = new OptionsPickerView(pickerOptions2);
                baseOptionsPicker2.setSelectOptions(bill2Activity.selectedTypeIndex);
                baseOptionsPicker2.setPicker(WalletConstants.typeNames);
                baseOptionsPicker2.setTitleText("选择交易类型");
                baseOptionsPicker2.show();
                return;
        }
    }
}
