// Stand-in for the app backend's red-packet and transfer endpoints (/wuquan/redApi/..., walletApi/transferCn):
// packets and transfers are paid from the CNB balance with the pay password; the server sends the
// packet's or the transfer's message into the conversation through the IM hook. Part of BackendServer.
package backend;

import static backend.BackendServer.ok;

import backend.BackendServer.Fail;
import backend.WalletStore.Wallet;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A packet is prepared (an order), then paid on confirm; a one-to-one packet goes whole to its
 * target, a group "luck" packet splits its amount at random among up to its count of grabbers.
 * Nobody grabs twice (code -9998, which the app's grab call takes for "show the detail"); after
 * 24 h a packet is expired and what is left goes back to the sender.
 */
final class RedApi {
    static final String RED = "/wuquan/redApi/";
    static final long DAY_MS = 24L * 3600 * 1000;

    static final class Packet {
        String orderNo;
        Store.User sender;
        String senderName;
        String type;
        String targetAccid;
        String groupTid;
        String msg;
        double amount;
        int count;
        double left;
        long sentAt;
        boolean refunded;
        final List<Map<String, Object>> receivers = new ArrayList<>();
    }

    private RedApi() {
    }

    static void install(BackendServer s) {
        Map<String, Packet> packets = new HashMap<>();
        Random random = new Random();

        s.route("POST", RED + "prepareSend", true, c -> {
            Packet p = new Packet();
            p.type = c.need("packetType");
            p.amount = WalletStore.round(Double.parseDouble(c.need("packetAmount")));
            p.count = (int) Double.parseDouble(c.need("packetCount"));
            p.msg = c.str("msg");
            if ("ONE_TO_ONE".equals(p.type)) {
                p.targetAccid = c.need("targetAccid");
                p.count = 1;
            } else if ("GROUP_LUCK".equals(p.type)) {
                p.groupTid = c.need("groupTid");
            } else {
                throw new Fail("不支持的红包类型");
            }
            if (p.count < 1) {
                throw new Fail("请输入正确红包个数");
            }
            if (p.amount < 0.01 * p.count) {
                throw new Fail("红包金额不能少于0.01 CNB");
            }
            p.sender = c.user;
            p.orderNo = "RP" + System.nanoTime();
            packets.put(p.orderNo, p);
            return ok("下单成功", Map.of("packetOrderNo", p.orderNo));
        });

        s.route("POST", RED + "confirmSendRed", true, c -> {
            Packet p = packets.get(c.need("packetOrderNo"));
            if (p == null || p.sender != c.user || p.sentAt != 0) {
                throw new Fail("红包订单不存在");
            }
            Wallet w = s.wallets.of(c.user);
            pay(w, c.need("payPassword"), p.amount);
            s.wallets.bookCny(w, "PACKET", p.amount, false);
            p.left = p.amount;
            p.sentAt = System.currentTimeMillis();
            p.senderName = c.str("fromeUserName") != null ? c.str("fromeUserName") : c.user.nickName;
            JsonObject data = new JsonObject();
            data.addProperty("businessID", "red_package");
            data.addProperty("msg", p.msg);
            data.addProperty("fromeUserName", p.senderName);
            data.addProperty("fromUserAccid", c.user.accid);
            data.addProperty("packetOrderNo", p.orderNo);
            data.addProperty("packetType", p.type);
            if (s.imMessages != null) {
                if (p.groupTid != null) {
                    s.imMessages.sendGroupCustom(c.user.accid, p.groupTid, data.toString());
                } else {
                    s.imMessages.sendCustom(c.user.accid, p.targetAccid, data.toString());
                }
            }
            return ok("发送成功", null);
        });

        s.route("POST", RED + "grabRed", true, c -> {
            Packet p = packets.get(c.need("packetOrderNo"));
            if (p == null || p.sentAt == 0) {
                throw new Fail("红包不存在");
            }
            for (Map<String, Object> r : p.receivers) {
                if (c.user.accid.equals(r.get("recvUserAccid"))) {
                    throw new Fail("-9998", "您已领取过该红包");
                }
            }
            if (expire(s, p)) {
                throw new Fail("红包已过期");
            }
            if (p.targetAccid != null && !p.targetAccid.equals(c.user.accid)) {
                throw new Fail(p.sender == c.user ? "等待对方领取" : "该红包不属于你");
            }
            if (p.receivers.size() >= p.count) {
                throw new Fail("红包已领完");
            }
            int rest = p.count - p.receivers.size();
            double got = p.left;
            if (rest > 1) {
                // at random between 0.01 and twice the average of what is left, leaving 0.01 for each of the others
                double max = Math.min(p.left - 0.01 * (rest - 1), 2 * p.left / rest);
                got = Math.max(0.01, Math.floor(random.nextDouble() * max * 100) / 100);
            }
            got = WalletStore.round(got);
            p.left = WalletStore.round(p.left - got);
            s.wallets.bookCny(s.wallets.of(c.user), "PACKET", got, true);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("isLucky", 0);
            r.put("recvAmount", got);
            r.put("recvPacketOrderNo", p.orderNo + "-" + (p.receivers.size() + 1));
            r.put("recvTime", now());
            r.put("recvUserAccid", c.user.accid);
            r.put("recvUserHeadImg", c.user.avatar);
            r.put("recvUserName", c.user.nickName);
            p.receivers.add(r);
            if (p.receivers.size() == p.count && p.count > 1) {
                Map<String, Object> luckiest = p.receivers.get(0);
                for (Map<String, Object> other : p.receivers) {
                    if ((double) other.get("recvAmount") > (double) luckiest.get("recvAmount")) {
                        luckiest = other;
                    }
                }
                luckiest.put("isLucky", 1);
            }
            return ok("领取成功", Map.of("recvAmount", got));
        });

        s.route("POST", RED + "redDetail", true, c -> {
            Packet p = packets.get(c.need("packetOrderNo"));
            if (p == null || p.sentAt == 0) {
                throw new Fail("红包不存在");
            }
            boolean expired = expire(s, p);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("groupName", p.groupTid);
            d.put("msg", p.msg);
            d.put("packetAmount", p.amount);
            d.put("packetCount", p.count);
            d.put("packetOrderNo", p.orderNo);
            d.put("packetState", p.receivers.size() == p.count ? "FINISHED" : expired ? "EXPIRED" : "SENDING");
            d.put("packetType", p.type);
            d.put("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(p.sentAt)));
            d.put("sendUserAccid", p.sender.accid);
            d.put("sendUserHeadImg", p.sender.avatar);
            d.put("sendUserName", p.senderName);
            d.put("receivers", p.receivers);
            return ok("查询成功", d);
        });

        s.route("POST", WalletApi.WALLET + "transferCn", true, c -> {
            double amount = Double.parseDouble(c.need("balance"));
            String accid = c.need("accid");
            if (amount < 1) {
                throw new Fail("转账金额最低 1CNB");
            }
            Store.User to = null;
            for (Store.User u : s.store.users.values()) {
                if (accid.equals(u.accid)) {
                    to = u;
                }
            }
            if (to == null || to == c.user) {
                throw new Fail("收款用户不存在");
            }
            Wallet w = s.wallets.of(c.user);
            pay(w, c.need("password"), amount);
            s.wallets.bookCny(w, "TRANSFER", amount, false);
            s.wallets.bookCny(s.wallets.of(to), "TRANSFER", amount, true);
            if (s.imMessages != null) {
                JsonObject data = new JsonObject();
                data.addProperty("businessID", "transfer");
                data.addProperty("transferAmount", amount);
                s.imMessages.sendCustom(c.user.accid, to.accid, data.toString());
            }
            return ok("转账成功", null);
        });
    }

    /** The pay password must be set and given, and the CNB balance must cover the amount. */
    private static void pay(Wallet w, String password, double amount) {
        WalletStore.checkPayPassword(w, password);
        if (amount > w.cny) {
            throw new Fail("余额不足");
        }
    }

    /** True when the packet is older than a day; what is left then goes back to the sender once. */
    private static boolean expire(BackendServer s, Packet p) {
        if (System.currentTimeMillis() - p.sentAt < DAY_MS) {
            return false;
        }
        if (!p.refunded && p.left > 0) {
            s.wallets.bookCny(s.wallets.of(p.sender), "PACKET_REFUND", p.left, true);
            p.left = 0;
        }
        p.refunded = true;
        return true;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
