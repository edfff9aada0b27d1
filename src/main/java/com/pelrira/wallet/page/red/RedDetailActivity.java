/*
 * Shows the detail of one order identified by the "packetOrderNo" intent extra. onCreate inflates
 * the layout by hand, checks that every required child exists, and builds the binding. It then
 * sets up the title bar, the receiver list and the status bar. Finally it subscribes a
 * ResultObserver to the view model's detail LiveData, shows a progress dialog and asks the view
 * model to load the detail. The results come back only through that observer, so the subscription
 * must be in place before the request is made.
 */
package com.pelrira.wallet.page.red;

import app.click.ActivityFinisher;
import app.click.ResultObserver;
import app.dialog3.NetUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.RedReceiverAdapter;
import com.pelrira.wallet.databinding.ActivityRedDetailBinding;
import com.pelrira.wallet.viewmodel.RedPackageViewModel;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;

public class RedDetailActivity extends AppCompatActivity {
    public ActivityRedDetailBinding binding;
    public String packetOrderNo = "";
    public RedPackageViewModel viewModel;
    public RedReceiverAdapter receiverAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, which replaces the "" default, so
        // redDetail can receive null.
        packetOrderNo = intent.getStringExtra("packetOrderNo");
        View root = getLayoutInflater().inflate(R.layout.activity_red_detail, null, false);
        // The result is discarded, so this only enforces that bgTop exists in the layout, which
        // fails fast like generated binding would.
        requireView(root, R.id.bgTop);
        ShadeImageView icon = requireView(root, R.id.icon);
        RecyclerView rcv = requireView(root, R.id.rcv);
        TitleBar titleBar = requireView(root, R.id.title_bar);
        TextView tvBottomHint = requireView(root, R.id.tvBottomHint);
        TextView tvMessage = requireView(root, R.id.tvMessage);
        TextView tvTakeCount = requireView(root, R.id.tvTakeCount);
        TextView tvTitle = requireView(root, R.id.tvTitle);
        TextView tvTopHint = requireView(root, R.id.tvTopHint);
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new ActivityRedDetailBinding(rootLayout, icon, rcv, titleBar, tvBottomHint, tvMessage,
                tvTakeCount, tvTitle, tvTopHint);
        setContentView(rootLayout);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        binding.titleBar.a(new ActivityFinisher(this, 0));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rcv.setLayoutManager(linearLayoutManager);
        receiverAdapter = new RedReceiverAdapter();
        binding.rcv.setAdapter(receiverAdapter);
        // ViewModelProvider scopes the view model to this activity, so it outlives configuration
        // changes, yet onCreate still issues a fresh redDetail request each time it runs.
        viewModel = new ViewModelProvider(this).get(RedPackageViewModel.class);
        // The observer is tied to this activity's lifecycle, so it receives updates only while the
        // activity is started and is removed on destroy.
        viewModel.redDetailBeanLiveData.observe(this, new ResultObserver(this, 0));

        // The dialog is shown before the request so that it is already visible while redDetail
        // runs.
        NetUtil.showProgressDialog(this, "", false);
        viewModel.redDetail(packetOrderNo);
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
