/*
 * Builds a one-to-one ChatInfo from the intent's extras and shows it in a TUIC2CChatFragment
 * placed in the layout's empty_view container.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseNewUILightActivity;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

/**
 * One-to-one chat screen, reached by name with "chatId" and "chatName" (and a channel's
 * "officialAccountInfo" when it is a channel's chat).
 */
public class TUIC2CChatNewActivity extends BaseNewUILightActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_new);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(ChatInfo.TYPE_C2C);
        chatInfo.setId(getIntent().getStringExtra("chatId"));
        chatInfo.setChatName(getIntent().getStringExtra("chatName"));
        TUIC2CChatFragment fragment = new TUIC2CChatFragment();
        // The presenter is set before the fragment is added, because its onCreateView hands the
        // presenter to the ChatView.
        fragment.setPresenter(new ChatPresenter());
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        // Passed even when absent; the fragment treats a null value as an ordinary chat with the
        // normal input bar.
        bundle.putSerializable("officialAccountInfo", getIntent().getSerializableExtra("officialAccountInfo"));
        fragment.setArguments(bundle);
        // Allowing state loss lets the commit go through even if the activity's state was already
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss();
    }
}
