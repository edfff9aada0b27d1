// Stand-in for the UI kit's TIMCommon message-list properties (not served by any registry): the
// bubble pictures a chat screen sets for its own and others' messages.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.graphics.drawable.Drawable;

public class MessageProperties {
    private static final MessageProperties INSTANCE = new MessageProperties();
    private Drawable rightBubble;
    private Drawable leftBubble;

    public static MessageProperties getInstance() {
        return INSTANCE;
    }

    public Drawable getRightBubble() {
        return rightBubble;
    }

    public void setRightBubble(Drawable rightBubble) {
        this.rightBubble = rightBubble;
    }

    public Drawable getLeftBubble() {
        return leftBubble;
    }

    public void setLeftBubble(Drawable leftBubble) {
        this.leftBubble = leftBubble;
    }

    /** Text size (sp) and colours of message texts; 0: the theme's. */
    private int chatContextFontSize;
    private int rightChatContentFontColor;
    private int leftChatContentFontColor;

    public int getChatContextFontSize() {
        return chatContextFontSize;
    }

    public int getRightChatContentFontColor() {
        return rightChatContentFontColor;
    }

    public int getLeftChatContentFontColor() {
        return leftChatContentFontColor;
    }
}
