package com.pelrira.wallet.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTestSupport.idle;
import static support.AppTestSupport.next;
import static support.AppTestSupport.signIn;
import static support.AppTestSupport.startBackend;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;
import backend.WalletStore.Wallet;

import com.calviro.im.main.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.pelrira.wallet.R;
import com.tencent.qcloud.tuicore.ServiceInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The wallet jobs, from the main screen's "+" menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // what the system does at app start for the manifest's provider
        Robolectric.setupContentProvider(ServiceInitializer.class, "com.august.wqiapp.TUICore.Init");
        server = startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Wallet wallet(String phone, boolean realName) {
        Store.User user = signIn(server, phone, "W" + phone);
        Wallet w = server.wallets.of(user);
        if (realName) {
            w.certName = "张三";
        }
        return w;
    }

    /** The main screen's "+" menu, its wallet row, and the wallet home it opens. */
    private MyWalletActivity2 openWallet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.august.wqiapp.R.id.main_title_right_icon).performClick();
        RecyclerView menu = (RecyclerView) main.menuWindow.getContentView();
        layout(menu);
        View walletRow = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("钱包".equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                walletRow = menu.getChildAt(i);
            }
        }
        walletRow.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyWalletActivity2.class.getName(), intent.getComponent().getClassName());
        MyWalletActivity2 home = Robolectric.buildActivity(MyWalletActivity2.class, intent).setup().get();
        idle(1000);
        return home;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 3000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Job 1: balances and total from walletInfo; the refresh icon reloads them. */
    @Test
    public void walletHomeShowsBalancesAndRefreshes() throws Exception {
        Wallet w = wallet("13900000101", true);
        w.usdt = 10;
        w.cny = 5;
        MyWalletActivity2 home = openWallet();
        assertEquals("¥76.00", home.binding.tvTotalAmount.getText().toString());
        layout(home.binding.recyclerView);
        assertEquals("CNB", text(home.binding.recyclerView.getChildAt(0), R.id.tv_name));
        assertEquals("10.00", text(home.binding.recyclerView.getChildAt(1), R.id.tv_balance));
        w.usdt = 20;
        home.binding.iconRefresh.performClick();
        idle(1000);
        assertEquals("¥147.00", home.binding.tvTotalAmount.getText().toString());
    }

    /** Job 2: the server asks for the real name; the wallet opens the form; the name is stored and the wallet loads. */
    @Test
    public void realNameGateOpensFormAndUnlocksWallet() throws Exception {
        Wallet w = wallet("13900000102", false);
        w.cny = 3;
        MyWalletActivity2 home = openWallet();
        assertEquals("", home.binding.tvTotalAmount.getText().toString());
        Intent gate = shadowOf(home).getNextStartedActivityForResult().intent;
        RealNameAuthenticationActivity form = Robolectric.buildActivity(RealNameAuthenticationActivity.class, gate).setup().get();
        form.binding.edName.setText("李四");
        form.binding.edId.setText("12345");
        form.binding.tvSubmit.performClick();
        idle(1000);
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(w.certName);
        form.binding.edId.setText("11010519491231002x");
        form.binding.tvSubmit.performClick();
        idle(1000);
        assertEquals("李四", w.certName);
        assertEquals("11010519491231002X", w.certNo);
        assertTrue(form.isFinishing());
        shadowOf(home).receiveResult(gate, shadowOf(form).getResultCode(), null);
        idle(1000);
        assertEquals("¥3.00", home.binding.tvTotalAmount.getText().toString());
    }

    private static void type(View pwd, String digits) {
        for (char c : digits.toCharArray()) {
            pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
    }

    /** Job 3: pay center rows by whether a password is set; set it; change it with the SMS code. */
    @Test
    public void payPasswordSetThenChangedWithSmsCode() throws Exception {
        Wallet w = wallet("13900000103", true);
        Hawk.put("USER_PHONE", "13900000103");
        MyWalletActivity2 home = openWallet();
        home.binding.titleBar.getChildAt(2).performClick();
        Intent centerIntent = shadowOf(home).getNextStartedActivity();
        ActivityController<PayCenterActivity> center = Robolectric.buildActivity(PayCenterActivity.class, centerIntent).setup();
        PayCenterActivity pc = center.get();
        assertEquals(View.VISIBLE, pc.binding.settingSetPassword.getVisibility());
        assertEquals(View.GONE, pc.binding.settingChangePassword.getVisibility());

        pc.binding.settingSetPassword.performClick();
        SetPayPasswordActivity set = next(pc, SetPayPasswordActivity.class, 1000);
        type(set.binding.payPwdView, "123456");
        set.binding.tvNext.performClick();
        assertEquals("请再次输入，以确认密码", set.binding.tvTitle.getText().toString());
        type(set.binding.payPwdView, "123456");
        set.binding.tvNext.performClick();
        idle(1000);
        assertEquals("123456", w.payPassword);
        assertTrue(set.isFinishing());

        center.pause().resume();
        assertEquals(View.GONE, pc.binding.settingSetPassword.getVisibility());
        assertEquals(View.VISIBLE, pc.binding.settingChangePassword.getVisibility());
        pc.binding.settingChangePassword.performClick();
        SetPayPasswordActivity change = next(pc, SetPayPasswordActivity.class, 1000);
        type(change.binding.payPwdView, "123456");
        change.binding.tvNext.performClick();
        type(change.binding.payPwdView, "654321");
        change.binding.tvNext.performClick();
        type(change.binding.payPwdView, "654321");
        change.binding.tvNext.performClick();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        change.binding.tvGetCode.performClick();
        idle(1000);
        change.binding.editSmsCode.setText(server.store.outbox.get("13900000103"));
        change.binding.tvNext.performClick();
        idle(1000);
        assertEquals("654321", w.payPassword);
        assertTrue(change.isFinishing());
    }
}
