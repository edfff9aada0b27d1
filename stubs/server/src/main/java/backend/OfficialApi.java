// Stand-in for the app backend's channel endpoints (/wuquan/officialApi/...): create, modify,
// query, follow, the owner's list and the notice broadcast, which the IM stand-in delivers to every
// follower as a custom message. Part of BackendServer.
package backend;

import static backend.BackendServer.ok;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class OfficialApi {
    static final String OFFICIAL = "/wuquan/officialApi/";

    /** A channel; its IM account is "official_" + channelId. */
    static final class Channel {
        final int id;
        String channelId;
        String officialAccountUserId;
        String ownerAccount;
        String name;
        String introduction;
        String faceUrl;
        String nameColor;
        String icon;
        String customString;
        final Set<String> subscribers = new LinkedHashSet<>();

        Channel(int id) {
            this.id = id;
        }
    }

    private OfficialApi() {
    }

    static void install(BackendServer s) {
        Map<String, Channel> channels = new LinkedHashMap<>();

        s.route("POST", OFFICIAL + "create", true, c -> {
            String channelId = c.need("channelId");
            if (channels.containsKey(channelId)) {
                throw new Fail("频道ID已存在");
            }
            Channel ch = new Channel(channels.size() + 1);
            ch.channelId = channelId;
            ch.officialAccountUserId = "official_" + channelId;
            ch.ownerAccount = c.user.accid;
            fill(ch, c);
            channels.put(channelId, ch);
            if (s.im != null) {
                s.im.account(ch.officialAccountUserId, ch.name, ch.faceUrl);
            }
            return ok("创建成功", row(ch, c));
        });
        s.route("POST", OFFICIAL + "modify", true, c -> {
            Channel ch = owned(channels, c.need("channelId"), c);
            fill(ch, c);
            return ok("修改成功", row(ch, c));
        });
        s.route("POST", OFFICIAL + "queryChannel", true, c -> {
            String channelId = c.str("channelId");
            String userId = c.str("officialAccountUserId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Channel ch : channels.values()) {
                boolean match = (channelId == null || channelId.isEmpty() || channelId.equals(ch.channelId))
                        && (userId == null || userId.isEmpty() || userId.equals(ch.officialAccountUserId));
                if (match) {
                    rows.add(row(ch, c));
                }
            }
            return ok("查询成功", rows);
        });
        s.route("POST", OFFICIAL + "subscribe", true, c -> {
            Channel ch = byUser(channels, c.need("officialAccountUserId"));
            if (!ch.subscribers.add(c.user.accid)) {
                throw new Fail("已关注该频道");
            }
            return ok("关注成功", null);
        });
        s.route("GET", OFFICIAL + "ownerOfficialList", true, c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Channel ch : channels.values()) {
                if (ch.ownerAccount.equals(c.user.accid)) {
                    rows.add(row(ch, c));
                }
            }
            return ok("查询成功", rows);
        });
        s.route("POST", OFFICIAL + "broadcastMsg", true, c -> {
            Channel ch = byUser(channels, c.need("officialAccountUserId"));
            if (!ch.ownerAccount.equals(c.user.accid)) {
                throw new Fail("只有频道主可以发送通知");
            }
            JsonObject content = c.body.getAsJsonObject("msgContent");
            if (!"TIMCustomElem".equals(c.str("msgType")) || content == null || !content.has("Data")) {
                throw new Fail("消息格式错误");
            }
            String data = content.get("Data").getAsString();
            if (s.imMessages != null) {
                for (String follower : ch.subscribers) {
                    s.imMessages.sendCustom(ch.officialAccountUserId, follower, data);
                }
            }
            return ok("发送成功", null);
        });
    }

    private static void fill(Channel ch, Call c) {
        ch.name = c.need("name");
        ch.introduction = c.str("introduction");
        ch.faceUrl = c.str("faceUrl");
        ch.nameColor = c.str("nameColor");
        ch.icon = c.str("icon");
        ch.customString = c.str("customString");
    }

    private static Channel byUser(Map<String, Channel> channels, String officialAccountUserId) {
        for (Channel ch : channels.values()) {
            if (ch.officialAccountUserId.equals(officialAccountUserId)) {
                return ch;
            }
        }
        throw new Fail("频道不存在");
    }

    private static Channel owned(Map<String, Channel> channels, String channelId, Call c) {
        Channel ch = channels.get(channelId);
        if (ch == null) {
            throw new Fail("频道不存在");
        }
        if (!ch.ownerAccount.equals(c.user.accid)) {
            throw new Fail("只有频道主可以修改频道");
        }
        return ch;
    }

    /** The OfficialAccountBean fields, with customString and whether the caller follows it. */
    private static Map<String, Object> row(Channel ch, Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", ch.id);
        m.put("channelId", ch.channelId);
        m.put("icon", ch.icon);
        m.put("name", ch.name);
        m.put("nameColor", ch.nameColor);
        m.put("faceUrl", ch.faceUrl);
        m.put("introduction", ch.introduction);
        m.put("ownerAccount", ch.ownerAccount);
        m.put("officialAccountUserId", ch.officialAccountUserId);
        m.put("subscriberCount", ch.subscribers.size());
        m.put("subscribed", ch.subscribers.contains(c.user.accid));
        m.put("customString", ch.customString);
        return m;
    }
}
