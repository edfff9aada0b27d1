/*
 * Fragment that shows the contact layout: onCreateView inflates it and initViews binds a new
 * ContactPresenter to it, then wires list item taps to the friend profile screen and the top
 * entries to new friends, groups, black list, channels and the official service chat. Most screens
 * start from the application context with FLAG_ACTIVITY_NEW_TASK, while the service chat is
 * launched by name through TUICore. Each onResume calls onFriendApplicationChanged on the contact
 * list view.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.newui.widget.ContactNewUILayout;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui.OfficialAccountListActivity;

public class TUIContactNewUIFragment extends BaseFragment {
    private static final String TAG = TUIContactNewUIFragment.class.getSimpleName();

    /**
     * Set in initViews during onCreateView and null before that, which onResume guards against.
     */
    private ContactNewUILayout mContactLayout;
    private ContactPresenter    presenter;

    public TUIContactNewUIFragment() {
    }

    /**
     * Public static bridge so the item click listener can be given as a method reference; it
     * forwards the position and item to the private showFriendProfile.
     */
    public static void openFriendProfile(int anInt, ContactItemBean

            fillData) {
        showFriendProfile(anInt, fillData);
    }

    // Static entry point that opens the official service chat of the given fragment
    public static void openServiceChat(TUIContactNewUIFragment fragment) {
        fragment.startServiceChat();
    }

    private void initViews(View view) {
        // 联系人分组 TUIContact
        mContactLayout = view.findViewById(R.id.contact_layout);
        // A new presenter is made each time the view is built, and its friend list listener is set
        // before the layout is bound to it.
        presenter = new ContactPresenter();
        presenter.setFriendListListener();

        // 将分组布局与数据进行绑定
        mContactLayout.setPresenter(presenter);

        // 初始化数据，设置默认样式
        mContactLayout.initDefault();

        // 在联系人选中的处理
        mContactLayout.getContactListView().setOnItemClickListener(TUIContactNewUIFragment::openFriendProfile);

        // "新朋友" "群组" "黑名单" 按钮的点击处理
        mContactLayout.setOnTopItemClickListener(new ContactNewUILayout.OnTopItemClickListener() {
            @Override
            public void onNewFriendClick() {
                // The application context is not an Activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                Intent intent = new Intent(ServiceInitializer.getAppContext(), NewFriendNewUIActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ServiceInitializer.getAppContext().startActivity(intent);
            }

            @Override
            public void onGroupClick() {
                Intent intent = new Intent(ServiceInitializer.getAppContext(), GroupListNewUIActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ServiceInitializer.getAppContext().startActivity(intent);
            }

            @Override
            public void onBlackListClick() {
                Intent intent = new Intent(ServiceInitializer.getAppContext(), BlackListNewUIActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ServiceInitializer.getAppContext().startActivity(intent);
            }

            @Override
            public void onChannelClick() {
                // Unlike the other entries, this one starts from the fragment's own context.
                Intent intent = new Intent(getContext(), OfficialAccountListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }

            @Override
            public void onOfficialServiceClick() {
                startServiceChat();
            }
        });
    }

    private static void showFriendProfile(int position, ContactItemBean contactItemBean) {
        Intent intent = new Intent(ServiceInitializer.getAppContext(), FriendProfileNewUIActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The selected contact is passed as the "content" extra.
        intent.putExtra("content", contactItemBean);
        ServiceInitializer.getAppContext().startActivity(intent);
    }

    /**
     * Packs the chat parameters into a Bundle and has TUICore start the activity registered under
     * the given name, so this class holds no direct reference to the chat screen.
     */
    private void startServiceChat() {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", "10000");
        // getString reads the fragment's resources, which requires the fragment to be attached.
        bundle.putString("chatName", getString(R.string.official_service));
        TUICore.startActivity("TUIC2CChatNewActivity", bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.contact_fragment_new, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        TUIContactLog.i(TAG, "onResume");
        // Both checks skip the call when onCreateView has not set the layout or the layout has no
        // list view.
        if (mContactLayout != null && mContactLayout.getContactListView() != null) {
            mContactLayout.getContactListView().onFriendApplicationChanged();
        }
    }
}
