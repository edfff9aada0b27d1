// Stand-in for the app backend's wallet data (part of the backend stand-in in BackendServer):
// per-user balances, pay password, real name, deposit address, bills, payment methods, and the
// chain stand-in's incoming deposits, all in memory.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Callers hold the store's lock (BackendServer runs every handler synchronized on it). */
public class WalletStore {
    /** RMB per USDT, and the CNB rates the wallet shows. */
    public double usdtRate = 7.10;
    public double minRecharge = 10;
    public double minWithdraw = 1;
    public double withdrawFee = 1;
    public double minExchange = 10;
    /** The wallet answers "未完成实名认证" until the user has passed the real-name check. */
    public boolean realNameRequired = true;

    public static class Wallet {
        public long userId;
        public double usdt;
        public double cny;
        public double frozenUsdt;
        public String payPassword;
        public String certName;
        public String certNo;
        public String depositAddress;
        public final List<Map<String, Object>> bills = new ArrayList<>();
        public final List<Map<String, Object>> paymentWays = new ArrayList<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    private long nextId = 1;
    public final Map<Long, Wallet> wallets = new HashMap<>();
    /** The chain stand-in: USDT sent to a deposit address and not yet credited. */
    public final Map<String, List<Double>> incoming = new HashMap<>();

    public Wallet of(Store.User u) {
        Wallet w = wallets.get(u.userId);
        if (w == null) {
            w = new Wallet();
            w.userId = u.userId;
            w.depositAddress = String.format("T%033d", u.userId);
            wallets.put(u.userId, w);
        }
        return w;
    }

    /** A transfer to a deposit address seen on the chain (what confirmRecharge looks for). */
    public void chainDeposit(String address, double amount) {
        incoming.computeIfAbsent(address, k -> new ArrayList<>()).add(amount);
    }

    public long nextId() {
        return nextId++;
    }

    /** Moves USDT in ("ADD") or out ("SUB") and writes the bill row with the balance after it. */
    public void book(Wallet w, String trxType, double amount, boolean add) {
        w.usdt = round(add ? w.usdt + amount : w.usdt - amount);
        bill(w, trxType, amount, add, w.usdt);
    }

    /** The same for CNB. */
    public void bookCny(Wallet w, String trxType, double amount, boolean add) {
        w.cny = round(add ? w.cny + amount : w.cny - amount);
        bill(w, trxType, amount, add, w.cny);
    }

    private void bill(Wallet w, String trxType, double amount, boolean add, double balance) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("id", nextId());
        bill.put("acctNo", String.valueOf(w.userId));
        bill.put("platformOrderNo", "P" + System.nanoTime());
        bill.put("trxType", trxType);
        bill.put("fundDirection", add ? "ADD" : "SUB");
        bill.put("amount", amount);
        bill.put("balance", balance);
        bill.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        w.bills.add(0, bill);
    }

    /** The pay password must be set and given. */
    static void checkPayPassword(Wallet w, String password) {
        if (w.payPassword == null) {
            throw new BackendServer.Fail("请先设置支付密码");
        }
        if (!w.payPassword.equals(password)) {
            throw new BackendServer.Fail("支付密码错误");
        }
    }

    static double round(double v) {
        return Math.round(v * 1e6) / 1e6;
    }
}
