/*
 * Shows a paged list of bill records for one date range and transaction type, with a collapsing
 * header, pull-to-refresh and load-more. onCreate builds the binding by hand, sets the range to
 * the current calendar month, wires the listeners and sends the first request. The three type tabs
 * in onClick change trxType, reset pageNum to 1 and request again. pageNum, startDate, endDate and
 * trxType are shared state that loadBills reads each time it builds a request, so they must be set
 * before it is called. The results come back through a TaskCallback bound to this activity.
 */
package com.pelrira.wallet.page;

import app.callback.MultiCallbackHandler;
import app.callback.TaskCallback;
import app.click.ActivityFinisher;
import app.dialog3.NetUtil;
import app.time.RandomBytes;
import app.wallet.withdraw.ActivityClickListener;
import app.wallet.withdraw.ItemClickListener;
import app.wallet.withdraw.RefreshListener;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.BillAdapter;
import com.pelrira.wallet.databinding.ActivityBillBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class BillActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {
    /**
     * Assigned only after every required view has been found in onCreate. onClick and onDestroy
     * read it without a check, so they rely on onCreate having finished.
     */
    public ActivityBillBinding binding;
    public BillAdapter adapter;
    /**
     * Page index sent as pageNum. It starts at 1, and onClick sets it back to 1 so that a new
     * filter begins from the first page.
     */
    public int pageNum = 1;
    /**
     * Both dates stay empty until onCreate fills them with yyyy-MM-dd strings for the first and
     * last day of the current month.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Empty until a type tab is clicked. onClick then sets it to OUT, IN or WITHDRAW.
     */
    public String trxType = "";
    /**
     * Builds the request from the current field values with a fixed page size of 20. It then shows
     * a non-cancelable progress dialog with an empty message and posts the bill-list call. Nothing
     * in this method closes the dialog.
     */
    public final void loadBills() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.addParams("pageNum", pageNum);
        requestBean.addParams("pageSize", 20);
        requestBean.addParams("startDate", startDate);
        requestBean.addParams("endDate", endDate);
        requestBean.addParams("trxType", trxType);
        NetUtil.showProgressDialog(this, "", false);
        HttpClient.baseBillList(requestBean, new TaskCallback(this, 5), 10003);
    }

    @Override
    public void onClick(View v) {
        // The three checks keep exactly one tab selected and set trxType to match. Every click
        // that reaches this method then resets paging and reloads, including a repeat click on the
        // tab that is already selected.
        if(v.getId() == R.id.tvTypeOut){
            binding.tvTypeOut.setSelected(true);
            binding.tvTypeIn.setSelected(false);
            binding.tvTypeWithdraw.setSelected(false);
            trxType = "OUT";
        }
        if(v.getId() == R.id.tvTypeIn){
            binding.tvTypeOut.setSelected(false);
            binding.tvTypeIn.setSelected(true);
            binding.tvTypeWithdraw.setSelected(false);
            trxType = "IN";
        }
        if(v.getId() == R.id.tvTypeWithdraw){
            binding.tvTypeOut.setSelected(false);
            binding.tvTypeIn.setSelected(false);
            binding.tvTypeWithdraw.setSelected(true);
            trxType = "WITHDRAW";
        }
        // Going back to page 1 stops a changed filter from continuing at a later page of the
        // previous one.
        pageNum = 1;
        loadBills();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The root must be a SmartRefreshLayout because it is cast to
        // one further down.
        View root = getLayoutInflater().inflate(R.layout.activity_bill, null, false);
        // Holds the ID currently being looked up, so the exception after the block can name the
        // view that was missing.
        int id;
        // 逐个查找必需的子 View，缺失时跳出并抛出异常
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(root, id);
            if (appBar == null) break missingId;
            id = R.id.rcvMoments;
            RecyclerView rcvMoments = ViewBindings.findChildViewById(root, id);
            if (rcvMoments == null) break missingId;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) root;
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar == null) break missingId;
            id = R.id.toolbarLayout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(root, id);
            if (toolbarLayout == null) break missingId;
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(root, id);
            if (tvTime == null) break missingId;
            id = R.id.tv_total_money;
            TextView tvTotalMoney = ViewBindings.findChildViewById(root, id);
            if (tvTotalMoney == null) break missingId;
            id = R.id.tv_total_money_label;
            TextView tvTotalMoneyLabel = ViewBindings.findChildViewById(root, id);
            if (tvTotalMoneyLabel == null) break missingId;
            id = R.id.tv_total_title;
            TextView tvTotalTitle = ViewBindings.findChildViewById(root, id);
            if (tvTotalTitle == null) break missingId;
            id = R.id.tvTypeIn;
            TextView tvTypeIn = ViewBindings.findChildViewById(root, id);
            if (tvTypeIn == null) break missingId;
            id = R.id.tvTypeOut;
            TextView tvTypeOut = ViewBindings.findChildViewById(root, id);
            if (tvTypeOut == null) break missingId;
            id = R.id.tvTypeWithdraw;
            TextView tvTypeWithdraw = ViewBindings.findChildViewById(root, id);
            if (tvTypeWithdraw == null) break missingId;
            // The same SmartRefreshLayout is passed twice, once as the binding root and once as
            // the refresh layout.
            binding = new ActivityBillBinding(refreshLayout, appBar, rcvMoments, refreshLayout, titleBar,
                    tvTime, tvTotalMoney, tvTotalTitle, tvTypeIn, tvTypeOut, tvTypeWithdraw);
            setContentView(refreshLayout);

            binding.titleBar.a(new ActivityFinisher(this, 11));
            // Added here and removed again in onDestroy, so the AppBarLayout does not keep a
            // reference to a destroyed activity.
            binding.appBar.addOnOffsetChangedListener(this);
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.transparentStatusBar();
            immersionBar.statusBarDarkFont(true);
            immersionBar.statusBarColor(R.color.bill_color);
            immersionBar.init();
            LinearLayoutManager layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.rcvMoments.setLayoutManager(layout);
            adapter = new BillAdapter();
            binding.rcvMoments.setAdapter(adapter);
            binding.tvTime.setOnClickListener(new ActivityClickListener(this, 0));
            adapter.setOnItemClickListener(new ItemClickListener(1));
            Date now_Date = new Date();
            Calendar cal = new GregorianCalendar();
            cal.setTime(now_Date); //需要将date数据转移到Calender对象中操作
            cal.add(Calendar.MONTH, 0);
            // Setting DAY_OF_MONTH to 1 moves the calendar to the first day of the current month.
            // In a 30-day month, getActualMaximum(DATE) then returns 30, so the range runs from
            // the 1st to the 30th.
            cal.set(Calendar.DAY_OF_MONTH,1);//本月第一天
            // The millisecond time is divided by 1000, so formatDate receives seconds.
            startDate = RandomBytes.formatDate(cal.getTime().getTime() / 1000, "yyyy-MM-dd");
            cal.set(Calendar.DATE,cal.getActualMaximum(Calendar.DATE));//本月最后一天
            endDate = RandomBytes.formatDate(cal.getTime().getTime() / 1000, "yyyy-MM-dd");
            // The label is formatted from the month-end calendar value, which lies in the same
            // month as startDate.
            binding.tvTime.setText(RandomBytes.formatDate(cal.getTime().getTime() / 1000, "yyyy年MM月"));
            binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
            binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));
            binding.refreshLayout.setOnLoadMoreListener(new MultiCallbackHandler(this, 7));
            // The first load runs after the refresh listeners are set but before the type tabs get
            // their click listener, so trxType is still empty for it.
            loadBills();
            binding.tvTypeOut.setOnClickListener(this);
            binding.tvTypeIn.setOnClickListener(this);
            binding.tvTypeWithdraw.setOnClickListener(this);
            return;
        }
        // Reached only through a break. getResourceName turns the last ID tried into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Required by the interface, but the offset is not used.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {}

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the listener that onCreate registered.
        binding.appBar.removeOnOffsetChangedListener(this);
    }

}
