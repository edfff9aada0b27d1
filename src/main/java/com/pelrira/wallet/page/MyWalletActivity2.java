/*
 * Shows the wallet as a total amount above a list of per-coin balances, with refresh,
 * payment-method, recharge, transaction, withdraw and bill entries. onCreate builds the binding,
 * attaches a MyCoinBalanceAdapter, and wires each entry to a listener instance bound to this
 * activity. It then registers an activity-result launcher, observes walletInfoLiveData, and
 * requests balance info. Unlike MyWalletActivity, this activity requests balance info only in
 * onCreate and not on every resume.
 */
package com.pelrira.wallet.page;

import app.callbacks.ActionCallback;
import app.click.ResultObserver;
import app.wallet.withdraw.NavClickListener;
import app.wallet.withdraw.ResultCallback;
import app.wallet.withdraw.ResultContract;
import app.wallet.withdraw.WalletActionListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.mikepenz.iconics.view.IconicsImageView;
import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.MyCoinBalanceAdapter;
import com.pelrira.wallet.databinding.ActivityMyWallet2Binding;
import com.pelrira.wallet.viewmodel.WalletViewModel;

public class MyWalletActivity2 extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public WalletViewModel viewModel;
    public ActivityMyWallet2Binding binding;
    public MyCoinBalanceAdapter coinAdapter;
    /**
     * Created in onCreate from a ResultContract and a ResultCallback, both bound to this activity.
     */
    public ActivityResultLauncher launcher;
    public boolean isLoading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled before the layout is inflated.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();
        View root = getLayoutInflater().inflate(R.layout.activity_my_wallet2, null, false);
        // Holds the ID under test, so the exception can name the missing view.
        int id;
        // 逐个查找必需的子 View，缺失时跳出并抛出异常
        missingId: {
            id = R.id.iiv_refresh;
            IconicsImageView iconRefresh = ViewBindings.findChildViewById(root, id);
            if (iconRefresh == null) break missingId;
            id = R.id.llBill;
            LinearLayout llBill = ViewBindings.findChildViewById(root, id);
            if (llBill == null) break missingId;
            id = R.id.llMyPaymentMethodList;
            LinearLayout llMyPaymentMethodList = ViewBindings.findChildViewById(root, id);
            if (llMyPaymentMethodList == null) break missingId;
            id = R.id.llRecharge;
            LinearLayout llRecharge = ViewBindings.findChildViewById(root, id);
            if (llRecharge == null) break missingId;
            id = R.id.llTransaction;
            LinearLayout llTransaction = ViewBindings.findChildViewById(root, id);
            if (llTransaction == null) break missingId;
            id = R.id.llWithdraw;
            LinearLayout llWithdraw = ViewBindings.findChildViewById(root, id);
            if (llWithdraw == null) break missingId;
            id = R.id.rcv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) break missingId;
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar == null) break missingId;
            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(root, id);
            if (tvTotalAmount == null) break missingId;
            // Every checked view goes into the binding along with the root, which must be a
            // LinearLayout for the cast.
            binding = new ActivityMyWallet2Binding((LinearLayout) root, iconRefresh, llBill, llMyPaymentMethodList,
                    llRecharge, llTransaction, llWithdraw, recyclerView, titleBar, tvTotalAmount);
            setContentView(binding.getRoot());

            binding.titleBar.a(new ActionCallback(this, 15));


            // 初始化 RecyclerView
            LinearLayoutManager layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layout);
            coinAdapter = new MyCoinBalanceAdapter();
            binding.recyclerView.setAdapter(coinAdapter);

            // 设置点击事件
            binding.iconRefresh.setOnClickListener(new NavClickListener(MyWalletActivity2.this, 0));
            // Same class as the refresh icon's listener, but with 1 instead of 0.
            binding.llMyPaymentMethodList.setOnClickListener(new NavClickListener(MyWalletActivity2.this, 1));
            // The WalletActionListener instances are told apart only by their int argument: 0 for
            // recharge, 1 for transaction, 2 for withdraw and 3 for bill.
            binding.llRecharge.setOnClickListener(new WalletActionListener(MyWalletActivity2.this, 0));
            binding.llTransaction.setOnClickListener(new WalletActionListener(MyWalletActivity2.this, 1));
            binding.llWithdraw.setOnClickListener(new WalletActionListener(MyWalletActivity2.this, 2));
            binding.llBill.setOnClickListener(new WalletActionListener(MyWalletActivity2.this, 3));

            // 初始化启动器
            launcher = registerForActivityResult(
                    new ResultContract(MyWalletActivity2.this),
                    new ResultCallback(MyWalletActivity2.this)
            );

            // The launcher above is registered while onCreate runs, which the Activity Result API
            // requires before the activity starts. The view model is reused across configuration
            // changes, but a recreated activity still calls getBalanceInfo again.
            viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
            // The observer is attached before the request. LiveData also hands any value it
            // already holds to a newly attached observer.
            viewModel.walletInfoLiveData.observe(this, new ResultObserver(this, 3));
            viewModel.getBalanceInfo();
            return;
        }
        // Thrown only after a break, using the last ID that failed the lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
