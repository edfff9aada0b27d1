/*
 * Shows the channel list and its title-bar menu. onResume posts a reload; runFirstUpdate fetches
 * every channel over HTTP and splits them into a followed section and an others section in the
 * shared items list; runSecondUpdate hands that list to the adapter and sets the list's
 * visibility. The static handlers take the activity as a parameter and reach its binding, items
 * and menuWindow directly. Adapter taps either follow a channel, which reloads the list on
 * success, or open the channel's info page, while handleFirstClick builds a popup menu whose three
 * entries each dismiss it and start another screen.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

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
import com.tencent.qcloud.tuikit.timcommon.util.PopWindowUtil;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.R;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean.OfficialAccountBean;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean.OfficialAccountInfo;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding.ActivityOfficialAccountListBinding;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding.OfficialAccountMenuPopLayoutBinding;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.adapter.OfficialAccountListAdapter;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.adapter.OfficialAccountSectionItem;

import java.util.ArrayList;
import java.util.List;

import app.dialog3.NetUtil;
import kotlin.Unit;

/**
 * The channel list (contacts header "channels"): the channels followed, then the others to follow.
 * The title bar's menu creates a channel, lists one's own channels or searches one. Each visit
 * reloads the list.
 */
public class OfficialAccountListActivity extends BaseNewUILightActivity {
    /**
     * Package-private so the static handlers below can reach the views; it is set in onCreate, so
     * nothing may touch it before that.
     */
    ActivityOfficialAccountListBinding binding;
    private OfficialAccountListAdapter adapter;
    /**
     * Null until handleFirstClick first shows the menu; each later opening replaces it with a new
     * window, so only the latest one is tracked.
     */
    private PopupWindow menuWindow;
    /**
     * Rows built by the last successful load; runFirstUpdate fills it and runSecondUpdate submits
     * it, and the adapter copies it, so clearing it here does not change the shown rows until the
     * next submit.
     */
    private final List<OfficialAccountSectionItem> items = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOfficialAccountListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.officialAccountListTitleBar.setTitle(getString(R.string.official_account_official_channel), ITitleBarLayout.Position.MIDDLE);
        binding.officialAccountListTitleBar.setOnLeftClickListener(v -> finish());
        binding.officialAccountListTitleBar.setRightIcon(R.drawable.contact_chat_extension_title_bar_more_menu_light);
        binding.officialAccountListTitleBar.setOnRightClickListener(new OfficialAccountListClickListener(this, 0));
        // The adapter sends "follow" from a row's follow button; any other action, such as a row
        // tap, opens that channel's info page. The lambda must return Unit.INSTANCE because the
        // adapter takes a Kotlin Function2.
        adapter = new OfficialAccountListAdapter((info, action) -> {
            if ("follow".equals(action)) {
                follow(info);
            } else {
                OfficialAccountInfoActivity.Companion.start(this, info.getOfficialAccount());
            }
            return Unit.INSTANCE;
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the list view defers the work to the UI thread's queue instead of running it
        // inside onResume; it runs on every resume, so coming back from another screen refetches.
        binding.recyclerView.post(new OfficialAccountListRunnable(this, 0));
    }

    /** Menu: create, my channels, search. */
    /** One frame of the menu's fade (app.ui.AnimatorUpdateHandler's default mode). */
    public static void l(OfficialAccountListActivity activity, android.animation.ValueAnimator animator) {
        // The window exists only after the menu has been opened; the alpha follows the animator's
        // fraction, which runs from 0 to 1, so a forward animator fades the menu in.
        if (activity.menuWindow != null && activity.menuWindow.getContentView() != null) {
            activity.menuWindow.getContentView().setAlpha(animator.getAnimatedFraction());
        }
    }

    public static void handleFirstClick(OfficialAccountListActivity activity, View view) {
        // A fresh menu layout is inflated on every opening, so its three click listeners are bound
        // anew each time.
        OfficialAccountMenuPopLayoutBinding menu = OfficialAccountMenuPopLayoutBinding.inflate(activity.getLayoutInflater());
        menu.menuCreateChannel.setOnClickListener(new OfficialAccountListClickListener(activity, 1));
        menu.menuMyChannel.setOnClickListener(new OfficialAccountListClickListener(activity, 2));
        menu.menuSearchChannel.setOnClickListener(new OfficialAccountListClickListener(activity, 3));
        activity.menuWindow = PopWindowUtil.popupWindow(menu.getRoot(), view, 0, 0);
    }

    public static void handleSecondClick(OfficialAccountListActivity activity, View view) {
        activity.open(CreateOfficialAccountActivity.class);
    }

    public static void handleThirdClick(OfficialAccountListActivity activity, View view) {
        activity.open(MyOfficialAccountActivity.class);
    }

    public static void handleFourthClick(OfficialAccountListActivity activity, View view) {
        activity.open(SearchOfficialAccountActivity.class);
    }

    private void open(Class<?> page) {
        // Dismissing first keeps the popup from still showing over this screen when the user comes
        // back.
        if (menuWindow != null) {
            menuWindow.dismiss();
        }
        startActivity(new Intent(this, page));
    }

    /** true while the list loads (the progress dialog). */
    public static void applyFirstFlag(OfficialAccountListActivity activity, boolean loading) {
        if (loading) {
            NetUtil.showProgressDialog(activity, "", true);
        } else {
            NetUtil.dismissProgressDialog();
        }
    }

    /** Whether any channel is listed. */
    public static void applySecondFlag(OfficialAccountListActivity activity, boolean hasItems) {
        // GONE rather than INVISIBLE, so an empty list takes no space.
        activity.binding.recyclerView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }

    /** Loads all channels: followed ones first, then the others. */
    public static void runFirstUpdate(OfficialAccountListActivity activity) {
        // UI work in this method is posted to the list view rather than done directly, so it runs
        // on the view's UI thread whatever thread the HTTP callbacks use.
        activity.binding.recyclerView.post(new OfficialAccountListFlagRunnable(activity, true, 0));
        HttpClient.officialAccountSearch(new BaseRequestBean(), new HttpInterface() {
            @Override
            public void onSuccess(int requestCode, BaseResponseData data) {
                // The response data is serialized back to JSON text and parsed as a list of beans,
                // turning whatever shape getData returns into typed objects; the null check covers
                // a parse that yields no list.
                List<OfficialAccountBean> beans = JSON.parseArray(JSON.toJSONString(data.getData()), OfficialAccountBean.class);
                List<OfficialAccountSectionItem> followed = new ArrayList<>();
                List<OfficialAccountSectionItem> others = new ArrayList<>();
                if (beans != null) {
                    for (OfficialAccountBean bean : beans) {
                        OfficialAccountInfo info = toInfo(bean);
                        // Example: beans A (subscribed), B and C (not) give five rows: the
                        // followings header, A, the find-channels header, B, C. A followed row
                        // always shows its description.
                        if (bean.isSubscribed()) {
                            followed.add(new OfficialAccountSectionItem.AccountItem(info, true, bean.getIntroduction(), "ID: " + bean.getChannelId()));
                        } else {
                            others.add(new OfficialAccountSectionItem.RecommendationItem(info, "ID: " + bean.getChannelId()));
                        }
                    }
                }
                // Cleared only on success, so a failed request leaves the previous rows in place.
                // A section's header is added only when it has at least one channel, so an empty
                // answer gives an empty list with no headers.
                activity.items.clear();
                if (!followed.isEmpty()) {
                    activity.items.add(new OfficialAccountSectionItem.Header(activity.getString(R.string.official_account_my_followings)));
                    activity.items.addAll(followed);
                }
                if (!others.isEmpty()) {
                    activity.items.add(new OfficialAccountSectionItem.Header(activity.getString(R.string.official_account_find_official_channels)));
                    activity.items.addAll(others);
                }
                activity.binding.recyclerView.post(new OfficialAccountListRunnable(activity, 1));
            }

            @Override
            public void onFailure(int requestCode, String error) {
                // The server's error text is shown as is; the rows are not touched.
                ToastUtil.toastShortMessage(error);
            }

            @Override
            public void onComplete() {
                activity.binding.recyclerView.post(new OfficialAccountListFlagRunnable(activity, false, 0));
            }
        }, 1);
    }

    /** Shows the loaded rows. */
    public static void runSecondUpdate(OfficialAccountListActivity activity) {
        // Submits every row at once; the flag posted next carries whether any row exists.
        activity.adapter.submitList(activity.items);
        activity.binding.recyclerView.post(new OfficialAccountListFlagRunnable(activity, !activity.items.isEmpty(), 1));
    }

    static OfficialAccountInfo toInfo(OfficialAccountBean bean) {
        return toInfo(bean, null);
    }

    /** customString: the channel's {channelId, buttons} as the server keeps it; null: no buttons. */
    static OfficialAccountInfo toInfo(OfficialAccountBean bean, String customString) {
        // With no customString the channel gets an empty button list. JSON.toJSONString quotes and
        // escapes a string ID, so an ID of abc gives {"channelId":"abc","buttons":[]}.
        String custom = customString != null ? customString
                : "{\"channelId\":" + JSON.toJSONString(bean.getChannelId()) + ",\"buttons\":[]}";
        return new OfficialAccountInfo(bean.getOfficialAccountUserId(), bean.getOwnerAccount(), bean.getName(), bean.getIntroduction(),
                bean.getFaceUrl(), 100000L, bean.getSubscriberCount(), 0L, "", custom, bean.isSubscribed());
    }

    private void follow(OfficialAccountInfo info) {
        BaseRequestBean bean = new BaseRequestBean();
        // The channel is named by its IM user ID, taken from getOfficialAccount.
        bean.addParams("officialAccountUserId", info.getOfficialAccount());
        HttpClient.OfficialAccountSubscribe(bean, new HttpInterface() {
            @Override
            public void onSuccess(int requestCode, BaseResponseData data) {
                ToastUtil.toastShortMessage(data.getMsg());
                // A full reload moves the newly followed channel from the others section into the
                // followings section.
                runFirstUpdate(OfficialAccountListActivity.this);
            }

            @Override
            public void onFailure(int requestCode, String error) {
                // On failure the list is not reloaded.
                ToastUtil.toastShortMessage(error);
            }

            @Override
            public void onComplete() {
            }
        }, 1);
    }
}
