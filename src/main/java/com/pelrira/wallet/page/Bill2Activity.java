/*
 * Bill list screen that loads pages of bill records for a date range and transaction type into a
 * pull-to-refresh list. onCreate binds the views, sets startDate and endDate to the first and last
 * day of the current month, and calls autoRefresh. The first load is therefore left to the refresh
 * listener rather than a direct call. loadBillList builds each request from the pageNum,
 * startDate, endDate and trxType fields, so these must hold the wanted values before it runs;
 * ActionCallback handles the response. The month label and the type label each get their own click
 * handler.
 */
package com.pelrira.wallet.page;

import app.click.ActivityFinisher;
import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.adapter.BillAdapter;
import com.pelrira.wallet.databinding.ActivityBill2Binding;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import app.dialog3.NetUtil;
import app.callbacks.ActionCallback;
import app.time.RandomBytes;

import withdraw.BillItemClickListener;
import withdraw.LoadMoreListener;
import withdraw.RefreshListener;

/**
 * 账单
 */
public class Bill2Activity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public BillAdapter billAdapter;
    public ActivityBill2Binding binding;
    /**
     * Page that loadBillList asks for; it starts at 1, and each page holds up to 20 records.
     */
    public int pageNum = 1;
    public String startDate = "";
    public String endDate = "";
    /**
     * Starts empty and is sent as-is in every request.
     */
    public String trxType = "";
    public int selectedTypeIndex = 0;

    public Bill2Activity() {
        new ArrayList<>();
    }

    /**
     * 账单列表
     */
    public final void loadBillList() {
        BaseRequestBean mBaseBean = new BaseRequestBean();
        // Request parameters: page pageNum of 20 rows, limited to startDate through endDate
        // (yyyy-MM-dd) and trxType, ordered by createTime descending.
        mBaseBean.addParams("pageNum", pageNum);
        mBaseBean.addParams("pageSize", 20);
        mBaseBean.addParams("startDate", startDate);
        mBaseBean.addParams("endDate", endDate);
        mBaseBean.addParams("trxType", trxType);
        mBaseBean.addParams("orderByColumn", "createTime");
        mBaseBean.addParams("isAsc", "desc");
        NetUtil.showProgressDialog(this, "", false);
        HttpClient.baseBillList(mBaseBean, new ActionCallback(this, 13), 10003);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_bill2, null, false);
        // Holds the ID of the view being looked up, so after a break the exception names the
        // missing one; for example, R.id.tvType if only that view is absent.
        int id;
        // Bind every required child view; a missing one ends in the exception below
        missingId:
        {
            id = R.id.rcvMoments;
            RecyclerView rcvMoments = ViewBindings.findChildViewById(rootView, id);
            if (rcvMoments == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }
            LinearLayout root = (LinearLayout) rootView;
            binding = new ActivityBill2Binding(root, rcvMoments, refreshLayout, titleBar, tvTime, tvType);
            setContentView(root);
            binding.titleBar.a(new ActivityFinisher(this, 10));
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.transparentStatusBar();
            immersionBar.statusBarDarkFont(true);
            immersionBar.statusBarColor(R.color.white);
            immersionBar.init();

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.rcvMoments.setLayoutManager(layoutManager);
            billAdapter = new BillAdapter();
            binding.rcvMoments.setAdapter(billAdapter);

            binding.tvTime.setOnClickListener(new ClickDispatcher(this, 29));

            billAdapter.setOnItemClickListener(new BillItemClickListener(0));

            // Builds the current month's range. Setting DAY_OF_MONTH to 1 gives the start, and
            // getActualMaximum gives the month's real last day, so a 30-day month ends on day 30
            // and February on 28 or 29. The time of day is kept but dropped by the yyyy-MM-dd
            // format.
            Date date = new Date();
            Calendar cal = new GregorianCalendar();
            cal.setTime(date);
            cal.add(Calendar.MONTH, 0);
            cal.set(Calendar.DAY_OF_MONTH, 1);// 设置为1号,当前日期既为本月第一天
            // formatDate is given epoch seconds, hence the division of the milliseconds by 1000.
            startDate = RandomBytes.formatDate(cal.getTime().getTime() / 1000, "yyyy-MM-dd");
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            endDate = RandomBytes.formatDate(cal.getTime().getTime() / 1000, "yyyy-MM-dd");
            // Uses the same calendar after it moved to the last day; year and month are unchanged,
            // so the label shows startDate's month.
            binding.tvTime.setText(RandomBytes.formatDate(cal.getTime().getTime() / 1000, "yyyy年MM月"));

            binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
            binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));
            binding.refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
            // autoRefresh plays the refresh animation and fires the refresh listener set above,
            // which starts the first load.
            binding.refreshLayout.autoRefresh(); // 第一次进入触发自动刷新

            binding.tvType.setOnClickListener(new ClickDispatcher2(this, 28));
            return;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
