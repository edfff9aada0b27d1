/*
 * Sets up a buy screen for the order passed as the serializable "order" extra. onCreate styles the
 * status bar, inflates the layout, checks its required children and builds the binding. It shows
 * the order's allowed range from its min and max balances. It then attaches listeners: two
 * BuyCnyClickListener variants for the total-limit text and the submit button, a text watcher on
 * the count field, and a ServerIdNavListener on the refresh icon.
 */
package com.pelrira.wallet.page.transaction;

import app.click.ActivityFinisher;
import app.click.ActivityTextWatcher;
import app.support.util.CommonUtils;
import app.ui.BuyCnyClickListener;
import app.ui.ServerIdNavListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.mikepenz.iconics.view.IconicsImageView;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ActivityBuyCnyBinding;
import com.pelrira.wallet.model.CnyOrderBean;

public class BuyCnyActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ActivityBuyCnyBinding binding;
    /**
     * Set once in onCreate from the intent and shared with the listeners created there, which are
     * given this activity.
     */
    public CnyOrderBean orderBean;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extra is required: if it is absent, orderBean is null and setting the limit text
        // below throws a NullPointerException.
        orderBean = (CnyOrderBean) intent.getSerializableExtra("order");
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        View root = getLayoutInflater().inflate(R.layout.activity_buy_cny, null, false);
        EditText etCount = requireView(root, R.id.etCount);
        IconicsImageView iivRefresh = requireView(root, R.id.iivRefresh);
        // This and the tvPrice check only assert that the views exist; the binding does not keep
        // them.
        requireView(root, R.id.llNoPayment);
        TitleBar titleBar = requireView(root, R.id.title_bar);
        TextView tvBuyAmount = requireView(root, R.id.tvBuyAmount);
        TextView tvLimit = requireView(root, R.id.tvLimit);
        requireView(root, R.id.tvPrice);
        TextView tvSetTotalLimit = requireView(root, R.id.tvSetTotalLimit);
        TextView tvSubmit = requireView(root, R.id.tv_submit);
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new ActivityBuyCnyBinding(rootLayout, etCount, iivRefresh, titleBar, tvBuyAmount, tvLimit,
                tvSetTotalLimit, tvSubmit);
        setContentView(rootLayout);

        binding.titleBar.a(new ActivityFinisher(this, 4));

        // The range text has the form "¥" + formatted min + "~¥" + formatted max, so the two ends
        // are joined by a tilde with a currency sign before each.
        binding.tvLimit.setText("¥"+ CommonUtils.formatDouble(orderBean.getMinBalance())+"~¥"+CommonUtils.formatDouble(orderBean.getMaxBalance()));
        binding.tvSetTotalLimit.setOnClickListener(new BuyCnyClickListener(this, 0));
        // A new watcher instance is created here rather than kept in a field, so the only
        // reference to it is held by the EditText.
        binding.etCount.addTextChangedListener(new ActivityTextWatcher(this, 3));
        // The same listener class serves both clicks, told apart by the integer passed at
        // construction.
        binding.tvSubmit.setOnClickListener(new BuyCnyClickListener(this, 1));
        // Unlike the other listeners, this one receives no reference to the activity.
        binding.iivRefresh.setOnClickListener(new ServerIdNavListener(0));
    }

    /** Finds a required child of the inflated layout, failing the same way generated view binding does. */
    private static <T extends View> T requireView(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }
}
