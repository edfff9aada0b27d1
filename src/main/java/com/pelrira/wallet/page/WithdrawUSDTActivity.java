/*
 * Shows the USDT withdrawal form, with the balance taken from WalletConstants.balanceInfo.
 * WithdrawActionListener handles set-all, submit, scan and paste, told apart by index 0 to 3. A
 * scan started from this screen returns through onActivityResult, which puts the scanned text into
 * the address field.
 */
package com.pelrira.wallet.page;

import app.click.ActivityFinisher;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrira.wallet.databinding.ActivityWithdrawUsdtBinding;

import app.wallet.WalletConstants;

import app.support.util.CommonUtils;

import app.wallet.withdraw.WithdrawActionListener;

public class WithdrawUSDTActivity extends AppCompatActivity {
    public ActivityWithdrawUsdtBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the IntentIntegrator request code is used, and the address
        // is read from the "SCAN_RESULT" extra.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == RESULT_OK) {
            String address = (String) data.getSerializableExtra("SCAN_RESULT");
            this.binding.etAddress.setText(address);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawUsdtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        binding.titleBar.a(new ActivityFinisher(this, 20));
        // WalletConstants.balanceInfo is static state that must already be set before this screen
        // opens, since its amount is read directly.
        binding.tvBalance.setText("可以余额" + CommonUtils.formatDouble(WalletConstants.balanceInfo.getUsdtAmount())
                + "USDT");
        binding.tvSetAll.setOnClickListener(new WithdrawActionListener(this, 0));
        binding.tvSubmit.setOnClickListener(new WithdrawActionListener(this, 1));
        binding.llScan.setOnClickListener(new WithdrawActionListener(this, 2));
        binding.llPaste.setOnClickListener(new WithdrawActionListener(this, 3));
    }
}
