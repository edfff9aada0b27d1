// Stand-in for the UI kit's conversation-group plugin settings dialog (not served by any registry),
// written from the plugin service's calls. From a conversation's pop menu: put the conversation into
// one of the user's groups or a new one. From the group setting menu: create, rename or delete a group.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.R;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.TUIConversationGroupService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationGroupSettingDialog {
    private final boolean isConversationMenu;
    private ConversationInfo conversation;

    public ConversationGroupSettingDialog(boolean isConversationMenu) {
        this.isConversationMenu = isConversationMenu;
    }

    public void setConversation(ConversationInfo conversation) {
        this.conversation = conversation;
    }

    public void showConversationMoreActionDialog(Context context) {
        List<String> groups = TUIConversationGroupService.getInstance().getLoadedConversationGroupList();
        List<String> items = new ArrayList<>(groups);
        items.add(context.getString(R.string.conversation_group_create));
        new AlertDialog.Builder(context)
                .setTitle(isConversationMenu ? R.string.conversation_add_group : R.string.conversation_group_setting)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if (which == groups.size()) {
                        askName(context, null, name -> {
                            if (isConversationMenu) {
                                putConversationInto(name);
                            } else {
                                V2TIMManager.getConversationManager().createConversationGroup(name, new ArrayList<>(), callback(context));
                            }
                        });
                    } else if (isConversationMenu) {
                        putConversationInto(groups.get(which));
                    } else {
                        showGroupActions(context, groups.get(which));
                    }
                })
                .show();
    }

    private void putConversationInto(String groupName) {
        TUIConversationGroupService.getInstance().writeConversationGroup(
                Collections.singletonList(conversation.getConversationId()), Collections.singletonList(groupName));
    }

    private void showGroupActions(Context context, String groupName) {
        String[] actions = {context.getString(R.string.conversation_group_rename), context.getString(R.string.conversation_group_delete)};
        new AlertDialog.Builder(context).setTitle(groupName).setItems(actions, (dialog, which) -> {
            if (which == 0) {
                askName(context, groupName, name -> V2TIMManager.getConversationManager()
                        .renameConversationGroup(groupName, name, callback(context)));
            } else {
                V2TIMManager.getConversationManager().deleteConversationGroup(groupName, callback(context));
            }
        }).show();
    }

    private interface NameListener {
        void onName(String name);
    }

    private void askName(Context context, String oldName, NameListener listener) {
        EditText input = new EditText(context);
        input.setHint(R.string.conversation_group_name_hint);
        input.setText(oldName);
        new AlertDialog.Builder(context).setTitle(R.string.conversation_group_name_hint).setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        listener.onName(name);
                    }
                }).show();
    }

    private static V2TIMCallback callback(Context context) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {}

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        };
    }
}
