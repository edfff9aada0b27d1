/*
 * Builds the payment-settings screen by inflating its layout, checking that each required view
 * exists, wiring the title bar and four setting items to listener objects, and styling the status
 * bar. onCreate must finish before onResume, because onResume reads the binding that onCreate
 * creates. On each resume the stored flag KEY_PAY_PASSWORD_HAVE_SET decides which password items
 * are visible, so the items are refreshed every time the screen comes back to the front.
 */
package com.pelrira.wallet.page;

import app.click.ActivityFinisher;
import app.wallet.withdraw.SettingItemClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ActivityPayCenterBinding;
import com.pelrira.wallet.widget.SettingItem;
import com.orhanobut.hawk.Hawk;

public class PayCenterActivity extends AppCompatActivity {
    /**
     * Assigned only when every required view is found in onCreate; onResume dereferences it
     * without a null check.
     */
    public ActivityPayCenterBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be handed to setContentView once all the
        // lookups pass.
        View rootView = getLayoutInflater().inflate(R.layout.activity_pay_center, null, false);
        // id is overwritten before each lookup, so when a lookup fails it still holds the missing
        // view's ID for the error below. The bg view must exist but is not kept in the binding.
        int id = R.id.bg;
        if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.setting_bill;
            SettingItem settingBill = ViewBindings.findChildViewById(rootView, id);
            if (settingBill != null) {
                id = R.id.setting_change_password;
                SettingItem settingChangePassword = ViewBindings.findChildViewById(rootView, id);
                if (settingChangePassword != null) {
                    id = R.id.setting_forget_password;
                    SettingItem settingForgetPassword = ViewBindings.findChildViewById(rootView, id);
                    if (settingForgetPassword != null) {
                        id = R.id.setting_set_password;
                        SettingItem settingSetPassword = ViewBindings.findChildViewById(rootView, id);
                        if (settingSetPassword != null) {
                            id = R.id.title_bar;
                            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                            if (titleBar != null) {
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                binding = new ActivityPayCenterBinding(root, settingBill, settingChangePassword,
                                        settingForgetPassword, settingSetPassword, titleBar);
                                setContentView(root);
                                ImmersionBar immersionBar = ImmersionBar.with(this);
                                immersionBar.transparentStatusBar();
                                immersionBar.statusBarDarkFont(true);
                                immersionBar.statusBarColor(R.color.gray_bg);
                                immersionBar.init();
                                // The title bar receives an ActivityFinisher built with 14, and
                                // each setting item gets its own SettingItemClickListener with
                                // index 0 to 3. The integer is the only thing that differs between
                                // the four listeners.
                                binding.titleBar.a(new ActivityFinisher(this, 14));
                                binding.settingBill.setOnSettingItemClick(new SettingItemClickListener(this, 0));
                                binding.settingSetPassword.setOnSettingItemClick(new SettingItemClickListener(this, 1));
                                binding.settingChangePassword.setOnSettingItemClick(new SettingItemClickListener(this, 2));
                                binding.settingForgetPassword.setOnSettingItemClick(new SettingItemClickListener(this, 3));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if setting_bill is missing, id
        // still equals R.id.setting_bill and the message ends with its full resource name in
        // package:type/entry form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        //判断是否已经设置过交易密码
        if (Hawk.get("KEY_PAY_PASSWORD_HAVE_SET", false)) {
            binding.settingSetPassword.setVisibility(View.GONE);
            binding.settingForgetPassword.setVisibility(View.VISIBLE);
            binding.settingChangePassword.setVisibility(View.VISIBLE);
        } else {
            binding.settingSetPassword.setVisibility(View.VISIBLE);
            binding.settingForgetPassword.setVisibility(View.GONE);
            binding.settingChangePassword.setVisibility(View.GONE);
        }
        // This runs after the if/else, so the forget-password item ends up hidden in both
        // branches. Only the set-password and change-password items actually follow the flag.
        binding.settingForgetPassword.setVisibility(View.GONE);
    }
}
