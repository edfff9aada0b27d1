package com.tencent.qcloud.tuikit.tuichat.newui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder.CardMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChatViewCardMessageTest {

    @Test
    public void cardSentByOneUserShowsInTheOthersChat() {
        TUIChatService.getInstance().addCustomMessageType(CardMessage.businessID, CardMessageBean.class);
        MessageRecyclerView.addMessageType(CardMessageBean.class, CardMessageHolder.class);
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, "card_alice", "sig", null, null);
        String card = "{\"businessID\":\"card\",\"name\":\"Carol\",\"userId\":\"card_carol\",\"uniqueId\":\"880001\",\"headUrl\":\"\"}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(card.getBytes()), "card_bob", null, null);
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, "card_bob", "sig", null, null);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatView chatView = new ChatView(host);
        host.setContentView(chatView);
        chatView.setPresenter(new ChatPresenter());
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId("card_alice");
        chatView.setChatInfo(chatInfo);
        RecyclerView list = chatView.getMessageLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();

        View row = list.getChildAt(0);
        assertEquals("Carol", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }
}
