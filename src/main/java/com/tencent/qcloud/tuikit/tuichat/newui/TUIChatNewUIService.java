/*
 * Maps each custom message businessID to the bean class the chat service builds for it. It also
 * maps each bean class to the view holder MessageRecyclerView uses to show it. init runs register
 * at start-up, and register is public and static, so it can also be run directly. After the
 * mappings, register turns on the welcome custom message and adds the new-UI light theme.
 */
package com.tencent.qcloud.tuikit.tuichat.newui;

import android.content.Context;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MergeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OfficialNoticeMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OfficialNoticeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.QuoteMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPackageMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPackageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ServerUrlMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ServerUrlMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.OfficialNoticeMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder.CardMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder.MergeMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder.QuoteMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder.RedPackageMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder.ServerUrlMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder.TextMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.message.viewholder.TransferMessageHolder;

/**
 * Registers the app's message types with the chat when the app starts (a provider in the manifest):
 * each custom message's businessID and bean, and the new-UI holder of every bean. The official
 * notice has only the classic holder, which the new-UI list shows as well.
 */
public class TUIChatNewUIService extends ServiceInitializer {

    @Override
    public void init(Context context) {
        // super.init runs first, before any type is registered.
        super.init(context);
        register();
    }

    public static void register() {
        TUIChatService chatService = TUIChatService.getInstance();
        // Each key is the static businessID of a Gson target class, for example
        // CardMessage.businessID "card", paired here with CardMessageBean.
        chatService.addCustomMessageType(CardMessage.businessID, CardMessageBean.class);
        chatService.addCustomMessageType(RedPackageMessage.businessID, RedPackageMessageBean.class);
        chatService.addCustomMessageType(ServerUrlMessage.businessID, ServerUrlMessageBean.class);
        chatService.addCustomMessageType(TransferMessage.businessID, TransferMessageBean.class);
        // OfficialNoticeMessage is registered by businessID like the four app types.
        chatService.addCustomMessageType(OfficialNoticeMessage.businessID, OfficialNoticeMessageBean.class);
        // Holder lookup is by bean class, so the text and quote beans, which get no businessID
        // here, are also given new-UI holders.
        MessageRecyclerView.addMessageType(TextMessageBean.class, TextMessageHolder.class);
        MessageRecyclerView.addMessageType(QuoteMessageBean.class, QuoteMessageHolder.class);
        MessageRecyclerView.addMessageType(CardMessageBean.class, CardMessageHolder.class);
        MessageRecyclerView.addMessageType(RedPackageMessageBean.class, RedPackageMessageHolder.class);
        MessageRecyclerView.addMessageType(ServerUrlMessageBean.class, ServerUrlMessageHolder.class);
        MessageRecyclerView.addMessageType(TransferMessageBean.class, TransferMessageHolder.class);
        // The holder here is the classic-UI OfficialNoticeMessageHolder, registered in the new-UI
        // list like the others.
        MessageRecyclerView.addMessageType(OfficialNoticeMessageBean.class, OfficialNoticeMessageHolder.class);
        // Merge beans, which get no custom businessID here, also get a new-UI holder.
        MessageRecyclerView.addMessageType(MergeMessageBean.class, MergeMessageHolder.class);
        // Switches on the welcome custom message in the general chat config.
        TUIChatConfigs.getConfigs().getGeneralConfig().setEnableWelcomeCustomMessage(true);
        // Adds the new-UI light theme style to the theme manager.
        TUIThemeManager.addLightTheme(R.style.TUIChatNewUILightTheme);
    }
}
