/*
 * Report screen that lists selectable reasons and a free-text supplement box, then submits.
 * initView reads the report type and the target user and group from the launching intent, sets up
 * the reason list with a ReasonAdapter, hooks the submit button, and requests the reason list for
 * that report type from the server with a callback bound to this activity. Layout and title come
 * to NewBaseProfileActivity through the two overrides.
 */
package com.calviro.im.profile.newui;

import app.click.ClickDispatcher;

import app.callback.TaskCallback;

import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.august.wqiapp.R;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.calviro.im.bean.ReportReasonBean;

import app.view.ReasonAdapter;

public class ReportChatActivity extends NewBaseProfileActivity {

    public RecyclerView reasonList;
    public EditText supplementInput;
    public ReasonAdapter reasonAdapter;
    public String reportType;
    public long targetUserId;
    public String targetGroupTid;
    public ReportReasonBean selectedReason;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_chat;
    }

    @Override
    public String getTitleText() {
        return "投诉举报";
    }

    @Override
    public void initView() {
        reportType = getIntent().getStringExtra("reportType");
        // targetUserId is 0 when the intent has no such extra; the two string extras are null when
        // absent.
        targetUserId = getIntent().getLongExtra("targetUserId", 0);
        targetGroupTid = getIntent().getStringExtra("targetGroupTid");

        reasonList = findViewById(R.id.rv_reasons);
        supplementInput = findViewById(R.id.et_supplement);

        reasonList.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new ReasonAdapter(this, this);
        reasonList.setAdapter(reasonAdapter);

        findViewById(R.id.btn_submit).setOnClickListener(new ClickDispatcher(this, 26));

        // 加载举报原因列表
        BaseRequestBean requestBean = new BaseRequestBean();
        // The reasons fetched depend on the reportType the caller put in the intent.
        requestBean.addParams("reportType", reportType);
        HttpClient.reportGetReasonList(requestBean, new TaskCallback(this, 2), 0);
    }

}
