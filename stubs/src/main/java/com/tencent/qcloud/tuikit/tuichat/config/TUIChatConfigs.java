// Stand-in for the UI kit's TUIChat TUIChatConfigs (not served by any registry): the chat settings an
// app sets once: a custom notice layout and whether the custom ("welcome") message actions show.
package com.tencent.qcloud.tuikit.tuichat.config;

import android.view.View;

public class TUIChatConfigs {
    private static final TUIChatConfigs CONFIGS = new TUIChatConfigs();
    private final NoticeLayoutConfig noticeLayoutConfig = new NoticeLayoutConfig();
    private final GeneralConfig generalConfig = new GeneralConfig();

    public static TUIChatConfigs getConfigs() {
        return CONFIGS;
    }

    public NoticeLayoutConfig getNoticeLayoutConfig() {
        return noticeLayoutConfig;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public static class NoticeLayoutConfig {
        private View customNoticeLayout;

        public View getCustomNoticeLayout() {
            return customNoticeLayout;
        }

        public void setCustomNoticeLayout(View customNoticeLayout) {
            this.customNoticeLayout = customNoticeLayout;
        }
    }

    public static class GeneralConfig {
        private boolean enableWelcomeCustomMessage = true;

        public boolean isEnableWelcomeCustomMessage() {
            return enableWelcomeCustomMessage;
        }

        public void setEnableWelcomeCustomMessage(boolean enable) {
            enableWelcomeCustomMessage = enable;
        }
    }
}
