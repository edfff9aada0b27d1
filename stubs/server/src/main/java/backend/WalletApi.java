// Stand-in for the app backend's wallet endpoints (/wuquan/walletApi, paySetApi, paymentApi,
// userApi/realName, su/app/user/getCashInfo). Part of BackendServer; data in WalletStore.
package backend;

import static backend.BackendServer.ok;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.WalletStore.Wallet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * install registers routes on a BackendServer. Every handler fetches or creates the caller's
 * Wallet through WalletStore.of, changes it in place, and answers through ok or by throwing Fail
 * with a message. Pay passwords go through newPassword, which requires six digits typed twice
 * alike. resetPwd and forgetPwd check the SMS code first but call useCode only after the new
 * password passes. confirmRecharge removes the incoming list for the deposit address and books
 * only amounts at or above minRecharge. applyWithdrawUsdt books the full amount out at once and
 * appends a record with status "0". myBill keeps the newest-first bills that match the direction
 * or type and the date range, reverses them for "asc", then pages with subList bounds clamped to
 * the list size. plain prints whole numbers without ".0".
 */
final class WalletApi {
    static final String WALLET = "/wuquan/walletApi/";
    static final String PAY_SET = "/wuquan/paySetApi/";
    static final String PAYMENT = "/wuquan/paymentApi/";

    private WalletApi() {
    }

    static void install(BackendServer s) {
        WalletStore ws = s.wallets;
        s.route("GET", WALLET + "walletInfo", true, c -> {
            Wallet w = ws.of(c.user);
            if (ws.realNameRequired && w.certName == null) {
                throw new Fail("未完成实名认证，请先完成实名认证");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", c.user.userId);
            info.put("address", w.depositAddress);
            info.put("usdtAmount", w.usdt);
            info.put("cnyAmount", w.cny);
            info.put("usdtRate", ws.usdtRate);
            info.put("usdtCnyRate", ws.usdtRate);
            info.put("cnyUsdtRate", WalletStore.round(1 / ws.usdtRate));
            info.put("usdtCnyFeeRate", 0);
            info.put("cnyUsdtFeeRate", 0);
            info.put("exchangeFee", 0);
            info.put("minExchangeAmount", ws.minExchange);
            info.put("minRechargeAmount", ws.minRecharge);
            info.put("payPwd", w.payPassword != null);
            return ok("查询成功", info);
        });
        s.route("POST", "/su/app/user/getCashInfo", true, c -> {
            Wallet w = ws.of(c.user);
            Map<String, Object> mainnet = new LinkedHashMap<>();
            mainnet.put("name", "TRC20");
            mainnet.put("address", w.depositAddress);
            mainnet.put("blockCount", "20");
            Map<String, Object> cash = new LinkedHashMap<>();
            cash.put("balance", w.usdt);
            cash.put("frozenBalance", w.frozenUsdt);
            cash.put("cashFee", plain(ws.withdrawFee));
            cash.put("minCash", plain(ws.minWithdraw));
            cash.put("minCharge", plain(ws.minRecharge));
            cash.put("mainnet", mainnet);
            return ok("查询成功", cash);
        });
        s.route("POST", "/wuquan/userApi/realName", true, c -> {
            Wallet w = ws.of(c.user);
            String name = c.need("certName");
            String no = c.need("certNo");
            if (w.certName != null) {
                throw new Fail("已完成实名认证");
            }
            if (!no.matches("\\d{17}[\\dXx]")) {
                throw new Fail("身份证号码格式不正确");
            }
            w.certName = name;
            w.certNo = no.toUpperCase();
            return ok("实名成功", null);
        });

        s.route("POST", PAY_SET + "initPwd", true, c -> {
            Wallet w = ws.of(c.user);
            if (w.payPassword != null) {
                throw new Fail("支付密码已设置");
            }
            w.payPassword = newPassword(c.need("password"), c.need("confirmPassword"));
            return ok("设置成功", null);
        });
        s.route("POST", PAY_SET + "resetPwd", true, c -> {
            Wallet w = ws.of(c.user);
            if (w.payPassword == null) {
                throw new Fail("请先设置支付密码");
            }
            if (!w.payPassword.equals(c.need("oldPassword"))) {
                throw new Fail("原支付密码错误");
            }
            s.store.checkCode(c.user.phone, c.need("smsCode"));
            String password = newPassword(c.need("newPassword"), c.need("confirmNewPassword"));
            s.store.useCode(c.user.phone);
            w.payPassword = password;
            return ok("修改成功", null);
        });
        s.route("POST", PAY_SET + "forgetPwd", true, c -> {
            Wallet w = ws.of(c.user);
            s.store.checkCode(c.user.phone, c.need("smsCode"));
            String password = newPassword(c.need("newPassword"), c.need("confirmNewPassword"));
            s.store.useCode(c.user.phone);
            w.payPassword = password;
            return ok("设置成功", null);
        });

        s.route("GET", WALLET + "getRechargeInfo", true, c -> {
            Wallet w = ws.of(c.user);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("address", w.depositAddress);
            info.put("exchangeFee", ws.usdtRate);
            info.put("minRechargeAmount", ws.minRecharge);
            return ok("查询成功", info);
        });
        s.route("GET", WALLET + "confirmRecharge", true, c -> {
            Wallet w = ws.of(c.user);
            List<Double> seen = ws.incoming.remove(w.depositAddress);
            double credited = 0;
            if (seen != null) {
                for (double amount : seen) {
                    if (amount >= ws.minRecharge) {
                        ws.book(w, "RECHARGE", amount, true);
                        credited += amount;
                    }
                }
            }
            if (credited == 0) {
                throw new Fail("暂未查询到新的充值记录（单笔不少于" + plain(ws.minRecharge) + "USDT）");
            }
            return ok("充值成功，到账" + plain(credited) + "USDT", null);
        });
        s.route("POST", WALLET + "applyWithdrawUsdt", true, c -> {
            Wallet w = ws.of(c.user);
            String address = c.need("address");
            double amount = Double.parseDouble(c.need("amount"));
            if (amount < ws.minWithdraw) {
                throw new Fail("提现金额不能少于" + plain(ws.minWithdraw) + "USDT");
            }
            if (w.payPassword == null) {
                throw new Fail("请先设置支付密码");
            }
            if (c.str("password") != null && !w.payPassword.equals(c.str("password"))) {
                throw new Fail("支付密码错误");
            }
            if (amount > w.usdt) {
                throw new Fail("余额不足");
            }
            ws.book(w, "WITHDRAW", amount, false);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("address", address);
            record.put("amount", amount);
            record.put("fee", ws.withdrawFee);
            record.put("status", "0");
            w.withdrawals.add(record);
            return ok("提现申请已提交，到账" + plain(WalletStore.round(amount - ws.withdrawFee)) + "USDT", null);
        });
        s.route("GET", WALLET + "myBill", true, c -> {
            Wallet w = ws.of(c.user);
            String type = c.str("trxType") == null ? "" : c.str("trxType");
            String from = c.str("startDate");
            String to = c.str("endDate");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> bill : w.bills) {
                String day = ((String) bill.get("createTime")).substring(0, 10);
                boolean typeOk = type.isEmpty() || ("IN".equals(type) ? "ADD".equals(bill.get("fundDirection"))
                        : "OUT".equals(type) ? "SUB".equals(bill.get("fundDirection")) : type.equals(bill.get("trxType")));
                boolean dateOk = (from == null || from.isEmpty() || day.compareTo(from) >= 0)
                        && (to == null || to.isEmpty() || day.compareTo(to) <= 0);
                if (typeOk && dateOk) {
                    all.add(bill);
                }
            }
            if ("asc".equals(c.str("isAsc"))) {
                java.util.Collections.reverse(all);
            }
            int size = c.str("pageSize") == null ? 20 : Integer.parseInt(c.str("pageSize"));
            int page = c.str("pageNum") == null ? 1 : Integer.parseInt(c.str("pageNum"));
            List<Map<String, Object>> rows = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", all.size());
            data.put("list", rows);
            Map<String, Object> reply = ok("查询成功", data);
            reply.put("rows", rows);
            reply.put("total", all.size());
            return reply;
        });

        s.route("GET", PAYMENT + "myPaymentWay", true, c -> ok("查询成功", ws.of(c.user).paymentWays));
        s.route("POST", PAYMENT + "addPaymentWay", true, c -> {
            Wallet w = ws.of(c.user);
            String type = c.need("type");
            String account = c.need("account");
            Map<String, Object> way = new LinkedHashMap<>();
            if ("1".equals(type)) {
                way.put("bankName", c.need("bankName"));
                way.put("bankBranch", c.str("bankBranch"));
            } else if ("2".equals(type) || "3".equals(type)) {
                way.put("nickName", c.str("nickName"));
                way.put("url", c.need("url"));
            } else {
                throw new Fail("不支持的收款方式");
            }
            for (Map<String, Object> other : w.paymentWays) {
                if (type.equals(other.get("type")) && account.equals(other.get("showContent"))) {
                    throw new Fail("该收款方式已存在");
                }
            }
            way.put("id", ws.nextId());
            way.put("type", type);
            way.put("showContent", account);
            w.paymentWays.add(way);
            return ok("添加成功", null);
        });
        s.route("POST", PAYMENT + "deletePaymentWay", true, c -> {
            Wallet w = ws.of(c.user);
            String id = plain(Double.parseDouble(c.need("id")));
            if (w.payPassword == null || !w.payPassword.equals(c.need("password"))) {
                throw new Fail("支付密码错误");
            }
            if (!w.paymentWays.removeIf(way -> String.valueOf(way.get("id")).equals(id))) {
                throw new Fail("收款方式不存在");
            }
            return ok("删除成功", null);
        });
    }

    /** A six-digit pay password typed twice alike. */
    private static String newPassword(String password, String confirm) {
        if (!password.matches("\\d{6}")) {
            throw new Fail("支付密码须为6位数字");
        }
        if (!password.equals(confirm)) {
            throw new Fail("两次输入的密码不一致");
        }
        return password;
    }

    /** "1" for 1.0, "1.5" for 1.5. */
    static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
