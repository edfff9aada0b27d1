/*
 * Lists the user's trade orders in a paged RecyclerView with pull-to-refresh. onCreate styles the
 * status bar, builds the binding, and attaches the adapter and the refresh and load-more
 * dispatchers. It then requests the first page through loadOrders. loadOrders reads the public
 * pageNum field on every call, so whatever value it holds when the call is made decides which page
 * is requested. Responses go to a CallbackDispatcher built with this activity.
 */
package com.pelrira.wallet.page.transaction;

import app.click.ActivityFinisher;
import app.dialog3.NetUtil;
import app.push.dispatch.CallbackDispatcher;
import app.report.DispatchCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.MyTransactionOrderAdapter;
import com.pelrira.wallet.databinding.ActivityMyTransactionOrderListBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 我的交易订单列表
 */
public class MyTransactionOrderListActivity extends AppCompatActivity {

    public MyTransactionOrderAdapter orderAdapter;
    public ActivityMyTransactionOrderListBinding binding;

    /**
     * One-based page index; it starts at 1, so the first request asks for the first page.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor( R.color.white);
        immersionBar.init();

        View view = getLayoutInflater().inflate(R.layout.activity_my_transaction_order_list, null, false);
        LinearLayout root = (LinearLayout) view;

        //逐个查找必需的子控件，缺失时抛出异常
        int viewId = R.id.rcv;
        // Lookups are chained, and viewId is updated before each one, so the exception below names
        // the first missing child.
        RecyclerView rcv = ViewBindings.findChildViewById(view, viewId);
        if (rcv != null) {
            viewId = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, viewId);
            if (refreshLayout != null) {
                viewId = R.id.title_bar;
                TitleBar titleBar = ViewBindings.findChildViewById(view, viewId);
                if (titleBar != null) {
                    binding = new ActivityMyTransactionOrderListBinding(root, rcv, refreshLayout, titleBar);
                    // The binding is set before any adapter or listener is attached, because every
                    // following step reaches the views through it.
                    setContentView(root);

                    binding.titleBar.a(new ActivityFinisher(this,6));

                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
                    binding.rcv.setLayoutManager(layoutManager1);
                    orderAdapter = new MyTransactionOrderAdapter();
                    binding.rcv.setAdapter(orderAdapter);

                    binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
                    binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
                    binding.refreshLayout.setOnRefreshListener(new app.session.CallbackDispatcher(this,4));
                    binding.refreshLayout.setOnLoadMoreListener(new DispatchCallback(this,6));
                    // The first page is requested only after the adapter and both refresh
                    // listeners are in place.
                    loadOrders();
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Builds a request from the current pageNum with a fixed page size of 20, shows a progress
     * dialog, and starts the trade-order call, whose response is handled by the dispatcher.
     */
    public void loadOrders() {

        BaseRequestBean params = new BaseRequestBean();
        params.addParams("pageNum", pageNum);
        params.addParams("pageSize", 20);
        NetUtil.showProgressDialog(this, "", false);
        HttpClient.myTradeOrder(params, new CallbackDispatcher(this, 6), 10003);
    }

}
