/*
 * Builds the recharge screen. onCreate inflates the layout, confirms eight required views in a
 * fixed order, stores three of them with the root in the binding, styles the status bar, and
 * attaches listeners to the title bar, the submit button and the recharge-type item. All of the
 * work happens in onCreate and there are no other lifecycle overrides, so nothing is refreshed on
 * resume. A missing view ends creation with a NullPointerException that names the first one not
 * found.
 */
package com.pelrira.wallet.page;

import app.click.ActivityFinisher;
import app.callback.MultiCallbackHandler;
import app.wallet.withdraw.ActivityClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ActivityRechargeBinding;
import com.pelrira.wallet.viewmodel.WalletViewModel;
import com.pelrira.wallet.widget.SettingItem;

//充值
public class RechargeActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public ActivityRechargeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_recharge, null, false);
        // bg, ed_money, line, tv_money_label and tv_title are required but not kept, so ed_money
        // cannot be reached through the binding.
        int id = R.id.bg;
        if (ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.ed_money;
            if ((EditText) ViewBindings.findChildViewById(rootView, id) != null) {
                id = R.id.line;
                if (ViewBindings.findChildViewById(rootView, id) != null) {
                    id = R.id.setting_recharge_type;
                    SettingItem settingRechargeType = ViewBindings.findChildViewById(rootView, id);
                    if (settingRechargeType != null) {
                        id = R.id.title_bar;
                        TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                        if (titleBar != null) {
                            id = R.id.tv_money_label;
                            if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                id = R.id.tv_submit;
                                TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
                                if (tvSubmit != null) {
                                    id = R.id.tv_title;
                                    if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                        binding = new ActivityRechargeBinding(root, settingRechargeType, titleBar,
                                                tvSubmit);
                                        setContentView(root);
                                        ImmersionBar immersionBar = ImmersionBar.with(this);
                                        immersionBar.transparentStatusBar();
                                        immersionBar.statusBarDarkFont(true);
                                        immersionBar.statusBarColor(R.color.gray_bg);
                                        immersionBar.init();
                                        // Each listener takes this activity plus an integer:
                                        // ActivityFinisher 17 here, against 14 to 18 on the
                                        // sibling screens, ActivityClickListener 4 for submit, and
                                        // MultiCallbackHandler 8 for the recharge-type item.
                                        binding.titleBar.a(new ActivityFinisher(this, 17));
                                        binding.tvSubmit.setOnClickListener(new ActivityClickListener(this, 4));
                                        // The recharge-type item uses MultiCallbackHandler rather
                                        // than SettingItemClickListener. Its index 8 is the only
                                        // argument besides this activity.
                                        binding.settingRechargeType.setOnSettingItemClick(new MultiCallbackHandler(this, 8));
                                        WalletViewModel viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ed_money were absent, the checks stop at it, id still equals R.id.ed_money,
        // and the message names that entry.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
