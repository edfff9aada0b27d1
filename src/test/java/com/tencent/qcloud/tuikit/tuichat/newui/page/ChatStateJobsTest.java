/*
 * Runs chat scenarios with two or three accounts against a BackendServer made fresh for each test
 * and stopped after it. It checks state that outlives a screen: unread badges in the conversation
 * list, revocation on both sides, a group mention reaching only its target, and cleared history.
 * Accounts are made through user and switched with AppTestSupport.useAccount. Between switches,
 * each test acts as the account made last by user.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.page;

import static com.tencent.qcloud.tuikit.tuichat.newui.page.ChatScreensTest.createGroup;
import static com.tencent.qcloud.tuikit.tuichat.newui.page.ChatScreensTest.openChat;
import static com.tencent.qcloud.tuikit.tuichat.newui.page.ChatScreensTest.rows;
import static com.tencent.qcloud.tuikit.tuichat.newui.page.ChatScreensTest.send;
import static com.tencent.qcloud.tuikit.tuichat.newui.page.ChatScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import backend.BackendServer;
import backend.Store;

import com.calviro.im.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuicontact.newui.pages.FriendProfileNewUIActivity;
import com.tencent.qcloud.tuikit.tuigroup.newui.page.GroupInfoActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import support.AppTestSupport;

/** What a chat leaves behind: unread counts, revoked messages, mentions and cleared history, with two or three accounts. */
@RunWith(RobolectricTestRunner.class)
public class ChatStateJobsTest {
    /**
     * Set in start and stopped in stop, so each test has its own backend.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // The backend is started before the providers.
        server = AppTestSupport.startBackend();
        AppTestSupport.startProviders();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Store.User user(String phone, String nickName) {
        // Prefixes the phone with "cj" to form the account id, keeping these ids apart from the
        // "cs_" and "mm_" ids used by the other tests.
        return AppTestSupport.account(server, "cj" + phone, phone, nickName);
    }

    private static List<String> items(ListView list) {
        ShadowLooper.idleMainLooper();
        List<String> items = new ArrayList<>();
        // Reads the adapter's items instead of views; the cast fails if an item is not a String.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add((String) list.getAdapter().getItem(i));
        }
        return items;
    }

    private static <T extends Activity> T tap(ListView list, int position, Class<T> chat) throws InterruptedException {
        // Clicks the row at position, then waits for the given chat to start from the list's host
        // activity; the cast assumes the list's context is an Activity.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        return AppTestSupport.next((Activity) list.getContext(), chat, 1000);
    }

    @Test
    public void theConversationListFollowsTheImAndOpeningAChatClearsItsUnreadCount() throws Exception {
        Store.User alice = user("13900001801", "Alice");
        Store.User bob = user("13900001802", "Bob");
        // bob, made last, creates the group with alice and then sends her two direct messages.
        String groupId = createGroup(List.of(alice.accid), "");
        TUIC2CChatNewActivity bobChat = openChat("TUIC2CChatNewActivity", alice.accid, TUIC2CChatNewActivity.class);
        send(bobChat, "one");
        send(bobChat, "two");

        AppTestSupport.useAccount(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) main.conversationTab.fragment.getView()).getChildAt(0);
        // Each item is the title, two spaces, the unread count in brackets, a newline, then the
        // last message. Two unsent-to-alice messages give "Bob  (2)".
        assertEquals(List.of("Bob  (2)\ntwo"), items(list));
        // a message of the group arrives (the server's send) while the list is shown
        V2TIMManager.getMessageManager().sendMessageAs(bob.accid, V2TIMManager.getMessageManager().createTextMessage("meet at 8"), null, groupId);
        // The new group message puts the group first with a count of 1.
        assertEquals(List.of("chat group  (1)\nmeet at 8", "Bob  (2)\ntwo"), items(list));

        tap(list, 0, TUIGroupChatNewActivity.class);
        // After the first tap the order is unchanged, so position 1 is still Bob.
        tap(list, 1, TUIC2CChatNewActivity.class);
        // Opening each chat drops its bracketed unread count.
        assertEquals(List.of("chat group\nmeet at 8", "Bob\ntwo"), items(list));
    }

    @Test
    public void aRevokedMessageIsGoneOnBothSides() throws Exception {
        Store.User alice = user("13900001811", "Alice");
        Store.User bob = user("13900001812", "Bob");
        TUIC2CChatNewActivity bobChat = openChat("TUIC2CChatNewActivity", alice.accid, TUIC2CChatNewActivity.class);
        send(bobChat, "wrong chat");
        AppTestSupport.useAccount(server, alice);
        TUIC2CChatNewActivity aliceChat = openChat("TUIC2CChatNewActivity", bob.accid, TUIC2CChatNewActivity.class);
        assertEquals("wrong chat", text(rows(aliceChat).get(0), R.id.msg_body_tv));

        AppTestSupport.useAccount(server, bob);
        rows(bobChat).get(0).findViewById(R.id.msg_area).performLongClick();
        // Menu item 2 revokes the pressed message.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        assertTrue(rows(bobChat).isEmpty());
        // alice's open chat loses the row too, without being reopened.
        assertTrue(rows(aliceChat).isEmpty());
        AppTestSupport.useAccount(server, alice);
        // A freshly opened chat for alice has no row for it either.
        assertTrue(rows(openChat("TUIC2CChatNewActivity", bob.accid, TUIC2CChatNewActivity.class)).isEmpty());
    }

    /** The groups whose conversation mentions the signed-in user. */
    private static List<String> mentionedIn() {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setHasGroupAtInfo(true);
        List<String> groups = new ArrayList<>();
        // Fetches at most the first 100 conversations that carry group mention info, and keeps
        // their group ids.
        for (V2TIMConversation c : AppTestSupport.<V2TIMConversationResult>im(
                callback -> V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 100, callback)).getConversationList()) {
            groups.add(c.getGroupID());
        }
        return groups;
    }

    @Test
    public void aMentionReachesTheMentionedMembersConversationOnly() throws Exception {
        Store.User carol = user("13900001821", "Carol");
        Store.User bob = user("13900001822", "Bob");
        Store.User alice = user("13900001823", "Alice");
        // alice, made last, creates the group with bob and carol and posts the first message.
        String groupId = createGroup(List.of(bob.accid, carol.accid), "");
        send(openChat("TUIGroupChatNewActivity", groupId, TUIGroupChatNewActivity.class), "who comes?");

        AppTestSupport.useAccount(server, bob);
        TUIGroupChatNewActivity bobChat = openChat("TUIGroupChatNewActivity", groupId, TUIGroupChatNewActivity.class);
        // Long-pressing alice's avatar fills the input with "@Alice ".
        rows(bobChat).get(0).findViewById(R.id.left_user_icon_view).performLongClick();
        send(bobChat, "never mind"); // "@Alice " erased
        AppTestSupport.useAccount(server, alice);
        // Because the prefilled mention was overwritten, the send carries no mention of alice.
        assertTrue(mentionedIn().isEmpty());
        AppTestSupport.useAccount(server, bob);
        rows(bobChat).get(0).findViewById(R.id.left_user_icon_view).performLongClick();
        // This time the text keeps the prefilled mention, so alice, and alice alone, gets the
        // group's mention info.
        send(bobChat, "@Alice I do");

        AppTestSupport.useAccount(server, alice);
        assertEquals(List.of(groupId), mentionedIn());
        AppTestSupport.useAccount(server, carol);
        assertTrue(mentionedIn().isEmpty());
    }

    private static void confirm() {
        // Clicks the positive button of the most recent dialog, the confirmation for clearing
        // history.
        ShadowDialog.getLatestDialog().findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.btn_pos).performClick();
    }

    @Test
    public void historyClearedFromTheProfileOrGroupInfoStaysCleared() throws Exception {
        Store.User bob = user("13900001831", "Bob");
        V2TIMUserFullInfo anyone = new V2TIMUserFullInfo();
        // bob allows anyone to add him, so alice, made next, can add him without approval.
        anyone.setAllowType(V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY);
        V2TIMManager.getInstance().setSelfInfo(anyone, null);
        user("13900001832", "Alice");
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(bob.accid), null);
        TUIC2CChatNewActivity chat = openChat("TUIC2CChatNewActivity", bob.accid, TUIC2CChatNewActivity.class);
        send(chat, "old news");
        ((TitleBarLayout) chat.findViewById(R.id.chat_title_bar)).getRightGroup().performClick();
        FriendProfileNewUIActivity profile = AppTestSupport.next(chat, FriendProfileNewUIActivity.class, 1000);
        profile.findViewById(R.id.btn_clear_chat_history).performClick();
        confirm();
        // Clearing from the profile also empties the chat still open behind it.
        assertTrue(rows(chat).isEmpty());
        assertTrue(rows(openChat("TUIC2CChatNewActivity", bob.accid, TUIC2CChatNewActivity.class)).isEmpty());

        String groupId = createGroup(List.of(bob.accid), "");
        TUIGroupChatNewActivity groupChat = openChat("TUIGroupChatNewActivity", groupId, TUIGroupChatNewActivity.class);
        send(groupChat, "old plans");
        ((TitleBarLayout) groupChat.findViewById(R.id.chat_title_bar)).getRightGroup().performClick();
        GroupInfoActivityNew info = AppTestSupport.next(groupChat, GroupInfoActivityNew.class, 1000);
        // Idles 300 before the click on the group info screen.
        AppTestSupport.idle(300);
        info.findViewById(R.id.group_clear_msg).performClick();
        confirm();
        assertTrue(rows(groupChat).isEmpty());
        // A fresh chat for the group shows no rows, so the clear was not only in the open screen.
        assertTrue(rows(openChat("TUIGroupChatNewActivity", groupId, TUIGroupChatNewActivity.class)).isEmpty());
    }
}
