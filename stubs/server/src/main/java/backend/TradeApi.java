// Stand-in for the app backend's CNB trading endpoints (/wuquan/orderApi, walletApi/exchangeBalance,
// userApi get/updateTradeAccountInfo). Part of BackendServer; balances in WalletStore, orders here.
package backend;

import static backend.BackendServer.ok;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.WalletStore.Wallet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sell orders hold the seller's CNB in escrow; a buyer takes part of one (within its min and max)
 * as a trade order, pays the seller outside the app and confirms it, and the seller's confirm
 * receipt ("loan") hands the CNB to the buyer. Status "1" open, "2" cancelled, "3" done.
 */
public final class TradeApi {
    static final String ORDER = "/wuquan/orderApi/";

    /** A sell order. balance is what is left to sell. */
    public static class Order {
        public long id;
        public String orderNo;
        public long userId;
        public double amount;
        public double balance;
        public double minBalance;
        public double maxBalance;
        public int timeLimit = 15;
        public String status = "1";
        public String createTime;
        public String cancelTime;
        public final List<Long> payments = new ArrayList<>();
    }

    /** A buy from a sell order. */
    public static class Trade {
        public long id;
        public String orderNo;
        public long orderId;
        public String saleOrderNo;
        public long orderUser;
        public long buyerUser;
        public double balance;
        public String status = "1";
        public String payStatus = "0";
        public String loanStatus = "0";
        public Long paymentWayId;
        public String createTime;
        public String payTime;
        public String loanTime;
        public String cancelTime;
        public String finishedTime;
    }

    /** The trading data of one BackendServer. */
    public static class Trades {
        public final List<Order> orders = new ArrayList<>();
        public final List<Trade> trades = new ArrayList<>();
        /** Trade account (advert) names by user id. */
        public final Map<Long, String> accountNames = new HashMap<>();

        Order order(String id) {
            for (Order o : orders) {
                if (String.valueOf(o.id).equals(id)) {
                    return o;
                }
            }
            throw new Fail("订单不存在");
        }

        Trade trade(String id) {
            for (Trade t : trades) {
                if (String.valueOf(t.id).equals(id)) {
                    return t;
                }
            }
            throw new Fail("订单不存在");
        }
    }

    private TradeApi() {
    }

    static void install(BackendServer s) {
        WalletStore ws = s.wallets;
        Trades td = s.trades;

        s.route("GET", "/wuquan/userApi/getTradeAccountInfo", true, c -> ok("查询成功", accountInfo(s, c.user.userId)));
        s.route("POST", "/wuquan/userApi/updateTradeAccountInfo", true, c -> {
            String name = c.need("accountName");
            if (name.length() > 20) {
                throw new Fail("名称不能超过20个字");
            }
            td.accountNames.put(c.user.userId, name);
            return ok("修改成功", null);
        });

        s.route("POST", "/wuquan/walletApi/exchangeBalance", true, c -> {
            Wallet w = ws.of(c.user);
            String from = c.need("from");
            String to = c.need("to");
            double amount = Double.parseDouble(c.need("balance"));
            if (from.equals(to) || !("USDT".equals(from) || "CNY".equals(from)) || !("USDT".equals(to) || "CNY".equals(to))) {
                throw new Fail("不支持的兑换币种");
            }
            WalletStore.checkPayPassword(w, c.str("password"));
            if (amount < ws.minExchange) {
                throw new Fail("兑换数量不能少于" + WalletApi.plain(ws.minExchange));
            }
            if (amount > ("USDT".equals(from) ? w.usdt : w.cny)) {
                throw new Fail("余额不足");
            }
            if ("USDT".equals(from)) {
                ws.book(w, "EXCHANGE", amount, false);
                ws.bookCny(w, "EXCHANGE", WalletStore.round(amount * ws.usdtRate), true);
            } else {
                ws.bookCny(w, "EXCHANGE", amount, false);
                ws.book(w, "EXCHANGE", WalletStore.round(amount * WalletStore.round(1 / ws.usdtRate)), true);
            }
            return ok("兑换成功", null);
        });

        s.route("POST", ORDER + "addOrder", true, c -> {
            Wallet w = ws.of(c.user);
            double amount = Double.parseDouble(c.need("amount"));
            double min = Double.parseDouble(c.need("minAmount"));
            double max = Double.parseDouble(c.need("maxAmount"));
            WalletStore.checkPayPassword(w, c.str("password"));
            if (amount <= 0 || min <= 0 || min > max) {
                throw new Fail("请输入正确的数量和限额");
            }
            if (max > amount) {
                throw new Fail("单笔限额不能大于出售数量");
            }
            if (amount > w.cny) {
                throw new Fail("CNB余额不足");
            }
            Order o = new Order();
            if (c.body.has("payments") && c.body.get("payments").isJsonArray()) {
                for (com.google.gson.JsonElement id : c.body.getAsJsonArray("payments")) {
                    if (way(w, id.getAsLong()) == null) {
                        throw new Fail("收款方式不存在");
                    }
                    o.payments.add(id.getAsLong());
                }
            }
            if (o.payments.isEmpty()) {
                throw new Fail("请选择收款方式");
            }
            o.id = ws.nextId();
            o.orderNo = "S" + System.currentTimeMillis() + o.id;
            o.userId = c.user.userId;
            o.amount = amount;
            o.balance = amount;
            o.minBalance = min;
            o.maxBalance = max;
            o.createTime = now();
            ws.bookCny(w, "ADD_CN_ORDER", amount, false);
            td.orders.add(o);
            return ok("发布成功", null);
        });
        s.route("GET", ORDER + "orderList", true, c -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = td.orders.size() - 1; i >= 0; i--) {
                Order o = td.orders.get(i);
                if ("1".equals(o.status) && o.balance > 0) {
                    Map<String, Object> row = row(s, o);
                    row.put("owner", o.userId == c.user.userId);
                    all.add(row);
                }
            }
            return page(c, all);
        });
        s.route("POST", ORDER + "orderDetail", true, c -> {
            Order o = td.order(c.need("id"));
            if (o.userId != c.user.userId) {
                throw new Fail("订单不存在");
            }
            List<Trade> trades = new ArrayList<>();
            for (Trade t : td.trades) {
                if (t.orderId == o.id) {
                    trades.add(0, t);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> order = row(s, o);
            order.put("owner", true);
            data.put("order", order);
            data.put("paymentWay", ways(ws.of(c.user), o));
            data.put("accountInfo", accountInfo(s, o.userId));
            data.put("tradeOrderList", trades);
            return ok("查询成功", data);
        });
        s.route("POST", ORDER + "cancelOrder", true, c -> {
            Order o = td.order(c.need("id"));
            if (o.userId != c.user.userId) {
                throw new Fail("订单不存在");
            }
            if (!"1".equals(o.status)) {
                throw new Fail("订单已结束");
            }
            for (Trade t : td.trades) {
                if (t.orderId == o.id && "1".equals(t.status)) {
                    throw new Fail("该订单有进行中的交易，暂不能取消");
                }
            }
            o.status = "2";
            o.cancelTime = now();
            if (o.balance > 0) {
                ws.bookCny(ws.of(c.user), "CANCEL_CN_ORDER", o.balance, true);
            }
            return ok("订单已取消", null);
        });

        s.route("POST", ORDER + "buyCny", true, c -> {
            Wallet w = ws.of(c.user);
            Order o = td.order(c.need("id"));
            double amount = Double.parseDouble(c.need("balance"));
            WalletStore.checkPayPassword(w, c.str("password"));
            if (!"1".equals(o.status)) {
                throw new Fail("订单已结束");
            }
            if (o.userId == c.user.userId) {
                throw new Fail("不能购买自己的订单");
            }
            if (amount < o.minBalance || amount > o.maxBalance) {
                throw new Fail("购买数量须在" + WalletApi.plain(o.minBalance) + "~" + WalletApi.plain(o.maxBalance) + "CNB之间");
            }
            if (amount > o.balance) {
                throw new Fail("订单剩余数量不足");
            }
            Trade t = new Trade();
            t.id = ws.nextId();
            t.orderNo = "B" + System.currentTimeMillis() + t.id;
            t.orderId = o.id;
            t.saleOrderNo = o.orderNo;
            t.orderUser = o.userId;
            t.buyerUser = c.user.userId;
            t.balance = amount;
            t.createTime = now();
            o.balance = WalletStore.round(o.balance - amount);
            td.trades.add(t);
            return ok("下单成功，请在" + o.timeLimit + "分钟内付款", null);
        });
        s.route("GET", ORDER + "myTradeOrder", true, c -> {
            List<Trade> all = new ArrayList<>();
            for (int i = td.trades.size() - 1; i >= 0; i--) {
                Trade t = td.trades.get(i);
                if (t.buyerUser == c.user.userId || t.orderUser == c.user.userId) {
                    all.add(t);
                }
            }
            return page(c, all);
        });
        s.route("POST", ORDER + "tradeOrderDetail", true, c -> {
            Trade t = party(td.trade(c.need("id")), c);
            Order o = td.order(String.valueOf(t.orderId));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order", t);
            data.put("paymentWay", ways(ws.wallets.get(o.userId), o));
            data.put("accountInfo", accountInfo(s, o.userId));
            Wallet seller = ws.wallets.get(o.userId);
            if (seller.certName != null) {
                Map<String, Object> real = new LinkedHashMap<>();
                real.put("certName", seller.certName);
                data.put("realName", real);
            }
            return ok("查询成功", data);
        });
        s.route("POST", ORDER + "confirmPay", true, c -> {
            Trade t = party(td.trade(c.need("id")), c);
            if (t.buyerUser != c.user.userId) {
                throw new Fail("只有买家可以确认付款");
            }
            if (!"1".equals(t.status) || !"0".equals(t.payStatus)) {
                throw new Fail("订单状态已变更");
            }
            long wayId = Long.parseLong(c.need("paymentWayId"));
            if (!td.order(String.valueOf(t.orderId)).payments.contains(wayId)) {
                throw new Fail("请选择卖家的收款方式");
            }
            t.paymentWayId = wayId;
            t.payStatus = "1";
            t.payTime = now();
            return ok("已确认付款，等待卖家放款", null);
        });
        s.route("POST", ORDER + "confirmLoan", true, c -> {
            // the app sends the sell order's id: the oldest paid trade of it is released
            Order o = td.order(c.need("id"));
            if (o.userId != c.user.userId) {
                throw new Fail("只有卖家可以确认收款");
            }
            for (Trade t : td.trades) {
                if (t.orderId == o.id && "1".equals(t.status) && "1".equals(t.payStatus)) {
                    t.loanStatus = "1";
                    t.status = "3";
                    t.loanTime = now();
                    t.finishedTime = t.loanTime;
                    ws.bookCny(ws.wallets.get(t.buyerUser), "Buy_CN_ORDER", t.balance, true);
                    if (o.balance <= 0 && td.trades.stream().noneMatch(x -> x.orderId == o.id && "1".equals(x.status))) {
                        o.status = "3";
                    }
                    return ok("放款成功", null);
                }
            }
            throw new Fail("买家尚未付款");
        });
        s.route("POST", ORDER + "cancelTradeOrder", true, c -> {
            Trade t = party(td.trade(c.need("id")), c);
            if (t.buyerUser != c.user.userId) {
                throw new Fail("只有买家可以取消订单");
            }
            if (!"1".equals(t.status)) {
                throw new Fail("订单状态已变更");
            }
            if ("1".equals(t.payStatus)) {
                throw new Fail("已付款的订单不能取消");
            }
            Order o = td.order(String.valueOf(t.orderId));
            t.status = "2";
            t.cancelTime = now();
            o.balance = WalletStore.round(o.balance + t.balance);
            return ok("订单已取消", null);
        });
    }

    private static Trade party(Trade t, Call c) {
        if (t.buyerUser != c.user.userId && t.orderUser != c.user.userId) {
            throw new Fail("订单不存在");
        }
        return t;
    }

    private static Map<String, Object> way(Wallet w, long id) {
        for (Map<String, Object> way : w.paymentWays) {
            if (String.valueOf(way.get("id")).equals(String.valueOf(id))) {
                return way;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> ways(Wallet w, Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (long id : o.payments) {
            Map<String, Object> way = way(w, id);
            if (way != null) {
                list.add(way);
            }
        }
        return list;
    }

    private static String name(BackendServer s, long userId) {
        String name = s.trades.accountNames.get(userId);
        return name != null ? name : s.store.users.get(userId).nickName;
    }

    private static Map<String, Object> row(BackendServer s, Order o) {
        StringBuilder info = new StringBuilder();
        for (Map<String, Object> way : ways(s.wallets.of(s.store.users.get(o.userId)), o)) {
            info.append("1".equals(way.get("type")) ? "银行卡," : "2".equals(way.get("type")) ? "支付宝," : "微信,");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("orderNo", o.orderNo);
        m.put("userId", o.userId);
        m.put("createBy", name(s, o.userId));
        m.put("balance", o.balance);
        m.put("minBalance", o.minBalance);
        m.put("maxBalance", o.maxBalance);
        m.put("timeLimit", o.timeLimit);
        m.put("status", o.status);
        m.put("paymentInfo", info.toString());
        m.put("createTime", o.createTime);
        return m;
    }

    private static Map<String, Object> accountInfo(BackendServer s, long userId) {
        int sold = 0;
        int bought = 0;
        int done = 0;
        int all = 0;
        for (Trade t : s.trades.trades) {
            if (t.orderUser == userId || t.buyerUser == userId) {
                all++;
                done += "3".equals(t.status) ? 1 : 0;
                sold += t.orderUser == userId && "3".equals(t.status) ? 1 : 0;
                bought += t.buyerUser == userId && "3".equals(t.status) ? 1 : 0;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", userId);
        m.put("accountName", s.trades.accountNames.get(userId));
        m.put("saleQuantity", sold);
        m.put("buyQuantity", bought);
        m.put("orderQuantity", done);
        m.put("orderRate", all == 0 ? "--" : (done * 100 / all) + "%");
        return m;
    }

    private static <T> Map<String, Object> page(Call c, List<T> all) {
        int size = c.str("pageSize") == null ? 20 : Integer.parseInt(c.str("pageSize"));
        int page = c.str("pageNum") == null ? 1 : Integer.parseInt(c.str("pageNum"));
        List<T> rows = new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        Map<String, Object> reply = ok("查询成功", null);
        reply.put("rows", rows);
        reply.put("total", all.size());
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
