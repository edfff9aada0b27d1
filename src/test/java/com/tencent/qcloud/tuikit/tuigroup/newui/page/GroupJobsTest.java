/*
 * Exercises the group screens reached from a group chat: dissolving, muting, adding and removing
 * members, private mode, and buying and renewing paid levels. Each test checks the IM group data
 * and the backend wallet afterwards. The user helper leaves the last-created user signed in, so
 * whoever is created last owns the group that team then creates; useAccount switches the acting
 * user. Every screen path starts at groupInfoFromChat, and later screens are picked up by started.
 */
package com.tencent.qcloud.tuikit.tuigroup.newui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;
import backend.WalletStore;

import com.chen.apilibrary.bean.BaseRequestBean;
import com.chen.apilibrary.http.HttpClient;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerViewNew;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.newui.page.TUIGroupChatNewActivity;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tuikit.tuicontact.newui.pages.FriendProfileNewUIActivity;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.newui.widget.GroupMemberLayoutNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import support.AppTestSupport;

/** The group screens from a group chat's "more" item, against the IM and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    /**
     * Started before every test and stopped after it; tests also reach its wallets to set balances
     * and read bills.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startWithIm();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A backend user under its own IM id, with its IM nick name; ends signed in as that user. */
    private Store.User user(String phone, String nickName) {
        // The id passed on is the phone with a gj prefix, so 13900000701 becomes gj13900000701.
        return AppTestSupport.account(server, "gj" + phone, phone, nickName);
    }

    /** The signed-in user creates a group through the backend (display ID 100001); answers its IM group ID. */
    private static String team(String name) throws InterruptedException {
        BaseRequestBean bean = new BaseRequestBean();
        bean.addParams("icon", "");
        bean.addParams("teamName", name);
        // AppTestSupport.call waits for the backend reply and returns it; the icon is left empty.
        return AppTestSupport.call(reply -> HttpClient.createGroup(bean, reply, 1)).getGroupId();
    }

    private static <T extends Activity> T started(Class<T> expected) throws InterruptedException {
        // Passes a throwaway plain Activity, the expected class and a 3000 limit to
        // AppTestSupport.next, and returns what that gives back as the expected type.
        return AppTestSupport.next(Robolectric.buildActivity(Activity.class).get(), expected, 3000);
    }

    private static View row(RecyclerView list, int position) {
        // Builds and binds a fresh holder from the adapter, so rows can be read and clicked
        // without a layout pass.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Opens the group's chat by its router name and taps the title bar's "more" item. */
    private static GroupInfoActivityNew groupInfoFromChat(String groupId) throws InterruptedException {
        Bundle param = new Bundle();
        param.putString("chatId", groupId);
        // Routes to the chat by name with the group id under chatId; the idle lets the chat finish
        // setting up before its title bar is clicked.
        TUICore.startActivity("TUIGroupChatNewActivity", param);
        TUIGroupChatNewActivity chat = started(TUIGroupChatNewActivity.class);
        ShadowLooper.idleMainLooper();
        ((TitleBarLayout) chat.findViewById(R.id.chat_title_bar)).getRightGroup().performClick();
        GroupInfoActivityNew info = started(GroupInfoActivityNew.class);
        // A 300 pause lets the info screen's asynchronous loads finish before callers read it.
        AppTestSupport.idle(300);
        return info;
    }

    @Test
    public void theChatsMoreItemOpensTheGroupInfoWhoseOwnerDissolvesIt() throws Exception {
        // Olga is signed in, so she owns the group created next.
        user("13900000701", "Olga");
        String groupId = team("Hikers");

        GroupInfoActivityNew info = groupInfoFromChat(groupId);
        assertEquals("Hikers", ((TextView) info.findViewById(R.id.group_name)).getText().toString());
        assertEquals("100001", ((TextView) info.findViewById(R.id.group_account)).getText().toString());

        info.findViewById(R.id.group_dissolve_button).performClick();
        // Confirms through the dialog's positive button; the screen then finishes, and the group
        // can no longer be found.
        ShadowDialog.getLatestDialog().findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.btn_pos).performClick();
        assertTrue(info.isFinishing());
        assertNull(GroupScreensTest.groupInfo(groupId));
    }

    @Test
    public void aManagerMutesAMemberFromTheMemberList() throws Exception {
        Store.User carol = user("13900000801", "Carol");
        // Olga, created last, owns the group and invites Carol.
        user("13900000802", "Olga");
        String groupId = team("Hikers");
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, Collections.singletonList(carol.accid), null);

        GroupInfoActivityNew info = groupInfoFromChat(groupId);
        info.findViewById(R.id.group_member_bar).performClick();
        GroupMemberActivityNew members = started(GroupMemberActivityNew.class);
        ShadowLooper.idleMainLooper();
        RecyclerView list = members.findViewById(R.id.group_all_members);
        View carolsRow = row(list, 0);
        assertEquals("Carol", ((TextView) carolsRow.findViewById(R.id.group_member_name)).getText().toString());
        carolsRow.performClick();
        FriendProfileNewUIActivity profile = started(FriendProfileNewUIActivity.class);
        // With the owner viewing, the group-management section is shown, and its mute button asks
        // for confirmation.
        assertEquals(View.VISIBLE, profile.findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.group_manage_group).getVisibility());
        profile.findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.mute_group_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.btn_pos).performClick();

        List<V2TIMGroupMemberFullInfo> muted = AppTestSupport.im(
                callback -> V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, Collections.singletonList(carol.accid), callback));
        // The mute end is compared in seconds and must lie more than 300 days (25,920,000 seconds)
        // past now.
        assertTrue(muted.get(0).getMuteUntil() > System.currentTimeMillis() / 1000 + 300 * 24 * 3600);
    }

    @Test
    public void theOwnerAddsAFriendAndRemovesAMemberFromTheMemberList() throws Exception {
        Store.User zed = user("13900001501", "Zed");
        V2TIMUserFullInfo anyone = new V2TIMUserFullInfo();
        anyone.setAllowType(V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY);
        // Zed, signed in at this point, sets his own profile to accept anyone, so Olga's request
        // below makes them friends at once.
        V2TIMManager.getInstance().setSelfInfo(anyone, null);
        Store.User carol = user("13900001502", "Carol");
        user("13900001503", "Olga");
        // Olga, signed in last, adds Zed; the group then starts with Olga and Carol.
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(zed.accid), null);
        String groupId = team("Hikers");
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, Collections.singletonList(carol.accid), null);

        groupInfoFromChat(groupId).findViewById(R.id.group_member_bar).performClick();
        GroupMemberActivityNew members = started(GroupMemberActivityNew.class);
        ShadowLooper.idleMainLooper();
        // The add action, then picker row 0: Zed, Olga's only friend, joins the group.
        pick(members, 0, 0);
        assertTrue(GroupScreensTest.roles(groupId).containsKey(zed.accid));
        // The remove action, then picker row 0: Carol leaves and Zed stays.
        pick(members, 1, 0);
        assertFalse(GroupScreensTest.roles(groupId).containsKey(carol.accid));
        assertTrue(GroupScreensTest.roles(groupId).containsKey(zed.accid));
    }

    @Test
    public void aSettingSwitchLeavesNoProgressDialogAndComesBackWhenItsChangeFails() throws Exception {
        Store.User carol = user("13900001601", "Carol");
        Store.User olga = user("13900001602", "Olga");
        // Olga's wallet gets 10 USDT before the level is opened through the backend below.
        server.wallets.of(olga).usdt = 10;
        String groupId = team("Hikers");
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, Collections.singletonList(carol.accid), null);
        // Carol is made an admin before her first switch click.
        V2TIMManager.getGroupManager().setGroupMemberRole(groupId, carol.accid, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN, null);
        BaseRequestBean level = new BaseRequestBean();
        level.addParams("tid", groupId);
        level.addParams("levelId", 1);
        AppTestSupport.call(reply -> HttpClient.openGroup(level, reply, 1));

        AppTestSupport.useAccount(server, carol);
        LineControllerViewNew privateMode = groupInfoFromChat(groupId).findViewById(R.id.privateMode);
        privateMode.getSwitchView().performClick();
        // The change lands in the group's private_mode custom info, and no progress dialog is left
        // showing.
        assertEquals("1", new String(GroupScreensTest.groupInfo(groupId).getCustomInfo().get("private_mode")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AppTestSupport.useAccount(server, olga);
        // Olga demotes Carol, so Carol's next change is refused.
        V2TIMManager.getGroupManager().setGroupMemberRole(groupId, carol.accid, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER, null);
        AppTestSupport.useAccount(server, carol);
        privateMode.getSwitchView().performClick();
        // After the refused change the switch is back in its checked state, again with no progress
        // dialog left showing.
        assertTrue(privateMode.getSwitchView().isChecked());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMemberTheOwnerRemovesByLongPressLeavesTheList() throws Exception {
        Store.User carol = user("13900001701", "Carol");
        user("13900001702", "Olga");
        String groupId = team("Hikers");
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, Collections.singletonList(carol.accid), null);

        groupInfoFromChat(groupId).findViewById(R.id.group_member_bar).performClick();
        GroupMemberActivityNew members = started(GroupMemberActivityNew.class);
        ShadowLooper.idleMainLooper();
        RecyclerView list = members.findViewById(R.id.group_all_members);
        assertEquals("Carol", ((TextView) list.getChildAt(0).findViewById(R.id.group_member_name)).getText().toString());
        // This uses the laid-out child; the long press is handled, and the popup it shows removes
        // the member when its content view is clicked.
        assertTrue(list.getChildAt(0).performLongClick());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(GroupScreensTest.roles(groupId).containsKey(carol.accid));
        // The list ends empty, so Carol was its only row.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The member list's manage menu (0 add, 1 remove), then the user in the given row of the picker. */
    private static void pick(GroupMemberActivityNew members, int action, int row) throws InterruptedException {
        ((GroupMemberLayoutNew) members.findViewById(R.id.group_member_grid_layout)).getTitleBar().getRightGroup().performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, action, action);
        // The list index clicked in the manage dialog is the action; the member picker opens next.
        StartGroupMemberSelectActivity picker = started(StartGroupMemberSelectActivity.class);
        ShadowLooper.idleMainLooper();
        ((android.widget.ListView) picker.findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.selection_list)).performItemClick(null, row, row);
        ((TitleBarLayout) picker.findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.selection_title)).getRightGroup().performClick();
        // Selecting the row and tapping the title bar's right item set the picker's result, which
        // is handed to the member screen by hand.
        org.robolectric.Shadows.shadowOf(members).receiveResult(picker.getIntent(),
                org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPaidGroupsOwnerTurnsOnPrivateModeAndMembersSeeNoProfiles() throws Exception {
        Store.User carol = user("13900000901", "Carol");
        Store.User bob = user("13900000902", "Bob");
        // Olga, created last and given 10 USDT, owns the group that is opened to level 1 through
        // the backend.
        server.wallets.of(user("13900000903", "Olga")).usdt = 10;
        String groupId = team("Hikers");
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, java.util.Arrays.asList(carol.accid, bob.accid), null);
        BaseRequestBean level = new BaseRequestBean();
        level.addParams("tid", groupId);
        level.addParams("levelId", 1);
        AppTestSupport.call(reply -> HttpClient.openGroup(level, reply, 1));

        GroupInfoActivityNew info = groupInfoFromChat(groupId);
        // The custom settings section is shown for this group.
        assertEquals(View.VISIBLE, info.findViewById(R.id.layoutCustomSetting).getVisibility());
        ((LineControllerViewNew) info.findViewById(R.id.privateMode)).getSwitchView().performClick();
        // Turning the switch on writes 1 into private_mode.
        assertEquals("1", new String(GroupScreensTest.groupInfo(groupId).getCustomInfo().get("private_mode")));

        // Bob, an invited member, opens the member list as himself.
        AppTestSupport.useAccount(server, bob);
        groupInfoFromChat(groupId).findViewById(R.id.group_member_bar).performClick();
        GroupMemberActivityNew members = started(GroupMemberActivityNew.class);
        ShadowLooper.idleMainLooper();
        RecyclerView list = members.findViewById(R.id.group_all_members);
        View carolsRow = row(list, 0);
        assertEquals("Carol", ((TextView) carolsRow.findViewById(R.id.group_member_name)).getText().toString());
        carolsRow.performClick();
        ShadowLooper.idleMainLooper();
        // With private mode on, tapping another member's row starts no activity.
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The signed-in group owner's wallet, holding this much USDT. */
    private WalletStore.Wallet owner(String phone, double usdt) {
        // The user helper signs in as Olga under this phone, and her wallet is set to the given
        // balance.
        WalletStore.Wallet wallet = server.wallets.of(user(phone, "Olga"));
        wallet.usdt = usdt;
        return wallet;
    }

    /** The level screen from the group info's 升级群组, its levels loaded (header, three levels, footer); opens the picked row, the server answers. */
    private static void openLevel(String groupId, int row, String answer) throws InterruptedException {
        groupInfoFromChat(groupId).findViewById(R.id.group_upgrade).performClick();
        RecyclerView levels = started(GroupUpgradeActivityNew.class).findViewById(R.id.rcList);
        // Polls until more than the header and footer are present, then expects exactly five
        // items.
        AppTestSupport.until(() -> levels.getAdapter().getItemCount() > 2, 5000);
        assertEquals(5, levels.getAdapter().getItemCount());
        // Rows 1 to 3 are the levels; row 4 is the footer holding the confirm button.
        row(levels, row).performClick();
        row(levels, 4).findViewById(R.id.btnOk).performClick();
        AppTestSupport.until(() -> answer.equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The toast text is the server's answer and must match exactly.
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOwnerOpensAPaidLevelThenAddsPopularAccountsOnItsDetail() throws Exception {
        WalletStore.Wallet wallet = owner("13900001001", 50);
        String groupId = team("Hikers");
        // Row 2 is the second level, which the group then records as higher_status 2.
        openLevel(groupId, 2, "开通成功");
        assertEquals("2", new String(GroupScreensTest.groupInfo(groupId).getCustomInfo().get("higher_status")));
        // 50 minus 30.1 means 19.9 was charged, in a single bill.
        assertEquals(30.1, wallet.usdt, 1e-9);
        assertEquals(1, wallet.bills.size());

        GroupInfoActivityNew reopened = groupInfoFromChat(groupId);
        // Once a level is active, the upgrade entry shows the label checked here and opens the
        // level detail screen instead of the level list.
        assertEquals("续费群组", ((TextView) reopened.findViewById(R.id.group_upgrade).findViewById(R.id.name)).getText().toString());
        reopened.findViewById(R.id.group_upgrade).performClick();
        GroupLevelDetailActivityNew detail = started(GroupLevelDetailActivityNew.class);
        AppTestSupport.until(() -> detail.findViewById(R.id.llRootContent).getVisibility() == View.VISIBLE, 5000);
        assertEquals("白银群", ((TextView) detail.findViewById(R.id.tvLevel1)).getText().toString());
        assertEquals("生效中", ((TextView) detail.findViewById(R.id.tvStatus)).getText().toString());
        detail.findViewById(R.id.llAdd).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCount)).setText("150");
        // Asks for 150 through the dialog's count field; success closes the dialog.
        dialog.findViewById(R.id.btn_ok).performClick();
        AppTestSupport.until(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        detail.findViewById(R.id.btnOk).performClick();
        AppTestSupport.until(() -> "续费成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The renewal bill takes the balance from 30.1 to 10.2, another 19.9, for two bills in
        // all.
        assertEquals(10.2, wallet.usdt, 1e-9);
        assertEquals(2, wallet.bills.size());
    }

    @Test
    public void aLevelTheOwnerCannotPayForIsRefused() throws Exception {
        WalletStore.Wallet wallet = owner("13900001101", 5);
        String groupId = team("Hikers");
        // Row 1, the first level, is refused with only 5 USDT in the wallet.
        openLevel(groupId, 1, "余额不足");
        assertNull(GroupScreensTest.groupInfo(groupId).getCustomInfo().get("higher_status"));
        // A refused level changes neither the balance nor the bills, and sets no higher_status.
        assertEquals(5, wallet.usdt, 1e-9);
        assertTrue(wallet.bills.isEmpty());
    }
}
