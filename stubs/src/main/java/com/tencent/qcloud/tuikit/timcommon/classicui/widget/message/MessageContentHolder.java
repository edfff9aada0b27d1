// Stand-in for the UI kit's TIMCommon classic MessageContentHolder (not served by any registry): a
// message row whose bubble (msgArea) holds msgContentFrame, into which the subclass's variable
// layout is inflated. layoutViews binds a message: own messages on the right, bubble from
// MessageProperties (else the theme's chat_bubble_self_bg / chat_bubble_other_bg), then the
// subclass's layoutVariableViews.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    protected LinearLayout msgArea;
    protected FrameLayout msgContentFrame;
    protected boolean isMultiSelectMode;
    protected OnItemClickListener onItemClickListener;
    protected MessageProperties properties = MessageProperties.getInstance();

    public MessageContentHolder(View itemView) {
        super(itemView);
        msgArea = itemView.findViewById(R.id.msg_area);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
        if (msgContentFrame != null && getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame);
        }
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setMultiSelectMode(boolean multiSelectMode) {
        isMultiSelectMode = multiSelectMode;
    }

    public void layoutViews(TUIMessageBean msg, int position) {
        if (msgArea != null) {
            ((LinearLayout) msgArea.getParent()).setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
            Drawable bubble = msg.isSelf() ? properties.getRightBubble() : properties.getLeftBubble();
            if (bubble != null) {
                msgArea.setBackground(bubble);
            } else {
                int attr = msg.isSelf() ? R.attr.chat_bubble_self_bg : R.attr.chat_bubble_other_bg;
                msgArea.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), attr));
            }
        }
        layoutVariableViews(msg, position);
    }

    public void setHighLightBackground(int color) {
        if (msgArea != null && msgArea.getBackground() != null) {
            msgArea.getBackground().setTint(color);
        }
    }

    public void clearHighLightBackground() {
        if (msgArea != null && msgArea.getBackground() != null) {
            msgArea.getBackground().setTintList(null);
        }
    }
}
