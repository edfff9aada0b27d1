/*
 * Shows the withdrawal amount form built from cash settings stored under "KEY_CASH_INFO". onCreate
 * parses that JSON into a CashConfigBean and fills the minimum, fee and balance labels.
 * WithdrawClickListener handles the submit and set-all clicks, and outcomes arrive through the
 * passwordResult observer.
 */
package com.pelrira.wallet.page;

import app.click.ActivityFinisher;
import app.click.DecimalInputFilter;
import app.click.ResultObserver;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrira.wallet.databinding.ActivityWithdrawBinding;
import com.pelrira.wallet.model.CashConfigBean;
import com.pelrira.wallet.viewmodel.WalletViewModel;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.storage.AppHelper;

import app.wallet.withdraw.WithdrawClickListener;

public class WithdrawActivity extends AppCompatActivity {
    public ActivityWithdrawBinding binding;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Every keystroke in edMoney passes through this filter once onCreate installs it.
     */
    public final DecimalInputFilter amountFilter = new DecimalInputFilter(2);
    public WalletViewModel viewModel;
    public CashConfigBean cashConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        binding.titleBar.a(new ActivityFinisher(this, 19));
        binding.edMoney.setFilters(new InputFilter[]{amountFilter});
        binding.tvSubmit.setOnClickListener(new WithdrawClickListener(this, 0));
        viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        viewModel.passwordResult.observe(this, new ResultObserver(this, 6));

        String message = AppHelper.getFastChatString("KEY_CASH_INFO");
        // An empty or unparseable value shows a toast and calls finish, but finish does not end
        // onCreate, so the null check below is what stops the label setup.
        try {
            if (!TextUtils.isEmpty(message)) {
                cashConfig = JSON.parseObject(message, CashConfigBean.class);
            } else {
                ToastUtil.toastLongMessage("钱包数据错误");
                this.finish();
            }
        } catch (Exception e) {
            ToastUtil.toastLongMessage("钱包数据错误: " + e.getMessage());
            this.finish();
        }
        // Returning here keeps the labels from reading a null cashConfig and leaves set-all
        // without a listener.
        if (cashConfig == null) {
            return;
        }
        binding.tvMinWithdraw.setText("最小提现数 " + cashConfig.getMinCash() + "USDT");
        binding.tvFee.setText("提现手续费 " + cashConfig.getCashFee() + "USDT");
        binding.tvSetAll.setOnClickListener(new WithdrawClickListener(this, 1));
        binding.tvBalance.setText("可用余额" + cashConfig.getBalance() + "USDT");
    }
}
