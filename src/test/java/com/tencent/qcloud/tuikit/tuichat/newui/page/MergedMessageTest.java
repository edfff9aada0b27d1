/*
 * Builds a merged chat record from two messages sent between two other users, then delivers it as
 * if mm_bob sent it, either into a group or to the signed-in user. Alice then opens her first
 * conversation, and the test checks the record row's title and abstracts and the two messages on
 * the forward screen. Each test starts its own backend and stops it at the end, and must call
 * record before anything else, since record also starts the providers and signs Alice in.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.page;

import static org.junit.Assert.assertEquals;
import static com.tencent.qcloud.tuikit.tuichat.newui.page.ChatScreensTest.text;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.calviro.im.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuiconversation.ConversationListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import support.AppTestSupport;

/** A chat record forwarded by another user's client into a group or to the user, as the receiver sees it. */
@RunWith(RobolectricTestRunner.class)
public class MergedMessageTest {

    private static void nickName(String userID, String nickName) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nickName);
        // Sets another user's nickname through setSelfInfoAs, so the forward screen can show "Bob"
        // and "Carol" as sender names.
        V2TIMManager.getInstance().setSelfInfoAs(userID, info, null);
    }

    /** Alice signed in; Bob's chat with Carol, as the record Bob forwards. */
    private static V2TIMMessage record(BackendServer server) throws Exception {
        // Providers start here rather than in a @Before method, which is why record runs first in
        // each test.
        AppTestSupport.startProviders();
        AppTestSupport.signIn(server, "13800004001", "Alice");
        nickName("mm_bob", "Bob");
        nickName("mm_carol", "Carol");
        V2TIMMessageManager im = V2TIMManager.getMessageManager();
        V2TIMMessage ask = im.createTextMessage("lunch at noon?");
        // A receiver with a null group makes each message one-to-one between mm_bob and mm_carol;
        // both sent messages become the record's contents.
        im.sendMessageAs("mm_bob", ask, "mm_carol", null);
        V2TIMMessage answer = im.createTextMessage("yes, see you");
        im.sendMessageAs("mm_carol", answer, "mm_bob", null);
        // The record's row shows the title, and the abstract list joined by newlines, as asserted
        // below.
        return im.createMergerMessage(List.of(ask, answer), "Bob和Carol的聊天记录", List.of("Bob: lunch at noon?", "Carol: yes, see you"));
    }

    /** Alice opens her first conversation, which is the chat screen given; the record there shows its abstracts and opens to its messages. */
    private static void opensToItsMessages(Class<? extends Activity> chatScreen) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The conversation list is found among the main activity's fragments; get() throws if it
        // is absent.
        ConversationListFragment tab = (ConversationListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConversationListFragment).findFirst().get();
        ListView conversations = (ListView) ((ViewGroup) tab.getView()).getChildAt(0);
        // Row 0 must be the conversation holding the record, because this check only ever opens
        // the first one.
        conversations.performItemClick(conversations.getAdapter().getView(0, null, conversations), 0, 0);
        Activity chat = AppTestSupport.next(main, chatScreen, 1000);
        View record = ChatScreensTest.rows(chat).get(0);
        assertEquals("Bob和Carol的聊天记录", text(record, R.id.merge_msg_title));
        assertEquals("Bob: lunch at noon?\nCarol: yes, see you", text(record, R.id.merge_msg_content));

        record.findViewById(R.id.msg_area).performClick();
        // A new, unset-up Activity is passed to next as the starting point, instead of the chat.
        TUIForwardChatNewActivity forward = AppTestSupport.next(Robolectric.buildActivity(Activity.class).get(), TUIForwardChatNewActivity.class, 1000);
        RecyclerView messages = forward.findViewById(R.id.forward_chat_messages);
        // Measured 2000 px tall so both forwarded messages are bound as children.
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 2000);
        // Exactly one row per message in the record, in sending order.
        assertEquals(2, messages.getChildCount());
        assertEquals("Bob", text(messages.getChildAt(0), R.id.user_name_tv));
        assertEquals("lunch at noon?", text(messages.getChildAt(0), R.id.msg_body_tv));
        assertEquals("Carol", text(messages.getChildAt(1), R.id.user_name_tv));
        assertEquals("yes, see you", text(messages.getChildAt(1), R.id.msg_body_tv));
    }

    @Test
    public void chatRecordForwardedIntoAGroupShowsItsAbstractsAndOpensToItsMessages() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        V2TIMMessage record = record(server);
        String groupId = ChatScreensTest.createGroup(List.of("mm_bob"), "");
        // The record is delivered into the group as if mm_bob sent it.
        V2TIMManager.getMessageManager().sendMessageAs("mm_bob", record, null, groupId);
        opensToItsMessages(TUIGroupChatNewActivity.class);
        server.stop();
    }

    @Test
    public void chatRecordForwardedToAUserOpensToItsMessages() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        V2TIMMessage record = record(server);
        // Here the record goes straight to the signed-in user as a one-to-one message from mm_bob.
        V2TIMManager.getMessageManager().sendMessageAs("mm_bob", record, V2TIMManager.getInstance().getLoginUser(), null);
        opensToItsMessages(TUIC2CChatNewActivity.class);
        server.stop();
    }
}
