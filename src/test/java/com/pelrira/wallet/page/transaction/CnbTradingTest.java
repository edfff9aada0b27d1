/*
 * Robolectric tests for the CNB trading screens, driven through the real activities against an
 * in-process backend. Before each test, a seller with 1000 CNB and a signed-in user with 100 USDT
 * and 500 CNB are created, each with one payment way and the pay password that pay types. Tests
 * seed sell orders and trades straight into the backend's trade lists, open the trading screen
 * with trading(), and tap through the UI. They then assert on the seeded objects themselves, which
 * the backend updates in place. idle waits for requests, while animate only advances the main
 * looper clock for refresh and animation timers.
 */
package com.pelrira.wallet.page.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTestSupport.idle;
import static support.AppTestSupport.next;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;
import backend.TradeApi;
import backend.WalletStore;

import com.pelrira.wallet.R;
import com.pelrira.wallet.page.MyWalletActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import support.AppTestSupport;

/** CNB trading from the wallet home: order book, exchange, sell, buy, my sell order, my trades. */
@RunWith(RobolectricTestRunner.class)
public class CnbTradingTest {
    /**
     * Each created user takes the next number, so users made in one setUp never share a phone.
     */
    private static long phone = 13900000100L;
    private BackendServer server;
    private Store.User me;
    private Store.User seller;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startProviders();
        server = AppTestSupport.startBackend();
        seller = server.store.createUser(String.valueOf(phone++), false, "pw123456", "Seller", "10001");
        // The seller only needs CNB to back sell orders.
        wallet(seller, 0, 1000);
        me = AppTestSupport.signIn(server, String.valueOf(phone++), "Me");
        // Signs in as "me", so the trading screens act for this user.
        wallet(me, 100, 500);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void orderBookPagesOpensOwnOrderDetailAndBuysFromOthers() throws Exception {
        // 24 seller orders plus one of mine makes 25, more than one page of 20.
        for (int i = 0; i < 24; i++) {
            sellOrder(seller, 100 + i, 10, 50);
        }
        TradeApi.Order mine = sellOrder(me, 200, 20, 100);
        OptionalFragment book = (OptionalFragment) trading().fragments.get(0);
        assertEquals(20, book.orderAdapter.getItemCount());
        // My order was added last and comes first, so the book lists newest orders first.
        assertTrue(book.orderAdapter.getItems().get(0).isOwner());

        // Loading more appends the remaining 5, reaching 25.
        book.binding.refreshLayout.autoLoadMore();
        idle(1500);
        animate(1000);
        assertEquals(25, book.orderAdapter.getItemCount());

        RecyclerView rcv = book.binding.rcv;
        // Lays the list out so view holders exist for the early positions before clicking them.
        layout(rcv);
        // Position 0 is my own order, so its detail link opens the sell-order detail, checked
        // against my order number.
        rcv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llSeeDetail).performClick();
        CnSaleOrderDetailActivity detail = next(book.getActivity(), CnSaleOrderDetailActivity.class, 1000);
        idle(800);
        assertEquals(mine.orderNo, detail.binding.tvOrderNo.getText().toString());

        // Position 1 is a seller order, so buying is offered. The limit text is built from its min
        // 10 and max 50.
        rcv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvBuy).performClick();
        BuyCnyActivity buy = next(book.getActivity(), BuyCnyActivity.class, 1000);
        assertEquals("¥10.00~¥50.00", buy.binding.tvLimit.getText().toString());

        // A new order, then a refresh. The page goes back to 20 items with the new order on top,
        // so refresh replaces the list instead of appending.
        TradeApi.Order newest = sellOrder(seller, 999, 10, 50);
        book.binding.refreshLayout.autoRefresh();
        animate(1000);
        idle(1500);
        assertEquals(20, book.orderAdapter.getItemCount());
        assertEquals(newest.id, book.orderAdapter.getItems().get(0).getId());
    }

    @Test
    public void exchangeRefusesNoAmountConvertsWhileTypingPaysWithPasswordAndSwapsDirection() throws Exception {
        TransactionMainActivity main = trading();
        main.binding.tvTitle2.performClick();
        ExchangeFragment exchange = (ExchangeFragment) main.fragments.get(1);
        // Submitting with no amount must be refused with a toast before any payment.
        exchange.binding.tvSubmit.performClick();
        assertEquals("请输入正确的兑换数量", ShadowToast.getTextOfLatestToast());

        exchange.binding.etUsdtCount.setText("20");
        // Typing 20 USDT fills the CNB field with 142, a rate of 7.1 per USDT here, formatted with
        // %f.
        assertEquals(String.format("%f", 142.0), exchange.binding.etCnyCount.getText().toString());

        exchange.binding.tvSubmit.performClick();
        pay("123456");
        idle(1500);
        WalletStore.Wallet w = server.wallets.of(me);
        // After paying, USDT is 100 - 20 = 80 and CNB is 500 + 142 = 642. The available label
        // shows the new USDT figure.
        assertEquals(80, w.usdt, 1e-9);
        assertEquals(642, w.cny, 1e-9);
        assertEquals("可用 80.00 USDT", exchange.binding.tvAmount.getText().toString());

        // The switch flips to CNB mode, showing the CNB balance and making the CNB field editable.
        exchange.binding.rlSwitch.performClick();
        animate(700);
        assertTrue(exchange.cnyMode);
        assertEquals("可用 642.00 CNB", exchange.binding.tvAmount.getText().toString());
        assertTrue(exchange.binding.etCnyCount.isEnabled());
    }

    @Test
    public void sellPostsAnOrderWithChosenMethodsAndRenamesTheAccount() throws Exception {
        OptionalFragment book = (OptionalFragment) trading().fragments.get(0);
        book.binding.btnSale.performClick();
        SaleCnyActivity sale = next(book.getActivity(), SaleCnyActivity.class, 1000);
        idle(1000);
        // No account name has been set yet, so the placeholder shows.
        assertEquals("--", sale.binding.tvAccountName.getText().toString());

        sale.binding.tvApplyChangeAccountName.performClick();
        // The rename dialog is the latest shown one; submitting saves the name under my user id
        // and updates the screen.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_content)).setText("CNB小店");
        rename.findViewById(R.id.btn_submit).performClick();
        idle(1500);
        assertEquals("CNB小店", server.trades.accountNames.get(me.userId));
        assertEquals("CNB小店", sale.binding.tvAccountName.getText().toString());

        sale.binding.etAmount.setText("300");
        sale.binding.etMinCount.setText("50");
        sale.binding.etMaxCount.setText("200");
        layout(sale.binding.rcvPaymentMethod);
        // Picks my only payment method before submitting.
        sale.binding.rcvPaymentMethod.findViewHolderForAdapterPosition(0).itemView.performClick();
        sale.binding.tvSubmit.performClick();
        pay("123456");
        idle(1500);
        // The backend list was empty before, so index 0 is the order just posted.
        TradeApi.Order o = server.trades.orders.get(0);
        assertEquals(me.userId, o.userId);
        assertEquals(300, o.balance, 1e-9);
        assertEquals(200, o.maxBalance, 1e-9);
        assertEquals(server.wallets.of(me).paymentWays.get(0).get("id"), o.payments.get(0));
        // 500 - 300 = 200: the whole sell amount leaves my wallet when the order is posted.
        assertEquals(200, server.wallets.of(me).cny, 1e-9);
        assertTrue(sale.isFinishing());
    }

    @Test
    public void buyRefusesAnAmountOutsideTheOrderLimitsThenBuysTheMaximum() throws Exception {
        TradeApi.Order o = sellOrder(seller, 300, 50, 200);
        OptionalFragment book = (OptionalFragment) trading().fragments.get(0);
        layout(book.binding.rcv);
        book.binding.rcv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvBuy).performClick();
        BuyCnyActivity buy = next(book.getActivity(), BuyCnyActivity.class, 1000);

        // Typing then clearing leaves the field empty, which submit refuses with a toast.
        buy.binding.etCount.setText("80");
        buy.binding.etCount.setText("");
        buy.binding.tvSubmit.performClick();
        assertEquals("请输入正确的购买数量", ShadowToast.getTextOfLatestToast());

        // 250 is above the order's 200 maximum. The password is still asked for, but the backend
        // rejects the buy: no trade is recorded and the screen stays open.
        buy.binding.etCount.setText("250");
        buy.binding.tvSubmit.performClick();
        pay("123456");
        idle(1500);
        assertEquals("购买数量须在50~200CNB之间", ShadowToast.getTextOfLatestToast());
        assertTrue(server.trades.trades.isEmpty());
        assertFalse(buy.isFinishing());

        // This button fills in the order's maximum of 200, which is accepted.
        buy.binding.tvSetTotalLimit.performClick();
        buy.binding.tvSubmit.performClick();
        pay("123456");
        idle(1500);
        TradeApi.Trade t = server.trades.trades.get(0);
        assertEquals(me.userId, t.buyerUser);
        assertEquals(200, t.balance, 1e-9);
        // 300 - 200 = 100 left on the same order object the test seeded.
        assertEquals(100, o.balance, 1e-9);
        assertTrue(buy.isFinishing());
    }

    @Test
    public void mySellOrderShowsMethodsAndTradesAndCancelsWithRefund() throws Exception {
        TradeApi.Order mine = sellOrder(me, 300, 50, 200);
        // The seeded trade lowers the balance to 240, then the test marks it cancelled and
        // restores the balance to 300.
        trade(mine, seller, 60).status = "2";
        mine.balance = 300;
        OptionalFragment book = (OptionalFragment) trading().fragments.get(0);
        layout(book.binding.rcv);
        book.binding.rcv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llSeeDetail).performClick();
        CnSaleOrderDetailActivity detail = next(book.getActivity(), CnSaleOrderDetailActivity.class, 1000);
        idle(1000);
        assertEquals("进行中", detail.binding.tvStatus.getText().toString());
        // Shows one payment method and the one trade of this order.
        assertEquals(1, detail.paymentMethodAdapter.getItemCount());
        assertEquals(1, detail.transactionOrderAdapter.getItemCount());

        detail.binding.tvCancel.performClick();
        // Confirms the cancel through the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.btn_pos).performClick();
        idle(1500);
        assertEquals("2", mine.status);
        // 500 + 300 = 800: cancelling refunds the order's 300 balance to me.
        assertEquals(800, server.wallets.of(me).cny, 1e-9);
        assertEquals("已取消", detail.binding.tvStatus.getText().toString());
    }

    @Test
    public void buyerConfirmsPaymentWithAMethodAndCancelsAnotherTrade() throws Exception {
        TradeApi.Order o = sellOrder(seller, 300, 50, 200);
        TradeApi.Trade first = trade(o, me, 50);
        // Two trades of 50 and 70 leave the order at 180.
        TradeApi.Trade second = trade(o, me, 70);
        TransactionMainActivity main = trading();
        main.binding.tvMyOrderList.performClick();
        MyTransactionOrderListActivity list = next(main, MyTransactionOrderListActivity.class, 1000);
        idle(1000);
        assertEquals(2, list.orderAdapter.getItemCount());
        layout(list.binding.rcv);

        list.binding.rcv.findViewHolderForAdapterPosition(0).itemView.performClick();
        TransactionOrderDetailActivity detail = next(list, TransactionOrderDetailActivity.class, 1000);
        idle(1000);
        assertEquals("确认付款", detail.binding.tvConfirmPay.getText().toString());
        detail.binding.tvConfirmPay.performClick();
        // Confirming payment asks which method was used; the first is the order's only one.
        RecyclerView methods = ShadowDialog.getLatestDialog().findViewById(R.id.rcv);
        layout(methods);
        methods.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(1500);
        assertEquals("1", second.payStatus);
        assertEquals(o.payments.get(0), second.paymentWayId);
        assertEquals("已支付", detail.binding.payStatusText.getText().toString());
        assertEquals(View.GONE, detail.binding.tvConfirmPay.getVisibility());

        // Position 1 is the older trade of 50. Cancelling it returns 50 to the order: 180 + 50 =
        // 230.
        list.binding.rcv.findViewHolderForAdapterPosition(1).itemView.performClick();
        TransactionOrderDetailActivity other = next(list, TransactionOrderDetailActivity.class, 1000);
        idle(1000);
        other.binding.tvCancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.tencent.qcloud.tuikit.timcommon.R.id.btn_pos).performClick();
        idle(1500);
        assertEquals("2", first.status);
        assertEquals(230, o.balance, 1e-9);
        assertEquals("已取消", other.binding.statusText.getText().toString());
    }

    @Test
    public void sellerConfirmsReceiptAndTheBuyerGetsTheCnb() throws Exception {
        TradeApi.Order mine = sellOrder(me, 300, 50, 200);
        TradeApi.Trade paid = trade(mine, seller, 120);
        paid.payStatus = "1";
        TransactionMainActivity main = trading();
        main.binding.tvMyOrderList.performClick();
        MyTransactionOrderListActivity list = next(main, MyTransactionOrderListActivity.class, 1000);
        idle(1000);
        layout(list.binding.rcv);
        list.binding.rcv.findViewHolderForAdapterPosition(0).itemView.performClick();
        TransactionOrderDetailActivity detail = next(list, TransactionOrderDetailActivity.class, 1000);
        idle(1000);
        assertEquals("确认放款", detail.binding.tvConfirmPay.getText().toString());

        detail.binding.tvConfirmPay.performClick();
        idle(1500);
        assertEquals("3", paid.status);
        // 1000 + 120 = 1120: release credits the buyer.
        assertEquals(1120, server.wallets.of(seller).cny, 1e-9);
        assertEquals("已完成", detail.binding.statusText.getText().toString());
        assertEquals("已放款", detail.binding.loanStatusText.getText().toString());
    }

    /** Opens the wallet home and its CNB trading row, as the user does. */
    private TransactionMainActivity trading() throws Exception {
        // Opens the wallet home first, so the trading screen is reached through its real entry
        // row.
        MyWalletActivity2 home = Robolectric.buildActivity(MyWalletActivity2.class).setup().get();
        idle(800);
        home.binding.llTransaction.performClick();
        TransactionMainActivity main = next(home, TransactionMainActivity.class, 1000);
        idle(800);
        return main;
    }

    /**
     * Overwrites the balances and adds one payment way. sellOrder relies on that way being the
     * wallet's first.
     */
    private void wallet(Store.User u, double usdt, double cny) {
        WalletStore.Wallet w = server.wallets.of(u);
        w.usdt = usdt;
        w.cny = cny;
        w.certName = u.nickName;
        w.payPassword = "123456";
        Map<String, Object> way = new LinkedHashMap<>();
        // Ids come from the wallets' counter, so ways, orders and trades never share an id.
        way.put("id", server.wallets.nextId());
        way.put("type", "2");
        way.put("showContent", u.nickName + "@alipay");
        way.put("url", "http://127.0.0.1/qr.png");
        w.paymentWays.add(way);
    }

    /** A sell order already on the book (its CNB in escrow), paid through the seller's first method. */
    private TradeApi.Order sellOrder(Store.User u, double amount, double min, double max) {
        // Balance starts equal to amount, since nothing is sold yet. The wallet balance is left
        // untouched.
        TradeApi.Order o = new TradeApi.Order();
        o.id = server.wallets.nextId();
        o.orderNo = "S" + o.id;
        o.userId = u.userId;
        o.amount = amount;
        o.balance = amount;
        o.minBalance = min;
        o.maxBalance = max;
        o.createTime = "2026-01-01 10:00:00";
        // The cast needs the way's id to be a Long, as stored by wallet() from nextId.
        o.payments.add((Long) server.wallets.of(u).paymentWays.get(0).get("id"));
        server.trades.orders.add(o);
        return o;
    }

    /** An open trade of an order, as buyCny leaves it. */
    private TradeApi.Trade trade(TradeApi.Order o, Store.User buyer, double amount) {
        // Status and pay status keep their defaults, so the trade counts as open and unpaid.
        TradeApi.Trade t = new TradeApi.Trade();
        t.id = server.wallets.nextId();
        t.orderNo = "B" + t.id;
        t.orderId = o.id;
        t.saleOrderNo = o.orderNo;
        t.orderUser = o.userId;
        t.buyerUser = buyer.userId;
        t.balance = amount;
        t.createTime = "2026-01-01 11:00:00";
        // Lowers the order's balance by the amount traded; the seller's and buyer's wallets are
        // not changed.
        o.balance -= amount;
        server.trades.trades.add(t);
        return t;
    }

    private static void layout(View v) {
        // A 20000-pixel-tall exact size lets the RecyclerView bind many rows at once, so
        // findViewHolderForAdapterPosition returns holders for the positions the tests click.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** Types the pay password on the dialog's own keypad. */
    private static void pay(String password) {
        // Does not wait: the pay dialog must already be the latest shown dialog. Each digit
        // indexes the keypad ids, so only digit characters work.
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
                R.id.btn_7, R.id.btn_8, R.id.btn_9};
        for (char c : password.toCharArray()) {
            dialog.findViewById(keys[c - '0']).performClick();
        }
    }

    private static void animate(long millis) {
        // Advances the main looper clock by the given time and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
