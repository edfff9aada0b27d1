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
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessageBean;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder.TransferMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChatViewTransferMessageTest {

    @Test
    public void transferWrittenByTheServerShowsItsAmountToTheReceiver() {
        TUIChatService.getInstance().addCustomMessageType(TransferMessage.businessID, TransferMessageBean.class);
        MessageRecyclerView.addMessageType(TransferMessageBean.class, TransferMessageHolder.class);
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, "transfer_bob", "sig", null, null);
        String transfer = "{\"businessID\":\"transfer\",\"transferAmount\":12.5}";
        V2TIMManager.getMessageManager().sendMessageAs("transfer_alice",
                V2TIMManager.getMessageManager().createCustomMessage(transfer.getBytes()), "transfer_bob", null);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatView chatView = new ChatView(host);
        host.setContentView(chatView);
        chatView.setPresenter(new ChatPresenter());
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId("transfer_alice");
        chatView.setChatInfo(chatInfo);
        RecyclerView list = chatView.getMessageLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();

        View row = list.getChildAt(0);
        assertEquals("12.50 CNB", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("转账给你", ((TextView) row.findViewById(R.id.subTitle)).getText().toString());
    }
}
