/*
 * Searches official accounts by a typed keyword and lists the matches with a follow action.
 * Tapping search hides the not-found tip and sends the keyword. The response is parsed into beans,
 * converted to OfficialAccountInfo rows and handed to the adapter; when nothing comes back, the
 * not-found tip replaces the list. Row callbacks either subscribe to the account or open its info
 * screen.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.bean.BaseResponseData;
import com.chen.apilibrary.http.HttpClient;
import com.chen.apilibrary.http.HttpInterface;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean.OfficialAccountBean;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean.OfficialAccountInfo;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding.SearchOfficialAccountActivityBinding;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.adapter.OfficialAccountListAdapter;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.adapter.OfficialAccountSectionItem;

import app.dialog3.NetUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public class SearchOfficialAccountActivity extends BaseNewUILightActivity {

    private static final String TAG = SearchOfficialAccountActivity.class.getSimpleName();
    SearchOfficialAccountActivityBinding binding;
    private OfficialAccountListAdapter adapter;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchOfficialAccountActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("搜索频道", ITitleBarLayout.Position.MIDDLE);
        binding.titleBar.getRightGroup().setVisibility(View.GONE);
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip is hidden before each search. Earlier rows stay in the adapter until a
                // non-empty response replaces them.
                binding.notFoundTip.setVisibility(View.GONE);
                // The raw text is sent untrimmed, and an empty string is still queried.
                String text = binding.searchEdit.getText().toString();
                queryAccount(text);
            }
        });
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The adapter reports row actions as an (info, action) pair. follow subscribes, click
        // opens the account's info screen with its id, and any other action string is ignored.
        adapter = new OfficialAccountListAdapter(new Function2<OfficialAccountInfo, String, Unit>() {
            @Override
            public Unit invoke(OfficialAccountInfo info, String action) {
                switch (action) {
                    case "follow":
                        handleFollowAction(info);
                        break;
                    case "click":
                        OfficialAccountInfoActivity.Companion.start(SearchOfficialAccountActivity.this, info.getOfficialAccount());
                        break;
                }
                return null;
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Subscribes to the account by its id and toasts the server's message, or the error message on
     * failure.
     */
    private void handleFollowAction(OfficialAccountInfo info) {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.addParams("officialAccountUserId", info.getOfficialAccount());
        NetUtil.showProgressDialog(this, "", false);
        HttpClient.OfficialAccountSubscribe(requestBean, new HttpInterface() {
            @Override
            public void onSuccess(int code, BaseResponseData res) {
                ToastUtil.toastLongMessage(res.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onComplete() {

            }
        }, 1);
    }

    private void setNotFound() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.notFoundTip.setText("没有找到相关频道");
        binding.notFoundTip.setVisibility(View.VISIBLE);
    }

    private void queryAccount(String keyword) {
        BaseRequestBean requestBean = new BaseRequestBean();
        // The keyword is sent under the channelId parameter, and each result row later shows that
        // bean's channel id.
        requestBean.addParams("channelId", keyword);
        NetUtil.showProgressDialog(this, "", false);
        HttpClient.officialAccountSearch(requestBean, new HttpInterface() {
            @Override
            public void onSuccess(int code, BaseResponseData res) {

                // Serializing res.getData() to a JSON string and parsing it back lets fastjson map
                // whatever structure it holds onto OfficialAccountBean. A null or empty result
                // shows the not-found tip instead of the list.
                List<OfficialAccountBean> officialAccountBeans = JSON.parseArray(JSON.toJSONString(res.getData()), OfficialAccountBean.class);
                if (officialAccountBeans == null || officialAccountBeans.isEmpty()) {
                    setNotFound();
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.notFoundTip.setVisibility(View.GONE);
                    List<OfficialAccountInfo> officialAccounts = new ArrayList<>();
                    List<OfficialAccountSectionItem> originItems = new ArrayList<>();
                    for (int i = 0; i < officialAccountBeans.size(); i++) {
                        OfficialAccountBean bean = officialAccountBeans.get(i);
                        // Fields the search response does not carry are filled with fixed values
                        // (100000L, 0L and two empty strings). The subscriber count and the
                        // subscribed state come from the bean.
                        OfficialAccountInfo info = new OfficialAccountInfo(bean.getOfficialAccountUserId(), bean.getOwnerAccount(), bean.getName(), bean.getIntroduction(), bean.getFaceUrl(), 100000L, bean.getSubscriberCount(), 0L, "", "", bean.isSubscribed());
                        officialAccounts.add(info);
                        // Each row's subtitle is the channel id prefixed with "ID: ", so a channel
                        // id of 8848 shows as ID: 8848.
                        originItems.add(new OfficialAccountSectionItem.RecommendationItem(info, "ID: " + bean.getChannelId()));
                    }
                    // The adapter receives only this search's rows, built in the same order as the
                    // response.
                    adapter.submitList(originItems);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onComplete() {

            }
        }, 1);
    }

}
