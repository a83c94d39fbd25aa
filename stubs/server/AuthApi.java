/*
 * Handles sign-in for the in-memory server. A phone proven by an SMS code or a quick-login token
 * goes into State.verified. login then either opens a session or returns a pending status: 2 for
 * an unknown phone, 3 for a social account still waiting to register. register later resolves a
 * pending status and moves any pending social binds for that phone onto the new user.
 */
package server;

import com.alibaba.fastjson.JSONObject;
import server.ApiServer.Fail;
import server.ApiServer.Req;

import java.util.HashMap;
import java.util.Map;

/** Login, SMS codes, third-party binding, registration and logout of the API server replacement (/anyong-auth). */
final class AuthApi {
    private final State st;
    /** Social account "type:uid" -> phone, bound by bindAccount before the profile exists. */
    private final Map<String, String> pendingBinds = new HashMap<>();

    AuthApi(ApiServer s) {
        st = s.state;
        s.route("auth/visitorLogin", r -> new JSONObject().fluentPut("token", st.session(0)));
        s.route("auth/sendSms", r -> {
            String phone = r.need("phone");
            if (!phone.matches("\\d{5,15}")) throw new Fail("400", "手机号格式不正确");
            String code = String.format("%06d", State.RND.nextInt(1000000));
            st.sms.put(phone, new String[]{code, String.valueOf(st.now())});
            // No message is sent: the code is printed to stdout and kept in State.sms, where
            // lastSmsCode and admin/sms read it.
            System.out.println("[api] SMS to " + r.s("nationCode") + " " + phone + ": " + code);
            return null;
        });
        s.route("auth/authCodeLogin", r -> phoneLogin(smsPhone(r), r.s("nationCode")));
        s.route("auth/oneClickLogin", r -> phoneLogin(quickPhone(r), "+86"));
        s.route("auth/thirdLogin", r -> {
            String key = social(r), uid = r.need("uid");
            JSONObject u = st.rows("users", x -> uid.equals(x.getString(key)) && x.getIntValue("userStatus") != 4).stream().findFirst().orElse(null);
            if (u != null) return login(u);
            String phone = pendingBinds.get(key + ":" + uid);
            return phone != null ? pending(3, phone, "+86") : new JSONObject().fluentPut("loginStatus", 2).fluentPut("userInfo", new JSONObject());
        });
        s.route("auth/bindAccount", r -> {
            String phone = verify(r), key = social(r), uid = r.need("uid");
            if (byPhone(phone) != null) throw new Fail("1202", "该手机号已注册，是否绑定到该账号？");
            pendingBinds.put(key + ":" + uid, phone);
            return pending(3, phone, r.s("nationCode") == null ? "+86" : r.s("nationCode"));
        });
        s.route("auth/confirmBindAccount", r -> {
            String phone = verify(r), key = social(r), uid = r.need("uid");
            JSONObject u = byPhone(phone);
            if (u == null) throw new Fail("404", "该手机号未注册");
            u.put(key, uid);
            return login(u);
        });
        s.route("auth/getRegisterDefaultInfo", r -> new JSONObject()
                .fluentPut("headPortrait", st.cat.getJSONObject("defaultAvatars").getString(r.i("sex") == 0 ? "0" : "1"))
                .fluentPut("nickname", st.cat.getString("defaultNickname") + (1000 + State.RND.nextInt(9000))));
        s.route("auth/register", r -> {
            String phone = r.need("phone");
            if (!st.verified.contains(phone)) throw new Fail("1001", "手机号未验证，请重新登录");
            if (byPhone(phone) != null) return login(byPhone(phone));
            JSONObject f = new JSONObject();
            for (String k : new String[]{"area", "birthday", "headPortrait", "nationCode", "channel", "systemModel", "systemType", "version", "loginType"})
                if (r.s(k) != null) f.put(k, r.body.get(k));
            f.put("nickname", r.need("nickname"));
            f.put("sex", r.i("sex"));
            f.put("phone", phone);
            JSONObject u = st.newUser(f);
            int type = r.i("loginType");
            if (r.s("uid") != null && (type == 3 || type == 4)) u.put(type == 3 ? "qq" : "wechat", r.s("uid"));
            pendingBinds.entrySet().removeIf(e -> {
                if (!e.getValue().equals(phone)) return false;
                u.put(e.getKey().split(":")[0], e.getKey().substring(e.getKey().indexOf(':') + 1));
                return true;
            });
            st.verified.remove(phone);
            return login(u);
        });
        s.route("auth/logout", r -> {
            Integer uid = r.token == null ? null : st.sessions.remove(r.token);
            if (uid != null && st.user(uid) != null) st.user(uid).put("loginStatus", 0);
            return true;
        });
    }

    private JSONObject byPhone(String phone) {
        return st.rows("users", u -> phone.equals(u.getString("phone")) && u.getIntValue("userStatus") != 4).stream().findFirst().orElse(null);
    }

    private JSONObject phoneLogin(String phone, String nationCode) {
        JSONObject u = byPhone(phone);
        return u != null ? login(u) : pending(2, phone, nationCode == null ? "+86" : nationCode);
    }

    private static String social(Req r) {
        int t = r.i("type");
        if (t != 3 && t != 4) throw new Fail("400", "登录方式不支持");
        return t == 3 ? "qq" : "wechat";
    }

    private String smsPhone(Req r) {
        String phone = r.need("phone"), code = r.need("code");
        String[] c = st.sms.get(phone);
        if (c == null || !c[0].equals(code.trim()) || st.now() - Long.parseLong(c[1]) > 5 * 60_000)
            throw new Fail("1001", "验证码错误或已过期");
        st.verified.add(phone);
        return phone;
    }

    /** The quick-login stand-in's token carries the phone: "qltoken:&lt;phone&gt;". */
    private String quickPhone(Req r) {
        String t = r.need("token");
        // Any token of this shape passes without contacting another service, so
        // "qltoken:13800000000" verifies phone 13800000000.
        if (!t.matches("qltoken:\\d{5,15}")) throw new Fail("1003", "一键登录校验失败，请使用验证码登录");
        String phone = t.substring(8);
        st.verified.add(phone);
        return phone;
    }

    private String verify(Req r) { return r.s("code") != null ? smsPhone(r) : quickPhone(r); }

    private JSONObject pending(int status, String phone, String nationCode) {
        return new JSONObject().fluentPut("loginStatus", status)
                .fluentPut("userInfo", new JSONObject().fluentPut("phone", phone).fluentPut("nationCode", nationCode));
    }

    private JSONObject login(JSONObject u) {
        int status = u.getIntValue("userStatus");
        JSONObject info = new JSONObject().fluentPut("userId", u.get("userId")).fluentPut("userType", u.get("userType"))
                .fluentPut("phone", u.get("phone")).fluentPut("nationCode", u.get("nationCode"))
                .fluentPut("freezeStart", u.get("freezeStart")).fluentPut("freezeEnd", u.get("freezeEnd"));
        JSONObject out = new JSONObject().fluentPut("loginStatus", status == 5 || status == 6 ? status : 1).fluentPut("userInfo", info);
        if (status == 5 || status == 6) return out;
        if (u.getIntValue("loginStatus") == 0) u.put("loginStatus", u.getIntValue("orderStatus") == 0 && u.getIntValue("userType") != 1 ? 2 : 1);
        return out.fluentPut("token", st.session(u.getIntValue("userId"))).fluentPut("yxToken", u.get("yxToken"));
    }
}
