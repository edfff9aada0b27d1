/*
 * Builds the group info page in code, connects its layout to a GroupInfoPresenter, and reloads the
 * group each time the fragment resumes. Member taps open either the member list or a member's
 * profile. Avatar and background choices go through ImageSelectActivity, using two result
 * launchers registered in onCreate. A picked avatar goes back to the layout, and a picked
 * background is passed by service call to the chat component. Handing the group to another member
 * runs through the IM SDK and reloads the info on success.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.activities.ImageSelectActivity;
import com.tencent.qcloud.tuikit.timcommon.component.activities.ImageSelectActivity.ImageBean;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.newui.interfaces.IGroupMemberListener;
import com.tencent.qcloud.tuikit.tuigroup.newui.widget.GroupInfoLayoutNew;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupInfoPresenter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The group info page (arguments "group_id", "chatBackgroundUri"): the group info layout with its
 * presenter; it opens the member list, picks the group avatar and the chat background, and hands
 * the group to another member.
 */
public class GroupInfoFragmentNew extends Fragment {
    private GroupInfoLayoutNew groupInfoLayout;
    /**
     * Taken from the "group_id" argument; null when the fragment has no arguments.
     */
    private String groupId;
    private ActivityResultLauncher<Intent> avatarPicker;
    private ActivityResultLauncher<Intent> backgroundPicker;

    /** Asks the host to let the user pick a new group avatar (the current one preselected). */
    public interface OnModifyGroupAvatarListener {
        void onModifyGroupAvatar(String originAvatarUrl);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launchers are registered in onCreate, before the fragment starts, as the activity result
        // API requires.
        avatarPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled picker returns no data, so nothing changes.
            ImageBean bean = result.getData() == null ? null : (ImageBean) result.getData().getSerializableExtra("data");
            if (bean != null) {
                groupInfoLayout.modifyGroupAvatar(bean.getImageUri());
            }
        });
        backgroundPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            ImageBean bean = result.getData() == null ? null : (ImageBean) result.getData().getSerializableExtra("data");
            if (bean != null) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("chatId", groupId);
                // Thumbnail and local path are joined by a comma into one string, e.g. thumbnail
                // "t.png" and path "/d/f.png" give "t.png,/d/f.png".
                param.put("chatBackgroundUri", bean.getThumbnailUri() + "," + bean.getLocalPath());
                // Hands the choice to the chat service, keyed by this group's ID; the fragment
                // keeps no copy of it.
                TUICore.callService("TUIChatService", "updateDatastoreChatUri", param);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        groupInfoLayout = new GroupInfoLayoutNew(inflater.getContext());
        groupInfoLayout.setOrientation(GroupInfoLayoutNew.VERTICAL);
        groupId = getArguments() == null ? null : getArguments().getString("group_id");
        // The presenter and the layout reference each other; both are set before onResume asks the
        // layout to load.
        GroupInfoPresenter presenter = new GroupInfoPresenter(groupInfoLayout);
        groupInfoLayout.setGroupInfoPresenter(presenter);
        // List, add and delete all open the same member list in browse mode; they differ only in
        // which part of the layout called them.
        groupInfoLayout.setRouter(new IGroupMemberListener() {
            @Override
            public void forwardListMember(GroupInfo info) {
                openMembers(info);
            }

            @Override
            public void forwardAddMember(GroupInfo info) {
                openMembers(info);
            }

            @Override
            public void forwardDeleteMember(GroupInfo info) {
                openMembers(info);
            }

            @Override
            public void forwardShowMemberDetail(GroupMemberInfo info) {
                Bundle bundle = new Bundle();
                // The profile page gets the member's account as chatId, along with this group's
                // ID.
                bundle.putString("chatId", info.getAccount());
                bundle.putString("group_id", groupId);
                TUICore.startActivity("FriendProfileNewUIActivity", bundle);
            }
        });
        // The layout reports the current avatar URL, which pickAvatar uses to preselect a tile.
        groupInfoLayout.setOnModifyGroupAvatarListener(this::pickAvatar);
        groupInfoLayout.setOnButtonClickListener(new GroupInfoLayoutNew.OnButtonClickListener() {
            @Override
            public void onChangeGroupOwner(String userId) {
                transferOwner(userId);
            }

            @Override
            public void onSetChatBackground() {
                pickBackground();
            }
        });
        return groupInfoLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume shows changes made on the member pages when the user returns.
        groupInfoLayout.loadGroupInfo(groupId);
    }

    private void openMembers(GroupInfo info) {
        Intent intent = new Intent(getContext(), GroupMemberActivityNew.class);
        intent.putExtra("groupId", info.getId());
        intent.putExtra("isSelectMode", false);
        startActivity(intent);
    }

    private void transferOwner(String userId) {
        V2TIMManager.getGroupManager().transferGroupOwner(groupId, userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Reloads so the page reflects the new owner; on failure only the SDK's message is
                // shown.
                groupInfoLayout.loadGroupInfo(groupId);
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    private void pickAvatar(String originAvatarUrl) {
        ArrayList<ImageBean> list = new ArrayList<>();
        ImageBean selected = null;
        // Offers 24 built-in avatars numbered 1 to 24. The one equal to the current URL is
        // preselected, and none is when the group uses any other avatar.
        for (int i = 1; i <= 24; i++) {
            String url = "https://im.sdk.qcloud.com/download/tuikit-resource/group-avatar/group_avatar_" + i + ".png";
            ImageBean bean = new ImageBean(url, url, false);
            list.add(bean);
            if (url.equals(originAvatarUrl)) {
                selected = bean;
            }
        }
        Intent intent = new Intent(getContext(), ImageSelectActivity.class);
        intent.putExtra("title", getString(R.string.group_choose_avatar));
        // Four columns for avatars; the background picker below uses two.
        intent.putExtra("spanCount", 4);
        intent.putExtra("data", list);
        intent.putExtra("selected", selected);
        avatarPicker.launch(intent);
    }

    private void pickBackground() {
        ArrayList<ImageBean> list = new ArrayList<>();
        ImageBean defaultBean = new ImageBean();
        // The first entry is the default choice, and it is also the preselected one.
        defaultBean.setDefault(true);
        list.add(defaultBean);
        for (int i = 1; i <= 7; i++) {
            String base = "https://im.sdk.qcloud.com/download/tuikit-resource/conversation-backgroundImage/backgroundImage_" + i;
            // Each background has a preview and a full image, e.g. index 3 gives names ending in
            // backgroundImage_3.png and backgroundImage_3_full.png.
            list.add(new ImageBean(base + ".png", base + "_full.png", false));
        }
        Intent intent = new Intent(getContext(), ImageSelectActivity.class);
        intent.putExtra("title", getString(R.string.chat_background_title));
        intent.putExtra("spanCount", 2);
        intent.putExtra("data", list);
        intent.putExtra("selected", defaultBean);
        intent.putExtra("needdowmload", true);
        backgroundPicker.launch(intent);
    }
}
