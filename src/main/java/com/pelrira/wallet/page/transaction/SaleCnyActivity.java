/*
 * Builds the form for selling CNY: an amount, minimum and maximum count fields, a checkable list
 * of the user's payment methods, the account name and the available CNY balance. onCreate styles
 * the status bar and binds the layout. It wires the submit and change-account-name clicks to
 * SaleCnyClickListener in two modes. It then shows a progress dialog and issues two requests one
 * after the other. The payment-method request is answered by SaleCnyCallback and the
 * trade-account-info request by a CallbackDispatcher. The balance text reads
 * WalletConstants.balanceInfo, which must be set before this activity is created.
 */
package com.pelrira.wallet.page.transaction;

import app.click.ActivityFinisher;
import app.core.ReportClient;
import app.dialog3.NetUtil;
import app.session.CallbackDispatcher;
import app.ui.SaleCnyCallback;
import app.ui.SaleCnyClickListener;
import app.support.util.CommonUtils;
import app.wallet.WalletConstants;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chen.apilibrary.http.HttpClient;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.PaymentMethodAdapter;
import com.pelrira.wallet.databinding.ActivitySaleCnyBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要卖币-出售
 */
public class SaleCnyActivity extends AppCompatActivity {

    public ActivitySaleCnyBinding binding;
    public PaymentMethodAdapter paymentAdapter;
    public List paymentMethods = new ArrayList<>();
    /**
     * Mode value shared by the submit click listener and the payment-method callback; the
     * change-account-name listener uses mode 1 instead.
     */
    public static final int defaultMode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor( R.color.white);
        immersionBar.init();

        View view = getLayoutInflater().inflate(R.layout.activity_sale_cny, null, false);

        //逐个查找必需的子控件，缺失时抛出异常
        int viewId = R.id.etAmount;
        // Lookups are nested, and viewId is updated before each one, so the exception at the end
        // names the first child that was not found.
        EditText etAmount = ViewBindings.findChildViewById(view, viewId);
        if (etAmount != null) {
            viewId = R.id.etMaxCount;
            EditText etMaxCount = ViewBindings.findChildViewById(view, viewId);
            if (etMaxCount != null) {
                viewId = R.id.etMinCount;
                EditText etMinCount = ViewBindings.findChildViewById(view, viewId);
                if (etMinCount != null) {
                    viewId = R.id.rcv_payment_method;
                    RecyclerView rcvPaymentMethod = ViewBindings.findChildViewById(view, viewId);
                    if (rcvPaymentMethod != null) {
                        viewId = R.id.title_bar;
                        TitleBar titleBar = ViewBindings.findChildViewById(view, viewId);
                        if (titleBar != null) {
                            viewId = R.id.tvAccountName;
                            TextView tvAccountName = ViewBindings.findChildViewById(view, viewId);
                            if (tvAccountName != null) {
                                viewId = R.id.tvApplyChangeAccountName;
                                TextView tvApplyChangeAccountName = ViewBindings.findChildViewById(view, viewId);
                                if (tvApplyChangeAccountName != null) {
                                    viewId = R.id.tvBalance;
                                    TextView tvBalance = ViewBindings.findChildViewById(view, viewId);
                                    if (tvBalance != null) {
                                        viewId = R.id.tvFee;
                                        TextView tvFee = ViewBindings.findChildViewById(view, viewId);
                                        // tvFee must be present for the lookup chain to pass, but
                                        // it is not passed into the binding.
                                        if (tvFee != null) {
                                            viewId = R.id.tv_submit;
                                            TextView tvSubmit = ViewBindings.findChildViewById(view, viewId);
                                            if (tvSubmit != null) {
                                                // The root is cast only after every child has been
                                                // found; it must be a LinearLayout.
                                                LinearLayout root = (LinearLayout) view;
                                                binding = new ActivitySaleCnyBinding(root, etAmount, etMaxCount,
                                                        etMinCount, rcvPaymentMethod, titleBar, tvAccountName,
                                                        tvApplyChangeAccountName, tvBalance, tvSubmit);
                                                // The binding is created before setContentView, and
                                                // every later step reaches the views through it.
                                                setContentView(root);

                                                binding.titleBar.a(new ActivityFinisher(this,7));

                                                binding.tvSubmit.setOnClickListener(new SaleCnyClickListener(this,defaultMode));
                                                // The same listener class serves both buttons; the
                                                // mode argument, 0 for submit and 1 here, tells the
                                                // two clicks apart.
                                                binding.tvApplyChangeAccountName.setOnClickListener(new SaleCnyClickListener(this,1));

                                                // Shows the CNY balance from the shared balance
                                                // info, with no space between the number and the
                                                // unit.
                                                binding.tvBalance.setText("可用" + CommonUtils.formatDouble(WalletConstants.balanceInfo.getCnyAmount()) + "CNB");

                                                paymentAdapter = new PaymentMethodAdapter();
                                                paymentAdapter.checkable = true;
                                                binding.rcvPaymentMethod.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
                                                binding.rcvPaymentMethod.setAdapter(paymentAdapter);
                                                paymentAdapter.clickListener = new ReportClient();

                                                // The progress dialog is shown before the two
                                                // requests below are issued.
                                                NetUtil.showProgressDialog(this, "", true);
                                                // The payment-method list request uses
                                                // SaleCnyCallback in the default mode; the
                                                // account-info request that follows is answered by a
                                                // CallbackDispatcher bound to this activity.
                                                HttpClient.myPaymentWay(new SaleCnyCallback(this,defaultMode), 10003);
                                                HttpClient.getTradeAccountInfo(new CallbackDispatcher(this,5), 1);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

}
