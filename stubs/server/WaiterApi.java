package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.ApiServer.Fail;
import server.ApiServer.Req;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** Waiter (consultant/listener) applications, service prices and switches, automatic reply and rest times (/anyong-user/userWaiter). */
final class WaiterApi {
    WaiterApi(ApiServer s) {
        State st = s.state;
        s.route("user/userWaiter/getWaiterApplyStatus", r -> {
            int me = r.myId();
            return st.rows("applies", a -> a.getIntValue("userId") == me).stream()
                    .map(a -> new JSONObject().fluentPut("id", a.get("id")).fluentPut("applyType", a.get("applyType")).fluentPut("status", a.get("status")))
                    .collect(Collectors.toList());
        });
        s.route("user/userWaiter/getWaiterApplyById", r -> own(st, r, r.arg(0)));
        s.route("user/userWaiter/getSystemGesturePhoto", r -> st.cat.getString("gesturePhoto"));
        s.route("user/userWaiter/getAreasExpertiseList", r -> st.cat.get("areasExpertise"));
        s.route("user/userWaiter/saveWaiterApplyStepsOne", r -> {
            if (r.list("certificateImgList").isEmpty() || r.list("professionSkillList").isEmpty() && r.list("professionSkillAllList").isEmpty())
                throw new Fail("400", "请上传资质证书并选择专业技能");
            JSONObject a = draft(st, r, 2);
            for (String k : new String[]{"certificateImgList", "professionSkillList", "professionSkillAllList"}) a.put(k, r.list(k));
            return State.copy(a).fluentPut("systemPhoto", st.cat.getString("gesturePhoto"));
        });
        s.route("user/userWaiter/saveWaiterApplyStepsTwo", r -> {
            for (String k : new String[]{"name", "cardId", "cardFrontImg", "cardBackImg", "gesturePhoto"}) r.need(k);
            if (!r.s("cardId").matches("\\d{17}[\\dXx]")) throw new Fail("400", "身份证号格式不正确");
            JSONObject a = draft(st, r, 3);
            for (String k : new String[]{"name", "cardId", "cardFrontImg", "cardBackImg", "gesturePhoto", "systemPhoto", "birthday"}) a.put(k, r.s(k));
            return a.getIntValue("id");
        });
        s.route("user/userWaiter/saveWaiterApplyStepsThree", r -> {
            r.need("headPortrait");
            r.need("briefIntroduction");
            if (r.list("areasExpertiseList").isEmpty()) throw new Fail("400", "请选择擅长领域");
            JSONObject a = r.i("id") != 0 ? own(st, r, r.i("id")) : st.rows("applies", x -> x.getIntValue("userId") == r.myId()
                    && x.getIntValue("status") == 0).stream().findFirst().orElseThrow(() -> new Fail("404", "请先完成前面的步骤"));
            if (a.get("cardId") == null) throw new Fail("400", "请先完成实名认证");
            for (String k : new String[]{"headPortrait", "briefIntroduction", "education", "maritalStatus", "educationImg"}) a.put(k, r.body.get(k));
            a.put("areasExpertiseList", r.list("areasExpertiseList"));
            a.put("status", 1);
            return true;
        });

        s.route("user/userWaiter/updateOrderStatus", r -> {
            JSONObject me = waiter(r);
            int on = r.arg(0) == 1 ? 1 : 0;
            me.put("orderStatus", on);
            me.put("loginStatus", on == 1 ? 1 : 2);
            return true;
        });
        s.route("user/userWaiter/updateAutoStatus", r -> { waiter(r).put("autoStatus", "true".equals(r.str(0))); return true; });
        s.route("user/userWaiter/setAutomaticReplies", r -> { waiter(r).put("automaticReplies", r.need("automaticReplies")); return true; });
        s.route("user/userWaiter/updateOrderPrice", r -> {
            JSONObject me = waiter(r);
            if (me.getIntValue("updateOrderPriceCount") <= 0) throw new Fail("400", "价格修改次数已用完");
            JSONArray in = r.list("orderPriceList"), out = new JSONArray();
            for (JSONObject old : State.list(me.getJSONArray("orderPriceList"))) {
                JSONObject t = State.list(in).stream().filter(x -> x.getIntValue("type") == old.getIntValue("type")).findFirst()
                        .orElseThrow(() -> new Fail("400", "价格设置不完整"));
                JSONArray pl = new JSONArray();
                for (JSONObject p : State.list(old.getJSONArray("priceList"))) {
                    JSONObject np = State.list(t.getJSONArray("priceList")).stream().filter(x -> p.getString("code").equals(x.getString("code")))
                            .findFirst().orElseThrow(() -> new Fail("400", "价格设置不完整"));
                    if (np.getDoubleValue("price") <= 0) throw new Fail("400", "价格必须大于0");
                    pl.add(State.copy(p).fluentPut("price", State.fmt(np.getBigDecimal("price"))));
                }
                out.add(State.copy(old).fluentPut("priceList", pl));
            }
            me.put("orderPriceList", out);
            me.put("updateOrderPriceCount", me.getIntValue("updateOrderPriceCount") - 1);
            return true;
        });
        s.route("user/userWaiter/updateOrderPriceStatus", r -> {
            JSONObject t = State.list(waiter(r).getJSONArray("orderPriceList")).stream().filter(x -> x.getIntValue("type") == r.i("type"))
                    .findFirst().orElseThrow(() -> new Fail("400", "服务类型不存在"));
            t.put("status", r.bool("status"));
            return true;
        });
        s.route("user/userWaiter/getRestTimeList", r -> {
            int me = r.myId();
            List<JSONObject> l = st.rows("rests", x -> x.getIntValue("uid") == me).stream()
                    .map(x -> State.copy(x, "uid")).collect(Collectors.toList());
            Collections.reverse(l);
            return l;
        });
        s.route("user/userWaiter/addRestTime", r -> { st.add("rests", rest(r, new JSONObject().fluentPut("uid", r.myId()))); return true; });
        s.route("user/userWaiter/updateRestTime", r -> { rest(r, ownRest(st, r, r.i("id"))); return true; });
        s.route("user/userWaiter/delRestTime", r -> { st.table("rests").remove(ownRest(st, r, r.arg(0)).getIntValue("id")); return true; });
    }

    private static JSONObject own(State st, Req r, int id) {
        JSONObject a = st.need("applies", id);
        if (a.getIntValue("userId") != r.myId()) throw new Fail("404", "记录不存在");
        return a;
    }

    /** The application a step edits: the given id, else this user's open one of applyType, else a new one. */
    private static JSONObject draft(State st, Req r, int applyType) {
        int me = r.myId();
        if (r.me().getIntValue("userType") != 1) throw new Fail("400", "您已入驻，无需重复申请");
        if (st.count("applies", a -> a.getIntValue("userId") == me && a.getIntValue("status") == 1) > 0) throw new Fail("400", "您的申请正在审核中");
        JSONObject a = r.i("id") != 0 ? own(st, r, r.i("id")) : st.rows("applies", x -> x.getIntValue("userId") == me
                && x.getIntValue("applyType") == applyType && x.getIntValue("status") != 2).stream().findFirst()
                .orElseGet(() -> st.add("applies", new JSONObject(true).fluentPut("userId", me).fluentPut("applyType", applyType)));
        a.put("status", 0);
        return a;
    }

    private static JSONObject waiter(Req r) {
        JSONObject me = r.me();
        if (me.getIntValue("userType") == 1) throw new Fail("400", "您还不是咨询师或倾听师");
        return me;
    }

    private static JSONObject ownRest(State st, Req r, int id) {
        JSONObject x = st.need("rests", id);
        if (x.getIntValue("uid") != r.myId()) throw new Fail("404", "记录不存在");
        return x;
    }

    private static JSONObject rest(Req r, JSONObject x) {
        String a = r.need("startTime"), b = r.need("endTime");
        if (!a.matches("\\d\\d:\\d\\d") || !b.matches("\\d\\d:\\d\\d") || a.equals(b)) throw new Fail("400", "时间格式不正确");
        return x.fluentPut("startTime", a).fluentPut("endTime", b);
    }

    /** The server's decision on a submitted application: the user becomes a waiter of its type. */
    static void approve(State st, int userId) {
        JSONObject a = st.rows("applies", x -> x.getIntValue("userId") == userId && x.getIntValue("status") == 1).stream().findFirst()
                .orElseThrow(() -> new Fail("404", "没有待审核的申请"));
        JSONObject u = st.needUser(userId);
        a.put("status", 2);
        u.put("userType", a.get("applyType"));
        for (String k : new String[]{"headPortrait", "briefIntroduction", "education", "maritalStatus", "name"})
            if (a.get(k) != null) u.put(k, a.get(k));
        u.put("idCard", a.get("cardId"));
        u.put("areasExpertiseIdListAll", a.getJSONArray("areasExpertiseList"));
        u.put("professionSkillList", a.get("professionSkillList") == null ? new JSONArray() : a.getJSONArray("professionSkillList"));
        u.put("orderPriceList", com.alibaba.fastjson.JSON.parse(st.cat.getJSONObject("orderPrices").getJSONArray(a.getString("applyType")).toJSONString()));
        u.put("updateOrderPriceCount", st.cat.getIntValue("priceUpdateCount"));
        u.put("orderStatus", 1);
        if (u.getIntValue("loginStatus") == 2) u.put("loginStatus", 1);
        st.notice(userId, "system", 53, "恭喜您，您的入驻申请已通过审核，快去设置服务价格吧", new JSONObject().fluentPut("subtype", 1).fluentPut("title", "认证审核"));
    }
}
