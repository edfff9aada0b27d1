package com.calviro.im.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.MultiCallback;
import app.dialog2.DeviceBindDialog;
import app.login.AppNotifyListener;
import app.main.actions.ConversationCallback;
import app.main.actions.MainMenuAdapter;
import app.main.actions.MainMenuClickHandler;
import app.main.actions.MainMenuItem;
import app.main.actions.TabBadge;
import app.push.dispatch.CallbackDispatcher;

import com.august.wqiapp.R;
import com.calviro.im.profile.newui.ProfileFragment;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.chen.apilibrary.http.HttpClient;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.newui.pages.TUIContactNewUIFragment;
import com.tencent.qcloud.tuikit.tuicontact.newui.util.NewUIContactStartChatUtils;
import com.tencent.qcloud.tuikit.tuiconversation.ConversationListFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen (classic style): conversations, contacts and me, switched by the bottom tabs.
 */
public class MainActivity extends AppCompatActivity {
    public static WeakReference activityRef;

    /** Conversations by ID, filled page by page when the marked-unread list is read. */
    public final HashMap conversationMap = new HashMap();
    public TabBadge conversationTab;
    public TabBadge contactTab;
    public TabBadge profileTab;
    public final List<TabBadge> tabs = new ArrayList<>();
    public TabBadge currentTab;
    private TextView titleView;
    private AppNotifyListener messageListener;
    public PopupWindow menuWindow;
    private ConversationCallback conversationCallback;
    private static final int CREATE_GROUP_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference(this);
        setContentView(R.layout.main_activity);
        titleView = findViewById(R.id.main_title_text);
        conversationTab = addTab(new TabBadge(new ConversationListFragment(), R.string.tab_conversation_tab_text), R.drawable.ic_tab_msg);
        contactTab = addTab(new TabBadge(new TUIContactNewUIFragment(), contactTitleRes()), R.drawable.ic_tab_contacts);
        profileTab = addTab(new TabBadge(new ProfileFragment(), profileTitleRes()), R.drawable.ic_tab_me);
        findViewById(R.id.main_title_right_icon).setOnClickListener(this::showMenu);
        selectTab(conversationTab);
        // New-message events (sent by newMessageListener for a message arriving in the background)
        // reach the reminder through this listener.
        messageListener = new AppNotifyListener(this, 2);
        TUICore.registerEvent(NEW_MESSAGE_EVENT, NEW_MESSAGE_SUB_KEY, messageListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(newMessageListener);
        // Tab badges: unread messages on the conversation tab, friend requests on the contacts tab.
        conversationCallback = new ConversationCallback(this);
        V2TIMManager.getConversationManager().addConversationListener(badgeConversationListener);
        V2TIMManager.getFriendshipManager().addFriendListener(badgeFriendListener);
        // The signed-in user's settings: while no device is bound the bind hint is offered.
        if (!TextUtils.isEmpty(app.storage.AppHelper.getHttpToken())) {
            DeviceBindDialog bindDialog = new DeviceBindDialog(this, R.style.tipDialog2);
            bindDialog.activity = this;
            HttpClient.getCurrUserInfo(new CallbackDispatcher(bindDialog, 3), 3);
        }
        // A push's "ext", handed on by the splash once logged in, names the chat to open.
        openPushedChat(getIntent().getStringExtra("ext"));
    }

    /** The ext names the chat with the chat screen's own keys: chatId, chatType, chatName, groupType. */
    private void openPushedChat(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return;
        }
        try {
            JSONObject chat = new JSONObject(ext);
            NewUIContactStartChatUtils.startChatActivity(chat.optString("chatId"), chat.optInt("chatType"),
                    chat.optString("chatName"), chat.optString("groupType", null));
        } catch (JSONException e) {
            Log.w("MainActivity", "push ext is not a chat: " + ext);
        }
    }

    /** A message that arrives while the app is in the background goes to the reminder. */
    private final V2TIMAdvancedMsgListener newMessageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                Map<String, Object> param = new HashMap<>();
                param.put("conversationID", TextUtils.isEmpty(msg.getGroupID()) ? "c2c_" + msg.getUserID() : "group_" + msg.getGroupID());
                TUICore.notifyEvent(NEW_MESSAGE_EVENT, NEW_MESSAGE_SUB_KEY, param);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        refreshConversationBadge();
        refreshContactBadge();
    }

    /** The conversations with unread messages, page by page into conversationMap (MultiCallback 7); ConversationCallback counts them. */
    private void refreshConversationBadge() {
        conversationMap.clear();
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setHasUnreadCount(true);
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 100, new MultiCallback(this, filter, conversationCallback, 7));
    }

    /** The friend applications, whose unread count goes on the contacts tab (DispatchTask 20; 21 on the minimalist screen). */
    private void refreshContactBadge() {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(friendApplicationCallback());
    }

    protected V2TIMValueCallback friendApplicationCallback() {
        return conversationCallback;
    }

    private final V2TIMConversationListener badgeConversationListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            refreshConversationBadge();
        }
    };

    private final V2TIMFriendshipListener badgeFriendListener = new V2TIMFriendshipListener() {
        @Override
        public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
            refreshContactBadge();
        }

        @Override
        public void onFriendApplicationListDeleted(List<String> userIDList) {
            refreshContactBadge();
        }
    };

    public static final String NEW_MESSAGE_EVENT = "eventNewMessage";
    public static final String NEW_MESSAGE_SUB_KEY = "eventSubKeyNewMessage";

    protected int tabLayout() {
        return R.layout.main_classic_bottom_tab_item_layout;
    }

    protected int contactTitleRes() {
        return R.string.tab_contact_tab_text;
    }

    protected int profileTitleRes() {
        return R.string.tab_profile_tab_text;
    }

    private TabBadge addTab(TabBadge tab, int iconRes) {
        ViewGroup bar = findViewById(R.id.main_navigation_bar);
        View item = LayoutInflater.from(this).inflate(tabLayout(), bar, false);
        ((ImageView) item.findViewById(R.id.tab_icon)).setImageResource(iconRes);
        ((TextView) item.findViewById(R.id.tab_text)).setText(tab.titleRes);
        tab.badgeView = item.findViewById(R.id.unread_view);
        item.setOnClickListener(v -> selectTab(tab));
        bar.addView(item);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.main_fragment_container, tab.fragment).hide(tab.fragment).commitNow();
        tabs.add(tab);
        return tab;
    }

    public void selectTab(TabBadge tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ViewGroup bar = findViewById(R.id.main_navigation_bar);
        for (int i = 0; i < tabs.size(); i++) {
            TabBadge t = tabs.get(i);
            boolean selected = t == tab;
            if (selected) {
                transaction.show(t.fragment);
            } else {
                transaction.hide(t.fragment);
            }
            TextView text = bar.getChildAt(i).findViewById(R.id.tab_text);
            text.setTextColor(getResources().getColor(selected ? R.color.start_primary : R.color.start_tab_normal));
        }
        transaction.commitNow();
        currentTab = tab;
        titleView.setText(tab.titleRes);
    }

    /** Shows the tab's unread count on its badge, hidden at 0. */
    public void updateTabBadge(TabBadge tab) {
        if (tab.unreadCount > 0) {
            tab.badgeView.setVisibility(View.VISIBLE);
            tab.badgeView.setText(tab.unreadCount > 99 ? "99+" : String.valueOf(tab.unreadCount));
        } else {
            tab.badgeView.setVisibility(View.GONE);
        }
    }

    /** The "+" menu's rows. */
    protected RecyclerView.Adapter menuAdapter() {
        List<MainMenuItem> items = new ArrayList<>();
        items.add(new MainMenuItem(getString(R.string.start_conversation), "AddMoreNewUIActivity"));
        items.add(new MainMenuItem(getString(R.string.create_group), "CreateGroupNewUIActivity"));
        items.add(new MainMenuItem("钱包", "MyWalletActivity2"));
        return new MainMenuAdapter(items, new MainMenuClickHandler(this));
    }

    /** Opens the "+" menu under the button. */
    public void showMenu(View anchor) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(menuAdapter());
        menuWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        menuWindow.showAsDropDown(anchor);
    }

    public void onMenuItemClick(MainMenuItem item) {
        if (menuWindow != null) {
            menuWindow.dismiss();
        }
        if ("CreateGroupNewUIActivity".equals(item.activityName)) {
            // the members first: the friend picker answers them to onActivityResult
            Bundle param = new Bundle();
            param.putBoolean("ContactGroupMemberSelectFriends", true);
            TUICore.startActivity(this, "StartGroupMemberSelectActivity", param, CREATE_GROUP_REQUEST);
            return;
        }
        TUICore.startActivity(item.activityName, null);
    }

    /** The picked members open the create-group screen, under the key it reads them from. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CREATE_GROUP_REQUEST || data == null) {
            return;
        }
        ArrayList<GroupMemberInfo> members = new ArrayList<>();
        for (String id : data.getStringArrayListExtra("list")) {
            GroupMemberInfo member = new GroupMemberInfo();
            member.setAccount(id);
            members.add(member);
        }
        Bundle param = new Bundle();
        param.putSerializable("groupMemberIdList", members);
        TUICore.startActivity("CreateGroupNewUIActivity", param);
    }

    /** Shows a notification (with the default sound) for a new message; a tap opens this screen. */
    public static void remindNewMessage(MainActivity activity) {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NEW_MESSAGE_EVENT,
                    activity.getString(R.string.tab_conversation_tab_text), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Notification notification = new NotificationCompat.Builder(activity, NEW_MESSAGE_EVENT)
                .setSmallIcon(R.drawable.ic_tab_msg)
                .setContentTitle(activity.getString(R.string.app_name))
                .setContentText(activity.getString(R.string.start_new_message))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(activity, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(1, notification);
    }

    /** The group of the new message is not muted: remind. */
    public static void onGroupInfoChecked(MainActivity activity) {
        remindNewMessage(activity);
    }

    /** The sender of the new message is not muted: remind. */
    public static void onReceiveOptionChecked(MainActivity activity) {
        remindNewMessage(activity);
    }

    @Override
    protected void onDestroy() {
        TUICore.unRegisterEvent(NEW_MESSAGE_EVENT, NEW_MESSAGE_SUB_KEY, messageListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(newMessageListener);
        V2TIMManager.getConversationManager().removeConversationListener(badgeConversationListener);
        V2TIMManager.getFriendshipManager().removeFriendListener(badgeFriendListener);
        if (activityRef != null && activityRef.get() == this) {
            activityRef = null;
        }
        super.onDestroy();
    }
}
