/*
 * Builds the phone top-up screen. onCreate inflates the layout, verifies the required views, keeps
 * four of them in a binding, styles the status bar, and fills a three-column grid with six fixed
 * amounts through RechargeMoneyAdapter. Item taps go to a DialogItemClickListener and the submit
 * button to an ActivityClickListener, both constructed with this activity. A missing view aborts
 * creation with a NullPointerException that names it.
 */
package com.pelrira.wallet.page;

import app.click.ActivityFinisher;
import app.payment.dialog.DialogItemClickListener;
import app.wallet.withdraw.ActivityClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.RechargeMoneyAdapter;
import com.pelrira.wallet.databinding.ActivityPhoneRechargeBinding;
import com.pelrira.wallet.model.RechargeMoneyBean;

import java.util.Arrays;
import java.util.List;

public class PhoneRechargeActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public ActivityPhoneRechargeBinding binding;
    /**
     * Assigned once in onCreate before any data is added, and null until then.
     */
    public RechargeMoneyAdapter rechargeMoneyAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_phone_recharge, null, false);
        // bg_content, ed_phone, tv_title and tv_title_price are checked for presence but not
        // stored. The binding keeps only the root, the grid, the title bar and the submit button.
        int id = R.id.bg_content;
        if (ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.ed_phone;
            // Each lookup first records its ID in id, so the error path can report exactly which
            // view was absent.
            if ((EditText) ViewBindings.findChildViewById(rootView, id) != null) {
                id = R.id.rcvMoments;
                RecyclerView rcvMoments = ViewBindings.findChildViewById(rootView, id);
                if (rcvMoments != null) {
                    id = R.id.title_bar;
                    TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        id = R.id.tv_submit;
                        TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
                        if (tvSubmit != null) {
                            id = R.id.tv_title;
                            if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                id = R.id.tv_title_price;
                                if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    binding = new ActivityPhoneRechargeBinding(root, rcvMoments, titleBar, tvSubmit);
                                    setContentView(root);
                                    binding.titleBar.a(new ActivityFinisher(this, 15));

                                    ImmersionBar immersionBar = ImmersionBar.with(this);
                                    immersionBar.transparentStatusBar();
                                    immersionBar.statusBarDarkFont(false);
                                    immersionBar.statusBarColor(R.color.theme_main);
                                    immersionBar.init();
                                    rechargeMoneyAdapter = new RechargeMoneyAdapter();
                                    // Three columns with the six amounts below give two full rows:
                                    // 5, 10, 50, then 100, 200, 500.
                                    binding.rcvMoments.setLayoutManager(new GridLayoutManager(this, 3));
                                    binding.rcvMoments.setAdapter(rechargeMoneyAdapter);
                                    // Each bean is built from a string amount. The list from
                                    // Arrays.asList is fixed-size and reaches the adapter in this
                                    // order, which is the order the grid shows.
                                    List<RechargeMoneyBean> data = Arrays.asList(
                                            new RechargeMoneyBean("5"),
                                            new RechargeMoneyBean("10"),
                                            new RechargeMoneyBean("50"),
                                            new RechargeMoneyBean("100"),
                                            new RechargeMoneyBean("200"),
                                            new RechargeMoneyBean("500"));
                                    rechargeMoneyAdapter.addAll(data);
                                    // The item listener is set after the data is added.
                                    // ActivityClickListener is also built with 3 and 4 by sibling
                                    // screens in this package, so the integer 2 is what separates
                                    // this use of the class.
                                    rechargeMoneyAdapter.setOnItemClickListener(new DialogItemClickListener(this, 2));
                                    binding.tvSubmit.setOnClickListener(new ActivityClickListener(this, 2));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_submit were absent, the checks stop there, id still equals
        // R.id.tv_submit, and the exception message ends with that resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
