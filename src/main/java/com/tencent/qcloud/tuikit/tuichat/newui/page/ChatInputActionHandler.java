package com.tencent.qcloud.tuikit.tuichat.newui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ServerUrlMessage;
import com.tencent.qcloud.tuikit.tuichat.newui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import com.chen.apilibrary.bean.ServerUrlBean;

import java.util.ArrayList;
import java.util.List;

import app.config.AppHelper;

/**
 * The chat page's handler of the input bar's app actions: a card picks a friend, a server line
 * picks one of the app's lines, both sent as custom messages; a red packet opens the wallet's
 * send screen for the chat's user or group, and a transfer the transfer screen (the server sends
 * the packet's or the transfer's message). The static and
 * owner-taking methods handle the results of the screens the page opens.
 */
public final class ChatInputActionHandler implements InputView.OnStartActivityListener {
    private static final String TAG = "TUIBaseChatFragment";
    final TUIBaseChatFragment fragment;

    ChatInputActionHandler(TUIBaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartSendCard() {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                ArrayList<String> names = new ArrayList<>();
                for (V2TIMFriendInfo friend : friends) {
                    String nick = friend.getUserProfile() == null ? null : friend.getUserProfile().getNickName();
                    names.add(nick == null || nick.isEmpty() ? friend.getUserID() : nick);
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", fragment.getString(com.tencent.qcloud.tuikit.tuichat.R.string.card));
                bundle.putStringArrayList("list", names);
                bundle.putInt("default_select_item_index", -1);
                SelectionActivity.startListSelection(fragment.getActivity(), bundle, result -> sendCard(friends.get((Integer) result)));
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    private void sendCard(V2TIMFriendInfo friend) {
        V2TIMUserFullInfo profile = friend.getUserProfile();
        JsonObject card = new JsonObject();
        card.addProperty("businessID", CardMessage.businessID);
        card.addProperty("name", profile == null || profile.getNickName() == null ? friend.getUserID() : profile.getNickName());
        card.addProperty("userId", friend.getUserID());
        byte[] num = profile == null || profile.getCustomInfo() == null ? null : profile.getCustomInfo().get("num");
        card.addProperty("uniqueId", num == null ? friend.getUserID() : new String(num));
        card.addProperty("headUrl", profile == null ? null : profile.getFaceUrl());
        send(card);
    }

    @Override
    public void onStartSendServerUrl() {
        List<ServerUrlBean> lines = AppHelper.getServerUrlList();
        ArrayList<String> names = new ArrayList<>();
        for (ServerUrlBean line : lines) {
            names.add(line.name + " " + line.url);
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", fragment.getString(com.tencent.qcloud.tuikit.tuichat.R.string.server_url));
        bundle.putStringArrayList("list", names);
        bundle.putInt("default_select_item_index", -1);
        SelectionActivity.startListSelection(fragment.getActivity(), bundle, result -> {
            ServerUrlBean line = lines.get((Integer) result);
            JsonObject json = new JsonObject();
            json.addProperty("businessID", ServerUrlMessage.businessID);
            json.addProperty("serverUrl", line.url);
            json.addProperty("serverName", line.name);
            json.addProperty("type", line.isDefault ? "1" : "0");
            send(json);
        });
    }

    @Override
    public void onStartSendRedPackage() {
        boolean group = fragment.getChatInfo().getType() == ChatInfo.TYPE_GROUP;
        startWalletScreen(group ? "SendGroupRedPackageActivity" : "SendRedPackageActivity");
    }

    /** A transfer to the one-to-one chat's user (the server sends the transfer's message). */
    public void onStartSendTransfer() {
        startWalletScreen("SendTransferActivity");
    }

    private void startWalletScreen(String name) {
        Intent intent = new Intent();
        intent.setClassName(fragment.requireContext(), "com.pelrira.wallet.page.red." + name);
        intent.putExtra("targetId", fragment.getChatInfo().getId());
        fragment.redPackageLauncher.launch(intent);
    }

    private void send(JsonObject json) {
        fragment.getChatView().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(json.toString().getBytes()));
    }

    /** A result nothing waits for: logged. */
    public static void logResult(ActivityResult result) {
        TUIChatLog.i(TAG, "result " + result.getResultCode());
    }

    /** A cancelled screen: logged. */
    public static void logCancelled(ActivityResult result) {
        TUIChatLog.i(TAG, "cancelled " + (result.getResultCode() == Activity.RESULT_CANCELED));
    }

    /** The red-packet screen closed after sending: the newest messages are shown. */
    public static void scrollToNewestIfSent(ChatInputActionHandler owner, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && owner.fragment.getChatView() != null) {
            int count = owner.fragment.getChatView().getMessageLayout().getMessages().size();
            owner.fragment.getChatView().getMessageLayout().scrollToPosition(Math.max(0, count - 1));
        }
    }

    /** The red-packet screen closed: the newest messages are shown. */
    public static void onRedPackageResult(ChatInputActionHandler owner, ActivityResult result) {
        scrollToNewestIfSent(owner, result);
        logResult(result);
    }

    /** A screen closed without a result to send: logged. */
    public static void onClosedWithoutResult(ChatInputActionHandler owner, ActivityResult result) {
        logCancelled(result);
    }
}
