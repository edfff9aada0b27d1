/*
 * Robolectric tests that a custom IM message renders in the receiver's new-style chat. Each test
 * first registers the message's business id with TUIChatService and its bean's holder with
 * MessageRecyclerView, so rows bind through the custom holder. It then puts the message into IM,
 * either signed in as the sender or through sendMessageAs. Before building the view it signs in as
 * the receiver, so the conversation is loaded from the receiver's side. It hosts a ChatView for
 * that conversation in a plain activity and reads the first row of the laid-out list.
 */
package com.tencent.qcloud.tuikit.tuichat.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfficialAccountInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OfficialNoticeMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OfficialNoticeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.custom.OfficialAccountCustomBottomView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.OfficialNoticeMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder.CardMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder.TransferMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChatViewCustomMessageTest {

    /** The new-style chat view of the signed-in user's conversation with chatId, in a plain activity. */
    private static ChatView chatView(AppCompatActivity host, String chatId) {
        // The presenter is set before the chat info, and the chat info names the peer whose
        // conversation is loaded.
        ChatView chatView = new ChatView(host);
        host.setContentView(chatView);
        chatView.setPresenter(new ChatPresenter());
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(chatId);
        chatView.setChatInfo(chatInfo);
        return chatView;
    }

    /** The chat's message list, laid out on a phone-sized screen. */
    private static RecyclerView shownMessages(ChatView chatView) {
        RecyclerView list = chatView.getMessageLayout();
        // Without measuring and laying out at a phone size the list has no children to read.
        // Idling the main looper runs the posted load and bind work.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void cardSentByOneUserShowsInTheOthersChat() {
        TUIChatService.getInstance().addCustomMessageType(CardMessage.businessID, CardMessageBean.class);
        MessageRecyclerView.addMessageType(CardMessageBean.class, CardMessageHolder.class);
        // Signs in as the sender, so sendMessage below goes from that account.
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, "card_alice", "sig", null, null);
        String card = "{\"businessID\":\"card\",\"name\":\"Carol\",\"userId\":\"card_carol\",\"uniqueId\":\"880001\",\"headUrl\":\"\"}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(card.getBytes()), "card_bob", null, null);
        // Switches to the receiver before the chat view is built.
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, "card_bob", "sig", null, null);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = shownMessages(chatView(host, "card_alice"));

        View row = list.getChildAt(0);
        // The row shows the name carried in the card's JSON, not the card owner's id.
        assertEquals("Carol", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void transferWrittenByTheServerShowsItsAmountToTheReceiver() {
        TUIChatService.getInstance().addCustomMessageType(TransferMessage.businessID, TransferMessageBean.class);
        MessageRecyclerView.addMessageType(TransferMessageBean.class, TransferMessageHolder.class);
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, "transfer_bob", "sig", null, null);
        String transfer = "{\"businessID\":\"transfer\",\"transferAmount\":12.5}";
        // sendMessageAs writes as the other account without signing in as it, the way the server
        // sends transfers.
        V2TIMManager.getMessageManager().sendMessageAs("transfer_alice",
                V2TIMManager.getMessageManager().createCustomMessage(transfer.getBytes()), "transfer_bob", null);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = shownMessages(chatView(host, "transfer_alice"));

        View row = list.getChildAt(0);
        // 12.5 shows as 12.50: the holder formats the amount with two decimals and appends the CNB
        // unit.
        assertEquals("12.50 CNB", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("转账给你", ((TextView) row.findViewById(R.id.subTitle)).getText().toString());
    }

    @Test
    public void channelNoticeShowsInTheFollowersChatWithPinnedNoticeAndButtons() {
        TUIChatService.getInstance().addCustomMessageType(OfficialNoticeMessage.businessID, OfficialNoticeMessageBean.class);
        MessageRecyclerView.addMessageType(OfficialNoticeMessageBean.class, OfficialNoticeMessageHolder.class);
        // the channel's account sends to its follower, who then opens the channel's chat
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, "notice_channel", "sig", null, null);
        String notice = "{\"businessID\":\"official_notice\",\"text\":\"停服维护\",\"imageUrl\":\"\"}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(notice.getBytes()), "notice_reader", null, null);
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, "notice_reader", "sig", null, null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatView chatView = chatView(host, "notice_channel");

        // The pinned notice goes into the chat's custom view, not into the message list.
        chatView.showCustomNotice("本周六停服");

        RecyclerView list = shownMessages(chatView);

        // Still one item, so the pinned notice added no message row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("停服维护", ((TextView) list.getChildAt(0).findViewById(R.id.content_text_tv)).getText().toString());
        TextView pinned = chatView.getCustomView().findViewById(R.id.notice_content);
        assertEquals("本周六停服", pinned.getText().toString());
        assertTrue(chatView.getCustomView().isShown());

        // a follower's bottom bar: the channel's link button opens the browser
        OfficialAccountCustomBottomView bottomView = new OfficialAccountCustomBottomView(host);
        // Account info JSON with one button of type "1" whose value is a web address.
        bottomView.setData(chatView.getPresenter(), new V2TIMOfficialAccountInfo("notice_channel", "notice_owner",
                "{\"buttons\":[{\"text\":\"官网\",\"type\":\"1\",\"value\":\"https://example.org\"}]}"));
        LinearLayout buttons = bottomView.findViewById(R.id.ll_button_container);
        // The follower's bar hides the text input, leaving only the channel's buttons.
        assertEquals(View.GONE, bottomView.findViewById(R.id.llInput).getVisibility());
        assertEquals("官网", ((TextView) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        // Clicking the link button starts an ACTION_VIEW intent carrying the button's value as its
        // data.
        Intent browse = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://example.org", browse.getDataString());
    }
}
