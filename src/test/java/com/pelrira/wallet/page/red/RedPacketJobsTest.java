/*
 * Robolectric tests that drive red packet and transfer flows end to end through the chat UI and an
 * in-process backend. Each test starts the backend, routes its IM sends back into the IM message
 * manager, and creates wallet users with a CNB balance and the pay password that payWith types. It
 * then switches the signed-in account and taps through chat, send screen and keypad. Assertions
 * check the backend's wallet balances and the last chat row as each side sees it. waitFor and
 * shown poll with a bounded number of rounds, so a flow that never completes fails an assertion
 * instead of hanging.
 */
package com.pelrira.wallet.page.red;

import static com.tencent.qcloud.tuikit.tuichat.newui.page.ChatScreensTest.openChat;
import static com.tencent.qcloud.tuikit.tuichat.newui.page.ChatScreensTest.rows;
import static com.tencent.qcloud.tuikit.tuichat.newui.page.ChatScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.AppTestSupport.idle;
import static support.AppTestSupport.next;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.pelrira.wallet.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.qcloud.tuikit.tuichat.newui.page.ChatScreensTest;
import com.tencent.qcloud.tuikit.tuichat.newui.page.TUIC2CChatNewActivity;
import com.tencent.qcloud.tuikit.tuichat.newui.page.TUIGroupChatNewActivity;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.RedPacketDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import paypassword.PayPasswordDialog;
import support.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {

    /**
     * Runs before every test, so each test's own startBackend call finds the providers already
     * started.
     */
    @Before
    public void startApp() throws Exception {
        AppTestSupport.startProviders();
    }
    /**
     * The tuichat title id is read both from chat rows and from the RedPacketDialog, so one
     * constant serves both.
     */
    private static final int CHAT_TITLE = com.tencent.qcloud.tuikit.tuichat.R.id.title;
    private static final int CONTENT = com.tencent.qcloud.tuikit.tuichat.R.id.msg_content_fl;

    /** The backend's IM hook: the server's sends reach the IM stand-in on the main thread, as the SDK calls back. */
    private static void wireIm(BackendServer server) {
        V2TIMMessageManager im = V2TIMManager.getMessageManager();
        Handler main = new Handler(Looper.getMainLooper());
        server.imMessages = new BackendServer.ImMessages() {
            @Override
            public void sendCustom(String from, String to, String data) {
                // Posting to the main handler, rather than calling directly, means the message
                // only arrives once the test idles the main looper, as with the SDK's own
                // callbacks. A one-to-one send passes the receiver and a null group.
                main.post(() -> im.sendMessageAs(from, im.createCustomMessage(data.getBytes()), to, null));
            }

            @Override
            public void sendGroupCustom(String from, String groupID, String data) {
                // Group sends pass a null receiver and the group id, the reverse of sendCustom.
                main.post(() -> im.sendMessageAs(from, im.createCustomMessage(data.getBytes()), null, groupID));
            }
        };
    }

    /**
     * Polls up to 150 rounds of idle(20). The condition is checked once more after the loop, so
     * the assert fails the test if it never became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            idle(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
        // Requires the latest shown dialog to be of the wanted type, so an older dialog of that
        // type, or a newer one of another type, keeps the wait going.
        waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty() && type.isInstance(ShadowDialog.getLatestDialog()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * Waits for the pay-password dialog, then taps one keypad button per character. Only digits
     * are valid: c - '0' indexes the button table, so '1' taps btn_1, and any other character
     * falls outside the array.
     */
    private static void payWith(String password) throws InterruptedException {
        PayPasswordDialog dialog = shown(PayPasswordDialog.class);
        int[] digits = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        for (char c : password.toCharArray()) {
            dialog.findViewById(digits[c - '0']).performClick();
        }
    }

    /**
     * The pay password set here is the one every test passes to payWith. Balances are set on the
     * backend wallet directly, not through the UI.
     */
    private static Store.User walletUser(BackendServer server, String phone, String nick, double cny) {
        Store.User user = server.store.createUser(phone, false, "pw123456", nick, "10001");
        server.wallets.of(user).cny = cny;
        server.wallets.of(user).payPassword = "123456";
        return user;
    }

    /**
     * Takes the newest row, the last one in rows(chat). An empty chat makes get(-1) throw.
     */
    private static View last(Activity chat) {
        List<View> rows = rows(chat);
        return rows.get(rows.size() - 1);
    }

    /** Alice sends Bob a one-to-one packet from their chat; returns Alice's chat. */
    private static TUIC2CChatNewActivity sendOneToOne(BackendServer server, Store.User alice, Store.User bob, String amount) throws Exception {
        // Alice must be the signed-in account before the chat opens, so the packet is sent from
        // her side. The third entry of the more panel opens the red packet send screen.
        AppTestSupport.useAccount(server, alice);
        TUIC2CChatNewActivity chat = openChat("TUIC2CChatNewActivity", bob.accid, TUIC2CChatNewActivity.class);
        ((ViewGroup) chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.more_groups)).getChildAt(2).performClick();
        SendRedPackageActivity send = next(chat, SendRedPackageActivity.class, 1000);
        ((EditText) send.findViewById(R.id.edit_amount)).setText(amount);
        send.findViewById(R.id.btn_send).performClick();
        payWith("123456");
        // The send screen finishing is the signal that payment went through; the caller's balance
        // checks rely on it.
        waitFor(send::isFinishing);
        return chat;
    }

    @Test
    public void oneToOnePacketIsPaidAndShownInBothChats() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        wireIm(server);
        Store.User alice = walletUser(server, "13800005001", "Alice", 100);
        Store.User bob = walletUser(server, "13800005002", "Bob", 0);
        TUIC2CChatNewActivity chat = sendOneToOne(server, alice, bob, "8.8");

        // 100 - 8.8 = 91.2; the tolerance absorbs floating-point error from the subtraction.
        assertEquals(91.2, server.wallets.of(alice).cny, 1e-9);
        // Alice's own chat may only show the packet after the posted IM send runs, hence the wait.
        // Bob's chat, opened later, is checked directly.
        waitFor(() -> "恭喜发财，大吉大利".equals(text(last(chat), CHAT_TITLE)));
        AppTestSupport.useAccount(server, bob);
        TUIC2CChatNewActivity bobChat = openChat("TUIC2CChatNewActivity", alice.accid, TUIC2CChatNewActivity.class);
        assertEquals("恭喜发财，大吉大利", text(last(bobChat), CHAT_TITLE));
        server.stop();
    }

    @Test
    public void openingAPacketMovesTheBalanceAndShowsItsReceivers() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        wireIm(server);
        Store.User alice = walletUser(server, "13800005011", "Alice", 50);
        Store.User bob = walletUser(server, "13800005012", "Bob", 0);
        sendOneToOne(server, alice, bob, "6");

        AppTestSupport.useAccount(server, bob);
        TUIC2CChatNewActivity bobChat = openChat("TUIC2CChatNewActivity", alice.accid, TUIC2CChatNewActivity.class);
        // Bob, the receiver, taps the unopened packet, which shows the open dialog titled with the
        // sender's nickname.
        last(bobChat).findViewById(CONTENT).performClick();
        RedPacketDialog dialog = shown(RedPacketDialog.class);
        assertEquals("Alice发出的红包", ((TextView) dialog.findViewById(CHAT_TITLE)).getText().toString());
        dialog.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_open).performClick();
        RedDetailActivity detail = next(bobChat, RedDetailActivity.class, 3000);
        RecyclerView receivers = detail.findViewById(R.id.rcv);
        // The receiver list loads asynchronously; one receiver means Bob's grab was recorded.
        waitFor(() -> receivers.getAdapter().getItemCount() == 1);
        // Bob started at 0, so his balance equals the full 6 sent.
        assertEquals(6.0, server.wallets.of(bob).cny, 1e-9);

        // opened: the next tap goes straight to the detail; so does the sender's own tap
        last(bobChat).findViewById(CONTENT).performClick();
        // Waiting for the detail screen again, with no dialog step, proves an opened packet skips
        // the open dialog.
        next(bobChat, RedDetailActivity.class, 1000);
        AppTestSupport.useAccount(server, alice);
        TUIC2CChatNewActivity aliceChat = openChat("TUIC2CChatNewActivity", bob.accid, TUIC2CChatNewActivity.class);
        // The sender tapping their own packet also goes straight to the detail screen.
        last(aliceChat).findViewById(CONTENT).performClick();
        next(aliceChat, RedDetailActivity.class, 1000);
        server.stop();
    }

    @Test
    public void groupPacketIsSplitAmongItsGrabbers() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        wireIm(server);
        Store.User alice = walletUser(server, "13800005021", "Alice", 30);
        Store.User bob = walletUser(server, "13800005022", "Bob", 0);
        Store.User carol = walletUser(server, "13800005023", "Carol", 0);
        AppTestSupport.useAccount(server, alice);
        // The group holds Alice plus the two members, which is why the send screen below reports
        // three people.
        String groupId = ChatScreensTest.createGroup(List.of(bob.accid, carol.accid), "");
        TUIGroupChatNewActivity chat = openChat("TUIGroupChatNewActivity", groupId, TUIGroupChatNewActivity.class);
        ((ViewGroup) chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.more_groups)).getChildAt(2).performClick();
        SendGroupRedPackageActivity send = next(chat, SendGroupRedPackageActivity.class, 1000);
        assertEquals("本群共3人", ((TextView) send.findViewById(R.id.tvGroupCount)).getText().toString());
        ((EditText) send.findViewById(R.id.edit_count)).setText("2");
        ((EditText) send.findViewById(R.id.edit_amount)).setText("10");
        send.findViewById(R.id.btn_send).performClick();
        payWith("123456");
        waitFor(send::isFinishing);
        // 30 - 10 = 20, so the amount entered is the packet's total, not a per-person sum.
        assertEquals(20.0, server.wallets.of(alice).cny, 1e-9);

        // Each grabber signs in, opens the group chat, taps the newest packet and opens it.
        // Waiting for the detail screen ensures the grab finished before the next account switches
        // in.
        for (Store.User grabber : List.of(bob, carol)) {
            AppTestSupport.useAccount(server, grabber);
            TUIGroupChatNewActivity grabberChat = openChat("TUIGroupChatNewActivity", groupId, TUIGroupChatNewActivity.class);
            last(grabberChat).findViewById(CONTENT).performClick();
            shown(RedPacketDialog.class).findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_open).performClick();
            next(grabberChat, RedDetailActivity.class, 3000);
        }
        double bobGot = server.wallets.of(bob).cny;
        // Bob got a strictly partial share, and the two shares add back to exactly 10. Both
        // grabbers therefore received money and none of the total was lost.
        assertTrue(bobGot > 0 && bobGot < 10);
        assertEquals(10.0, bobGot + server.wallets.of(carol).cny, 1e-9);
        server.stop();
    }

    @Test
    public void transferRefusesLessThanOneThenMovesTheBalance() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        wireIm(server);
        Store.User alice = walletUser(server, "13800005031", "Alice", 20);
        Store.User bob = walletUser(server, "13800005032", "Bob", 0);
        AppTestSupport.useAccount(server, alice);
        TUIC2CChatNewActivity chat = openChat("TUIC2CChatNewActivity", bob.accid, TUIC2CChatNewActivity.class);
        ((ViewGroup) chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.more_groups)).getChildAt(3).performClick();
        SendTransferActivity send = next(chat, SendTransferActivity.class, 1000);
        EditText amount = send.findViewById(R.id.edit_amount);
        amount.setText("0");
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("转账金额最低 1CNB", ShadowToast.getTextOfLatestToast());
        // A refused amount must stop before payment, so no pay-password dialog may have been
        // shown.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof PayPasswordDialog));
        // Clearing the toast record means the next assertion proves a fresh toast for the empty
        // amount, not the earlier one.
        ShadowToast.reset();
        amount.setText("");
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("转账金额最低 1CNB", ShadowToast.getTextOfLatestToast());

        amount.setText("5");
        send.findViewById(R.id.btn_send).performClick();
        payWith("123456");
        waitFor(send::isFinishing);
        // 20 - 5 = 15 for Alice and 0 + 5 = 5 for Bob: the transfer moves the whole amount with no
        // fee.
        assertEquals(15.0, server.wallets.of(alice).cny, 1e-9);
        assertEquals(5.0, server.wallets.of(bob).cny, 1e-9);
        // The subtitle depends on the viewer: the sender's row reads differently from the
        // receiver's below.
        waitFor(() -> "转账给他".equals(text(last(chat), com.tencent.qcloud.tuikit.tuichat.R.id.subTitle)));

        AppTestSupport.useAccount(server, bob);
        TUIC2CChatNewActivity bobChat = openChat("TUIC2CChatNewActivity", alice.accid, TUIC2CChatNewActivity.class);
        assertEquals("转账给你", text(last(bobChat), com.tencent.qcloud.tuikit.tuichat.R.id.subTitle));
        // The receiver's row formats the amount with two decimals, so 5 shows as 5.00.
        assertEquals("5.00 CNB", text(last(bobChat), CHAT_TITLE));
        server.stop();
    }
}
