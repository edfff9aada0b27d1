/*
 * Drives the login-side screens under Robolectric against a local backend whose Store the tests
 * seed and read back. Each test starts the providers and a fresh backend, then checks toasts,
 * started activities, Room rows and the IM login user. Steps that wait on network or posted work
 * go through AppTestSupport.idle, next or until. Store users are live objects, so a password or
 * counter changed by the server shows up on the same reference. Some tests replace process-wide
 * state: the default ProxySelector, the SecurityManager, language, theme and AppHelper.logCount.
 * They put it back in finally blocks.
 */
package com.calviro.im.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.august.wqiapp.R;
import com.calviro.im.bean.UserInfo;
import com.calviro.im.login.newui.NewAccountListActivity;
import com.calviro.im.login.newui.NewForgetPasswordActivity;
import com.calviro.im.login.newui.NewLoginActivity;
import com.calviro.im.login.newui.ServerIdAddActivityNew;
import com.calviro.im.login.newui.ServerIdSelectActivityNew;
import com.calviro.im.login.newui.ServerUrlListActivityNew;
import com.calviro.im.main.MainActivity;
import com.calviro.im.main.MainMinimalistActivity;
import com.chen.database.AppDatabase;
import com.chen.database.entity.User;
import com.netease.nis.quicklogin.QuickLogin;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.component.activities.ScanActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppHelper;
import app.dialog2.DeviceBindDialog;
import app.dialog2.ServerUrlEditDialog;
import support.AppTestSupport;

/** The login-side screens as the program opens them, against the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Replaced with a fresh backend in start before every test and stopped in stop after it.
     */
    private BackendServer server;
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // The providers are started before the backend and before any screen is built in the test
        // body.
        AppTestSupport.startProviders();
        server = AppTestSupport.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    private NewLoginActivity loginScreen() {
        // setup() runs the full create, start and resume lifecycle, so the screen's views and
        // listeners are live.
        return Robolectric.buildActivity(NewLoginActivity.class).setup().get();
    }

    /** Logs in with a password on the login screen, on to the main screen. */
    private NewLoginActivity passwordLogin(String phone, String password) throws InterruptedException {
        NewLoginActivity login = loginScreen();
        login.loginAccountEdit.setText(phone);
        login.loginPwdEdit.setText(password);
        login.findViewById(R.id.btn_login_submit).performClick();
        // next waits up to 5000 ms for the login screen to start MainActivity, so the login has
        // fully completed when this returns.
        AppTestSupport.next(login, MainActivity.class, 5000);
        return login;
    }

    /** The account row the app keeps in Room (read off the main thread, as Room wants). */
    private User savedAccount(String loginName) throws Exception {
        // Future.get blocks until the query has run on the executor thread, so the caller sees the
        // row or null.
        return Executors.newSingleThreadExecutor().submit(
                () -> AppDatabase.getInstance(ctx).userDao().findUserByLoginPassword(loginName)).get();
    }

    /** Job 1: a wrong password shows the server's message; the right one saves the account, logs in to IM, opens the main screen. */
    @Test
    public void passwordLogin() throws Exception {
        // The last argument is the account's server id ("28"), which matches the KEY_SERVICE_ID
        // stored next.
        Store.User user = server.store.createUser("13900000101", false, "pass1234", "Bob", "28");
        Hawk.put("KEY_SERVICE_ID", "28");
        NewLoginActivity login = loginScreen();
        login.loginAccountEdit.setText("13900000101");
        login.loginPwdEdit.setText("wrong999");
        login.findViewById(R.id.btn_login_submit).performClick();
        // Gives the request and the toast posted after it time to finish before the toast text is
        // read.
        AppTestSupport.idle(1500);
        // The toast shows the server's own message for a wrong password.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        login.loginPwdEdit.setText("pass1234");
        login.findViewById(R.id.btn_login_submit).performClick();
        AppTestSupport.next(login, MainActivity.class, 5000);
        // A short extra idle after MainActivity starts, before the IM login user and the Room row
        // are read.
        AppTestSupport.idle(300);
        assertEquals(user.accid, V2TIMManager.getInstance().getLoginUser());
        User saved = savedAccount("13900000101");
        assertNotNull(saved);
        // The saved row takes the service id from KEY_SERVICE_ID and the user id from the store's
        // appid.
        assertEquals("28", saved.serviceId);
        assertEquals(user.appid, saved.userId);
        assertTrue(login.isFinishing());
    }

    /** Job 2: code login; the code goes out after the captcha and its check, and the button counts down. */
    @Test
    public void codeLoginWithSentCode() throws Exception {
        Store.User user = server.store.createUser("13900000102", false, "pass1234", "Cat", "28");
        Hawk.put("KEY_SERVICE_ID", "28");
        NewLoginActivity login = loginScreen();
        login.findViewById(R.id.sub_tab_code).performClick();
        assertEquals(View.VISIBLE, login.formLoginCode.getVisibility());
        login.loginCodeAccountEdit.setText("13900000102");
        // A tap on the countdown goes through the captcha and its check before the server stores
        // the code in its outbox.
        login.loginCountdown.performClick();
        AppTestSupport.idle(1500);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(login.loginCountdown.counting);
        assertFalse(login.loginCountdown.isEnabled());

        // The outbox maps each account to the last code sent to it, so the test types in the real
        // code.
        login.loginCodeEdit.setText(server.store.outbox.get("13900000102"));
        login.findViewById(R.id.btn_login_code_submit).performClick();
        AppTestSupport.next(login, MainActivity.class, 5000);
        AppTestSupport.idle(300);
        assertEquals(user.accid, V2TIMManager.getInstance().getLoginUser());
        // A code login stores the account with an empty password.
        assertEquals("", savedAccount("13900000102").loginPassword);
    }

    /** Job 2: a second code request within the minute (here from the register tab) shows the server's refusal; the screen stays usable. */
    @Test
    public void repeatedCodeRequestShowsRefusal() throws Exception {
        NewLoginActivity login = loginScreen();
        login.findViewById(R.id.sub_tab_code).performClick();
        login.loginCodeAccountEdit.setText("13900000105");
        login.loginCountdown.performClick();
        AppTestSupport.idle(1500);
        // The register tab asks for a code for the same number within the same minute, which the
        // server refuses.
        login.tabRegister.performClick();
        login.regAccountEdit.setText("13900000105");
        login.regCountdown.performClick();
        AppTestSupport.idle(1500);
        assertEquals("验证码发送过于频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
        // After the refusal the loading dialog is closed, the register countdown is enabled again
        // and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(login.regCountdown.isEnabled());
        assertFalse(login.isFinishing());
    }

    /** Job 3: register; a short password is refused with the rule's message, then the account is made. */
    @Test
    public void registerNewAccount() throws Exception {
        Hawk.put("KEY_SERVICE_ID", "18");
        NewLoginActivity login = loginScreen();
        login.tabRegister.performClick();
        assertEquals(View.VISIBLE, login.screenRegister.getVisibility());
        login.regAccountEdit.setText("new.user@example.com");
        login.regCountdown.performClick();
        AppTestSupport.idle(1500);
        login.regCodeEdit.setText(server.store.outbox.get("new.user@example.com"));
        // Five characters break the password rule: the tip toast appears without any idle and no
        // user is created.
        login.regPwdEdit.setText("abc12");
        login.agreeCheck.setChecked(true);
        login.findViewById(R.id.btn_reg_submit).performClick();
        assertEquals(login.getString(R.string.register_password_tip), ShadowToast.getTextOfLatestToast());
        assertNull(server.store.findUser("new.user@example.com"));

        login.regPwdEdit.setText("abc12345");
        login.findViewById(R.id.btn_reg_submit).performClick();
        AppTestSupport.idle(1500);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Store.User made = server.store.findUser("new.user@example.com");
        assertEquals("abc12345", made.password);
        // The new account takes its server id from KEY_SERVICE_ID, "18" here.
        assertEquals("18", made.serverId);
        // A successful registration switches the screen back to the login form.
        assertEquals(View.VISIBLE, login.screenLogin.getVisibility());
    }

    /** Job 4: forgot password from the login screen: code to the phone, the new password stored. */
    @Test
    public void forgotPasswordSetsNewOne() throws Exception {
        Store.User user = server.store.createUser("13900000103", false, "pass1234", "Dan", "28");
        Hawk.put("KEY_SERVICE_ID", "28");
        NewLoginActivity login = loginScreen();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        NewForgetPasswordActivity forget = AppTestSupport.next(login, NewForgetPasswordActivity.class, 1000);
        forget.accountInput.setText("13900000103");
        forget.getCodeButton.performClick();
        AppTestSupport.idle(1500);
        forget.codeInput.setText(server.store.outbox.get("13900000103"));
        forget.newPasswordInput.setText("newpass99");
        forget.confirmPasswordInput.setText("newpass99");
        forget.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.idle(1500);
        // The server changes the password on this same Store object, so the new value shows up
        // here.
        assertEquals("newpass99", user.password);
        assertTrue(forget.isFinishing());
    }

    /** Job 4: too many wrong passwords: the server's reset token opens the reset screen, which sets the password. */
    @Test
    public void resetByTokenAfterWrongPasswords() throws Exception {
        Store.User user = server.store.createUser("13900000104", false, "pass1234", "Eve", "28");
        // Four failures already recorded means the next wrong password makes the server answer
        // with a reset token instead of an error toast.
        user.failedLogins = 4;
        Hawk.put("KEY_SERVICE_ID", "28");
        NewLoginActivity login = loginScreen();
        login.loginAccountEdit.setText("13900000104");
        login.loginPwdEdit.setText("wrong999");
        login.findViewById(R.id.btn_login_submit).performClick();
        ResetPasswordActivity reset = AppTestSupport.next(login, ResetPasswordActivity.class, 3000);
        reset.passwordEdit.setText("fresh123");
        reset.rePasswordEdit.setText("fresh123");
        reset.findViewById(R.id.btn_next).performClick();
        AppTestSupport.idle(1500);
        assertEquals("fresh123", user.password);
        // Setting a new password through the token also clears the failure counter.
        assertEquals(0, user.failedLogins);
        assertTrue(reset.isFinishing());
    }

    /** Job 6: server ids: add one (its id from the scan screen), pick it for login; edit mode opens it again and deletes it. */
    @Test
    public void serverIdsAddPickEditDelete() throws Exception {
        NewLoginActivity login = loginScreen();
        // The placeholder text shows while no server id has been picked.
        assertEquals("选择服务器ID", login.serviceId1Text.getText().toString());
        login.serviceId1Text.performClick();
        ServerIdSelectActivityNew select = AppTestSupport.next(login, ServerIdSelectActivityNew.class, 1000);
        // Three built-in server ids exist before any is added; after the delete at the end the
        // list is back to three.
        assertEquals(3, select.adapter.getItemCount());
        select.addButton.performClick();
        ServerIdAddActivityNew add = AppTestSupport.next(select, ServerIdAddActivityNew.class, 1000);
        add.findViewById(R.id.tv_scan).performClick();
        // The scan screen is started for a result, and receiveResult hands back "77" under
        // SCAN_RESULT as a scan would.
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "77"));
        assertEquals("77", add.serviceIdEdit.getText().toString());
        add.serviceNameEdit.setText("本地");
        add.saveButton.performClick();
        assertTrue(add.isFinishing());

        login.serviceId2Text.performClick();
        select = AppTestSupport.next(login, ServerIdSelectActivityNew.class, 1000);
        // A row must be scrolled into view and laid out first, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        select.recyclerView.scrollToPosition(3);
        AppTestSupport.idle(100);
        // Position 3 is the new entry, after the three built-ins; picking it fills serviceId1Text
        // and closes the picker.
        select.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("服务器ID:77", login.serviceId1Text.getText().toString());
        assertTrue(select.isFinishing());

        login.serviceId3Text.performClick();
        select = AppTestSupport.next(login, ServerIdSelectActivityNew.class, 1000);
        // The title bar's right group turns on edit mode, in which a row click opens the add
        // screen filled with that entry.
        select.titleBar.getRightGroup().performClick();
        select.recyclerView.scrollToPosition(3);
        AppTestSupport.idle(100);
        select.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        add = AppTestSupport.next(select, ServerIdAddActivityNew.class, 1000);
        assertEquals("本地", add.serviceNameEdit.getText().toString());
        add.deleteButton.performClick();
        assertEquals(3, AppHelper.getServerIdList().size());
    }

    /**
     * The row at position must already be laid out, or findViewHolderForAdapterPosition returns
     * null.
     */
    private static TextView row(RecyclerView list, int position, int viewId) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** Job 7: the line list: a latency per row, manual refresh from the remote list, add, edit and delete a line, auto mode. */
    @Test
    public void serverLineList() throws Exception {
        ServerUrlListActivityNew lines = Robolectric.buildActivity(ServerUrlListActivityNew.class).setup().get();
        // Idle long enough for the latency probe, so the single line shows a delay ending in "ms"
        // and the current-line marker.
        AppTestSupport.idle(1500);
        assertEquals(1, lines.adapter.getItemCount());
        assertTrue(row(lines.recyclerView, 0, R.id.tvDelay).getText().toString().endsWith("ms"));
        assertEquals(View.VISIBLE, row(lines.recyclerView, 0, R.id.tvCurrent).getVisibility());

        // A manual refresh loads the backend's remote list, whose first line is named "本地接口".
        lines.refreshLayout.performClick();
        AppTestSupport.idle(1500);
        assertEquals("本地接口", AppHelper.getDefaultServerUrlList().get(0).name);
        assertTrue(lines.refreshing);

        lines.addButton.performClick();
        ServerUrlEditDialog dialog = (ServerUrlEditDialog) ShadowDialog.getLatestDialog();
        dialog.nameEdit.setText("备用");
        dialog.urlEdit.setText("127.0.0.1:1");
        dialog.submitButton.performClick();
        assertEquals("线路地址必须要 http:// 或者 https:// 开头", ShadowToast.getTextOfLatestToast());
        // The backend address with a trailing slash is accepted and becomes a second row named
        // "备用".
        dialog.urlEdit.setText(server.baseUrl() + "/");
        dialog.submitButton.performClick();
        AppTestSupport.idle(500);
        assertEquals(2, lines.adapter.getItemCount());
        assertEquals("备用", row(lines.recyclerView, 1, R.id.tvName).getText().toString());

        lines.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog = (ServerUrlEditDialog) ShadowDialog.getLatestDialog();
        assertEquals("备用", dialog.nameEdit.getText().toString());
        dialog.deleteButton.performClick();
        AppTestSupport.idle(500);
        // After the delete, the list of added lines is empty while the adapter still shows the one
        // fetched line.
        assertTrue(AppHelper.getServerUrlList().isEmpty());
        assertEquals(1, lines.adapter.getItemCount());

        // The auto tab turns manual fetching off and hides the refresh control.
        lines.autoTab.performClick();
        assertFalse(AppHelper.isManualUrlFetch());
        assertEquals(View.GONE, lines.refreshLayout.getVisibility());
    }

    /** Job 7: in auto mode the login screen fetches the remote list, picks the fastest line and closes its dialog. */
    @Test
    public void loginScreenPicksFastestLine() throws Exception {
        // Storing false selects auto mode, in which the login screen fetches and probes lines
        // itself.
        Hawk.put("KEY_GET_URL_LIST_BY_MANUAL", false);
        loginScreen();
        // the pick is saved on the probe's thread, then the dialog closes on the main looper
        AppTestSupport.until(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertEquals("本地接口", AppHelper.getSelectedServerUrl().name);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Job 7: the me tab's line list (its probes, refresh and auto mode) and both login screens connect only to 127.0.0.1. */
    @Test
    public void linesReachOnlyTheStandIn() throws Exception {
        // Synchronized because select runs on whichever thread opens a connection.
        Set<String> hosts = Collections.synchronizedSet(new HashSet<>());
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every host the app tries to reach is recorded before the proxy is chosen.
                hosts.add(uri.getHost());
                // any other host goes to a closed local port, not out
                return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            // an IM id of its own, so that no other test's IM profile (avatar) is shown
            Store.User jon = server.store.createUser("13900000107", false, "pass1234", "Jon", "28");
            jon.accid = "lines" + jon.accid;
            // Makes jon the logged-in account before the main screen is built.
            AppTestSupport.useAccount(server, jon);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.selectTab(main.profileTab);
            main.profileTab.fragment.getView().findViewById(R.id.rl_line_route).performClick();
            ServerUrlListActivityNew lines = AppTestSupport.next(main, ServerUrlListActivityNew.class, 2000);
            AppTestSupport.idle(1000);
            lines.refreshLayout.performClick();
            AppTestSupport.idle(1000);
            lines.autoTab.performClick();
            loginScreen();
            AppTestSupport.until(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
            Robolectric.buildActivity(LoginActivity.class).setup();
            AppTestSupport.idle(1500);
            // Across the line list, its refresh, auto mode and both login screens, the only host
            // requested is 127.0.0.1.
            assertEquals(Collections.singleton("127.0.0.1"), new HashSet<>(hosts));
        } finally {
            // Restored in finally so later tests use the system's proxy selector again.
            ProxySelector.setDefault(system);
        }
    }

    /** The row of the saved account with this name, scrolled into view. */
    private static View accountRow(NewAccountListActivity accounts, String name) throws InterruptedException {
        // The name must be in the adapter's users, or get throws IndexOutOfBoundsException.
        int position = 0;
        while (!name.equals(accounts.adapter.users.get(position).name)) {
            position++;
        }
        accounts.recyclerView.scrollToPosition(position);
        AppTestSupport.idle(100);
        return accounts.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Job 8: accounts: add one from the list, switch to it (IM logout, re-init, login, app restart), remove it. */
    @Test
    public void accountsAddSwitchRemove() throws Exception {
        Store.User first = server.store.createUser("13900000201", false, "pass1234", "Fay", "28");
        Store.User second = server.store.createUser("13900000202", false, "pass5678", "Gus", "28");
        Hawk.put("KEY_SERVICE_ID", "28");
        passwordLogin("13900000201", "pass1234");

        ActivityController<NewAccountListActivity> controller = Robolectric.buildActivity(NewAccountListActivity.class).setup();
        NewAccountListActivity accounts = controller.get();
        AppTestSupport.idle(500);
        // The count after the first login, against which the add and the remove are measured.
        int saved = accounts.adapter.getItemCount();
        accounts.addAccountButton.performClick();
        NewLoginActivity add = AppTestSupport.next(accounts, NewLoginActivity.class, 1000);
        add.loginAccountEdit.setText("13900000202");
        add.loginPwdEdit.setText("pass5678");
        add.findViewById(R.id.btn_login_submit).performClick();
        AppTestSupport.idle(1500);
        assertEquals("账号添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // Adding an account must leave the first account logged in to IM.
        assertEquals(first.accid, V2TIMManager.getInstance().getLoginUser());

        // Pausing and resuming the list makes it reload, and it then shows the added account.
        controller.pause().resume();
        AppTestSupport.idle(500);
        assertEquals(saved + 1, accounts.adapter.getItemCount());
        View secondRow = accountRow(accounts, "Gus");
        SecurityManager system = System.getSecurityManager();
        // Turns the System.exit in the switch into a SecurityException, so the JVM keeps running;
        // checkPermission allows everything else.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            secondRow.findViewById(R.id.btn_switch).performClick();
            AppTestSupport.idle(500);
            // Reached only if the switch did not call System.exit.
            fail("the switch ends the process to restart as the other account");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(system);
        }
        assertEquals(second.accid, V2TIMManager.getInstance().getLoginUser());
        assertEquals(second.accid, UserInfo.getInstance().getUserId());
        Intent restart = shadowOf(accounts).getNextStartedActivity();
        // The switch starts the app's launcher activity again, as read from the package manager.
        assertEquals(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()).getComponent(), restart.getComponent());

        // The right title turns on remove mode, which shows each row's remove button.
        accounts.titleBar.getRightTitle().performClick();
        accountRow(accounts, "Fay").findViewById(R.id.btn_remove).performClick();
        // Confirms the removal through the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.btn_pos).performClick();
        AppTestSupport.idle(500);
        assertEquals(saved, accounts.adapter.getItemCount());
        // Removing the account also deletes its Room row.
        assertNull(savedAccount("13900000201"));
    }

    /** Job 8: the classic login screen opened to add an account keeps that mode on its code-login link and login button. */
    @Test
    public void classicAddAccountKeepsSession() throws Exception {
        Store.User first = AppTestSupport.signIn(server, "13900000203", "Hoa");
        server.store.createUser("13900000204", false, "pass5678", "Ina", "28");
        Hawk.put("KEY_SERVICE_ID", "28");
        // The ADD_ACCOUNT extra opens the classic screen in add-account mode.
        LoginActivity classic = Robolectric.buildActivity(LoginActivity.class,
                new Intent(ctx, LoginActivity.class).putExtra("ADD_ACCOUNT", true)).setup().get();
        classic.codeLoginLink.performClick();
        // The code-login screen it opens must carry the add-account mode on.
        assertTrue(AppTestSupport.next(classic, LoginByCodeActivity.class, 1000).addAccount);
        classic.findViewById(R.id.btn_login).performClick();
        NewLoginActivity add = AppTestSupport.next(classic, NewLoginActivity.class, 1000);
        add.loginAccountEdit.setText("13900000204");
        add.loginPwdEdit.setText("pass5678");
        add.findViewById(R.id.btn_login_submit).performClick();
        AppTestSupport.idle(1500);
        // Logging in the second account here must leave the first one logged in to IM.
        assertEquals(first.accid, V2TIMManager.getInstance().getLoginUser());
    }

    /** Job 8: the account list while no account is logged in to IM (as after a failed switch) shows its rows. */
    @Test
    public void accountListWithoutImLogin() throws Exception {
        User saved = new User();
        saved.name = "Jia";
        saved.imId = "jia205";
        saved.loginName = "13900000205";
        // The row is inserted straight into Room on a worker thread, and get waits for the insert
        // to finish.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(ctx).userDao().insertUser(saved)).get();
        // Logs out of IM so the list is built with no IM user logged in.
        V2TIMManager.getInstance().logout(null);
        NewAccountListActivity accounts = Robolectric.buildActivity(NewAccountListActivity.class).setup().get();
        AppTestSupport.idle(500);
        assertEquals(View.VISIBLE, accountRow(accounts, "Jia").findViewById(R.id.btn_switch).getVisibility());
    }

    /** Job 5: one-tap login: without a carrier the number tip stays hidden, a tap reports it unavailable, the screen stays. */
    @Test
    public void oneTapLoginUnavailable() throws Exception {
        // Grants the phone-state permission, so the one-tap path runs its carrier check rather
        // than asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        NewLoginActivity login = loginScreen();
        AppTestSupport.idle(200);
        assertEquals(View.GONE, login.loginByCurrPhoneText.getVisibility());
        login.loginByCurrPhoneText.performClick();
        AppTestSupport.idle(200);
        // Without a carrier the tap shows QuickLogin.UNAVAILABLE as its toast.
        assertEquals(QuickLogin.UNAVAILABLE, ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.screenLogin.getVisibility());
    }

    private LoginForDevActivity devLoginScreen() {
        // The screen is opened through TUICore by name; the intent this starts is taken from the
        // application shadow and used to build the activity.
        TUICore.startActivity("LoginForDevActivity", null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(LoginForDevActivity.class, open).setup().get();
    }

    /** Job 9: developer login: the minimalist style chosen (shown beside its label), then the user-id login opens the minimalist main screen. */
    @Test
    public void devLoginWithMinimalistStyle() throws Exception {
        LoginForDevActivity dev = devLoginScreen();
        try {
            dev.modifyStyle.performClick();
            StyleSelectActivity style = AppTestSupport.next(dev, StyleSelectActivity.class, 1000);
            AppTestSupport.idle(100);
            // Position 1 of the style list is the minimalist style.
            style.styleList.findViewHolderForAdapterPosition(1).itemView.performClick();
            // logCount must read 1 after the pick; finally sets it back to 0 so other tests start
            // from zero.
            assertEquals(1, AppHelper.logCount);
            assertTrue(style.isFinishing());
            // onResume is called directly so the screen shows the chosen style again.
            dev.onResume();
            assertEquals(dev.getString(R.string.style_minimalist), dev.styleText.getText().toString());
            assertTrue(AppTestSupport.onScreen(dev.styleText));
            // With the minimalist style the theme option is hidden.
            assertEquals(View.GONE, dev.modifyTheme.getVisibility());

            dev.userNameEdit.setText("dev_user1");
            dev.loginButton.performClick();
            AppTestSupport.next(dev, MainMinimalistActivity.class, 3000);
            // The developer login uses the typed user name as the IM user id.
            assertEquals("dev_user1", V2TIMManager.getInstance().getLoginUser());
        } finally {
            AppHelper.logCount = 0;
        }
    }

    /** Job 9: the developer login after a normal login (which saved the account's IM app id). */
    @Test
    public void devLoginAfterNormalLogin() throws Exception {
        server.store.createUser("13900000106", false, "pass1234", "Ivy", "28");
        Hawk.put("KEY_SERVICE_ID", "28");
        passwordLogin("13900000106", "pass1234");
        LoginForDevActivity dev = devLoginScreen();
        dev.userNameEdit.setText("dev_user2");
        dev.loginButton.performClick();
        AppTestSupport.next(dev, MainActivity.class, 3000);
        assertEquals("dev_user2", V2TIMManager.getInstance().getLoginUser());
    }

    /** Job 9: language and theme choices reach the developer login screen through their broadcasts. */
    @Test
    public void languageAndThemeBroadcasts() throws Exception {
        LoginForDevActivity dev = devLoginScreen();
        try {
            View oldButton = dev.loginButton;
            dev.languageArea.performClick();
            LanguageSelectActivity language = AppTestSupport.next(dev, LanguageSelectActivity.class, 1000);
            AppTestSupport.idle(100);
            // Position 0 sets the language to "zh".
            language.languageList.findViewHolderForAdapterPosition(0).itemView.performClick();
            AppTestSupport.idle(100);
            assertEquals("zh", TUIThemeManager.getInstance().getCurrentLanguage());
            // The login button is a new view, so the language broadcast made the screen rebuild
            // its views.
            assertNotSame(oldButton, dev.loginButton);

            dev.modifyTheme.performClick();
            ThemeSelectActivity theme = AppTestSupport.next(dev, ThemeSelectActivity.class, 1000);
            AppTestSupport.idle(100);
            // Position 2 selects the lively theme, and the logo is then drawn from
            // demo_ic_logo_lively.
            theme.themeList.findViewHolderForAdapterPosition(2).itemView.performClick();
            AppTestSupport.idle(100);
            assertEquals(TUIThemeManager.THEME_LIVELY, TUIThemeManager.getInstance().getCurrentTheme());
            assertEquals(R.drawable.demo_ic_logo_lively, shadowOf(dev.logoView.getBackground()).getCreatedFromResId());
        } finally {
            // Resets language and theme to English and light, because these settings are shared
            // across tests.
            TUIThemeManager.getInstance().changeLanguage(ctx, "en");
            TUIThemeManager.getInstance().changeTheme(ctx, TUIThemeManager.THEME_LIGHT);
        }
    }

    /** Job 10: with no device bound the main screen offers the bind hint; OK turns the device lock on at the server. */
    @Test
    public void deviceBindHintOnMainScreen() throws Exception {
        Store.User user = AppTestSupport.signIn(server, "13900000301", "Hal");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.idle(1500);
        // With no device bound, the latest dialog after the main screen opens is the bind hint.
        DeviceBindDialog hint = (DeviceBindDialog) ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        // The hint names this device by Build.MODEL.
        assertEquals(Build.MODEL, ((TextView) hint.findViewById(R.id.tv_device_name)).getText().toString());
        hint.confirmButton.performClick();
        AppTestSupport.idle(1500);
        // Confirming sets the user's setting "1" to "1" at the server and closes the hint.
        assertEquals("1", user.settings.get("1"));
        assertFalse(hint.isShowing());
    }
}
