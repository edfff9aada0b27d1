/*
 * Lists the channels owned by the current user. onCreate sets the title, builds the adapter and
 * calls queryAccount, which fetches the owner's channel list. Each entry becomes an
 * OfficialAccountInfo wrapped in a list item, and the items go to the adapter; if none come back,
 * an empty tip is shown instead. Adapter events of type "follow" send a subscribe request, and
 * events of type "click" open the channel's info screen.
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
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding.MyOfficialAccountActivityBinding;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.adapter.OfficialAccountListAdapter;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.adapter.OfficialAccountSectionItem;

import app.dialog3.NetUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public class MyOfficialAccountActivity extends BaseNewUILightActivity {

    private static final String TAG = "MyOfficialAccountActivity";
    MyOfficialAccountActivityBinding binding;
    private OfficialAccountListAdapter adapter;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyOfficialAccountActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("我的频道", ITitleBarLayout.Position.MIDDLE);
        binding.titleBar.getRightGroup().setVisibility(View.GONE);
        setupRecyclerView();
        queryAccount();
    }

    private void setupRecyclerView() {
        // The callback gets the account and an action type string; any type other than "follow" or
        // "click" is ignored.
        adapter = new OfficialAccountListAdapter(new Function2<OfficialAccountInfo, String, Unit>() {
            @Override
            public Unit invoke(OfficialAccountInfo officialAccountInfo, String type) {
                switch (type) {
                    case "follow":
                        handleFollowAction(officialAccountInfo);
                        break;
                    case "click":
                        OfficialAccountInfoActivity.Companion.start(MyOfficialAccountActivity.this,
                                officialAccountInfo.getOfficialAccount());
                        break;
                }
                // A Java implementation of Kotlin's Function2 returns null here in place of Unit.
                return null;
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    private void queryAccount() {
        NetUtil.showProgressDialog(this, "", false);
        HttpClient.OfficialAccountOwnerOfficialList(new HttpInterface() {
            @Override
            public void onSuccess(int requestCode, BaseResponseData data) {
                // The payload is turned back into JSON text and parsed as a typed list, so
                // whatever object getData returns becomes a list of OfficialAccountBean; the null
                // check below covers a parse that yields null.
                List<OfficialAccountBean> datas = JSON.parseArray(JSON.toJSONString(data.getData()),
                        OfficialAccountBean.class);
                if (datas == null || datas.isEmpty()) {
                    setNotFound();
                    return;
                }
                // Undoes what setNotFound did, in case an earlier query had hidden the list.
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.notFoundTip.setVisibility(View.GONE);
                List<OfficialAccountInfo> infos = new ArrayList<>();
                List<OfficialAccountSectionItem> myCurrentItems = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    OfficialAccountBean bean = datas.get(i);
                    // Fields the bean does not supply are filled with fixed values in the
                    // constructor call.
                    OfficialAccountInfo info = new OfficialAccountInfo(
                            bean.getOfficialAccountUserId(),
                            bean.getOwnerAccount(),
                            bean.getName(),
                            bean.getIntroduction(),
                            bean.getFaceUrl(),
                            10_0000,
                            bean.getSubscriberCount(),
                            0,
                            "",
                            "", bean.isSubscribed());
                    infos.add(info);
                    // Example: subscriberCount 12 and channelId "abc" give the labels "订阅人数: 12"
                    // and "ID: abc".
                    OfficialAccountSectionItem.AccountItem myAccountItem = new OfficialAccountSectionItem.AccountItem(
                            info, true, "订阅人数: " + bean.getSubscriberCount(), "ID: " + bean.getChannelId());
                    myCurrentItems.add(myAccountItem);
                }
                // Submits the freshly built list, so the adapter gets the full current result of
                // each query.
                adapter.submitList(myCurrentItems);
            }

            @Override
            public void onFailure(int requestCode, String error) {
                ToastUtil.toastShortMessage(error);
            }

            @Override
            public void onComplete() {

            }
        }, 1);
    }

    private void setNotFound() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.notFoundTip.setText("暂无频道");
        binding.notFoundTip.setVisibility(View.VISIBLE);
    }

    private void handleFollowAction(OfficialAccountInfo item) {
        BaseRequestBean bean = new BaseRequestBean();
        // The account's getOfficialAccount value is sent as the officialAccountUserId parameter.
        bean.addParams("officialAccountUserId", item.getOfficialAccount());
        NetUtil.showProgressDialog(this, "", false);
        HttpClient.OfficialAccountSubscribe(bean, new HttpInterface() {
            @Override
            public void onSuccess(int requestCode, BaseResponseData data) {
                // On success only the server's message is shown; the list is not queried again.
                ToastUtil.toastLongMessage(data.getMsg());
            }

            @Override
            public void onFailure(int requestCode, String error) {
                ToastUtil.toastShortMessage(error);
            }

            @Override
            public void onComplete() {
            }
        }, 1);
    }
}
