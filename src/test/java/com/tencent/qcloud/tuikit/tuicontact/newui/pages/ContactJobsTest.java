/*
 * Drives the contacts tab and the screens it opens by clicking views, then checks both the screens
 * and the IM state read back through the friendship and group managers. Each test seeds accounts
 * with the user helper, which leaves the last-created user signed in, so the order of those calls
 * decides who acts; useAccount switches the acting user partway through a test. Screens opened by
 * a click are picked up with started, and list rows are built with row.
 */
package com.tencent.qcloud.tuikit.tuicontact.newui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.calviro.im.main.MainActivity;
import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerViewNew;
import com.tencent.qcloud.tuikit.timcommon.component.activities.ImageSelectActivity;
import com.tencent.qcloud.tuikit.tuichat.newui.page.TUIC2CChatNewActivity;
import com.tencent.qcloud.tuikit.tuichat.newui.page.TUIGroupChatNewActivity;
import com.tencent.qcloud.tuikit.tuicontact.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import support.AppTestSupport;

/** The contacts tab of the main screen and the screens it opens, against the IM and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {
    /**
     * Started before every test and stopped after it; the user helper and useAccount take it to
     * reach the backend.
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

    /** A backend user under its own IM id, with its IM nick name; ends signed in as that user. */
    private Store.User user(String phone, String nickName, boolean allowAny) {
        // The id passed on is the phone with a ct prefix, so 13900000101 becomes ct13900000101;
        // allowAny picks between accepting any friend request and needing confirmation.
        return AppTestSupport.imUser(server, "ct" + phone, phone, nickName,
                allowAny ? V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY : V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM);
    }

    /**
     * Passes a throwaway plain Activity, the expected class and a 3000 limit to
     * AppTestSupport.next, and returns what that gives back as the expected type.
     */
    private static <T extends Activity> T started(Class<T> expected) throws InterruptedException {
        return AppTestSupport.next(Robolectric.buildActivity(Activity.class).get(), expected, 3000);
    }

    /**
     * Builds and binds a fresh holder straight from the adapter, so a row can be read and clicked
     * without a layout pass; each call yields a new view, still wired to the listeners the adapter
     * binds.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static MainActivity contactsTab() {
        // Clicks the second entry of the navigation bar to reach the contacts tab, then runs the
        // queued main-thread work so the tab is filled before the caller reads it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.august.wqiapp.R.id.main_navigation_bar)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static List<String> friends() {
        // Collects the user IDs in the signed-in user's friend list, read through
        // AppTestSupport.im.
        List<String> ids = new ArrayList<>();
        for (V2TIMFriendInfo info : AppTestSupport.<List<V2TIMFriendInfo>>im(V2TIMManager.getFriendshipManager()::getFriendList)) {
            ids.add(info.getUserID());
        }
        return ids;
    }

    @Test
    public void contactsTabListsFriendsUnderTheirLetterAndCountsRequests() throws Exception {
        // Zed accepts anyone, while Alice and Bob need confirmation; Bob, created last, is the one
        // signed in.
        Store.User zed = user("13900000101", "Zed", true);
        Store.User alice = user("13900000102", "Alice", false);
        Store.User bob = user("13900000103", "Bob", false);
        // Alice needs confirmation, so Bob's request stays pending; it is the single unread
        // request the badge counts.
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(alice.accid), null);
        AppTestSupport.useAccount(server, alice);
        // Zed accepts anyone, so Alice and Zed become friends at once.
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(zed.accid), null);

        MainActivity main = contactsTab();
        RecyclerView list = main.findViewById(R.id.contact_member_list);
        // Two items: the header row at position 0 and Zed; Bob is absent because his request was
        // never accepted.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView badge = row(list, 0).findViewById(R.id.new_friend_unread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        assertEquals("Zed", ((TextView) row(list, 1).findViewById(R.id.tvName)).getText().toString());

        row(list, 1).findViewById(R.id.contact_item_layout).performClick();
        FriendProfileNewUIActivity profile = started(FriendProfileNewUIActivity.class);
        assertEquals("Zed", ((TextView) profile.findViewById(R.id.friend_nick_name)).getText().toString());

        // The header's official-service entry starts the chat directly, so its intent is read from
        // the application's started-activity queue.
        row(list, 0).findViewById(R.id.cat_official_service).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIC2CChatNewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10000", chat.getStringExtra("chatId"));
    }

    @Test
    public void aUserFoundByNumberGetsTheFriendRequest() throws Exception {
        Store.User bob = user("13900000201", "Bob", false);
        // Alice is created last, so she is the one who searches for Bob and sends him the request.
        Store.User alice = user("13900000202", "Alice", false);

        TUICore.startActivity("AddMoreNewUIActivity", null);
        AddMoreNewUIActivity search = started(AddMoreNewUIActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText(bob.phone);
        search.findViewById(R.id.search_button).performClick();
        // The search result appears asynchronously; this polls for up to 5000 until the detail
        // area shows.
        AppTestSupport.until(() -> search.findViewById(R.id.friend_detail_area).getVisibility() == View.VISIBLE, 5000);
        assertEquals("Bob", ((TextView) search.findViewById(R.id.friend_nick_name)).getText().toString());

        search.findViewById(R.id.btn_add).performClick();
        FriendProfileNewUIActivity profile = started(FriendProfileNewUIActivity.class);
        profile.findViewById(R.id.add_friend_send_btn).performClick();
        // Sending the request finishes the profile screen, and the poll waits for that.
        AppTestSupport.until(profile::isFinishing, 5000);
        assertTrue(profile.isFinishing());

        // As Bob, exactly one application is waiting, and it is from Alice.
        AppTestSupport.useAccount(server, bob);
        V2TIMFriendApplicationResult result = AppTestSupport.im(V2TIMManager.getFriendshipManager()::getFriendApplicationList);
        assertEquals(1, result.getFriendApplicationList().size());
        V2TIMFriendApplication application = result.getFriendApplicationList().get(0);
        assertEquals(alice.accid, application.getUserID());
    }

    @Test
    public void aFriendsProfileTakesARemarkAndBlocksTheFriend() throws Exception {
        Store.User zed = user("13900000301", "Zed", true);
        user("13900000302", "Alice", false);
        // Alice, signed in last, adds Zed, who accepts anyone, so Zed is her only friend; the
        // get(0) below relies on that.
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(zed.accid), null);

        Bundle param = new Bundle();
        param.putString("chatId", zed.accid);
        TUICore.startActivity("FriendProfileNewUIActivity", param);
        FriendProfileNewUIActivity profile = started(FriendProfileNewUIActivity.class);
        // The account field fills in after an asynchronous load, so the test waits until it shows
        // Zed's appid.
        AppTestSupport.until(() -> zed.appid.equals(((TextView) profile.findViewById(R.id.friend_account)).getText().toString()), 5000);
        assertEquals(zed.appid, ((TextView) profile.findViewById(R.id.friend_account)).getText().toString());

        profile.findViewById(R.id.remark).performClick();
        FriendEditRemarkNewUIActivity edit = started(FriendEditRemarkNewUIActivity.class);
        ((EditText) edit.findViewById(R.id.edit_remark_input)).setText("Zeddy");
        // Saving sets RESULT_OK on the edit screen and stores the remark on the IM friend record.
        edit.findViewById(R.id.btn_save_remark).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Zeddy", AppTestSupport.<List<V2TIMFriendInfo>>im(V2TIMManager.getFriendshipManager()::getFriendList).get(0).getFriendRemark());

        LineControllerViewNew blackList = profile.findViewById(R.id.blackList);
        assertTrue(blackList.getSwitchView().isShown());
        // Clicking the switch of the black-list row puts Zed on Alice's black list.
        blackList.getSwitchView().performClick();
        List<V2TIMFriendInfo> blocked = AppTestSupport.im(V2TIMManager.getFriendshipManager()::getBlackList);
        assertEquals(zed.accid, blocked.get(0).getUserID());
    }

    @Test
    public void theBlacklistFromTheContactsTabLiftsABlock() throws Exception {
        Store.User zed = user("13900000601", "Zed", true);
        user("13900000602", "Alice", false);
        // Alice blocks Zed directly through the IM manager, with no screen involved.
        V2TIMManager.getFriendshipManager().addToBlackList(java.util.Collections.singletonList(zed.accid), null);

        MainActivity main = contactsTab();
        row(main.findViewById(R.id.contact_member_list), 0).findViewById(R.id.cat_blacklist).performClick();
        BlackListNewUIActivity blackList = started(BlackListNewUIActivity.class);
        RecyclerView list = blackList.findViewById(R.id.black_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Zed", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        // Removing lifts the block in IM and also empties the on-screen list; both are checked.
        row(list, 0).findViewById(R.id.remove_btn).performClick();
        assertTrue(AppTestSupport.<List<V2TIMFriendInfo>>im(V2TIMManager.getFriendshipManager()::getBlackList).isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theGroupListOpensAChatAndItsSearchAsksToJoin() throws Exception {
        Store.User owner = user("13900000401", "Olga", false);
        BaseRequestBean team = new BaseRequestBean();
        team.addParams("icon", "");
        team.addParams("teamName", "Hikers");
        // Olga creates the group through the backend; the IM group ID in the reply is what the
        // chat intent must carry.
        String groupId = AppTestSupport.call(reply -> HttpClient.createGroup(team, reply, 1)).getGroupId();

        MainActivity main = contactsTab();
        // The header's group entry opens the list of joined groups, where Hikers is row 0.
        row(main.findViewById(R.id.contact_member_list), 0).findViewById(R.id.cat_group).performClick();
        GroupListNewUIActivity groups = started(GroupListNewUIActivity.class);
        RecyclerView list = groups.findViewById(R.id.contact_member_list);
        assertEquals("Hikers", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());
        row(list, 0).findViewById(R.id.contact_item_layout).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIGroupChatNewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(groupId, chat.getStringExtra("chatId"));

        // Creating Bob leaves him signed in, and a fresh MainActivity is built for him.
        Store.User bob = user("13900000402", "Bob", false);
        MainActivity bobsMain = contactsTab();
        row(bobsMain.findViewById(R.id.contact_member_list), 0).findViewById(R.id.cat_group).performClick();
        GroupListNewUIActivity bobsGroups = started(GroupListNewUIActivity.class);
        ((com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout) bobsGroups.findViewById(R.id.group_list_titlebar)).getRightGroup().performClick();
        AddMoreNewUIActivity search = started(AddMoreNewUIActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("100001");
        // Searching for 100001 finds the group and shows its name in the same detail area used for
        // users.
        search.findViewById(R.id.search_button).performClick();
        AppTestSupport.until(() -> search.findViewById(R.id.friend_detail_area).getVisibility() == View.VISIBLE, 5000);
        assertEquals("Hikers", ((TextView) search.findViewById(R.id.friend_nick_name)).getText().toString());
        search.findViewById(R.id.btn_add).performClick();
        FriendProfileNewUIActivity profile = started(FriendProfileNewUIActivity.class);
        profile.findViewById(R.id.add_friend_send_btn).performClick();

        // Back as Olga, the owner, the first group application comes from Bob.
        AppTestSupport.useAccount(server, owner);
        com.tencent.imsdk.v2.V2TIMGroupApplicationResult applications = AppTestSupport.im(V2TIMManager.getGroupManager()::getGroupApplicationList);
        assertEquals(bob.accid, applications.getGroupApplicationList().get(0).getFromUser());
    }

    @Test
    public void aGroupCreatedFromTheMenuOpensItsChat() throws Exception {
        Store.User alice = user("13900000501", "Alice", false);
        TUICore.startActivity("CreateGroupNewUIActivity", null);
        CreateGroupNewUIActivity create = started(CreateGroupNewUIActivity.class);
        ((EditText) create.findViewById(R.id.group_name_edit)).setText("Hikers");
        // The avatar button opens the image picker; grid item 2 is picked, and its thumbnail URI
        // becomes the expected face URL.
        create.findViewById(R.id.upload_avatar_btn).performClick();
        ImageSelectActivity picker = started(ImageSelectActivity.class);
        GridView grid = picker.findViewById(R.id.image_select_grid);
        grid.performItemClick(null, 2, 2);
        String avatar = ((ImageSelectActivity.ImageBean) grid.getAdapter().getItem(2)).getThumbnailUri();
        ((com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout) picker.findViewById(R.id.image_select_title)).getRightGroup().performClick();
        // Hands the picker's result code and intent to the create screen by hand; receiveResult
        // matches them to the picker's start intent.
        shadowOf(create).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        create.findViewById(R.id.create_group_btn).performClick();
        AppTestSupport.until(create::isFinishing, 5000);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIGroupChatNewActivity.class.getName(), chat.getComponent().getClassName());
        // The only joined group must match the chat's ID, the name, the picked avatar and Alice as
        // owner.
        List<V2TIMGroupInfo> joined = AppTestSupport.im(V2TIMManager.getGroupManager()::getJoinedGroupList);
        assertEquals(chat.getStringExtra("chatId"), joined.get(0).getGroupID());
        assertEquals("Hikers", joined.get(0).getGroupName());
        assertEquals(avatar, joined.get(0).getFaceUrl());
        assertEquals(alice.accid, joined.get(0).getOwner());
        assertTrue(create.isFinishing());
    }
}
