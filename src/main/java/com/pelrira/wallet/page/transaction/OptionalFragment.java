/*
 * Shows the CNY orders available to buy, with pull-to-refresh and paging. onCreateView inflates
 * and binds the layout. onViewCreated attaches the adapter with an OptionalFragmentCallback
 * listener, the refresh and load-more dispatchers and the sell button's click dispatcher, then
 * loads the first page. loadOrders reads the public pageNum field, so the page fetched depends on
 * its value at call time. The binding exists only between onCreateView and onDestroyView.
 */
package com.pelrira.wallet.page.transaction;

import app.click.ClickDispatcher2;
import app.push.dispatch.CallbackDispatcher;
import app.report.DispatchCallback;
import app.ui.OptionalFragmentCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.CnyOrderAdapter;
import com.pelrira.wallet.databinding.FragmentOptionalBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 购买-可选的订单列表
 */
public class OptionalFragment extends Fragment {

    public FragmentOptionalBinding binding;
    public CnyOrderAdapter orderAdapter;

    /**
     * One-based page index, starting at 1 for the first request.
     */
    public int pageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_optional, container, false);

        //逐个查找必需的子控件，缺失时抛出异常
        int viewId = R.id.btnSale;
        // Each lookup runs only after the previous one succeeded, and viewId tracks the current
        // lookup, so the thrown message names the first missing view.
        Button btnSale = ViewBindings.findChildViewById(view, viewId);
        if (btnSale != null) {
            // The root must be a ConstraintLayout; this cast runs only after btnSale has been
            // found.
            ConstraintLayout root = (ConstraintLayout) view;
            viewId = R.id.rcv;
            RecyclerView rcv = ViewBindings.findChildViewById(view, viewId);
            if (rcv != null) {
                viewId = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, viewId);
                if (refreshLayout != null) {
                    viewId = R.id.tvBuyTitle;
                    TextView tvBuyTitle = ViewBindings.findChildViewById(view, viewId);
                    // tvBuyTitle must exist for creation to succeed, even though the binding is
                    // built without it.
                    if (tvBuyTitle != null) {
                        binding = new FragmentOptionalBinding(root, btnSale, rcv, refreshLayout);
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view; a recreated view gets a new binding from onCreateView.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rcv.setLayoutManager(layoutManager);
        orderAdapter = new CnyOrderAdapter();
        binding.rcv.setAdapter(orderAdapter);
        // The adapter's listener is an OptionalFragmentCallback bound to this fragment, the same
        // type that loadOrders passes as the request callback.
        orderAdapter.listener = new OptionalFragmentCallback(this);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        binding.refreshLayout.setOnRefreshListener(new DispatchCallback(this,7));
        binding.refreshLayout.setOnLoadMoreListener(new CallbackDispatcher(this,7));
        binding.btnSale.setOnClickListener(new ClickDispatcher2(this,2));

        // The first page is requested once the list and the refresh layout are wired.
        loadOrders();
    }

    /**
     * Sends the current pageNum with a page size of 20, sorted by createTime in descending order;
     * each call creates a new OptionalFragmentCallback to receive the response.
     */
    public void loadOrders() {

        BaseRequestBean params = new BaseRequestBean();
        params.addParams("pageNum", pageNum);
        params.addParams("pageSize", 20);
        params.addParams("orderByColumn", "createTime");
        params.addParams("isAsc", "desc");
        HttpClient.getCnyOrderList(params, new OptionalFragmentCallback(this), 10003);
    }
}
