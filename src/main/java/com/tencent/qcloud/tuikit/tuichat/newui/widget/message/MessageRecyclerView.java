/*
 * Shows a chat's messages in a vertical list and routes long-press actions to a listener. A static
 * registry, filled by addMessageType, maps each message bean class to its holder class. The
 * adapter uses a class's registration index as its view type and builds holders reflectively
 * through their one-argument View constructor. The message list is owned here and changed through
 * addOlderMessages, addMessage and removeMessage, each of which notifies the adapter. Revoke
 * rights come from setCanRevoke and setGroupManager.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message list of a new-UI chat: one row per message, its holder chosen by the message bean's
 * class (addMessageType), oldest at the top.
 */
public class MessageRecyclerView extends RecyclerView {
    /**
     * Static, so these are shared by every instance and must be filled before rows are created.
     * TYPES gives each bean class a stable index that serves as its view type.
     */
    private static final Map<Class<? extends TUIMessageBean>, Class<? extends MessageContentHolder>> HOLDERS = new HashMap<>();
    private static final List<Class<? extends TUIMessageBean>> TYPES = new ArrayList<>();

    private final List<TUIMessageBean> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private OnItemClickListener onItemClickListener;
    /**
     * Only stored and returned here; it is -1 until set.
     */
    private int selectedPosition = -1;
    private OnPopActionClickListener popActionClickListener;
    /**
     * Whether the user's own messages may be revoked; groupManager overrides it.
     */
    private boolean canRevoke = true;
    private boolean groupManager;
    private boolean forwardMode;

    public interface OnPopActionClickListener {
        void onRevokeMessageClick(TUIMessageBean msg);

        void onReplyMessageClick(TUIMessageBean msg);
    }

    /**
     * Registering a class again replaces its holder but keeps its index, so existing view types
     * stay valid. Matching is by exact class, since getItemViewType looks up the message's own
     * class and not its superclasses.
     */
    public static void addMessageType(Class<? extends TUIMessageBean> beanClass, Class<? extends MessageContentHolder> holderClass) {
        HOLDERS.put(beanClass, holderClass);
        if (!TYPES.contains(beanClass)) {
            TYPES.add(beanClass);
        }
    }

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        // Rebinding pushes the new listener into rows already on screen, because onBindViewHolder
        // sets it on every bind.
        adapter.notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        popActionClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** The older messages go on top, the new ones at the bottom. */
    public void addOlderMessages(List<TUIMessageBean> older) {
        // A full refresh is used because every existing position shifts by the size of the older
        // list; the scroll position is not changed here.
        messages.addAll(0, older);
        adapter.notifyDataSetChanged();
    }

    public void addMessage(TUIMessageBean message) {
        messages.add(message);
        // Appended at the end and scrolled to, so the new message is visible.
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToPosition(messages.size() - 1);
    }

    public void removeMessage(TUIMessageBean message) {
        // Uses the first equal element; a message that is not in the list is ignored.
        int index = messages.indexOf(message);
        if (index >= 0) {
            messages.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    public List<TUIMessageBean> getMessages() {
        // The live list, not a copy; changes made through it reach the screen only after an
        // adapter notify.
        return messages;
    }

    /** The menu of a long-pressed message: copy, reply, and revoke where allowed. */
    public void showItemPopMenu(int position, TUIMessageBean messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        // Item 1 is reply and item 2 is revoke; the order values keep reply first.
        menu.getMenu().add(0, 1, 0, R.string.chat_reply);
        if (canRevoke(messageInfo)) {
            menu.getMenu().add(0, 2, 1, R.string.chat_revoke);
        }
        menu.setOnMenuItemClickListener(item -> {
            if (popActionClickListener != null) {
                if (item.getItemId() == 1) {
                    popActionClickListener.onReplyMessageClick(messageInfo);
                } else {
                    popActionClickListener.onRevokeMessageClick(messageInfo);
                }
            }
            // The click counts as handled even when no listener is set.
            return true;
        });
        menu.show();
    }

    /** Own messages can be revoked unless the group forbids it; a group manager can revoke any. */
    private boolean canRevoke(TUIMessageBean messageInfo) {
        // Read as groupManager || (isSelf && canRevoke). A manager can revoke anyone's message
        // even with canRevoke false, while a plain member with canRevoke false can revoke none.
        return groupManager || messageInfo.isSelf() && canRevoke;
    }

    public void setCanRevoke(boolean canRevoke) {
        this.canRevoke = canRevoke;
    }

    public void setGroupManager(boolean groupManager) {
        this.groupManager = groupManager;
    }

    /** The rows of a forwarded chat record: each message with its sender's name. */
    public void setForwardMode(boolean forwardMode) {
        // Read only when a row binds; rows already shown keep the old mode until they are rebound.
        this.forwardMode = forwardMode;
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageContentHolder> {

        @Override
        public int getItemViewType(int position) {
            // Returns -1 for a bean class that was never registered; onCreateViewHolder then uses
            // the text holder.
            return TYPES.indexOf(messages.get(position).getClass());
        }

        @NonNull
        @Override
        public MessageContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_adapter_item_content_new, parent, false);
            // The negative view type falls back to the holder registered for TextMessageBean.
            Class<? extends MessageContentHolder> holderClass = viewType < 0 ? HOLDERS.get(com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean.class) : HOLDERS.get(TYPES.get(viewType));
            // A missing holder, or a holder without a public (View) constructor, ends in the
            // IllegalStateException below.
            try {
                return holderClass.getConstructor(View.class).newInstance(view);
            } catch (Exception e) {
                throw new IllegalStateException("no holder for message type " + viewType, e);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull MessageContentHolder holder, int position) {
            // Set on every bind so recycled rows pick up a changed listener.
            holder.setOnItemClickListener(onItemClickListener);
            // Only holders of the new-UI base class take the forward mode; others are bound
            // without it.
            if (holder instanceof com.tencent.qcloud.tuikit.timcommon.newui.widget.message.MessageContentHolder) {
                ((com.tencent.qcloud.tuikit.timcommon.newui.widget.message.MessageContentHolder) holder).setForwardMode(forwardMode);
            }
            holder.layoutViews(messages.get(position), position);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
