// Stand-in for the app backend's friend and group endpoints (/wuquan/friendsApi/..., /wuquan/teamApi/...):
// user search by number, friend requests (handed to the IM as friend applications), display IDs,
// groups created on the IM with their own app IDs, and the paid group levels with expiry and
// popular accounts; a level is paid from the owner's USDT balance (WalletStore). Part of BackendServer.
package backend;

import static backend.BackendServer.ok;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TeamApi {
    static final String FRIENDS = "/wuquan/friendsApi/";
    static final String TEAM = "/wuquan/teamApi/";
    static final long MONTH_MS = 30L * 24 * 3600 * 1000;
    /** levelId, name, member limit, monthly fee (USD), popular accounts allowed. */
    static final Object[][] LEVELS = {{1, "青铜群", 500, 9.9, 50}, {2, "白银群", 1000, 19.9, 200}, {3, "黄金群", 2000, 39.9, 500}};

    /** A group: its IM group ID (tid), display ID, owner and paid level. */
    static final class Team {
        String tid;
        String appid;
        String name;
        String icon;
        String owner;
        int levelId;
        long expireAt;
        int popularAccounts;
    }

    private TeamApi() {
    }

    static void install(BackendServer s) {
        Map<String, Team> teams = new LinkedHashMap<>();

        s.route("POST", FRIENDS + "queryFriends", true, c -> {
            Store.User u = byNumber(s.store, c.need("number"));
            return ok("查询成功", u == null ? null : Map.of("accid", u.accid, "appid", u.appid));
        });
        s.route("POST", FRIENDS + "queryFriendsAppid", true, c -> {
            Store.User u = byNumber(s.store, c.need("accid"));
            if (u == null) {
                throw new Fail("用户不存在");
            }
            return ok("查询成功", Map.of("appid", u.appid));
        });
        s.route("POST", TEAM + "queryUserAccid", true, c -> {
            String appid = c.need("fromUserAppid");
            for (Store.User u : s.store.users.values()) {
                if (appid.equals(u.appid)) {
                    return ok("查询成功", Map.of("value", u.accid));
                }
            }
            return ok("用户不存在", null);
        });
        s.route("POST", FRIENDS + "addFriends", true, c -> {
            Store.User to = byNumber(s.store, c.need("toAccount"));
            if (to == null) {
                throw new Fail("用户不存在");
            }
            if (to == c.user) {
                throw new Fail("不能添加自己为好友");
            }
            if (c.user.addFriendFrozen) {
                throw new Fail("添加好友功能已被冻结");
            }
            if (s.imRelations != null) {
                s.imRelations.applyFriend(c.user.accid, to.accid, nonNull(c.str("msg")), nonNull(c.str("remark")));
            }
            return ok("已发送申请", null);
        });
        s.route("POST", TEAM + "createTeam", true, c -> {
            Team t = new Team();
            t.name = c.need("teamName");
            t.icon = nonNull(c.str("icon"));
            t.owner = c.user.accid;
            t.appid = String.valueOf(100001 + teams.size());
            t.tid = s.imRelations != null ? s.imRelations.createGroup(t.owner, t.name, t.icon, t.appid) : "@team" + t.appid;
            teams.put(t.tid, t);
            Map<String, Object> reply = ok("创建成功", null);
            reply.put("groupId", t.tid);
            return reply;
        });
        s.route("POST", TEAM + "queryTeam", true, c -> {
            String appid = c.need("appid");
            for (Team t : teams.values()) {
                if (appid.equals(t.appid) || appid.equals(t.tid)) {
                    return ok("查询成功", Map.of("tid", t.tid));
                }
            }
            return ok("群组不存在", null);
        });
        s.route("GET", TEAM + "getGroupLevelConfig", true, c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object[] level : LEVELS) {
                rows.add(level(level, null));
            }
            return ok("查询成功", rows);
        });
        s.route("POST", TEAM + "openGroup", true, c -> {
            Team t = owned(teams, c);
            Object[] level = level(c.need("levelId"));
            if (t.levelId != 0 && t.expireAt > System.currentTimeMillis()) {
                throw new Fail("该群已开通等级，请续费");
            }
            pay(s, c.user, level);
            t.levelId = (Integer) level[0];
            t.expireAt = System.currentTimeMillis() + MONTH_MS;
            Map<String, Object> detail = level(level, t);
            toIm(s, t, detail);
            return ok("开通成功", detail);
        });
        s.route("POST", TEAM + "renewGroup", true, c -> {
            Team t = owned(teams, c);
            Object[] level = level(c.need("levelId"));
            if (t.levelId == 0) {
                throw new Fail("该群尚未开通等级");
            }
            pay(s, c.user, level);
            t.levelId = (Integer) level[0];
            t.expireAt = Math.max(t.expireAt, System.currentTimeMillis()) + MONTH_MS;
            Map<String, Object> detail = level(level, t);
            toIm(s, t, detail);
            return ok("续费成功", detail);
        });
        s.route("GET", TEAM + "teamDetail/", true, c -> {
            Team t = teams.get(c.tail);
            if (t == null || t.levelId == 0) {
                throw new Fail("该群尚未开通等级");
            }
            return ok("查询成功", level(level(String.valueOf(t.levelId)), t));
        });
        s.route("POST", TEAM + "addPopularAccount", true, c -> {
            Team t = owned(teams, c);
            if (t.levelId == 0 || t.expireAt <= System.currentTimeMillis()) {
                throw new Fail("请先开通群等级");
            }
            int count = Integer.parseInt(c.need("accountNumbers"));
            int max = (Integer) level(String.valueOf(t.levelId))[4];
            if (count <= 0 || t.popularAccounts + count > max) {
                throw new Fail("最多可邀请" + max + "个人气号");
            }
            t.popularAccounts += count;
            return ok("邀请成功", null);
        });
        s.route("POST", TEAM + "removePopularAccount", true, c -> {
            Team t = owned(teams, c);
            t.popularAccounts = 0;
            return ok("移除成功", null);
        });
    }

    /** A user by IM id, display ID or phone. */
    private static Store.User byNumber(Store store, String number) {
        for (Store.User u : store.users.values()) {
            if (number.equals(u.accid) || number.equals(u.appid) || number.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /**
     * The level's monthly fee from the owner's USDT balance, one bill (the app's bill types have no
     * group-level kind: an outgoing one, 出账); refused when the balance is short.
     */
    private static void pay(BackendServer s, Store.User owner, Object[] level) {
        WalletStore.Wallet w = s.wallets.of(owner);
        double fee = (Double) level[3];
        if (fee > w.usdt) {
            throw new Fail("余额不足");
        }
        s.wallets.book(w, "OUT", fee, false);
    }

    /** The group's level and expiry (detail: the level's answer), as the IM group's custom info the app reads. */
    private static void toIm(BackendServer s, Team t, Map<String, Object> detail) {
        if (s.imRelations != null) {
            s.imRelations.setGroupCustom(t.tid, Map.of("higher_status", String.valueOf(t.levelId),
                    "expire_date", (String) detail.get("expireDate")));
        }
    }

    private static Team owned(Map<String, Team> teams, Call c) {
        Team t = teams.get(c.need("tid"));
        if (t == null) {
            throw new Fail("群组不存在");
        }
        if (!t.owner.equals(c.user.accid)) {
            throw new Fail("只有群主可以操作");
        }
        return t;
    }

    private static Object[] level(String levelId) {
        for (Object[] level : LEVELS) {
            if (String.valueOf(level[0]).equals(levelId)) {
                return level;
            }
        }
        throw new Fail("等级不存在");
    }

    private static Map<String, Object> level(Object[] level, Team t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", level[0]);
        m.put("levelId", level[0]);
        m.put("levelName", level[1]);
        m.put("levelImage", "");
        m.put("levelValue", level[0]);
        m.put("memberLimit", level[2]);
        m.put("monthlyFee", level[3]);
        m.put("remark", "人气号上限 " + level[4]);
        if (t != null) {
            m.put("tid", t.tid);
            m.put("expireDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(t.expireAt)));
        }
        return m;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
