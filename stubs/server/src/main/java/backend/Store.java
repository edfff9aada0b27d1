// Stand-in for the app backend's data (part of the backend stand-in in BackendServer): accounts,
// verification codes, captcha tickets, access tokens, login devices, reports and uploaded files,
// all in memory.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Callers hold the store's lock (BackendServer runs every handler synchronized on it). */
public class Store {
    static final long CODE_TTL = 5 * 60_000L;
    static final long RESEND_GAP = 60_000L;
    static final int MAX_FAILED_LOGINS = 5;

    public static class User {
        public long userId;
        public String accid;
        public String appid;
        public String phone = "";
        public String email = "";
        public String password;
        public String nickName;
        public String avatar = "";
        public String serverId;
        public int failedLogins;
        /** Adding friends is frozen by the admin until the user asks to lift it. */
        public boolean addFriendFrozen;
        /** privateSetting types 1..6, "1" on and "2" off. */
        public final Map<String, String> settings = new LinkedHashMap<>();
        public final List<Map<String, Object>> devices = new ArrayList<>();
    }

    static class Code {
        String value;
        long sentAt;
    }

    private final Random random = new Random();
    private long nextUserId = 10001;
    private long nextDeviceId = 1;
    public final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    /** The SMS / mail gateway stand-in: the last code sent to each number or address. */
    public final Map<String, String> outbox = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>();
    /** The one-key-login operator stand-in: tokens it issued, each mapped to its phone number. */
    public final Map<String, String> oneKeyTokens = new HashMap<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** The remote server-line list, {id, name, url} each. */
    public final List<Map<String, Object>> lines = new ArrayList<>();

    public User findUser(String userName) {
        for (User u : users.values()) {
            if (userName.equals(u.phone) || userName.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    public User createUser(String userName, boolean email, String password, String nickName, String serverId) {
        User u = new User();
        u.userId = nextUserId++;
        u.accid = String.valueOf(u.userId);
        u.appid = "u" + u.userId;
        if (email) {
            u.email = userName;
        } else {
            u.phone = userName;
        }
        u.password = password;
        u.nickName = nickName != null ? nickName : String.format("用户%06d", random.nextInt(999999));
        u.serverId = serverId;
        for (String type : new String[]{"1", "2", "3", "4", "5", "6"}) {
            u.settings.put(type, type.equals("1") || type.equals("6") ? "2" : "1");
        }
        users.put(u.userId, u);
        return u;
    }

    /** Sends a six-digit code to a phone number or mail address (into the outbox). */
    public void sendCode(String number) {
        Code last = codes.get(number);
        long now = System.currentTimeMillis();
        if (last != null && now - last.sentAt < RESEND_GAP) {
            throw new BackendServer.Fail("验证码发送过于频繁，请稍后再试");
        }
        Code code = new Code();
        code.value = String.format("%06d", random.nextInt(1000000));
        code.sentAt = now;
        codes.put(number, code);
        outbox.put(number, code.value);
        System.out.println("[backend] code for " + number + ": " + code.value);
    }

    /** Fails unless the code is the live one last sent to the number. */
    public void checkCode(String number, String value) {
        Code code = codes.get(number);
        if (code == null || value == null || !code.value.equals(value.trim())
                || System.currentTimeMillis() - code.sentAt > CODE_TTL) {
            throw new BackendServer.Fail("验证码错误或已过期");
        }
    }

    /** A code is good for one use. */
    public void useCode(String number) {
        codes.remove(number);
    }

    public String newCaptchaTicket(String number) {
        String id = UUID.randomUUID().toString().replace("-", "");
        captchas.put(id, number);
        return id;
    }

    public boolean useCaptchaTicket(String id, String number) {
        return number.equals(captchas.remove(id));
    }

    public String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        return token;
    }

    public User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Signs the user out everywhere (after a phone or mail change the app asks to log in again). */
    public void dropTokens(User u) {
        tokens.values().removeIf(id -> id == u.userId);
    }

    public String issueResetToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        resetTokens.values().removeIf(id -> id.equals(String.valueOf(u.userId)));
        resetTokens.put(token, String.valueOf(u.userId));
        return token;
    }

    public User useResetToken(String token) {
        String id = resetTokens.remove(token);
        return id == null ? null : users.get(Long.valueOf(id));
    }

    public void setPassword(User u, String password) {
        u.password = password;
        u.failedLogins = 0;
        resetTokens.values().removeIf(id -> id.equals(String.valueOf(u.userId)));
    }

    public boolean knownDevice(User u, String deviceId) {
        for (Map<String, Object> d : u.devices) {
            if (d.get("deviceId").equals(deviceId)) {
                return true;
            }
        }
        return false;
    }

    /** Adds or refreshes the login record of one device. */
    public void recordLogin(User u, String deviceId, String deviceType, String ip) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, Object> record = null;
        for (Iterator<Map<String, Object>> it = u.devices.iterator(); it.hasNext(); ) {
            Map<String, Object> d = it.next();
            if (d.get("deviceId").equals(deviceId)) {
                record = d;
                it.remove();
            }
        }
        if (record == null) {
            record = new LinkedHashMap<>();
            record.put("id", nextDeviceId++);
            record.put("userId", u.userId);
            record.put("deviceId", deviceId);
            record.put("firstLoginTime", now);
            record.put("loginDeviceType", "");
        }
        record.put("lastLoginTime", now);
        if (deviceType != null) {
            record.put("loginDeviceType", deviceType);
        }
        record.put("loginIp", ip);
        record.put("province", "本地");
        u.devices.add(0, record);
    }
}
