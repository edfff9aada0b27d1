/*
 * Shows a two-way exchange form between USDT and CNY. The labels, the hints and which amount field
 * is enabled all follow the cnyMode flag. onCreateView inflates the layout and builds the binding.
 * onViewCreated then attaches the ViewModel observer, the layout listener, the switch and submit
 * click dispatchers and a text watcher on each amount field, and finally calls refreshUi.
 * refreshUi takes every figure from the shared WalletConstants.balanceInfo, so that object must be
 * set before the view is created.
 */
package com.pelrira.wallet.page.transaction;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ResultObserver;
import app.ui.ExchangeLayoutListener;
import app.ui.ExchangeTextWatcher;
import app.support.util.CommonUtils;
import app.wallet.WalletConstants;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.FragmentExchangeBinding;
import com.pelrira.wallet.viewmodel.WalletViewModel;

public class ExchangeFragment extends Fragment {

    public FragmentExchangeBinding binding;
    public WalletViewModel viewModel;

    public int inputScale;
    public int inputPrecision;
    public int minAmountDigits;

    /**
     * Direction flag read by refreshUi: false, the starting value, renders the USDT-to-CNY form,
     * and true renders the CNY-to-USDT form.
     */
    public boolean cnyMode = false;

    public float cachedRate = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exchange, container, false);
        // The layout's root must be a LinearLayout; any other root type fails this cast before any
        // child lookup runs.
        LinearLayout root = (LinearLayout) view;

        //逐个查找必需的子控件，缺失时抛出异常
        int viewId = R.id.etCnyCount;
        // Each lookup runs only if the previous one succeeded, and viewId holds the ID of the
        // lookup in progress, so the exception at the end names exactly the first missing view.
        EditText etCnyCount = ViewBindings.findChildViewById(view, viewId);
        if (etCnyCount != null) {
            viewId = R.id.etUsdtCount;
            EditText etUsdtCount = ViewBindings.findChildViewById(view, viewId);
            if (etUsdtCount != null) {
                viewId = R.id.llBottom;
                LinearLayout llBottom = ViewBindings.findChildViewById(view, viewId);
                if (llBottom != null) {
                    viewId = R.id.llMain;
                    LinearLayout llMain = ViewBindings.findChildViewById(view, viewId);
                    if (llMain != null) {
                        viewId = R.id.llTop;
                        LinearLayout llTop = ViewBindings.findChildViewById(view, viewId);
                        if (llTop != null) {
                            viewId = R.id.rlSwitch;
                            RelativeLayout rlSwitch = ViewBindings.findChildViewById(view, viewId);
                            if (rlSwitch != null) {
                                viewId = R.id.tvAmount;
                                TextView tvAmount = ViewBindings.findChildViewById(view, viewId);
                                if (tvAmount != null) {
                                    viewId = R.id.tvExchangeLimit;
                                    TextView tvExchangeLimit = ViewBindings.findChildViewById(view, viewId);
                                    if (tvExchangeLimit != null) {
                                        viewId = R.id.tvFee;
                                        TextView tvFee = ViewBindings.findChildViewById(view, viewId);
                                        if (tvFee != null) {
                                            viewId = R.id.tvRate;
                                            TextView tvRate = ViewBindings.findChildViewById(view, viewId);
                                            if (tvRate != null) {
                                                viewId = R.id.tvSubmit;
                                                TextView tvSubmit = ViewBindings.findChildViewById(view, viewId);
                                                if (tvSubmit != null) {
                                                    // All eleven children were found, so the binding is
                                                    // built around the inflated root, which is also the
                                                    // view returned to the fragment.
                                                    binding = new FragmentExchangeBinding(root, etCnyCount, etUsdtCount,
                                                            llBottom, llMain, llTop, rlSwitch, tvAmount, tvExchangeLimit,
                                                            tvFee, tvRate, tvSubmit);
                                                    return root;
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
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID left in
        // viewId into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is only valid between onCreateView and onDestroyView; dropping it releases
        // the destroyed view hierarchy, and any code reading binding after this point sees null
        // until onCreateView runs again.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider(this) scopes the ViewModel to this fragment rather than to its view.
        // The LiveData observer is tied to getViewLifecycleOwner, so it is removed when the view
        // is destroyed. It is registered afresh each time the view is recreated.
        viewModel = new ViewModelProvider(this).get(WalletViewModel.class);

        //观察数据变化
        viewModel.walletInfoLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 1));

        //监听布局变化
        binding.llMain.getViewTreeObserver().addOnGlobalLayoutListener(new ExchangeLayoutListener(this));

        //切换点击事件
        binding.rlSwitch.setOnClickListener(new ClickDispatcher(this, 3));

        //USDT输入框内容变化事件
        binding.etUsdtCount.addTextChangedListener(new ExchangeTextWatcher(this, 0));

        //CNY输入框内容变化事件
        binding.etCnyCount.addTextChangedListener(new ExchangeTextWatcher(this, 1));

        //兑换按钮点击事件
        binding.tvSubmit.setOnClickListener(new ClickDispatcher2(this, 1));

        // Fills every label straight from the cached balance info, so the form shows values as
        // soon as the view exists without waiting for any listener.
        refreshUi();
    }

    /**
     * Rewrites the balance, the reference rate, the limit range and the fee for the current
     * direction, with the upper limit fixed at 2000000.00 in the text. Only the source-currency
     * field is enabled; the other one is made read-only.
     */
    public void refreshUi(){

        if(!cnyMode){

            //USDT兑换CNY
            binding.tvAmount.setText("可用 " + CommonUtils.formatDouble(WalletConstants.balanceInfo.getUsdtAmount()) + " USDT");
            binding.tvRate.setText("参考汇率 1 USDT ≈ " + CommonUtils.formatDouble(WalletConstants.balanceInfo.getUsdtCnyRate()) + " CNB");
            binding.tvExchangeLimit.setText("限额： " + CommonUtils.formatDouble(WalletConstants.balanceInfo.getMinExchangeAmount()) + "-2000000.00 USDT");

            binding.etUsdtCount.setEnabled(true);
            binding.etCnyCount.setEnabled(false);
            // Hints are replaced only while the source field is empty; once the user has typed,
            // the hints stay as they were. The target hint is the minimum amount converted at the
            // current rate: for example, a rate of 7.2 and a minimum of 100 give 720.
            if(TextUtils.isEmpty(binding.etUsdtCount.getText().toString())){

                binding.etUsdtCount.setHint(CommonUtils.formatDouble(WalletConstants.balanceInfo.getMinExchangeAmount()) + "起");
                binding.etCnyCount.setHint(CommonUtils.formatDouble(
                    CommonUtils.multiplyDoubles(WalletConstants.balanceInfo.getUsdtCnyRate(),WalletConstants.balanceInfo.getMinExchangeAmount()).doubleValue()
                ) + "");
            }

            // The stored fee rate is printed before the % sign without being multiplied by 100.
            binding.tvFee.setText("手续费 " + CommonUtils.formatDouble(WalletConstants.balanceInfo.getUsdtCnyFeeRate()) + "%");
        }else {

            //CNY兑换USDT
            binding.tvAmount.setText("可用 " + CommonUtils.formatDouble(WalletConstants.balanceInfo.getCnyAmount()) + " CNB");
            binding.tvRate.setText("参考汇率 1 CNB ≈ " + CommonUtils.formatDouble(WalletConstants.balanceInfo.getCnyUsdtRate()) + " USDT");
            binding.tvExchangeLimit.setText("限额： " + CommonUtils.formatDouble(WalletConstants.balanceInfo.getMinExchangeAmount()) + "-2000000.00 CNB");

            binding.etUsdtCount.setEnabled(false);
            binding.etCnyCount.setEnabled(true);
            // Same rule mirrored for the CNY side: a CNY-to-USDT rate of 0.14 and a minimum of 100
            // put about 14 in the USDT hint.
            if(TextUtils.isEmpty(binding.etCnyCount.getText().toString())){

                binding.etCnyCount.setHint(CommonUtils.formatDouble(WalletConstants.balanceInfo.getMinExchangeAmount()) + "起");
                binding.etUsdtCount.setHint(CommonUtils.formatDouble(
                        CommonUtils.multiplyDoubles(WalletConstants.balanceInfo.getCnyUsdtRate(),WalletConstants.balanceInfo.getMinExchangeAmount()).doubleValue()
                ) + "");
            }

            binding.tvFee.setText("手续费 " + CommonUtils.formatDouble(WalletConstants.balanceInfo.getCnyUsdtFeeRate()) + "%");
        }
    }
}
