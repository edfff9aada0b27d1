/*
 * Shows a single wallet balance with recharge and withdraw buttons. onCreate builds the binding,
 * wires the buttons, gets a WalletViewModel, observes its cashConfigLiveData, and fills the
 * balance views at once from a cached JSON string if one is stored. onResume asks the view model
 * for fresh cash info each time the screen is shown, so the cached numbers appear first and the
 * observed result follows. showCashInfo is the method here that writes balance text from a
 * CashConfigBean.
 */
package com.pelrira.wallet.page;

import app.callback.TaskCallback;
import app.click.ResultObserver;
import app.storage.AppHelper;
import app.wallet.withdraw.WalletClickListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ActivityMyWalletBinding;
import com.pelrira.wallet.model.CashConfigBean;
import com.pelrira.wallet.viewmodel.WalletViewModel;

public class MyWalletActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Stays null until onCreate reaches the view-model line. onResume checks for that.
     */
    public WalletViewModel viewModel;
    public ActivityMyWalletBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();
        View root = getLayoutInflater().inflate(R.layout.activity_my_wallet, null, false);
        // Tracks the ID being checked, so the exception names the view that is absent.
        int id;
        // 逐个查找必需的子 View，缺失时跳出并抛出异常
        missingId: {
            id = R.id.iconUSDT;
            ImageView iconUsdt = ViewBindings.findChildViewById(root, id);
            if (iconUsdt == null) break missingId;
            id = R.id.left;
            LinearLayout left = ViewBindings.findChildViewById(root, id);
            if (left == null) break missingId;
            id = R.id.right;
            LinearLayout right = ViewBindings.findChildViewById(root, id);
            if (right == null) break missingId;
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar == null) break missingId;
            id = R.id.topBg;
            ImageView topBg = ViewBindings.findChildViewById(root, id);
            if (topBg == null) break missingId;
            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(root, id);
            if (tvMoney == null) break missingId;
            id = R.id.tv_money_describe;
            TextView tvMoneyDescribe = ViewBindings.findChildViewById(root, id);
            if (tvMoneyDescribe == null) break missingId;
            id = R.id.tv_money_frozen;
            TextView tvMoneyFrozen = ViewBindings.findChildViewById(root, id);
            if (tvMoneyFrozen == null) break missingId;
            id = R.id.tv_money_label;
            TextView tvMoneyLabel = ViewBindings.findChildViewById(root, id);
            if (tvMoneyLabel == null) break missingId;
            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(root, id);
            if (tvRecharge == null) break missingId;
            id = R.id.tv_withdraw;
            TextView tvWithdraw = ViewBindings.findChildViewById(root, id);
            if (tvWithdraw == null) break missingId;
            // Six of the checked views go into the binding alongside the root. The icon, left,
            // right, background and label views are only checked for presence.
            binding = new ActivityMyWalletBinding((ConstraintLayout) root, titleBar, tvMoney, tvMoneyDescribe,
                    tvMoneyFrozen, tvRecharge, tvWithdraw);
            setContentView(binding.getRoot());
            binding.titleBar.a(new TaskCallback(this, 7));

            // Both buttons use the same listener class, bound to this activity. They differ only
            // in the int argument: 0 for recharge and 1 for withdraw.
            binding.tvRecharge.setOnClickListener(new WalletClickListener(this, 0));
            binding.tvWithdraw.setOnClickListener(new WalletClickListener(this, 1));
            // A ViewModelProvider scoped to this activity returns the same WalletViewModel across
            // configuration changes.
            viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
            // The observer is tied to this activity's lifecycle, so LiveData stops delivering to
            // it once the activity is destroyed.
            viewModel.cashConfigLiveData.observe(this, new ResultObserver(this, 2));
            // Cached JSON stored under KEY_CASH_INFO. TextUtils.isEmpty treats null and an empty
            // string alike, so either one skips the early fill.
            String cash = AppHelper.getFastChatString("KEY_CASH_INFO");
            if(!TextUtils.isEmpty(cash)){
                // fastjson maps the stored JSON onto a CashConfigBean, and that bean is shown
                // before any view-model result.
                showCashInfo(JSON.parseObject(cash, CashConfigBean.class));
            }
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Appending an empty string turns each getter's value into text, whatever its type. If a
     * getter returns a null object, the text shows the word null. Both tvMoney and tvMoneyDescribe
     * receive the balance.
     */
    public final void showCashInfo(CashConfigBean stringResult) {
        binding.tvMoneyFrozen.setText(stringResult.getFrozenBalance()+"");
        binding.tvMoney.setText(stringResult.getBalance()+"");
        binding.tvMoneyDescribe.setText(stringResult.getBalance()+"");
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The null check skips the request if viewModel was never assigned.
        if(null!= viewModel) viewModel.getCashInfo();
    }
}
