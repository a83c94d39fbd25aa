package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.ApiServer.Fail;
import server.ApiServer.Req;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Users, follows, blacklist, remarks, home search, banners, version, reports and account cancellation of the API server replacement (/anyong-user). */
final class UserApi {
    private static final String[] PRIVATE = {"id", "phone", "nationCode", "qq", "wechat", "yxToken", "balance", "revenue", "account",
            "accountHolder", "accountPhone", "withdrawType", "updateCount", "channel", "systemModel", "systemType", "version", "loginType",
            "name", "idCard", "createTime", "freezeStart", "freezeEnd"};

    UserApi(ApiServer s) {
        State st = s.state;
        s.route("user/user/getUserInfo", r -> {
            JSONObject u = st.user(r.arg(0));
            if (u == null) return null;
            int me = r.viewerId(), id = u.getIntValue("userId");
            if (me != 0 && me != id) {
                st.table("notices").values().removeIf(n -> "visitor".equals(n.get("kind")) && n.getIntValue("uid") == id && n.getIntValue("userId") == me);
                st.notice(id, "visitor", 1, st.user(me).getString("nickname") + " 访问了你的主页", new JSONObject().fluentPut("userId", me));
            }
            return view(st, u, me);
        });
        s.route("user/user/updateUserInfo", r -> {
            JSONObject me = r.me();
            for (String k : new String[]{"area", "birthday", "headPortrait", "nickname", "briefIntroduction", "education", "maritalStatus"})
                if (r.s(k) != null) me.put(k, r.body.get(k));
            if (r.body.containsKey("areasExpertiseList")) me.put("areasExpertiseIdListAll", r.list("areasExpertiseList"));
            return true;
        });
        s.route("user/user/updateUserSystemInfo", r -> {
            JSONObject me = r.me();
            for (String k : new String[]{"channel", "systemModel", "systemType", "version"}) if (r.s(k) != null) me.put(k, r.body.get(k));
            return true;
        });
        s.route("user/user/getAccountInfo", r -> {
            JSONObject me = r.me();
            return new JSONObject().fluentPut("phone", me.get("phone")).fluentPut("qq", me.get("qq") != null).fluentPut("wechat", me.get("wechat") != null);
        });
        s.route("user/user/getCustomerUserId", r -> st.cat.getJSONObject("customerService").getInteger("userId"));
        s.route("user/user/getRemarkById", r -> st.kv.get("remark " + r.myId() + " " + r.arg(0)));
        s.route("user/user/addNameRemark", r -> remark(st, r, "nameRemark"));
        s.route("user/userWaiter/addServiceNotes", r -> remark(st, r, "serviceNotes"));

        s.route("user/concern/addConcern", r -> {
            int me = r.myId(), id = st.needUser(r.need("userId")).getIntValue("userId");
            if (me == id) throw new Fail("400", "不能关注自己");
            if (st.link("follow", me, id, true))
                st.notice(id, "interactive", 2, st.user(me).getString("nickname") + " 关注了你", new JSONObject().fluentPut("userId", me));
            return true;
        });
        s.route("user/concern/delConcern", r -> { st.link("follow", r.myId(), r.i("userId"), false); return true; });
        s.route("user/concern/delFans", r -> { st.link("follow", r.i("userId"), r.myId(), false); return true; });
        s.route("user/concern/getConcernList", r -> people(st, st.from("follow", r.myId()), r, true));
        s.route("user/concern/getFansList", r -> people(st, st.to("follow", r.myId()), r, false));
        s.route("user/blacklist/addBlacklist", r -> {
            int me = r.myId(), id = st.needUser(r.need("userId")).getIntValue("userId");
            if (me == id) throw new Fail("400", "不能拉黑自己");
            st.link("black", me, id, true);
            return true;
        });
        s.route("user/blacklist/delBlacklist", r -> { st.link("black", r.myId(), r.i("userId"), false); return true; });
        s.route("user/blacklist/getBlacklist", r -> people(st, st.from("black", r.myId()), r, false));

        s.route("user/home/getConsultDirection", r -> st.cat.get("consultDirection"));
        s.route("user/home/getSearch", r -> {
            String content = r.s("content"), area = r.s("area"), sex = r.s("sex"), type = r.s("userType"), types = r.s("searchTypeList");
            int mask = r.i("consultDirection");
            List<JSONObject> found = st.rows("users", u -> {
                int ut = u.getIntValue("userType");
                if (ut == 1 || u.getIntValue("userStatus") != 1) return false;
                if (!empty(type) && !type.equals(String.valueOf(ut))) return false;
                if (!empty(sex) && !sex.equals(u.getString("sex"))) return false;
                if (!empty(area) && (u.getString("area") == null || !u.getString("area").contains(area))) return false;
                if (!empty(content) && !(u.getString("nickname") + " " + u.get("userId")).contains(content)) return false;
                if (!empty(types) && u.getJSONArray("areasExpertiseIdListAll").stream().map(String::valueOf).noneMatch(Arrays.asList(types.split(","))::contains))
                    return false;
                return mask == 0 || State.list(u.getJSONArray("orderPriceList")).stream().anyMatch(p -> p.getBooleanValue("status") && (p.getIntValue("type") & mask) != 0);
            });
            found.sort((a, b) -> Integer.compare(presenceRank(st, a), presenceRank(st, b)));
            List<JSONObject> list = found.stream().map(u -> {
                JSONObject v = view(st, u, r.viewerId());
                v.put("areasExpertiseList", v.get("areasExpertiseListAll"));
                v.put("frogCoin", State.list(v.getJSONArray("orderPriceList")).stream().filter(p -> p.getBooleanValue("status"))
                        .flatMap(p -> State.list(p.getJSONArray("priceList")).stream()).map(p -> new BigDecimal(p.getString("coin")))
                        .min(BigDecimal::compareTo).map(BigDecimal::intValue).orElse(null));
                return v;
            }).collect(Collectors.toList());
            JSONObject page = State.page(list, r.i("id"), "nextId");
            return page.fluentPut("nextStartId", "0").fluentPut("nextAlgorithmType", "0").fluentPut("nextAreaType", "0").fluentPut("nextStartFlag", 0);
        });
        s.route("user/banner/getBannerData", r -> st.items("banners"));
        s.route("user/banner/clickBanner", r -> {
            JSONObject b = st.item("banners", r.arg(0));
            if (b == null) throw new Fail("404", "记录不存在");
            b.put("clickCount", b.getIntValue("clickCount") + 1);
            return true;
        });
        s.route("user/channelPack/getLatestVersion", r -> {
            JSONObject v = st.cat.getJSONObject("latestVersion");
            return compare(v.getString("version"), r.args.size() > 1 ? r.str(1) : "") > 0 ? v : null;
        });

        s.route("user/report/addUserReport", r -> st.add("reports", new JSONObject().fluentPut("uid", r.myId())
                .fluentPut("userId", st.needUser(r.need("userId")).get("userId")).fluentPut("type", r.i("type"))
                .fluentPut("content", r.s("content")).fluentPut("imageList", r.list("imageList"))) != null);
        s.route("user/report/addDynamicReport", r -> st.add("reports", new JSONObject().fluentPut("uid", r.myId())
                .fluentPut("targetId", r.i("id")).fluentPut("type", r.i("type"))) != null);
        s.route("user/userFeedback/addUserFeedback", r -> st.add("feedback", new JSONObject().fluentPut("uid", r.myId())
                .fluentPut("content", r.need("content")).fluentPut("contactDetail", r.s("contactDetail")).fluentPut("imageList", r.list("imageList"))) != null);
        s.route("user/logout/add", r -> {
            JSONObject me = r.me();
            me.put("userStatus", 4);
            me.put("loginStatus", 0);
            me.put("cancelReason", r.s("reason"));
            st.endSessions(me.getIntValue("userId"));
            return true;
        });
    }

    static boolean empty(String v) { return v == null || v.isEmpty(); }

    private static Object remark(State st, Req r, String field) {
        st.needUser(r.need("userId"));
        JSONObject kv = st.kv("remark " + r.myId() + " " + r.i("userId"));
        kv.put(field, r.s(field));
        return true;
    }

    /** BlackBean: {nextId, list[userId, nickname, headPortrait, userType, check]}. */
    private static JSONObject people(State st, List<Integer> ids, Req r, boolean check) {
        int me = r.myId();
        List<JSONObject> list = ids.stream().map(id -> st.brief(id).fluentPut("check", check || st.has("follow", me, id))).collect(Collectors.toList());
        return State.page(list, r.i("id"), "nextId");
    }

    /** Online first, then resting, busy, offline. */
    private static int presenceRank(State st, JSONObject u) {
        int p = presence(st, u);
        return p == 1 ? 0 : p == 2 ? 1 : p == 3 ? 2 : 3;
    }

    /** 0 offline, 1 online, 2 resting, 3 in a call. */
    static int presence(State st, JSONObject u) {
        int id = u.getIntValue("userId");
        if (st.count("orders", o -> o.getIntValue("orderStatus") == 9 && o.getIntValue("orderType") != 1
                && (o.getIntValue("buyerId") == id || o.getIntValue("waiterId") == id)) > 0) return 3;
        return u.getIntValue("loginStatus");
    }

    private static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** UserInfoBean as seen by viewer (0 = visitor). */
    static JSONObject view(State st, JSONObject u, int viewer) {
        int id = u.getIntValue("userId");
        JSONObject v = State.copy(u, PRIVATE);
        List<JSONObject> dyn = st.rows("dynamics", d -> d.getIntValue("userId") == id && d.getIntValue("status") == 2);
        int praised = dyn.stream().mapToInt(d -> st.to("kudos", d.get("id")).size()).sum();
        int cpraised = st.rows("comments", c -> c.getIntValue("userId") == id).stream().mapToInt(c -> st.to("ckudos", c.get("id")).size()).sum();
        List<JSONObject> evals = st.rows("evaluations", e -> e.getIntValue("waiterId") == id);
        int concerns = st.from("follow", id).size();
        v.fluentPut("concern", st.has("follow", viewer, id)).fluentPut("blacklist", st.has("black", viewer, id))
                .fluentPut("concernCount", concerns).fluentPut("totalConcernCount", concerns + st.from("topic", id).size())
                .fluentPut("fansCount", st.to("follow", id).size()).fluentPut("praisedCount", praised).fluentPut("totalPraisedCount", praised + cpraised)
                .fluentPut("dynamicCount", dyn.size()).fluentPut("dialogueCount", CommunityApi.dialogues(st, id).size())
                .fluentPut("consultationCount", st.count("orders", o -> o.getIntValue("waiterId") == id && OrderApi.paid(o)))
                .fluentPut("appraiseCount", evals.size())
                .fluentPut("positiveRate", evals.isEmpty() ? 0 : (int) (100 * evals.stream().filter(e -> e.getDoubleValue("score") >= 6).count() / evals.size()))
                .fluentPut("loginStatus", presence(st, u))
                .fluentPut("briefIntroductionAudit", false).fluentPut("headPortraitAudit", false).fluentPut("nicknameAudit", false);
        JSONArray names = new JSONArray();
        for (Object e : u.getJSONArray("areasExpertiseIdListAll")) {
            JSONObject a = st.item("areasExpertise", e);
            if (a != null) names.add(a.get("name"));
        }
        v.put("areasExpertiseListAll", names);
        v.put("professionSkill", String.join("、", u.getJSONArray("professionSkillList").toJavaList(String.class)));
        BigDecimal rate = st.cat.getBigDecimal("coinPerYuan");
        JSONArray prices = new JSONArray();
        for (JSONObject t : State.list(u.getJSONArray("orderPriceList"))) {
            JSONArray pl = new JSONArray();
            for (JSONObject p : State.list(t.getJSONArray("priceList")))
                pl.add(State.copy(p).fluentPut("coin", State.fmt(new BigDecimal(p.getString("price")).multiply(rate))));
            prices.add(State.copy(t).fluentPut("priceList", pl));
        }
        v.put("orderPriceList", prices);
        return v;
    }
}
