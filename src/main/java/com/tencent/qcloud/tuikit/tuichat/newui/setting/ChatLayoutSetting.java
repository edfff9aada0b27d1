/*
 * Customizes a ChatView by mounting the configured notice layout into the view's custom container
 * and by adding "more" input actions that call back into its InputView. The notice layout is
 * mounted only while the container is still hidden, so repeated calls do not stack copies. Actions
 * are created only when the welcome-custom-message setting is on. In that case the card action is
 * always added, and the server-URL and red-package actions are added only when IsExtra is true.
 * The Context given at construction supplies the action names from string resources.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.MessageRecyclerView;

public class ChatLayoutSetting {
    private static final String TAG = ChatLayoutSetting.class.getSimpleName();
    private String mGroupId;
    private Context mContext;

    public ChatLayoutSetting(Context context) {
        mContext = context;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void customizeChatLayout(ChatView chatView, boolean IsExtra) {
        View customLayout = TUIChatConfigs.getConfigs().getNoticeLayoutConfig().getCustomNoticeLayout();
        FrameLayout customView = chatView.getCustomView();
        // A visible container means the layout was already mounted, so it is skipped; a null
        // custom layout leaves the container untouched.
        if (customLayout != null&&customView.getVisibility()==View.GONE) {
            ViewParent parent = customLayout.getParent();
            // A View may have only one parent, and addView throws if it still has one, so the old
            // parent is emptied first; note this removes that parent's other children too.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
            }
            customView.addView(customLayout);
            customView.setVisibility(View.VISIBLE);
        }

        chatView.getMessageLayout();

        InputView inputView = chatView.getInputLayout();

        if (TUIChatConfigs.getConfigs().getGeneralConfig().isEnableWelcomeCustomMessage()) {
            // Action ids 3, 5 and 4 distinguish the card, server-URL and red-package units, while
            // all three share priority 10.
            InputMoreActionUnit cardAction = new InputMoreActionUnit() {};
            cardAction.setIconResId(R.drawable.custom);
            cardAction.setName(mContext.getString(R.string.card));
            cardAction.setActionId(3);
            cardAction.setPriority(10);
            cardAction.setOnClickListener(cardAction.new OnActionClickListener() {
                @Override
                public void onClick() {
                    inputView.startSendCard();
                }
            });
            // Only the card action is attached unconditionally inside this branch.
            inputView.addAction(cardAction);


            InputMoreActionUnit serverUrlAction = new InputMoreActionUnit() {};
            serverUrlAction.setIconResId(R.drawable.ic_more_server_url);
            serverUrlAction.setName(mContext.getString(R.string.server_url));
            serverUrlAction.setActionId(5);
            serverUrlAction.setPriority(10);
            serverUrlAction.setOnClickListener(cardAction.new OnActionClickListener() {
                @Override
                public void onClick() {
                    inputView.startSendServerUrl();
                }
            });
            InputMoreActionUnit packageAction = new InputMoreActionUnit() {};
            packageAction.setIconResId(R.drawable.red_package);
            packageAction.setName(mContext.getString(R.string.red_package));
            packageAction.setActionId(4);
            packageAction.setPriority(10);
            packageAction.setOnClickListener(cardAction.new OnActionClickListener() {
                @Override
                public void onClick() {
                    inputView.startSendRedPackage();
                }
            });
            // Both extra units are built on every call but reach the input panel only when IsExtra
            // is true.
            if(IsExtra){
                inputView.addAction(serverUrlAction);
                inputView.addAction(packageAction);
            }
        }
    }

    public void customizeMessageLayout(MessageRecyclerView messageLayout) {

    }
}
