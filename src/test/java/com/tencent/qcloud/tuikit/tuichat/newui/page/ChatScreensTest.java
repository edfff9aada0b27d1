/*
 * Runs the chat screens end to end under Robolectric, usually with two accounts in turn. Each test
 * logs one account in, opens a chat activity through TUICore's router, acts on its views, then
 * switches accounts and checks what the other side's screen shows. Messages must be sent before
 * the second account opens its chat, because the assertions read that chat's first rows. The
 * static helpers here are also imported by the other chat tests. Tests that need the HTTP backend
 * start a BackendServer and stop it at their end; the rest only switch users through login.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTestSupport.idle;
import static support.AppTestSupport.next;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.chen.apilibrary.bean.ServerUrlBean;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuiconversation.ConversationListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppHelper;
import support.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    /**
     * JUnit runs this before every test method, so provider start-up is repeated for each test
     * rather than shared across the class.
     */
    @Before
    public void startApp() throws Exception {
        AppTestSupport.startProviders();
    }

    /**
     * Switches the current identity in place: logs the given user in with a fixed app id and
     * signature, then sets that user's nickname to the user id so rows and list titles show the
     * id. Both callbacks are null, so neither result is checked here.
     */
    private static void login(String user) {
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, user, "sig", null, null);
        V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        profile.setNickname(user);
        V2TIMManager.getInstance().setSelfInfo(profile, null);
    }

    /** Opens a chat screen by its router name, as the app's lists and profiles do. */
    public static <T extends Activity> T openChat(String name, String chatId, Class<T> type) {
        // chatName is set to the id as well, and groupType is always "Public", even when a
        // one-to-one screen is opened.
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatId);
        bundle.putString("groupType", "Public");
        TUICore.startActivity(name, bundle);
        // Takes the intent that TUICore.startActivity recorded; the assertion fails at once if the
        // router name resolved to a different class.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch activities from intents, so the activity is built from the
        // captured intent and setup() takes it through create, start and resume.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets work posted during setup run before callers read any views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The message rows the chat shows, laid out. */
    public static List<View> rows(Activity chat) {
        // Flushes pending main-thread work so adapter updates from a just-sent or received message
        // reach the list.
        ShadowLooper.idleMainLooper();
        RecyclerView list = chat.findViewById(R.id.chat_message_layout);
        // Robolectric lays views out only when asked. The explicit 1080 x 4000 px measure and
        // layout makes the RecyclerView bind its children. Only rows that fit in that height are
        // returned, in child order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    public static String text(View row, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // row lacks that view.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Fills the input box and clicks send without idling; callers see the result through rows,
     * which idles first.
     */
    static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText(text);
        chat.findViewById(R.id.send_btn).performClick();
    }

    /** The logged-in user makes a group with the given members; custom info as key, value pairs. */
    public static String createGroup(List<String> members, String notification, String... custom) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType("Public");
        info.setGroupName("chat group");
        info.setNotification(notification);
        Map<String, byte[]> customInfo = new HashMap<>();
        // custom is read in pairs. For example, ("forbid_back", "1") stores key forbid_back with
        // the bytes of "1", encoded in the platform's default charset. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < custom.length; i += 2) {
            customInfo.put(custom[i], custom[i + 1].getBytes());
        }
        info.setCustomInfo(customInfo);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        for (String member : members) {
            V2TIMCreateGroupMemberInfo m = new V2TIMCreateGroupMemberInfo();
            m.setUserID(member);
            // Every listed user joins as an ordinary member; the logged-in creator is not in this
            // list.
            m.setRole(V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            list.add(m);
        }
        // Returns the value AppTestSupport.im yields from the createGroup callback, which callers
        // use as the group id.
        return AppTestSupport.im(callback -> V2TIMManager.getGroupManager().createGroup(info, list, callback));
    }

    @Test
    public void textSentInAOneToOneChatIsReadFromTheOthersConversationList() throws Exception {
        login("cs_alice");
        TUIC2CChatNewActivity chat = openChat("TUIC2CChatNewActivity", "cs_bob", TUIC2CChatNewActivity.class);
        // alice sends to cs_bob, and her own screen shows the text in its first row.
        send(chat, "hello bob");
        assertEquals("hello bob", text(rows(chat).get(0), R.id.msg_body_tv));

        // Same process, new identity: alice's activity stays alive while bob reads his
        // conversation list in a bare host activity.
        login("cs_bob");
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConversationListFragment conversations = new ConversationListFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, conversations).commitNow();
        ShadowLooper.idleMainLooper();
        // The fragment's root holds the ListView as its first child; row 0 is expected to be the
        // chat with alice.
        ListView list = (ListView) ((ViewGroup) conversations.getView()).getChildAt(0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        // AppTestSupport.next returns the chat activity that the click started, with a limit of
        // 1000.
        TUIC2CChatNewActivity bobChat = next(main, TUIC2CChatNewActivity.class, 1000);
        View row = rows(bobChat).get(0);
        assertEquals("hello bob", text(row, R.id.msg_body_tv));
        // A received message shows the sender's avatar on the left.
        assertEquals(View.VISIBLE, row.findViewById(R.id.left_user_icon_view).getVisibility());
    }

    @Test
    public void mentionInAGroupOpensTheMentionedUsersProfile() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        Store.User alice = AppTestSupport.signIn(server, "13800003001", "Alice");
        Store.User bob = server.store.createUser("13800003002", false, "pw123456", "Bob", "10001");
        Store.User carol = server.store.createUser("13800003003", false, "pw123456", "Carol", "10001");
        AppTestSupport.useAccount(server, alice);
        // The group holds alice, as creator, and bob only; carol is mentioned below without being
        // a member.
        String groupId = createGroup(List.of(bob.accid), "");
        TUIGroupChatNewActivity chat = openChat("TUIGroupChatNewActivity", groupId, TUIGroupChatNewActivity.class);
        // The mention uses carol's appid after "@", and the profile later opened must still carry
        // her accid.
        send(chat, "ask @" + carol.appid + " about it");

        AppTestSupport.useAccount(server, bob);
        TUIGroupChatNewActivity bobChat = openChat("TUIGroupChatNewActivity", groupId, TUIGroupChatNewActivity.class);
        View row = rows(bobChat).get(0);
        // Long-pressing a sender's avatar puts "@" plus the sender's nickname and a trailing space
        // into the input box.
        row.findViewById(R.id.left_user_icon_view).performLongClick();
        assertEquals("@Alice ", ((EditText) bobChat.findViewById(R.id.chat_message_input)).getText().toString());

        TextView body = row.findViewById(R.id.msg_body_tv);
        // spans[0] is taken to be the mention; clicking it starts the profile screen.
        ClickableSpan[] spans = ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class);
        spans[0].onClick(body);
        Intent profile = null;
        // Polls up to 100 times with idle(20) between tries, because the profile start does not
        // happen within the click. If nothing starts, profile stays null and the next line fails
        // with NullPointerException.
        for (int i = 0; i < 100 && profile == null; i++) {
            idle(20);
            profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(profile.getComponent().getClassName().endsWith("FriendProfileNewUIActivity"));
        assertEquals(carol.accid, profile.getStringExtra("chatId"));
        // The group the mention came from travels as the add_value extra.
        assertEquals(groupId, profile.getStringExtra("add_value"));
        server.stop();
    }

    @Test
    public void replyIsShownWithTheQuotedOriginal() {
        login("cs_q_alice");
        TUIC2CChatNewActivity chat = openChat("TUIC2CChatNewActivity", "cs_q_bob", TUIC2CChatNewActivity.class);
        send(chat, "first question");
        // Long-pressing the message area shows a PopupMenu; Robolectric's shadow keeps the latest
        // one.
        rows(chat).get(0).findViewById(R.id.msg_area).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item id 1 starts a reply to the pressed message, so the next send goes out as a
        // reply.
        menu.getMenu().performIdentifierAction(1, 0);
        send(chat, "the answer");

        login("cs_q_bob");
        TUIC2CChatNewActivity bobChat = openChat("TUIC2CChatNewActivity", "cs_q_alice", TUIC2CChatNewActivity.class);
        // Row 1 on bob's side is the reply; its abstract view quotes the original question.
        View quote = rows(bobChat).get(1);
        assertEquals("the answer", text(quote, R.id.msg_body_tv));
        assertTrue(text(quote, R.id.msg_abstract_tv).contains("first question"));
    }

    @Test
    public void serverLineSentInAChatIsProbedAndEnabledFromItsDialog() throws Exception {
        // A second BackendServer is started so the probe has a live URL to reach.
        BackendServer spare = new BackendServer().start(0);
        ServerUrlBean line = new ServerUrlBean();
        line.id = "spare";
        line.name = "备用线路";
        line.url = spare.baseUrl();
        // Stores a single server line under the Hawk key the line picker reads, in a mutable
        // ArrayList.
        Hawk.put("KEY_SERVER_URL_LIST", new ArrayList<>(List.of(line)));
        login("cs_line_alice");
        TUIC2CChatNewActivity chat = openChat("TUIC2CChatNewActivity", "cs_line_bob", TUIC2CChatNewActivity.class);
        ViewGroup actions = chat.findViewById(R.id.more_groups);
        // Action 1 of the input bar's more panel opens a SelectionActivity listing the stored
        // lines; item 0 is the one stored above.
        actions.getChildAt(1).performClick();
        SelectionActivity selection = next(chat, SelectionActivity.class, 1000);
        ListView lines = selection.findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.selection_list);
        lines.performItemClick(lines.getAdapter().getView(0, null, lines), 0, 0);
        // The sent line appears as a row showing the line's name in tvName.
        assertEquals("备用线路", text(rows(chat).get(0), R.id.tvName));

        login("cs_line_bob");
        TUIC2CChatNewActivity bobChat = openChat("TUIC2CChatNewActivity", "cs_line_alice", TUIC2CChatNewActivity.class);
        // Tapping the received line's content opens a dialog that probes the URL.
        rows(bobChat).get(0).findViewById(R.id.msg_content_fl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView status = dialog.findViewById(R.id.tvStatus);
        // The status text ends in "ms" once the probe reports a time; this polls up to 100 times,
        // with idle(20) between tries.
        for (int i = 0; i < 100 && !status.getText().toString().endsWith("ms"); i++) {
            idle(20);
        }
        assertTrue(status.getText().toString().endsWith("ms"));
        // Confirming shows the success toast and makes the spare URL the selected server, checked
        // through AppHelper.
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals("启用成功", ShadowToast.getTextOfLatestToast());
        assertEquals(spare.baseUrl(), AppHelper.getSelectedServerUrl().url);
        spare.stop();
    }

    @Test
    public void expiredPrivateGroupPinsItsNoticeHidesProfilesAndLetsAMemberQuit() {
        login("cs_g_owner");
        // Custom info turns on notice_mode and private_mode and sets expire_date in the past, so
        // the group counts as expired when opened.
        String groupId = createGroup(List.of("cs_g_ann", "cs_g_ben"), "今晚八点开会",
                "notice_mode", "1", "private_mode", "1", "expire_date", "2020-01-01 00:00:00");
        login("cs_g_ben");
        // ben's message goes straight through the message manager with no callback, so ann's chat
        // has a row to click.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("hi all"), null, groupId, null);

        login("cs_g_ann");
        TUIGroupChatNewActivity chat = openChat("TUIGroupChatNewActivity", groupId, TUIGroupChatNewActivity.class);
        // The group notification is pinned at the top of the chat.
        assertEquals("今晚八点开会", ((TextView) chat.findViewById(R.id.notice_content)).getText().toString());
        rows(chat).get(0).findViewById(R.id.left_user_icon_view).performClick();
        ShadowLooper.idleMainLooper();
        // In a private group, tapping a member's avatar starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Several dialogs may be shown; the expiry alert is the one with an alert_message view,
        // and get() throws if none has it.
        Dialog expired = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.alert_message) != null).findFirst().get();
        assertEquals("群组已到期", ((TextView) expired.findViewById(R.id.alert_message)).getText().toString());
        // Cancelling the expiry alert leads to a second dialog; its positive button makes ann quit
        // the group and closes the chat.
        expired.findViewById(R.id.alert_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(chat.isFinishing());
        // The owner then asks for both ids. ann must be missing from the members returned.
        login("cs_g_owner");
        List<String> members = new ArrayList<>();
        for (V2TIMGroupMemberFullInfo info : AppTestSupport.<List<V2TIMGroupMemberFullInfo>>im(
                callback -> V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, List.of("cs_g_ann", "cs_g_ben"), callback))) {
            members.add(info.getUserID());
        }
        assertFalse(members.contains("cs_g_ann"));
    }

    @Test
    public void groupManagerMayRevokeWhereMembersMayNot() {
        login("cs_r_owner");
        // forbid_back set to 1 removes revoke for plain members but not for the owner.
        String groupId = createGroup(List.of("cs_r_member"), "", "forbid_back", "1");
        login("cs_r_member");
        TUIGroupChatNewActivity chat = openChat("TUIGroupChatNewActivity", groupId, TUIGroupChatNewActivity.class);
        send(chat, "oops");
        rows(chat).get(0).findViewById(R.id.msg_area).performLongClick();
        // Menu item 2 is revoke; it is absent from the member's menu.
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(2));

        login("cs_r_owner");
        TUIGroupChatNewActivity ownerChat = openChat("TUIGroupChatNewActivity", groupId, TUIGroupChatNewActivity.class);
        rows(ownerChat).get(0).findViewById(R.id.msg_area).performLongClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        // After the owner revokes, the row leaves the list.
        assertTrue(rows(ownerChat).isEmpty());
    }

    private static Intent started() {
        // Idles first so a start posted by a click is recorded; returns null if nothing started.
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void cardSentFromTheInputBarOpensTheSharedProfile() throws Exception {
        login("cs_card_carol");
        V2TIMUserFullInfo anyone = new V2TIMUserFullInfo();
        // carol allows anyone to add her, so alice's addFriend below needs no approval.
        anyone.setAllowType(V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY);
        V2TIMManager.getInstance().setSelfInfo(anyone, null);
        login("cs_card_alice");
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("cs_card_carol"), null);
        TUIC2CChatNewActivity chat = openChat("TUIC2CChatNewActivity", "cs_card_bob", TUIC2CChatNewActivity.class);
        ((ViewGroup) chat.findViewById(R.id.more_groups)).getChildAt(0).performClick();
        SelectionActivity friends = next(chat, SelectionActivity.class, 1000);
        ListView list = friends.findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.selection_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("cs_card_carol", text(rows(chat).get(0), R.id.name));

        login("cs_card_bob");
        TUIC2CChatNewActivity bobChat = openChat("TUIC2CChatNewActivity", "cs_card_alice", TUIC2CChatNewActivity.class);
        // Tapping the received card opens the profile of the user it shares, not of the sender.
        rows(bobChat).get(0).findViewById(R.id.msg_content_fl).performClick();
        Intent profile = started();
        assertTrue(profile.getComponent().getClassName().endsWith("FriendProfileNewUIActivity"));
        assertEquals("cs_card_carol", profile.getStringExtra("chatId"));
    }

    @Test
    public void groupChatOpensReceiptsGroupInfoAndMemberProfiles() {
        login("cs_m_owner");
        String groupId = createGroup(List.of("cs_m_ann"), "");
        login("cs_m_ann");
        TUIGroupChatNewActivity chat = openChat("TUIGroupChatNewActivity", groupId, TUIGroupChatNewActivity.class);
        send(chat, "hello owner");
        // The read-status label on the sender's own message opens the receipt detail screen.
        rows(chat).get(0).findViewById(R.id.read_status_tv).performClick();
        Intent receipts = started();
        assertEquals(MessageReceiptDetailNewActivity.class.getName(), receipts.getComponent().getClassName());
        // Built from the captured intent, the detail screen shows the message it was opened for.
        MessageReceiptDetailNewActivity detail = Robolectric.buildActivity(MessageReceiptDetailNewActivity.class, receipts).setup().get();
        assertEquals("hello owner", ((TextView) detail.findViewById(R.id.receipt_msg_tv)).getText().toString());

        ((TitleBarLayout) chat.findViewById(R.id.chat_title_bar)).getRightGroup().performClick();
        Intent info = started();
        assertTrue(info.getComponent().getClassName().endsWith("GroupInfoActivityNew"));
        assertEquals(groupId, info.getStringExtra("group_id"));

        login("cs_m_owner");
        TUIGroupChatNewActivity ownerChat = openChat("TUIGroupChatNewActivity", groupId, TUIGroupChatNewActivity.class);
        rows(ownerChat).get(0).findViewById(R.id.left_user_icon_view).performClick();
        Intent profile = started();
        assertEquals("cs_m_ann", profile.getStringExtra("chatId"));
        // The owner's avatar tap opens the member's profile and flags the viewer as a manager.
        assertTrue(profile.getBooleanExtra("loginUserIsManager", false));
    }
}
