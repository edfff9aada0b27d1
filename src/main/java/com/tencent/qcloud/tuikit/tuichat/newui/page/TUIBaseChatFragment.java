/*
 * Base fragment for the chat pages: it inflates the chat layout, wires a ChatView to the
 * input-action handler and the app's layout settings, and holds the launcher the wallet screens
 * are started with. Subclasses supply the ChatInfo and presenter, and call initView once the view
 * is inflated and their ChatInfo is known, since initView reads both.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.newui.setting.ChatLayoutSetting;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

/**
 * Base of the new-UI chat pages: the ChatView with its title bar, the app's extra input actions
 * (ChatLayoutSetting) and the screens those actions open.
 */
public abstract class TUIBaseChatFragment extends BaseFragment {
    protected View baseView;
    protected ChatView chatView;
    protected TitleBarLayout titleBar;
    protected String mChatBackgroundThumbnailUrl;
    protected boolean loginUserIsManager;
    protected boolean canCheckUserDetail = true;
    /**
     * ChatInputActionHandler starts the wallet screens through this launcher; their results go to
     * the router built in onCreate.
     */
    ActivityResultLauncher<android.content.Intent> redPackageLauncher;
    private ChatInputActionHandler inputHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is built first because the result router registered next is given it.
        inputHandler = new ChatInputActionHandler(this);
        // Registered in onCreate because AndroidX only accepts activity-result registrations until
        // the fragment is created; registering later, for example on a click, throws.
        redPackageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatActivityResultRouter(inputHandler, 0));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.chat_fragment_new, container, false);
        return baseView;
    }

    public abstract ChatInfo getChatInfo();

    public abstract ChatPresenter getPresenter();

    public ChatView getChatView() {
        return chatView;
    }

    /**
     * Needs baseView from onCreateView and a non-null getChatInfo(), so it may only run after both
     * are in place.
     */
    public void initView(boolean needTitle) {
        chatView = baseView.findViewById(R.id.chat_layout);
        titleBar = chatView.getTitleBar();
        titleBar.setVisibility(needTitle ? View.VISIBLE : View.GONE);
        titleBar.setOnLeftClickListener(v -> getActivity().finish());
        chatView.getInputLayout().setStartActivityListener(inputHandler);
        ChatLayoutSetting setting = new ChatLayoutSetting(getContext());
        // A one-to-one chat passes a null group ID to the settings.
        setting.setGroupId(getChatInfo().getType() == ChatInfo.TYPE_GROUP ? getChatInfo().getId() : null);
        setting.customizeChatLayout(chatView, true);
        setting.customizeMessageLayout(chatView.getMessageLayout());
        // Only one-to-one chats get the transfer action, as startWalletScreen sends the chat's ID
        // as the transfer target; 6 is the ID this action is added to the input bar with.
        if (getChatInfo().getType() == ChatInfo.TYPE_C2C) {
            // a transfer goes to the one-to-one chat's user
            InputMoreActionUnit transferAction = new InputMoreActionUnit() {};
            transferAction.setIconResId(R.drawable.red_package);
            transferAction.setName(getString(R.string.transfer));
            transferAction.setActionId(6);
            transferAction.setOnClickListener(transferAction.new OnActionClickListener() {
                @Override
                public void onClick() {
                    inputHandler.onStartSendTransfer();
                }
            });
            chatView.getInputLayout().addAction(transferAction);
        }
    }
}
