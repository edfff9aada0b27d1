// Stand-in for the app backend's account endpoints (/wuquan/userApi/..., /user/resetPwdByToken,
// /wuquan/reportApi/...), the latency probe and the server-line list. Part of BackendServer.
package backend;

import static backend.BackendServer.ok;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountApi {
    /** The server's own path for the remote server-line list {urls:[{id,name,url}]}. */
    static final String LINES_PATH = "/lines";
    static final String USER = "/wuquan/userApi/";
    /** IM SDKAppID handed out as imAppid (a string, the app parses it). */
    static final String IM_APP_ID = "1400000001";
    /** Report reasons by reportType: "1" a user, "2" a group. */
    static final Map<String, List<String>> REASONS = Map.of(
            "1", Arrays.asList("色情低俗", "诈骗", "广告骚扰", "侮辱谩骂", "其他"),
            "2", Arrays.asList("色情低俗", "诈骗", "赌博", "违法违规", "其他"));
    /** privateSetting type -> UserSettingInfo field. */
    static final String[] SETTING_FIELDS = {null, "deviceStatus", "appSearch", "phoneSearch", "qrSearch", "cardSearch", "codeLogin"};

    private AccountApi() {
    }

    static void install(BackendServer s) {
        Store st = s.store;
        s.route("GET", "/", false, c -> ok("ok", null));
        s.route("GET", LINES_PATH, false, c -> Map.of("urls", st.lines));

        s.route("POST", USER + "captcha/check", false, c -> {
            c.need("validate");
            return ok("校验成功", Map.of("captchaId", st.newCaptchaTicket(c.need("number"))));
        });
        s.route("POST", USER + "getCode", false, c -> {
            String number = c.need("number");
            if (c.str("captchaId") != null && !st.useCaptchaTicket(c.str("captchaId"), number)) {
                throw new Fail("图形校验已失效，请重新校验");
            }
            st.sendCode(number);
            return ok("发送成功", null);
        });
        s.route("POST", USER + "userRegister", false, c -> {
            String userName = c.need("userName");
            String password = c.need("password");
            if (st.findUser(userName) != null) {
                throw new Fail("该账号已注册");
            }
            st.checkCode(userName, c.str("code"));
            st.useCode(userName);
            User u = st.createUser(userName, "2".equals(c.str("type")), password, c.str("nickName"), c.str("serverId"));
            imAccount(s, u);
            return ok("注册成功", null);
        });
        s.route("POST", USER + "userLogin", false, c -> {
            User u = st.findUser(c.need("userName"));
            if (u == null) {
                throw new Fail("账号不存在");
            }
            if (c.str("code") != null) {
                st.checkCode(c.need("userName"), c.str("code"));
                st.useCode(c.need("userName"));
            } else {
                String password = c.need("password");
                if ("1".equals(u.settings.get("6"))) {
                    throw new Fail("该账号仅允许验证码登录");
                }
                if (u.failedLogins < Store.MAX_FAILED_LOGINS && !password.equals(u.password)) {
                    u.failedLogins++;
                }
                if (u.failedLogins >= Store.MAX_FAILED_LOGINS) {
                    Map<String, Object> reply = ok("密码错误次数过多，请重置密码", null);
                    reply.put("code", "-999");
                    reply.put("resetToken", st.issueResetToken(u));
                    return reply;
                }
                if (!password.equals(u.password)) {
                    throw new Fail("密码错误");
                }
                u.failedLogins = 0;
            }
            return login(s, c, u);
        });
        s.route("POST", USER + "userLoginByOneKey", false, c -> {
            String phone = st.oneKeyTokens.remove(c.need("token"));
            if (phone == null) {
                throw new Fail("一键登录校验失败，请使用其他方式登录");
            }
            User u = st.findUser(phone);
            if (u == null) {
                u = st.createUser(phone, false, null, null, c.str("serverId"));
            }
            return login(s, c, u);
        });
        s.route("POST", USER + "forgotPassword", false, c -> {
            String userName = c.need("userName");
            String password = c.need("password");
            User u = st.findUser(userName);
            if (u == null) {
                throw new Fail("账号不存在");
            }
            st.checkCode(userName, c.str("code"));
            st.useCode(userName);
            st.setPassword(u, password);
            return ok("密码修改成功", null);
        });
        s.route("POST", "/user/resetPwdByToken", false, c -> {
            String password = c.need("password");
            if (!password.equals(c.str("rePassword"))) {
                throw new Fail("两次输入的密码不一致");
            }
            User u = st.useResetToken(c.need("resetToken"));
            if (u == null || u != st.findUser(c.need("username"))) {
                throw new Fail("重置凭证无效，请重新登录");
            }
            st.setPassword(u, password);
            return ok("密码已重置，请重新登录", null);
        });

        s.route("POST", USER + "bindPhonenumber", true, c -> {
            String phone = taken(st, c.need("phonenumber"), c.user);
            st.checkCode(phone, c.str("code"));
            if (!c.user.email.isEmpty()) {
                st.checkCode(c.user.email, c.str("emailCode"));
                st.useCode(c.user.email);
            }
            st.useCode(phone);
            c.user.phone = phone;
            st.dropTokens(c.user);
            return ok("绑定成功，请重新登录", null);
        });
        s.route("POST", USER + "bindEmail", true, c -> {
            String email = taken(st, c.need("email"), c.user);
            st.checkCode(email, c.str("code"));
            if (!c.user.phone.isEmpty()) {
                st.checkCode(c.user.phone, c.str("smsCode"));
                st.useCode(c.user.phone);
            }
            st.useCode(email);
            c.user.email = email;
            st.dropTokens(c.user);
            return ok("绑定成功，请重新登录", null);
        });
        s.route("POST", USER + "updatePhonenumber", true, c -> {
            String phone = taken(st, c.need("phonenumber"), c.user);
            if (!c.need("oldPhone").equals(c.user.phone)) {
                throw new Fail("原手机号不正确");
            }
            st.checkCode(c.user.phone, c.str("oldCode"));
            st.checkCode(phone, c.str("code"));
            st.useCode(c.user.phone);
            st.useCode(phone);
            c.user.phone = phone;
            st.dropTokens(c.user);
            return ok("修改成功，请重新登录", null);
        });

        s.route("GET", USER + "getUserInfo", true, c -> {
            User u = c.user;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", String.valueOf(u.userId));
            info.put("accid", u.accid);
            info.put("appid", u.appid);
            info.put("phonenumber", u.phone);
            info.put("email", u.email);
            for (int type = 1; type < SETTING_FIELDS.length; type++) {
                info.put(SETTING_FIELDS[type], u.settings.get(String.valueOf(type)));
            }
            return ok("查询成功", info);
        });
        s.route("POST", USER + "privateSetting", true, c -> {
            String type = number(c.need("type"));
            String value = number(c.need("value"));
            if (!c.user.settings.containsKey(type) || !(value.equals("1") || value.equals("2"))) {
                throw new Fail("设置项无效");
            }
            c.user.settings.put(type, value);
            return ok("设置成功", null);
        });
        s.route("POST", USER + "updateAppId", true, c -> {
            String appid = c.need("appid");
            if (!appid.matches("^[a-zA-Z]+[0-9]+$") || appid.length() < 6) {
                throw new Fail("ID须以字母开头、数字结尾，至少6位");
            }
            for (User other : st.users.values()) {
                if (other != c.user && other.appid.equalsIgnoreCase(appid)) {
                    throw new Fail("该ID已被占用");
                }
            }
            c.user.appid = appid;
            return ok("修改成功", null);
        });
        // 黑名单解除: the add-friend freeze is lifted once the real name is given.
        s.route("POST", "/su/app/user/updateAdminForbidType", true, c -> {
            if (c.need("name").trim().isEmpty()) {
                throw new Fail("请输入真实姓名");
            }
            c.user.addFriendFrozen = false;
            return ok("提交成功", null);
        });
        s.route("GET", USER + "getLoginDeviceRecords", true, c -> ok("查询成功", c.user.devices));

        s.route("GET", "/wuquan/reportApi/getReportReasonList", true, c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            List<String> reasons = REASONS.get(c.need("reportType"));
            for (int i = 0; reasons != null && i < reasons.size(); i++) {
                list.add(Map.of("id", i + 1, "reasonDescription", reasons.get(i)));
            }
            return ok("查询成功", list);
        });
        s.route("POST", "/wuquan/reportApi/submitReport", true, c -> {
            String type = c.need("reportType");
            if (!REASONS.containsKey(type) || !REASONS.get(type).contains(c.need("reportReason"))) {
                throw new Fail("举报原因无效");
            }
            if (type.equals("1") ? !st.users.containsKey(Long.valueOf(number(c.need("targetUserId"))))
                    : c.str("targetGroupTid") == null) {
                throw new Fail("举报对象不存在");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("fromUserId", c.user.userId);
            report.put("reportType", type);
            report.put("reportReason", c.str("reportReason"));
            report.put("target", type.equals("1") ? number(c.str("targetUserId")) : c.str("targetGroupTid"));
            report.put("supplement", c.str("supplement"));
            st.reports.add(report);
            return ok("举报成功", null);
        });

        s.route("POST", USER + "uploadAvatar", true, c -> {
            Map<String, Object> reply = upload(s, c);
            c.user.avatar = (String) reply.get("url");
            return reply;
        });
        s.route("POST", USER + "uploadPayCode", true, c -> upload(s, c));
        s.route("GET", "/files/", false, c -> {
            byte[] file = st.files.get(c.tail);
            if (file == null) {
                throw new Fail("404", "文件不存在");
            }
            return file;
        });
    }

    /** Ends every successful login: device rule and record, access token, IM sig; LoginBean. */
    private static Map<String, Object> login(BackendServer s, Call c, User u) {
        String deviceId = c.str("deviceId") != null ? c.str("deviceId") : "unknown";
        if ("1".equals(u.settings.get("1")) && !u.devices.isEmpty() && !s.store.knownDevice(u, deviceId)) {
            throw new Fail("账号已开启设备锁，请在已绑定的设备上登录");
        }
        s.store.recordLogin(u, deviceId, c.str("loginDeviceType"), c.ip);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("access_token", s.store.issueToken(u));
        bean.put("accid", u.accid);
        bean.put("appid", u.appid);
        bean.put("token", imAccount(s, u));
        bean.put("imAppid", IM_APP_ID);
        bean.put("nickName", u.nickName);
        bean.put("avatar", u.avatar);
        bean.put("phonenumber", u.phone);
        bean.put("email", u.email);
        return ok("登录成功", bean);
    }

    private static String imAccount(BackendServer s, User u) {
        return s.im != null ? s.im.account(u.accid, u.nickName, u.avatar) : UUID.randomUUID().toString();
    }

    /** The new phone or mail must not belong to another account. */
    private static String taken(Store st, String userName, User self) {
        User owner = st.findUser(userName);
        if (owner != null && owner != self) {
            throw new Fail("该账号已被其他用户绑定");
        }
        return userName;
    }

    /** "1" for 1 or 1.0. */
    private static String number(String value) {
        return value.endsWith(".0") ? value.substring(0, value.length() - 2) : value;
    }

    private static Map<String, Object> upload(BackendServer s, Call c) {
        byte[] file = c.parts.get("file");
        if (file == null || file.length == 0) {
            throw new Fail("请选择文件");
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        s.store.files.put(name, file);
        Map<String, Object> reply = ok("上传成功", null);
        reply.put("url", s.baseUrl() + "/files/" + name);
        return reply;
    }
}
