/*
 * Tests the "me" tab and the screens opened from it: the profile card and ID copy, ID, nickname,
 * signature and avatar editors, privacy switches, security screens, other settings, about, server
 * lines and reporting. Before each test, content providers and a backend are started, a new user
 * is signed in and the IM profile is seeded with a nickname and signature. Tests build
 * MainActivity on the profile tab and follow taps from one activity to the next with
 * AppTestSupport.next. Results are checked against the backend's user record, the IM profile read
 * back through getUsersInfo, and local storage in Hawk and AppHelper.
 */
package com.calviro.im.profile.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.august.wqiapp.R;
import com.calviro.im.login.newui.NewAboutUsActivity;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.calviro.im.login.newui.NewBindEmailActivity;
import com.calviro.im.login.newui.NewChangePasswordActivity;
import com.calviro.im.login.newui.NewDeviceManagementActivity;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.login.newui.NewSecuritySettingActivity;
import com.calviro.im.login.newui.ServerUrlListActivityNew;
import com.calviro.im.login.newui.NewOtherSettingActivity;
import com.calviro.im.login.newui.PrivacySettingActivity;
import com.calviro.im.main.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.ProfileCommonRowView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.ImageSelectActivity;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import app.dialog2.ServerUrlEditDialog;
import app.storage.AppHelper;
import support.AppTestSupport;

/** The "me" tab and the screens it opens, against the IM and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private BackendServer server;
    /**
     * The backend's record for the signed-in account. Server-side changes show up in it, so tests
     * read appid, email, password and settings from it directly.
     */
    private Store.User user;
    /**
     * Incremented before each sign-in so each test in a run gets a fresh phone: the first uses
     * suffix 1, the next 2.
     */
    private static int users;

    @Before
    public void signIn() throws Exception {
        AppTestSupport.startProviders();
        server = AppTestSupport.startBackend();
        // signIn returns the backend's record for the account it created.
        user = AppTestSupport.signIn(server, "1380000000" + (++users), "Alice");
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname("Alice");
        info.setSelfSignature("hello");
        // Seeds IM with the nickname and signature the me tab is expected to show. The null
        // callback means the result is not awaited here.
        V2TIMManager.getInstance().setSelfInfo(info, null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Builds a new MainActivity on each call, switches it to the profile tab and returns that
     * fragment's root view, which tests tap rows on.
     */
    private View meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(main.profileTab);
        return main.profileTab.fragment.getView();
    }

    /** Taps a row of the me tab and builds the screen it starts. */
    private static <T extends Activity> T open(View me, int row, Class<T> screen) throws InterruptedException {
        me.findViewById(row).performClick();
        // The screen started by the row is looked up on the hosting MainActivity, with up to 2000
        // ms for it to appear.
        return AppTestSupport.next((Activity) me.getContext(), screen, 2000);
    }

    /**
     * Reads the signed-in user's IM profile back, made synchronous by im. A single ID goes in, so
     * element 0 is that user.
     */
    private static V2TIMUserFullInfo imProfile() {
        return AppTestSupport.<List<V2TIMUserFullInfo>>im(callback -> V2TIMManager.getInstance().getUsersInfo(
                Collections.singletonList(V2TIMManager.getInstance().getLoginUser()), callback)).get(0);
    }

    /** Job 1: the me tab shows the card (custom ID when set) and copies the ID. */
    @Test
    public void meTabShowsCardAndCopiesId() {
        // A stored custom ID takes the place of the account ID on the card, and it is also what
        // gets copied.
        AppHelper.putFastChatString("KEY_CUSTOM_USER_ID", "alice2024");
        View me = meTab();
        assertEquals("Alice", ((TextView) me.findViewById(R.id.me_name)).getText().toString());
        assertEquals("ID: alice2024", ((TextView) me.findViewById(R.id.me_id)).getText().toString());
        assertEquals("hello", ((TextView) me.findViewById(R.id.me_sign)).getText().toString());
        // The copy button puts the bare ID, without the "ID: " prefix, on the clipboard.
        me.findViewById(R.id.copy_uid_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("alice2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Jobs 2 and 3: from the tab to the detail screen and its ID editor; the rule, then the server. */
    @Test
    public void idEditorChecksRuleAndSavesOnServer() throws Exception {
        View me = meTab();
        NewSelfDetailActivity detail = open(me, R.id.me_profile_card, NewSelfDetailActivity.class);
        detail.idRow.performClick();
        NewEditIdActivity editor = AppTestSupport.next(detail, NewEditIdActivity.class, 2000);
        // "12ab" starts with a digit and has only four characters, so the rule check refuses it
        // with a toast. "bob2024" starts with a letter and has seven characters, so it is sent to
        // the server.
        editor.idEdit.setText("12ab");
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals("字母开头+数字 最低6位数的ID号", ShadowToast.getTextOfLatestToast());
        editor.idEdit.setText("bob2024");
        editor.findViewById(R.id.btn_save).performClick();
        // Waits for the save request. Afterwards the backend record's appid and the locally stored
        // custom ID must both hold the new value, and the editor must have closed.
        AppTestSupport.idle(1500);
        assertEquals("bob2024", user.appid);
        assertEquals("bob2024", AppHelper.getFastChatString("KEY_CUSTOM_USER_ID"));
        assertTrue(editor.isFinishing());
    }

    /** Job 8: reasons from the backend; none chosen is refused; one chosen is stored. */
    @Test
    public void reportByRouterName() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("reportType", "1");
        bundle.putLong("targetUserId", user.userId);
        // The report screen is opened by router name with a bundle. The activity is then built
        // from the intent that call started.
        TUICore.startActivity("ReportChatActivity", bundle);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReportChatActivity report = Robolectric.buildActivity(ReportChatActivity.class, next).setup().get();
        AppTestSupport.idle(1500);
        // Submitting before any reason is chosen is refused with a toast, and no report reaches
        // the server.
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = report.findViewById(R.id.rv_reasons);
        // Measuring with 0 specs (unspecified) and laying out creates the reason rows loaded from
        // the backend during the wait above, so child 0 exists.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 2000);
        View first = reasons.getChildAt(0);
        String reason = ((TextView) first.findViewById(R.id.tv_reason)).getText().toString();
        first.performClick();
        report.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.idle(1500);
        assertEquals(1, server.store.reports.size());
        // The single stored report carries the text of the tapped reason.
        assertEquals(reason, server.store.reports.get(0).get("reportReason"));
        assertTrue(report.isFinishing());
    }

    /** Job 4: privacy switches (every row on a phone's screen) read from and written to the server; the add-friend rule picked and saved to IM. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void privacySwitchSavedOnServer() throws Exception {
        View me = meTab();
        PrivacySettingActivity privacy = open(me, R.id.rl_privacy, PrivacySettingActivity.class);
        // Waits for the settings fetched from the backend to fill the switches.
        AppTestSupport.idle(1500);
        assertTrue(privacy.phoneSearchRow.getSwitchView().isShown());
        ProfileCommonRowView codeLogin = privacy.onlyCodeLoginRow;
        assertTrue(AppTestSupport.onScreen(codeLogin.getTitleView()));
        assertTrue(AppTestSupport.onScreen(codeLogin.getSwitchView()));
        // The switch's left edge lies past half the row's width, so it sits on the right side of
        // its row.
        assertTrue(codeLogin.getSwitchView().getLeft() > codeLogin.getWidth() / 2);
        assertTrue(AppTestSupport.onScreen(privacy.addFriendVerifyRow));
        assertTrue(privacy.phoneSearchRow.getSwitchView().isChecked());
        // Phone search starts checked. Tapping it turns it off, which the backend records as "2"
        // under setting "3".
        privacy.phoneSearchRow.getSwitchView().performClick();
        AppTestSupport.idle(1500);
        assertEquals("2", user.settings.get("3"));
        // A second screen from the same tab reads the value back from the server. An unchecked
        // switch there shows the change was stored, not just toggled locally.
        PrivacySettingActivity reopened = open(me, R.id.rl_privacy, PrivacySettingActivity.class);
        AppTestSupport.idle(1500);
        assertFalse(reopened.phoneSearchRow.getSwitchView().isChecked());
        privacy.addFriendVerifyRow.performClick();
        SelectionActivity rules = AppTestSupport.next(privacy, SelectionActivity.class, 2000);
        ListView list = rules.findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.selection_list);
        // Position 0 of the rule list is the allow-any rule. It must reach the IM profile and
        // appear as the row's right-hand value.
        list.performItemClick(null, 0, 0);
        AppTestSupport.idle(200);
        assertEquals(V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY, imProfile().getAllowType());
        assertEquals(privacy.getString(R.string.allow_type_allow_any), privacy.addFriendVerifyRow.getRightValueView().getText().toString());
    }

    /** Job 6: log out from the other-settings screen: IM logout, token cleared, login screen. */
    @Test
    public void logoutFromOtherSettings() throws Exception {
        View me = meTab();
        NewOtherSettingActivity other = open(me, R.id.rl_settings, NewOtherSettingActivity.class);
        other.logoutRow.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.btn_pos).performClick();
        AppTestSupport.idle(500);
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertEquals("", AppHelper.getHttpToken());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 5: binding an email drops the token on the backend; the next call logs out to the login screen, where logging in works again. */
    @Test
    public void boundEmailDropsLoginBackToLoginScreen() throws Exception {
        Hawk.put("USER_PHONE", user.phone);
        Hawk.put("KEY_SERVICE_ID", "10001");
        View me = meTab();
        NewSecuritySettingActivity security = open(me, R.id.rl_security, NewSecuritySettingActivity.class);
        security.emailRow.performClick();
        NewBindEmailActivity bind = AppTestSupport.next(security, NewBindEmailActivity.class, 2000);
        // One code is requested for the current phone and one for the new email. After the wait,
        // both are read from the backend outbox, keyed by recipient.
        bind.currCodeButton.performClick();
        bind.newInfoInput.setText("alice@example.com");
        bind.newCodeButton.performClick();
        AppTestSupport.idle(1500);
        bind.currCodeInput.setText(server.store.outbox.get(user.phone));
        bind.newCodeInput.setText(server.store.outbox.get("alice@example.com"));
        bind.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.idle(1500);
        // The backend record now has the new email, and the bind screen has closed.
        assertEquals("alice@example.com", user.email);
        assertTrue(bind.isFinishing());
        PrivacySettingActivity privacy = open(me, R.id.rl_privacy, PrivacySettingActivity.class);
        // Opening privacy makes a backend call with the dropped token. The app logs out and starts
        // the login screen, which is found from the privacy screen within 3000 ms.
        NewLoginActivity login = AppTestSupport.next(privacy, NewLoginActivity.class, 3000);
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertEquals("", AppHelper.getHttpToken());
        login.loginAccountEdit.setText(user.phone);
        // Login must succeed with this password, so it is the one the account was created with.
        login.loginPwdEdit.setText("pw123456");
        login.findViewById(R.id.btn_login_submit).performClick();
        AppTestSupport.next(login, MainActivity.class, 5000);
        assertEquals(user.accid, V2TIMManager.getInstance().getLoginUser());
    }

    /** Job 2: the avatar chosen on the picker screen is saved to the IM profile. */
    @Test
    public void avatarChosenOnPickerSaved() throws Exception {
        View me = meTab();
        NewSelfDetailActivity detail = open(me, R.id.me_profile_card, NewSelfDetailActivity.class);
        detail.findViewById(R.id.row_avatar).performClick();
        ImageSelectActivity picker = AppTestSupport.next(detail, ImageSelectActivity.class, 2000);
        GridView grid = picker.findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.image_select_grid);
        // Position 2 is the third image, which matches the avatar_3 URL expected below. The title
        // bar's right group confirms the choice.
        grid.performItemClick(null, 2, 2);
        ((TitleBarLayout) picker.findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.image_select_title)).getRightGroup().performClick();
        // The picker's result is handed back by hand to the detail screen. The detail screen saves
        // the face URL to IM and keeps it in faceUrl.
        shadowOf(detail).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppTestSupport.idle(200);
        String avatar3 = "https://im.sdk.qcloud.com/download/tuikit-resource/avatar/avatar_3.png";
        assertEquals(avatar3, imProfile().getFaceUrl());
        assertEquals(avatar3, detail.faceUrl);
    }

    /** Job 3: nickname (empty and rule checks) and signature saved to IM, shown on the detail screen again. */
    @Test
    public void nicknameAndSignatureEditorsSaveToIm() throws Exception {
        View me = meTab();
        me.findViewById(R.id.me_profile_card).performClick();
        Intent toDetail = shadowOf((Activity) me.getContext()).getNextStartedActivity();
        // The detail screen is built through a controller so it can be paused and resumed later.
        ActivityController<NewSelfDetailActivity> screen = Robolectric.buildActivity(NewSelfDetailActivity.class, toDetail).setup();
        NewSelfDetailActivity detail = screen.get();
        detail.nicknameRow.performClick();
        NewEditNicknameActivity nickname = AppTestSupport.next(detail, NewEditNicknameActivity.class, 2000);
        assertEquals("Alice", nickname.nicknameEdit.getText().toString());
        // Three tries: an empty name is refused, "Bob!" fails the character rule, and "Bob_2" is
        // accepted and closes the editor.
        nickname.nicknameEdit.setText("");
        nickname.findViewById(R.id.btn_save).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        nickname.nicknameEdit.setText("Bob!");
        nickname.findViewById(R.id.btn_save).performClick();
        assertEquals(nickname.getString(R.string.demo_self_detail_modify_nickname_rule), ShadowToast.getTextOfLatestToast());
        nickname.nicknameEdit.setText("Bob_2");
        nickname.findViewById(R.id.btn_save).performClick();
        AppTestSupport.idle(200);
        assertTrue(nickname.isFinishing());
        detail.signatureRow.performClick();
        NewEditSignatureActivity signature = AppTestSupport.next(detail, NewEditSignatureActivity.class, 2000);
        signature.signatureEdit.setText("on holiday");
        signature.findViewById(R.id.btn_save).performClick();
        AppTestSupport.idle(200);
        assertTrue(signature.isFinishing());
        // The pause and resume cycle is what lets the detail screen show the edited nickname and
        // signature in its rows.
        screen.pause().resume();
        AppTestSupport.idle(200);
        assertEquals("Bob_2", imProfile().getNickName());
        assertEquals("Bob_2", detail.nicknameRow.getRightValueView().getText().toString());
        assertEquals("on holiday", detail.signatureRow.getRightValueView().getText().toString());
    }

    /** Job 5: security settings show the bound phone; the password is changed with the code sent to it. */
    @Test
    public void passwordChangedWithCodeFromSecuritySettings() throws Exception {
        Hawk.put("USER_PHONE", user.phone);
        View me = meTab();
        NewSecuritySettingActivity security = open(me, R.id.rl_security, NewSecuritySettingActivity.class);
        assertEquals(user.phone, security.phoneRow.getRightValueView().getText().toString());
        security.passwordRow.performClick();
        NewChangePasswordActivity change = AppTestSupport.next(security, NewChangePasswordActivity.class, 2000);
        // The code goes to the bound phone and is read from the outbox after the wait.
        change.getCodeButton.performClick();
        AppTestSupport.idle(1500);
        change.codeInput.setText(server.store.outbox.get(user.phone));
        change.newPasswordInput.setText("newPass123");
        change.confirmPasswordInput.setText("newPass124");
        change.findViewById(R.id.btn_submit).performClick();
        // Confirmation "newPass124" differs from "newPass123", so the submit is refused with a
        // toast and the password stays unchanged.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        change.confirmPasswordInput.setText("newPass123");
        change.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.idle(1500);
        assertEquals("newPass123", user.password);
        assertTrue(change.isFinishing());
    }

    /** Job 5: the login-device screen shows the current device by name, with 当前 at the end of its row. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void devicesScreenShowsCurrentDevice() throws Exception {
        // Records a login on a named device. The device string holds a name, then "#" and a
        // platform, and only the part before "#" appears as the row title.
        server.store.recordLogin(user, "devA", "Pixel 8#Android", "127.0.0.1");
        NewSecuritySettingActivity security = open(meTab(), R.id.rl_security, NewSecuritySettingActivity.class);
        security.devicesRow.performClick();
        NewDeviceManagementActivity devices = AppTestSupport.next(security, NewDeviceManagementActivity.class, 2000);
        AppTestSupport.idle(1500);
        ProfileCommonRowView current = devices.currentDeviceRow;
        assertEquals("Pixel 8", current.getTitleView().getText().toString());
        assertTrue(AppTestSupport.onScreen(current.getTitleView()));
        assertEquals("当前", current.getRightValueView().getText().toString());
        // The current marker sits in the right half of its row.
        assertTrue(current.getRightValueView().getLeft() > current.getWidth() / 2);
    }

    /** Job 6: new-message remind switch stored, cache cleared after confirming, account list opened. */
    @Test
    public void otherSettingsRemindCacheAndSwitchAccount() throws Exception {
        View me = meTab();
        NewOtherSettingActivity other = open(me, R.id.rl_settings, NewOtherSettingActivity.class);
        assertTrue(other.notificationRow.getSwitchView().isShown());
        other.notificationRow.getSwitchView().performClick();
        // The key reads as true when absent, so false here proves the tap wrote it. A newly opened
        // settings screen must then show the switch unchecked.
        assertFalse(Hawk.get("KEY_NEW_MESSAGE_REMIND", true));
        assertFalse(open(me, R.id.rl_settings, NewOtherSettingActivity.class).notificationRow.getSwitchView().isChecked());
        File cached = new File(other.getCacheDir(), "img.bin");
        // Writes a 2048-byte file into the cache directory. Clearing the cache after confirming
        // the dialog must delete it.
        Files.write(cached.toPath(), new byte[2048]);
        other.cacheRow.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.btn_pos).performClick();
        assertFalse(cached.exists());
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        other.switchAccountRow.performClick();
        AppTestSupport.next(other, NewAccountListActivity.class, 2000);
    }

    /** Job 7: the about screen shows the version; the line-route row opens the server-line list: the chosen mode's tab reads, a line's row shows on a phone and its edit icon edits it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aboutShowsVersionAndLineRouteOpensLines() throws Exception {
        View me = meTab();
        NewAboutUsActivity about = open(me, R.id.rl_about, NewAboutUsActivity.class);
        assertEquals("V1.0.2026082217", about.versionRow.getRightValueView().getText().toString());
        ServerUrlListActivityNew lines = open(me, R.id.rl_line_route, ServerUrlListActivityNew.class);
        AppTestSupport.idle(1500);
        // The selected manual tab's text colour must differ from its background fill.
        assertNotEquals(((GradientDrawable) lines.manualTab.getBackground()).getColor().getDefaultColor(), lines.manualTab.getCurrentTextColor());
        View row = lines.recyclerView.getChildAt(0);
        // Each part of the first line's row (name, current mark, type, delay and edit icon) must
        // lie inside the phone-sized window.
        for (int id : new int[] {R.id.tvName, R.id.tvCurrent, R.id.tvType, R.id.tvDelay, R.id.ivRight}) {
            assertTrue(AppTestSupport.onScreen(row.findViewById(id)));
        }
        AppTestSupport.tap(row.findViewById(R.id.ivRight));
        // The edit icon opens a ServerUrlEditDialog filled with that line's name.
        assertEquals("127.0.0.1", ((ServerUrlEditDialog) ShadowDialog.getLatestDialog()).nameEdit.getText().toString());
    }
}
