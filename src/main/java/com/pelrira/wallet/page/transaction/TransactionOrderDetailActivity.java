/*
 * Opens the detail screen for one trade order: it reads the order id from the launching intent,
 * styles the status bar, inflates the view binding, sets up a vertical payment-method list and the
 * pay and cancel buttons, then requests the order detail. The response goes to
 * OrderDetailHttpCallback, which receives this activity. orderDetail and isLoaded are public and
 * are not assigned in this class, so any change to them happens in code that holds the activity.
 */
package com.pelrira.wallet.page.transaction;

import app.click.ActivityFinisher;
import app.click.ClickDispatcher2;
import app.core2.CrashModule;
import app.dialog3.NetUtil;
import app.ui.CancelOrderClickListener;
import app.ui.OrderDetailHttpCallback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.PaymentMethodAdapter;
import com.pelrira.wallet.databinding.ActivityTransactionOrderDetailBinding;
import com.pelrira.wallet.model.TransactionOrderDetailBean;

public class TransactionOrderDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public int orderId;
    public TransactionOrderDetailBean orderDetail;
    public ActivityTransactionOrderDetailBinding binding;
    public PaymentMethodAdapter paymentMethodAdapter;
    public boolean isLoaded = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -1 when the extra is absent, and loadOrderDetail still sends that -1 as
        // the id.
        orderId = getIntent().getIntExtra("orderId", -1);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.white);
        // init applies the settings chained above, so it has to come after them.
        immersionBar.init();
        binding = ActivityTransactionOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.a(new ActivityFinisher(this, 8));
        paymentMethodAdapter = new PaymentMethodAdapter();
        paymentMethodAdapter.showSave = true;
        binding.rcvPaymentMethod.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rcvPaymentMethod.setAdapter(paymentMethodAdapter);
        paymentMethodAdapter.clickListener = new CrashModule();

        binding.tvConfirmPay.setOnClickListener(new ClickDispatcher2(this,3));

        binding.tvCancel.setOnClickListener(new CancelOrderClickListener(this));
        // Runs last, once every view and listener exists, so the response handler finds the screen
        // fully wired.
        loadOrderDetail();
    }



    /**
     * Sends the order id as the "id" parameter and shows a progress dialog with an empty message
     * before the request starts.
     */
    public final void loadOrderDetail() {
        final BaseRequestBean param = new BaseRequestBean();
        param.addParams("id", orderId);
        NetUtil.showProgressDialog(this, "", true);
        HttpClient.tradeOrderDetail(param, new OrderDetailHttpCallback(this, 1), 1);
    }



}
