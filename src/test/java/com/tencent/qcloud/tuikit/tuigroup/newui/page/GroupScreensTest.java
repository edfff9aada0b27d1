/*
 * Robolectric tests that drive the group screens (approving a join request, editing the notice and
 * name, picking a member, removing a manager) and then check the outcome by asking the IM group
 * manager directly, not the screens. Each test signs in with login, creates a Public group through
 * createGroup, and switches user again where a second party is needed. It then builds the screen
 * from an Intent that carries the group ID or a hand-made GroupInfo and clicks through it. The
 * helpers use AppTestSupport.im to turn the IM's callback calls into returned values, so groupInfo
 * and roles can be read right after a click.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.newui.widget.GroupMemberLayoutNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import support.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {

    /**
     * Signs the user into the IM for the application. Later IM calls and screens act as this user,
     * so a test switches identity by calling it again.
     */
    private static void login(String user) {
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, user, "sig", null, null);
    }

    /** The logged-in user creates a group with the given members (userID, role pairs). */
    private static String createGroup(String name, int addOpt, Object... members) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType("Public");
        info.setGroupName(name);
        info.setGroupAddOpt(addOpt);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        // The varargs are read in pairs: index i must be a String user ID and i + 1 an Integer
        // role. For example ("gs_carol", ROLE_MEMBER) adds one member. An odd count throws
        // ArrayIndexOutOfBoundsException, and a swapped pair throws ClassCastException.
        for (int i = 0; i < members.length; i += 2) {
            V2TIMCreateGroupMemberInfo member = new V2TIMCreateGroupMemberInfo();
            member.setUserID((String) members[i]);
            member.setRole((Integer) members[i + 1]);
            list.add(member);
        }
        // The value returned is the ID that the IM hands back to createGroup's callback, and later
        // helpers and Intents take it.
        return AppTestSupport.im(callback -> V2TIMManager.getGroupManager().createGroup(info, list, callback));
    }

    /** The IM's info of the group; null when the IM has no such group. */
    static V2TIMGroupInfo groupInfo(String groupId) {
        V2TIMGroupInfoResult result = AppTestSupport.<List<V2TIMGroupInfoResult>>im(
                callback -> V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), callback)).get(0);
        // Only one ID is asked for, so get(0) is its result. A non-zero result code means the
        // lookup failed, and that case gives null.
        return result.getResultCode() == 0 ? result.getGroupInfo() : null;
    }

    /** The group's members by user ID, with their roles. */
    static Map<String, Integer> roles(String groupId) {
        Map<String, Integer> roles = new HashMap<>();
        // Asks for filter 0 from sequence 0 and reads only the page it returns. A user ID seen
        // twice keeps the role of its last entry.
        V2TIMGroupMemberInfoResult result = AppTestSupport.im(callback -> V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0, callback));
        for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
            roles.put(member.getUserID(), member.getRole());
        }
        return roles;
    }

    @Test
    public void ownerAcceptsARequestToJoin() {
        login("gs_owner1");
        // The group needs approval to join, so Bob's joinGroup below becomes a pending request and
        // not a membership.
        String groupId = createGroup("hikers", V2TIMGroupInfo.V2TIM_GROUP_ADD_AUTH);
        login("gs_bob");
        V2TIMManager.getInstance().joinGroup(groupId, "let me in", null);

        // Switches back to the owner so that the apply screen lists requests for the owner's
        // group.
        login("gs_owner1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupApplyManagerActivityNew.class);
        intent.putExtra("group_id", groupId);
        GroupApplyManagerActivityNew activity = Robolectric.buildActivity(GroupApplyManagerActivityNew.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.group_apply_list);
        // Bob's request is the only one, so the adapter builds it at position 0 without any layout
        // pass.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.agree).performClick();
        assertTrue(roles(groupId).containsKey("gs_bob"));
    }

    @Test
    public void managerEditsTheNoticeAndRenamesTheGroup() {
        login("gs_owner2");
        String groupId = createGroup("readers", V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY);
        GroupInfo info = new GroupInfo();
        info.setId(groupId);
        // The notice and rename screens get the group and the caller's role from this GroupInfo,
        // which is passed as the "groupInfo" extra. Owner role is set here so they allow editing.
        info.setRole(GroupInfo.ROLE_OWNER);

        Intent notice = new Intent(RuntimeEnvironment.getApplication(), GroupNoticeActivityNew.class);
        notice.putExtra("groupInfo", info);
        GroupNoticeActivityNew noticeActivity = Robolectric.buildActivity(GroupNoticeActivityNew.class, notice).setup().get();
        ((EditText) noticeActivity.findViewById(R.id.group_notice_text)).setText("meet at nine");
        noticeActivity.findViewById(R.id.btn_save).performClick();
        // Read back from the IM, so the save must have reached the group, not just the screen.
        assertEquals("meet at nine", groupInfo(groupId).getNotification());

        Intent rename = new Intent(RuntimeEnvironment.getApplication(), ModifyGroupTextActivityNew.class);
        rename.putExtra("group_id", groupId);
        rename.putExtra("groupInfo", info);
        ModifyGroupTextActivityNew renameActivity = Robolectric.buildActivity(ModifyGroupTextActivityNew.class, rename).setup().get();
        ((EditText) renameActivity.findViewById(R.id.modify_input)).setText("book club");
        renameActivity.findViewById(R.id.btn_save).performClick();
        assertEquals("book club", groupInfo(groupId).getGroupName());
    }

    @Test
    public void memberPickerReturnsTheChosenMember() {
        login("gs_owner3");
        String groupId = createGroup("runners", V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY,
                "gs_carol", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMemberActivityNew.class);
        intent.putExtra("groupId", groupId);
        // Select mode with a limit of 1 makes the screen a picker that returns its choice instead
        // of managing members.
        intent.putExtra("isSelectMode", true);
        intent.putExtra("limit", 1);
        GroupMemberActivityNew activity = Robolectric.buildActivity(GroupMemberActivityNew.class, intent).setup().get();
        // Runs posted main-thread work so that the member list is filled before its adapter is
        // read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.group_all_members);
        // Builds and binds the holder for position 0 by hand, using view type 0. Clicking its
        // itemView selects that member.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        GroupMemberLayoutNew layout = activity.findViewById(R.id.group_member_grid_layout);
        // The title bar's right group confirms the choice. The screen then finishes with the
        // selected IDs in the result Intent under "list".
        layout.getTitleBar().getRightGroup().performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("gs_carol"), shadowOf(activity).getResultIntent().getStringArrayListExtra("list"));
    }

    @Test
    public void ownerRemovesAManager() {
        login("gs_owner4");
        String groupId = createGroup("cooks", V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY,
                "gs_dave", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
        GroupInfo info = new GroupInfo();
        info.setId(groupId);
        info.setRole(GroupInfo.ROLE_OWNER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageGroupActivityNew.class);
        intent.putExtra("groupInfo", info);
        ManageGroupActivityNew activity = Robolectric.buildActivity(ManageGroupActivityNew.class, intent).setup().get();
        ListView managers = activity.findViewById(R.id.manager_list);
        // gs_dave was created as an admin, so the manager list holds exactly one row.
        assertEquals(1, managers.getAdapter().getCount());
        managers.performItemClick(null, 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the role-change callback run on the main looper before the IM and the list are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER, (int) roles(groupId).get("gs_dave"));
        // The screen's own list must also drop the removed manager, not only the IM.
        assertEquals(0, managers.getAdapter().getCount());
    }
}
