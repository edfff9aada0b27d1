/*
 * Tests the main screen against a backend with IM started: the navigation bar's unread badges, the
 * colour of chat bubbles against their text, and group creation from the title-bar menu. A backend
 * is started before each test and stopped after it. Each test registers its own users with
 * distinct phone numbers, builds MainActivity and drives it by clicks. Incoming messages and
 * friend requests are injected with the SDK's sendMessageAs and addFriendAs calls, so they arrive
 * as if sent by another account.
 */
package com.calviro.im.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.august.wqiapp.R;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.newui.page.ChatScreensTest;
import com.tencent.qcloud.tuikit.tuichat.newui.page.TUIC2CChatNewActivity;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tuikit.tuicontact.newui.pages.CreateGroupNewUIActivity;
import com.tencent.qcloud.tuikit.tuicontact.newui.pages.NewFriendNewUIActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import support.AppTestSupport;

/** The main screen's tab badges, the chat bubbles and the menu's group creation, with two or three accounts. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobsTest {
    /**
     * A new backend for each test, assigned in start and released in stop.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startWithIm();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Passes "mt" plus the phone as the helper's first argument. allowType is the user's
     * add-friend rule: NEED_CONFIRM leaves requests pending, while ALLOW_ANY lets addFriend
     * succeed at once, which the group test relies on.
     */
    private Store.User user(String phone, String nickName, int allowType) {
        return AppTestSupport.imUser(server, "mt" + phone, phone, nickName, allowType);
    }

    /**
     * The tab's view is the navigation bar's child at that index, where 0 is conversations and 1
     * is contacts in these tests. Its unread_view holds the badge text.
     */
    private static TextView badge(MainActivity main, int tab) {
        return ((ViewGroup) main.findViewById(R.id.main_navigation_bar)).getChildAt(tab).findViewById(R.id.unread_view);
    }

    @Test
    public void theConversationTabCountsUnreadMessagesUntilTheyAreRead() {
        Store.User alice = user("13900000701", "Alice", V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM);
        Store.User bob = user("13900000702", "Bob", V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no messages yet the conversation badge is hidden.
        assertEquals(View.GONE, badge(main, 0).getVisibility());

        // Two messages from Alice to Bob, so the badge should read "2", one per unread message.
        for (String text : new String[]{"hi", "there"}) {
            V2TIMManager.getMessageManager().sendMessageAs(alice.accid, V2TIMManager.getMessageManager().createTextMessage(text), bob.accid, null);
        }
        // Running the main looper delivers the unread-count callbacks the SDK posted, which update
        // the badge.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, badge(main, 0).getVisibility());
        assertEquals("2", badge(main, 0).getText().toString());

        // Opening the chat with Alice marks her conversation read. The unread total drops to zero
        // and the badge hides again.
        ChatScreensTest.openChat("TUIC2CChatNewActivity", alice.accid, TUIC2CChatNewActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, badge(main, 0).getVisibility());
    }

    @Test
    public void theContactsTabShowsAFriendRequestUntilItIsAccepted() throws Exception {
        Store.User alice = user("13900000711", "Alice", V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM);
        Store.User bob = user("13900000712", "Bob", V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the server's own request, as the backend hands it on
        V2TIMManager.getFriendshipManager().addFriendAs(alice.accid, new V2TIMFriendAddApplication(bob.accid), null);
        ShadowLooper.idleMainLooper();
        // The contacts badge counts pending friend requests, here exactly one.
        assertEquals(View.VISIBLE, badge(main, 1).getVisibility());
        assertEquals("1", badge(main, 1).getText().toString());

        ((ViewGroup) main.findViewById(R.id.main_navigation_bar)).getChildAt(1).performClick();
        // The list is never laid out in this test, so the header at position 0 is created and
        // bound by hand to reach its new-friend entry.
        RecyclerView contacts = main.findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.contact_member_list);
        RecyclerView.ViewHolder header = contacts.getAdapter().createViewHolder(contacts, contacts.getAdapter().getItemViewType(0));
        contacts.getAdapter().bindViewHolder(header, 0);
        header.itemView.findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.cat_new_friend).performClick();
        NewFriendNewUIActivity requests = AppTestSupport.next(main, NewFriendNewUIActivity.class, 3000);
        ListView list = requests.findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.new_friend_list);
        // getView builds the first request's row directly, and its agree button accepts the
        // request. Once accepted, nothing is pending and the contacts badge should hide.
        list.getAdapter().getView(0, null, list).findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.agree).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, badge(main, 1).getVisibility());
    }

    @Test
    public void bothSidesOfAChatTakeABubbleUnlikeTheirText() {
        Store.User alice = user("13900000721", "Alice", V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM);
        Store.User bob = user("13900000722", "Bob", V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM);
        // A message is received first so the chat has an incoming row. Sending one more gives one
        // row on each side.
        V2TIMManager.getMessageManager().sendMessageAs(alice.accid, V2TIMManager.getMessageManager().createTextMessage("hi bob"), bob.accid, null);
        TUIC2CChatNewActivity chat = ChatScreensTest.openChat("TUIC2CChatNewActivity", alice.accid, TUIC2CChatNewActivity.class);
        ((EditText) chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_message_input)).setText("hello alice");
        chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.send_btn).performClick();

        List<View> rows = ChatScreensTest.rows(chat);
        // Exactly two rows: the received message and the sent one.
        assertEquals(2, rows.size());
        for (View row : rows) {
            GradientDrawable bubble = (GradientDrawable) row.findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.msg_area).getBackground();
            TextView text = row.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.msg_body_tv);
            // On both sides the text colour must differ from the bubble's fill colour. The cast
            // requires msg_area's background to be a GradientDrawable.
            assertNotEquals(text.getCurrentTextColor(), bubble.getColor().getDefaultColor());
        }
    }

    @Test
    public void aGroupFromTheMenuHasThePickedFriendsAndADefaultAvatar() throws Exception {
        // Bob and Carol accept any request, so the two addFriend calls make them friends at once
        // and they appear in the picker. Alice is never picked, yet the final check expects her
        // among exactly three members.
        Store.User bob = user("13900000731", "Bob", V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY);
        Store.User carol = user("13900000732", "Carol", V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY);
        Store.User alice = user("13900000733", "Alice", V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM);
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(bob.accid), null);
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(carol.accid), null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_title_right_icon).performClick();
        // The menu popup's content is a RecyclerView. Laying it out creates its rows as children,
        // and child 1 is the entry that opens the member picker.
        RecyclerView menu = (RecyclerView) main.menuWindow.getContentView();
        layout(menu);
        menu.getChildAt(1).performClick();
        StartGroupMemberSelectActivity picker = AppTestSupport.next(main, StartGroupMemberSelectActivity.class, 3000);
        ListView friends = picker.findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.selection_list);
        // Rows 0 and 1 are the two friends, checked directly on the ListView.
        friends.setItemChecked(0, true);
        friends.setItemChecked(1, true);
        ((TitleBarLayout) picker.findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.selection_title)).getRightGroup().performClick();
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are handed back to MainActivity, which then starts the create screen.
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        CreateGroupNewUIActivity create = AppTestSupport.next(main, CreateGroupNewUIActivity.class, 3000);
        ((EditText) create.findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.group_name_edit)).setText("Hikers");
        RecyclerView avatars = create.findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.avatar_picker_list);
        layout(avatars);
        // Picks the first avatar; later the group's face URL must end in group_avatar_1.png.
        avatars.getChildAt(0).performClick();
        create.findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.create_group_btn).performClick();
        // Polls for up to 5000 ms until the create screen finishes, by which point the group
        // exists on the IM side.
        AppTestSupport.until(create::isFinishing, 5000);

        // im turns the callback call into a returned value. Only one group was created, so element
        // 0 is it.
        V2TIMGroupInfo group = AppTestSupport.<List<V2TIMGroupInfo>>im(V2TIMManager.getGroupManager()::getJoinedGroupList).get(0);
        assertEquals("Hikers", group.getGroupName());
        assertTrue(group.getFaceUrl().endsWith("group_avatar_1.png"));
        // Filter 0 asks for all members and nextSeq 0 asks for the first page.
        V2TIMGroupMemberInfoResult members = AppTestSupport.im(callback -> V2TIMManager.getGroupManager().getGroupMemberList(group.getGroupID(), 0, 0, callback));
        List<String> ids = new ArrayList<>();
        for (V2TIMGroupMemberFullInfo member : members.getMemberInfoList()) {
            ids.add(member.getUserID());
        }
        assertTrue(ids.containsAll(List.of(alice.accid, bob.accid, carol.accid)));
        // containsAll together with a size of 3 means the members are exactly these three
        // accounts.
        assertEquals(3, ids.size());
    }

    /**
     * Measures 1000 px wide exactly and at most 3000 px tall, then lays out in that box, so the
     * RecyclerView creates child views for its first items before they are clicked.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 3000);
    }
}
