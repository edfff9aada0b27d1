/*
 * Builds the real-name verification screen from two input fields, a title bar and a submit button,
 * and fails fast with a NullPointerException that names the first missing view. After the views
 * are wired, it obtains a WalletViewModel scoped to this activity and observes its
 * realNameLiveData with a ResultObserver. Results posted to that LiveData therefore reach the
 * screen while it is at least started.
 */
package com.pelrira.wallet.page;

import app.click.ActivityFinisher;
import app.click.ResultObserver;
import app.wallet.withdraw.ActivityClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ActivityRealNameAuthenticationBinding;
import com.pelrira.wallet.viewmodel.WalletViewModel;

/**
 * 实名认证
 */
public class RealNameAuthenticationActivity extends AppCompatActivity {
    public static final int initialValue = 0;
    public ActivityRealNameAuthenticationBinding binding;
    public WalletViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_real_name_authentication, null, false);
        // The lookup order decides which ID appears in the error when several views are missing;
        // ed_id is checked first.
        int id = R.id.ed_id;
        EditText edId = ViewBindings.findChildViewById(rootView, id);
        if (edId != null) {
            id = R.id.ed_name;
            EditText edName = ViewBindings.findChildViewById(rootView, id);
            if (edName != null) {
                id = R.id.title_bar;
                TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                if (titleBar != null) {
                    id = R.id.tv_id;
                    // tv_id and tv_name must exist but are left out of the binding.
                    if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                        id = R.id.tv_name;
                        if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                            id = R.id.tv_submit;
                            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
                            if (tvSubmit != null) {
                                LinearLayout root = (LinearLayout) rootView;
                                binding = new ActivityRealNameAuthenticationBinding(root, edId, edName, titleBar,
                                        tvSubmit);
                                setContentView(root);
                                ImmersionBar immersionBar = ImmersionBar.with(this);
                                immersionBar.transparentStatusBar();
                                immersionBar.statusBarDarkFont(true);
                                immersionBar.init();
                                binding.titleBar.a(new ActivityFinisher(this, 16));
                                binding.tvSubmit.setOnClickListener(new ActivityClickListener(this, 3));
                                // A ViewModelProvider tied to this activity returns the same
                                // WalletViewModel across configuration changes instead of creating
                                // a new one.
                                viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
                                // Observing with this activity as the lifecycle owner stops
                                // delivery once the activity is destroyed, so the observer never
                                // needs to be removed by hand.
                                viewModel.realNameLiveData.observe(this, new ResultObserver(this, 4));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
