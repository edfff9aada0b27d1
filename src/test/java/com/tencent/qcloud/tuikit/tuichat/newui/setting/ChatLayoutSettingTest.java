/*
 * Checks that customizing a one-to-one chat layout leaves three actions in the input view's
 * more-actions group, with the card action first. It also checks that clicking each action reaches
 * the matching callback of the start-activity listener, in order. A ChatView is built on an
 * AppCompatActivity set up by Robolectric, the listener is attached to its input view, and then
 * ChatLayoutSetting changes the layout.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.setting;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.input.InputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatLayoutSettingTest {

    @Test
    public void oneToOneChatGetsCardServerLineAndRedPacketActions() {
        // Flips the welcome-message flag on the shared config instance before the view is built.
        TUIChatConfigs.getConfigs().getGeneralConfig().setEnableWelcomeCustomMessage(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatView chatView = new ChatView(host);
        // Records the callbacks in the order they fire, so one list check covers both which
        // actions exist and their order.
        List<String> started = new ArrayList<>();
        chatView.getInputLayout().setStartActivityListener(new InputView.OnStartActivityListener() {
            @Override
            public void onStartSendCard() {
                started.add("card");
            }

            @Override
            public void onStartSendServerUrl() {
                started.add("server_url");
            }

            @Override
            public void onStartSendRedPackage() {
                started.add("red_package");
            }
        });

        // Runs after the listener is attached; the assertions below read the actions this call
        // leaves in the input view.
        new ChatLayoutSetting(host).customizeChatLayout(chatView, true);

        LinearLayout actions = chatView.getInputLayout().findViewById(R.id.more_groups);
        assertEquals(3, actions.getChildCount());
        assertEquals(host.getString(R.string.card), ((TextView) actions.getChildAt(0)).getText().toString());
        // Clicking the actions in child order must yield card, server_url, red_package.
        for (int i = 0; i < actions.getChildCount(); i++) {
            actions.getChildAt(i).performClick();
        }
        assertEquals(List.of("card", "server_url", "red_package"), started);
    }
}
