/*
 * Runs each wallet feature from the main screen's "+" menu against an in-process backend server.
 * Each test signs a fresh phone number in, seeds that user's `Wallet` record on the server, drives
 * the screens by clicks, typed key events and faked activity results, then checks both the UI and
 * the server-side wallet fields. Answers arrive on background threads, so every step that calls
 * the server is followed by `idle`, or by `animate` where the refresh layout also animates. Lists
 * are only laid out on demand through `layout`, which must run before their rows are read.
 */
package com.pelrira.wallet.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTestSupport.idle;
import static support.AppTestSupport.next;
import static support.AppTestSupport.signIn;
import static support.AppTestSupport.startBackend;
import static support.AppTestSupport.startProviders;
import static support.AppTestSupport.tap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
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
import com.tencent.qcloud.tuicore.TUICore;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import paypassword.PayPasswordDialog;

/** The wallet jobs, from the main screen's "+" menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Started fresh before each test and stopped after it, so wallets from one test never reach
     * another.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // what the system does at app start for the manifest's provider
        startProviders();
        server = startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Signs the phone in (password "W" plus the phone) and returns the server's live wallet
     * object, so later field changes show up in the next server answer. Setting `certName` passes
     * the real-name gate; leaving it null triggers it.
     */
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
        // Clicking the title's right icon opens a popup whose content view is the menu list; its
        // rows exist only after `layout`.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.august.wqiapp.R.id.main_title_right_icon).performClick();
        RecyclerView menu = (RecyclerView) main.menuWindow.getContentView();
        layout(menu);
        View walletRow = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Picks the menu row whose label matches; if several match, the last one wins.
            if ("钱包".equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                walletRow = menu.getChildAt(i);
            }
        }
        walletRow.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyWalletActivity2.class.getName(), intent.getComponent().getClassName());
        // The started intent is built into a real activity here, because Robolectric records
        // starts but does not launch them.
        MyWalletActivity2 home = Robolectric.buildActivity(MyWalletActivity2.class, intent).setup().get();
        idle(1000);
        return home;
    }

    /**
     * Measures at an exact width of 1000 and at most 3000 high, then lays out, so the RecyclerView
     * binds enough child views for `getChildAt` to find rows by index.
     */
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
        // The two totals pin the conversion: 10 USDT and 5 CNY give 76, and 20 USDT and 5 CNY give
        // 147, so each USDT counts as 7.1 in the total, and the refresh must refetch rather than
        // reuse the first answer.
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
        // An empty total means no balances were shown while the server demanded the real name; the
        // form was started for a result instead.
        assertEquals("", home.binding.tvTotalAmount.getText().toString());
        Intent gate = shadowOf(home).getNextStartedActivityForResult().intent;
        RealNameAuthenticationActivity form = Robolectric.buildActivity(RealNameAuthenticationActivity.class, gate).setup().get();
        form.binding.edName.setText("李四");
        form.binding.edId.setText("12345");
        // A 5-digit ID fails the client-side format check, so the server record stays untouched.
        form.binding.tvSubmit.performClick();
        idle(1000);
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(w.certName);
        // An 18-character ID with a lowercase check letter is accepted and stored uppercased.
        form.binding.edId.setText("11010519491231002x");
        form.binding.tvSubmit.performClick();
        idle(1000);
        assertEquals("李四", w.certName);
        assertEquals("11010519491231002X", w.certNo);
        assertTrue(form.isFinishing());
        // Returns the form's result to the wallet home, which reloads and now shows the 3 CNY
        // total.
        shadowOf(home).receiveResult(gate, shadowOf(form).getResultCode(), null);
        idle(1000);
        assertEquals("¥3.00", home.binding.tvTotalAmount.getText().toString());
    }

    /**
     * Only digits are sent: each char becomes `KEYCODE_0` plus its value, e.g. '7' gives
     * `KEYCODE_7`, through the view's key handling.
     */
    private static void type(View pwd, String digits) {
        for (char c : digits.toCharArray()) {
            pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
    }

    /** Job 3: pay center rows by whether a password is set; set it; change it with the SMS code (its button tapped on the screen). */
    @Test
    public void payPasswordSetThenChangedWithSmsCode() throws Exception {
        Wallet w = wallet("13900000103", true);
        // The SMS code is later read from the server's outbox under this same number.
        Hawk.put("USER_PHONE", "13900000103");
        MyWalletActivity2 home = openWallet();
        // The title bar's third child opens the pay center.
        home.binding.titleBar.getChildAt(2).performClick();
        Intent centerIntent = shadowOf(home).getNextStartedActivity();
        ActivityController<PayCenterActivity> center = Robolectric.buildActivity(PayCenterActivity.class, centerIntent).setup();
        PayCenterActivity pc = center.get();
        assertEquals(View.VISIBLE, pc.binding.settingSetPassword.getVisibility());
        assertEquals(View.GONE, pc.binding.settingChangePassword.getVisibility());

        pc.binding.settingSetPassword.performClick();
        // With no password on the server, only the set row is visible; setting takes the six
        // digits twice, and the second screen title confirms the step changed.
        SetPayPasswordActivity set = next(pc, SetPayPasswordActivity.class, 1000);
        type(set.binding.payPwdView, "123456");
        set.binding.tvNext.performClick();
        assertEquals("请再次输入，以确认密码", set.binding.tvTitle.getText().toString());
        type(set.binding.payPwdView, "123456");
        set.binding.tvNext.performClick();
        idle(1000);
        assertEquals("123456", w.payPassword);
        assertTrue(set.isFinishing());

        // Pausing and resuming re-queries whether a password is set, so the rows swap.
        center.pause().resume();
        assertEquals(View.GONE, pc.binding.settingSetPassword.getVisibility());
        assertEquals(View.VISIBLE, pc.binding.settingChangePassword.getVisibility());
        pc.binding.settingChangePassword.performClick();
        SetPayPasswordActivity change = next(pc, SetPayPasswordActivity.class, 1000);
        // Changing takes the old password, the new one twice, then an SMS code; submitting without
        // the code stops at a toast.
        type(change.binding.payPwdView, "123456");
        change.binding.tvNext.performClick();
        type(change.binding.payPwdView, "654321");
        change.binding.tvNext.performClick();
        type(change.binding.payPwdView, "654321");
        change.binding.tvNext.performClick();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // `tap` delivers a real touch to the code button rather than `performClick`.
        tap(change.binding.tvGetCode);
        idle(1000);
        change.binding.editSmsCode.setText(server.store.outbox.get("13900000103"));
        change.binding.tvNext.performClick();
        idle(1000);
        assertEquals("654321", w.payPassword);
        assertTrue(change.isFinishing());
    }

    /** Job 4: deposit address, minimum and QR from the server; copy, save; the confirm credits only deposits at the minimum. */
    @Test
    public void usdtDepositShowsAddressAndCreditsConfirmedDeposit() throws Exception {
        Wallet w = wallet("13900000104", true);
        // Two on-chain deposits of 5 and 20 against a minimum of 10: confirming credits only the
        // 20, so `usdt` ends at 20 and a RECHARGE bill is booked.
        server.wallets.chainDeposit(w.depositAddress, 5);
        server.wallets.chainDeposit(w.depositAddress, 20);
        MyWalletActivity2 home = openWallet();
        home.binding.llRecharge.performClick();
        RechargeUSDTActivity deposit = next(home, RechargeUSDTActivity.class, 1000);
        idle(1000);
        assertEquals(w.depositAddress, deposit.binding.tvWalletAddress.getText().toString());
        assertEquals("最小充值数量: 10.0USDT", deposit.binding.tvMinCharge.getText().toString());
        // The QR bitmap is drawn at 480 px wide.
        assertEquals(480, deposit.qrBitmap.getWidth());
        deposit.binding.tvCopyAddress.performClick();
        ClipboardManager clipboard = (ClipboardManager) deposit.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(w.depositAddress, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        deposit.binding.tvSaveQRPicture.performClick();
        idle(1000);
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        // Saving goes through `MediaStore` into external images, seen as an insert on the content
        // resolver.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(deposit.getContentResolver()).getInsertStatements().get(0).getUri());
        deposit.binding.tvSubmit.performClick();
        idle(1000);
        assertEquals("充值成功，到账20USDT", ShadowToast.getTextOfLatestToast());
        assertEquals(20, w.usdt, 0);
        assertEquals("RECHARGE", w.bills.get(0).get("trxType"));
        // A second confirm right away is refused by a rate limit before any server call.
        deposit.binding.tvSubmit.performClick();
        assertEquals("操作太快了，歇一会吧！", ShadowToast.getTextOfLatestToast());
    }

    /** Job 5: withdraw with a scanned address; under the minimum is refused; the pay password moves the balance. */
    @Test
    public void withdrawUsdtChecksMinimumAndMovesBalance() throws Exception {
        Wallet w = wallet("13900000105", true);
        w.usdt = 20;
        w.payPassword = "112233";
        MyWalletActivity2 home = openWallet();
        home.binding.llWithdraw.performClick();
        WithdrawUSDTActivity withdraw = next(home, WithdrawUSDTActivity.class, 1000);
        assertEquals("可以余额20.00USDT", withdraw.binding.tvBalance.getText().toString());
        withdraw.binding.llScan.performClick();
        Intent scan = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        // The scanner is skipped: its result intent is fed back with `SCAN_RESULT` set, and the
        // address field takes it.
        shadowOf(withdraw).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "TScannedAddress0001"));
        assertEquals("TScannedAddress0001", withdraw.binding.etAddress.getText().toString());
        // 0.5 is under the 1 USDT minimum, so the password dialog never opens.
        withdraw.binding.amountInput.setText("0.5");
        withdraw.binding.tvSubmit.performClick();
        assertEquals("提现金额不能少于1USDT", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayPasswordDialog);
        withdraw.binding.amountInput.setText("5");
        withdraw.binding.tvSubmit.performClick();
        PayPasswordDialog dialog = (PayPasswordDialog) ShadowDialog.getLatestDialog();
        type(dialog.pwdView, "112233");
        idle(1000);
        // 5 USDT leaves 20 - 5 = 15 on the server, and the toast says 4 USDT arrive, so 1 USDT
        // goes as a fee.
        assertEquals(15, w.usdt, 0);
        assertEquals("TScannedAddress0001", w.withdrawals.get(0).get("address"));
        assertEquals("提现申请已提交，到账4USDT", ShadowToast.getTextOfLatestToast());
        assertTrue(withdraw.isFinishing());
    }

    /** Lets the refresh layout's animations run (the looper's clock moves on) while answers arrive. */
    private static void animate(long millis) throws InterruptedException {
        // Moves the looper clock 50 ms at a time and sleeps 20 ms of real time between steps, so
        // answers from server threads can land; 1500 gives 30 steps.
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Job 6: bills of this month page by page; the type and month pickers filter; a row opens its detail. */
    @Test
    public void billsPageAndFilterByTypeAndMonth() throws Exception {
        Wallet w = wallet("13900000106", true);
        // 21 recharges and 1 withdrawal this month make 22 bills, one more than a page of 20 plus
        // a single extra.
        for (int i = 0; i < 21; i++) {
            server.wallets.book(w, "RECHARGE", 1, true);
        }
        server.wallets.book(w, "WITHDRAW", 2, false);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // A copy of the first bill, moved to the 15th of last month with amount 7, is left out of
        // this month's pages and is the only row once last month is picked.
        Map<String, Object> old = new LinkedHashMap<>(w.bills.get(0));
        old.put("createTime", new SimpleDateFormat("yyyy-MM-15 10:00:00").format(lastMonth.getTime()));
        old.put("amount", 7);
        w.bills.add(old);
        MyWalletActivity2 home = openWallet();
        home.binding.llBill.performClick();
        Bill2Activity bills = next(home, Bill2Activity.class, 1000);
        animate(1500);
        // The newest bill, the withdrawal, comes first; outgoing amounts show with a minus and two
        // decimals.
        assertEquals(20, bills.billAdapter.getItemCount());
        layout(bills.binding.rcvMoments);
        View first = bills.binding.rcvMoments.getChildAt(0);
        assertEquals("提现", text(first, R.id.tv_name));
        assertEquals("- 2.00 USDT", text(first, R.id.tv_money));
        // Loading more fetches page two: 20 + 2 = 22.
        bills.binding.refreshLayout.autoLoadMore();
        animate(1500);
        assertEquals(22, bills.billAdapter.getItemCount());

        bills.binding.tvType.performClick();
        // Item 3 of the type dialog filters to withdrawals, leaving one bill.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        animate(1500);
        assertEquals("提现", bills.binding.tvType.getText().toString());
        assertEquals(1, bills.billAdapter.getItemCount());

        bills.binding.tvTime.performClick();
        DatePickerDialog month = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Any day of last month works, since the picker only keeps the month.
        month.updateDate(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), 1);
        month.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        animate(1500);
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(lastMonth.getTime()), bills.binding.tvTime.getText().toString());
        assertEquals(1, bills.billAdapter.getItemCount());
        assertEquals(7, bills.billAdapter.getItems().get(0).getAmount(), 0);

        layout(bills.binding.rcvMoments);
        bills.binding.rcvMoments.getChildAt(0).performClick();
        next(bills, BillDetailActivity.class, 1000);
    }

    /** Job 7: add a WeChat method with its uploaded QR image; the list shows it; delete takes the pay password. */
    @Test
    public void paymentMethodAddedWithQrThenDeleted() throws Exception {
        Wallet w = wallet("13900000107", true);
        w.payPassword = "224466";
        MyWalletActivity2 home = openWallet();
        home.binding.llMyPaymentMethodList.performClick();
        ActivityController<MyPaymentMethodListActivity> listController =
                Robolectric.buildActivity(MyPaymentMethodListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        MyPaymentMethodListActivity list = listController.get();
        idle(1000);
        assertEquals(0, list.adapter.getItemCount());
        list.binding.titleBar.getChildAt(2).performClick();
        AddPaymentMethodActivity add = next(list, AddPaymentMethodActivity.class, 1000);
        layout(add.binding.rcvPaymentMethod);
        // The third method row shows the account fields, and its upload is stored as type "3".
        add.binding.rcvPaymentMethod.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, add.binding.llAccount.getVisibility());
        add.binding.ivPhoto.performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 300x300 PNG is written to the cache so the picked `Uri` can be read and uploaded.
        File qr = new File(add.getCacheDir(), "wechat-qr.png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr)));
        idle(1500);
        // The field `bankName` holds the uploaded file's URL on the server, which is then saved as
        // the method's `url`.
        assertTrue(add.bankName.startsWith(server.baseUrl() + "/files/"));
        add.binding.fivNickName.inputView.setText("小王");
        add.binding.fivAccount.inputView.setText("wx_wang");
        add.binding.tvSubmit.performClick();
        idle(1000);
        assertEquals(1, w.paymentWays.size());
        assertEquals("3", w.paymentWays.get(0).get("type"));
        assertEquals(add.bankName, w.paymentWays.get(0).get("url"));
        assertTrue(add.isFinishing());

        // Pausing and resuming the list reloads it from the server, picking up the new method.
        listController.pause().resume();
        idle(1000);
        layout(list.binding.recyclerView);
        assertEquals("wx_wang", text(list.binding.recyclerView.getChildAt(0), R.id.tv_content));
        list.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        PayPasswordDialog dialog = (PayPasswordDialog) ShadowDialog.getLatestDialog();
        // Deleting needs the pay password; both the server list and the adapter end empty.
        type(dialog.pwdView, "224466");
        idle(1000);
        assertEquals(0, w.paymentWays.size());
        assertEquals(0, list.adapter.getItemCount());
    }

    /**
     * Opens a screen through the kit's router by name, checks the class it resolves to, and builds
     * that activity.
     */
    private static <T extends Activity> T route(String name, Class<T> expected) {
        TUICore.startActivity(name, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Job 8: the channel picker and the amount grid; no amount or phone is refused; the password only closes the dialog. */
    @Test
    public void rechargeScreensPickChannelAndAmount() throws Exception {
        Wallet w = wallet("13900000108", true);
        RechargeActivity recharge = route("RechargeActivity", RechargeActivity.class);
        recharge.binding.settingRechargeType.performClick();
        Dialog channels = ShadowDialog.getLatestDialog();
        RecyclerView channelList = channels.findViewById(R.id.rcv_pay_type);
        layout(channelList);
        // The second channel row sets the label and closes the dialog.
        channelList.getChildAt(1).performClick();
        assertEquals("微信支付", recharge.binding.settingRechargeType.rightText.getText().toString());
        assertTrue(!channels.isShowing());
        recharge.binding.tvSubmit.performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((TextView) recharge.findViewById(R.id.ed_money)).setText("100");
        recharge.binding.tvSubmit.performClick();
        PayPasswordDialog pay = (PayPasswordDialog) ShadowDialog.getLatestDialog();
        assertEquals("充值100元", ((TextView) pay.findViewById(R.id.tv_content)).getText().toString());
        type(pay.pwdView, "123456");
        assertTrue(!pay.isShowing());

        PhoneRechargeActivity phone = route("PhoneRechargeActivity", PhoneRechargeActivity.class);
        layout(phone.binding.rcvMoments);
        // The amount grid keeps the tapped index as its selection.
        phone.binding.rcvMoments.getChildAt(3).performClick();
        assertEquals(3, phone.rechargeMoneyAdapter.selectedPosition);
        phone.binding.tvSubmit.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) phone.findViewById(R.id.ed_phone)).setText("13900000108");
        phone.binding.tvSubmit.performClick();
        pay = (PayPasswordDialog) ShadowDialog.getLatestDialog();
        assertEquals("充值100元", ((TextView) pay.findViewById(R.id.tv_content)).getText().toString());
        type(pay.pwdView, "123456");
        assertTrue(!pay.isShowing());
        idle(500);
        // These screens only close the password dialog: no balance moves and no bill is booked.
        assertEquals(0, w.usdt, 0);
        assertTrue(w.bills.isEmpty());
    }

    /** The older single-USDT screens as their code goes: cash info, withdraw without a password (minimum first), withdraw-tab bills. */
    @Test
    public void olderWalletWithdrawAndBills() throws Exception {
        Wallet w = wallet("13900000109", true);
        w.usdt = 12;
        w.payPassword = "135790";
        MyWalletActivity old = route("MyWalletActivity", MyWalletActivity.class);
        idle(1000);
        // The older screen shows the raw double, "12.0", not a two-decimal amount.
        assertEquals("12.0", old.binding.tvMoney.getText().toString());
        old.binding.tvWithdraw.performClick();
        WithdrawActivity withdraw = next(old, WithdrawActivity.class, 1000);
        assertEquals("可用余额12.0USDT", withdraw.binding.tvBalance.getText().toString());
        withdraw.binding.edMoney.setText("0.5");
        withdraw.binding.tvSubmit.performClick();
        assertEquals("提现金额不能少于1USDT", ShadowToast.getTextOfLatestToast());
        withdraw.binding.edMoney.setText("5");
        // This older withdraw posts at once without a password dialog, leaving 12 - 5 = 7.
        withdraw.binding.tvSubmit.performClick();
        idle(1000);
        assertEquals(7, w.usdt, 0);
        assertTrue(withdraw.isFinishing());

        BillActivity bills = route("BillActivity", BillActivity.class);
        // The withdraw tab lists the one withdrawal just made.
        bills.binding.tvTypeWithdraw.performClick();
        idle(1000);
        assertEquals(1, bills.adapter.getItemCount());
    }
}
