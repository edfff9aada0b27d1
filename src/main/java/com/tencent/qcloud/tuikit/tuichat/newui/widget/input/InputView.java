/*
 * Turns typed text into a text or mention message, hands it to a MessageHandler, and builds the
 * row of "more" action buttons. Mentions picked through addInputText are kept by user ID. When the
 * send button fires, only the users whose "@name" still appears in the text become the message's
 * mentioned users. A pending reply set through setReply is attached to the next message as its
 * cloud custom data. Sending then clears the text, the mentions and the reply.
 */
package com.tencent.qcloud.tuikit.tuichat.newui.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The input bar of a new-UI chat: the text field, the send button and the row of "more" actions.
 * A text goes out through the MessageHandler; the card, server-line and red-packet actions go to
 * the OnStartActivityListener, which picks what to send.
 */
public class InputView extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(V2TIMMessage message);
    }

    public interface OnStartActivityListener {
        void onStartSendCard();

        void onStartSendServerUrl();

        void onStartSendRedPackage();
    }

    private final EditText textInput;
    private final Button sendButton;
    private final LinearLayout moreGroup;
    private final TextView replyPreview;
    private final List<InputMoreActionUnit> actions = new ArrayList<>();
    /** The picked members: user ID to the "@name" put in the text. */
    private final Map<String, String> atUsers = new LinkedHashMap<>();
    /**
     * Null until set; while it is null, sendText ignores clicks and the text stays in the field.
     */
    private MessageHandler messageHandler;
    private OnStartActivityListener startActivityListener;
    /**
     * Null when no reply is pending; sendText copies it into the message and then resets it.
     */
    private String replyCloudData;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout must be inflated into this view before the lookups below, or they find
        // nothing.
        inflate(context, R.layout.chat_input_layout_new, this);
        textInput = findViewById(R.id.chat_message_input);
        sendButton = findViewById(R.id.send_btn);
        moreGroup = findViewById(R.id.more_groups);
        replyPreview = findViewById(R.id.reply_preview_tv);
        // The send button is the only path into sendText.
        sendButton.setOnClickListener(v -> sendText());
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        startActivityListener = listener;
    }

    public EditText getInputText() {
        return textInput;
    }

    public void addAction(InputMoreActionUnit action) {
        actions.add(action);
        TextView item = new TextView(getContext());
        item.setText(action.getName());
        // The icon sits above the label as a top compound drawable; the padding values are in
        // pixels.
        item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
        item.setPadding(16, 8, 16, 8);
        // An action without its own listener gives a button that does nothing when tapped.
        item.setOnClickListener(v -> {
            if (action.getOnClickListener() != null) {
                action.getOnClickListener().onClick();
            }
        });
        moreGroup.addView(item);
    }

    /**
     * The live list; adding to it directly creates no button in moreGroup.
     */
    public List<InputMoreActionUnit> getActions() {
        return actions;
    }

    /** A mention: "@name " in the text, the user ID among the message's mentioned users while "@name" stays in the text. */
    public void addInputText(String name, String id) {
        // A mention needs an ID. With an empty name the ID itself is shown, e.g. name "" and ID
        // "u1" put "@u1 " in the text.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Picking the same ID again replaces its name and appends it once more. The linked map
        // keeps the position of the first pick, so IDs stay in pick order.
        atUsers.put(id, "@" + (TextUtils.isEmpty(name) ? id : name));
        appendText(atUsers.get(id) + " ");
    }

    public void appendText(String text) {
        textInput.append(text);
        // Moves the cursor to the end so the next input follows the appended text.
        textInput.setSelection(textInput.getText().length());
    }

    /** The next text replies to a message: cloudData is its "messageReply" cloud data. */
    public void setReply(String abstractText, String cloudData) {
        replyCloudData = cloudData;
        replyPreview.setText(abstractText);
        // A null cloudData both clears the pending reply and hides the preview, whatever the
        // abstract is.
        replyPreview.setVisibility(cloudData == null ? GONE : VISIBLE);
    }

    public List<String> getAtUserList() {
        // A copy of every picked ID, including those whose "@name" has since been erased; only
        // sendText filters those out.
        return new ArrayList<>(atUsers.keySet());
    }

    private void sendText() {
        String text = textInput.getText().toString();
        // Whitespace-only text sends nothing and stays in the field; text that is sent is not
        // trimmed.
        if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
            return;
        }
        List<String> atUserList = new ArrayList<>();
        // Example: u1 picked as "@Ann" and u2 as "@Bob", then "@Bob" erased, so only u1 is
        // mentioned and createTextAtMessage is used. With no match left, a plain text message is
        // built.
        for (Map.Entry<String, String> at : atUsers.entrySet()) {
            if (text.contains(at.getValue())) {
                atUserList.add(at.getKey());
            }
        }
        V2TIMMessage message = atUserList.isEmpty() ? V2TIMManager.getMessageManager().createTextMessage(text)
                : V2TIMManager.getMessageManager().createTextAtMessage(text, atUserList);
        if (replyCloudData != null) {
            message.setCloudCustomData(replyCloudData);
        }
        messageHandler.sendMessage(message);
        // The field, the mentions and the reply are reset right after the message is handed over,
        // without waiting for any send result.
        textInput.setText("");
        atUsers.clear();
        setReply(null, null);
    }

    /**
     * The three start methods only forward to the listener and do nothing when none is set.
     */
    public void startSendCard() {
        if (startActivityListener != null) {
            startActivityListener.onStartSendCard();
        }
    }

    public void startSendServerUrl() {
        if (startActivityListener != null) {
            startActivityListener.onStartSendServerUrl();
        }
    }

    public void startSendRedPackage() {
        if (startActivityListener != null) {
            startActivityListener.onStartSendRedPackage();
        }
    }
}
