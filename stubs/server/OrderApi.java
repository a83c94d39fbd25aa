package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.ApiServer.Fail;
import server.ApiServer.Req;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Service orders (text, voice, video) of the API server replacement (/anyong-pay/videoOrder): buying from a waiter's prices,
 * pending payment, the service timer, calls' channels, finishing with the waiter's revenue, refunds and evaluations.
 * orderStatus: 1 unpaid, 2 paid, 3 finished, 4 cancelled, 5 payment timed out, 6 refundable, 8 refunded, 9 in service, 12 evaluated.
 */
final class OrderApi {
    private static final long PAY_WINDOW = 15 * 60_000L, SERVE_WINDOW = 48 * 3600_000L;
    private final State st;

    OrderApi(ApiServer s) {
        st = s.state;
        s.route("pay/videoOrder/createOrder", r -> {
            JSONObject me = r.me(), waiter = st.needUser(r.need("userId"));
            int buyer = me.getIntValue("userId"), wid = waiter.getIntValue("userId"), type = r.i("type");
            String code = r.need("productCode");
            if (buyer == wid || waiter.getIntValue("userType") == 1) throw new Fail("400", "对方不提供咨询服务");
            JSONObject t = State.list(waiter.getJSONArray("orderPriceList")).stream().filter(x -> x.getIntValue("type") == type).findFirst()
                    .orElseThrow(() -> new Fail("400", "服务不存在"));
            if (!t.getBooleanValue("status")) throw new Fail("400", "对方已关闭该服务");
            JSONObject p = State.list(t.getJSONArray("priceList")).stream().filter(x -> code.equals(x.getString("code"))).findFirst()
                    .orElseThrow(() -> new Fail("400", "服务不存在"));
            BigDecimal coins = new BigDecimal(p.getString("price")).multiply(st.cat.getBigDecimal("coinPerYuan"));
            refresh();
            boolean enough = State.money(me, "balance").compareTo(coins) >= 0;
            JSONObject o = enough ? null : st.rows("orders", x -> x.getIntValue("buyerId") == buyer && x.getIntValue("waiterId") == wid
                    && code.equals(x.getString("productCode")) && x.getIntValue("orderStatus") == 1).stream().findFirst().orElse(null);
            if (o == null) {
                long now = st.now();
                o = st.add("orders", new JSONObject(true).fluentPut("orderNo", "O" + now + (st.table("orders").size() + 1)).fluentPut("buyerId", buyer)
                        .fluentPut("waiterId", wid).fluentPut("orderType", type).fluentPut("productCode", code).fluentPut("productMinute", p.getIntValue("minute"))
                        .fluentPut("price", State.fmt(coins)).fluentPut("orderStatus", 1).fluentPut("createTime", now).fluentPut("endPayTime", now + PAY_WINDOW)
                        .fluentPut("timeRemain", p.getIntValue("minute") * 60_000L));
            }
            if (enough) pay(o);
            return enough;
        });
        s.route("pay/videoOrder/getOrderTime", r -> {
            int me = r.myId(), other = r.i("otherUserId") == me ? r.i("userId") : r.i("otherUserId");
            refresh();
            JSONArray out = new JSONArray();
            for (int type : new int[]{1, 2, 4})
                out.add(new JSONObject().fluentPut("type", type).fluentPut("list", st.table("orders").values().stream().filter(o -> o.getIntValue("orderType") == type
                        && (o.getIntValue("buyerId") == me && o.getIntValue("waiterId") == other || o.getIntValue("buyerId") == other && o.getIntValue("waiterId") == me)
                        && (o.getIntValue("orderStatus") == 2 || o.getIntValue("orderStatus") == 9) && remaining(o) > 0)
                        .map(o -> new JSONObject().fluentPut("orderNo", o.get("orderNo")).fluentPut("orderStatus", o.get("orderStatus"))
                                .fluentPut("timeRemain", remaining(o)).fluentPut("paymentTime", o.get("payTime"))).collect(Collectors.toList())));
            return out;
        });
        s.route("pay/videoOrder/startOrder", r -> { start(party(r, byNo(r.need("orderNo")))); return true; });
        s.route("pay/videoOrder/answerOrder", r -> { start(party(r, byNo(r.need("orderNo")))); return null; });
        s.route("pay/videoOrder/getOrderAuthenticationInfo", r -> {
            JSONObject o = party(r, byNo(r.need("orderNo")));
            if (o.getIntValue("orderStatus") != 2 && o.getIntValue("orderStatus") != 9) throw new Fail("400", "订单不可用");
            if (o.get("channelNo") == null) o.fluentPut("channelNo", "ch_" + o.get("orderNo")).fluentPut("rtcToken", State.token());
            return new JSONObject().fluentPut("channelNo", o.get("channelNo")).fluentPut("token", o.get("rtcToken"));
        });
        s.route("pay/videoOrder/closeOrder", r -> {
            String ch = r.need("channelNo");
            refresh();
            JSONObject o = party(r, st.rows("orders", x -> ch.equals(x.get("channelNo"))).stream().findFirst().orElseThrow(() -> new Fail("404", "订单不存在")));
            if (o.getIntValue("orderStatus") == 9) finish(o);
            return null;
        });
        s.route("pay/videoOrder/existRunOrder", r -> {
            int me = r.myId();
            refresh();
            return st.count("orders", o -> (o.getIntValue("buyerId") == me || o.getIntValue("waiterId") == me) && parent(o.getIntValue("orderStatus")) == 2) > 0;
        });
        s.route("pay/videoOrder/getUserOrderList", r -> list(r, "buyerId", "waiterId"));
        s.route("pay/videoOrder/getWaiterOrderList", r -> list(r, "waiterId", "buyerId"));
        s.route("pay/videoOrder/payNow", r -> {
            JSONObject o = mine(r, 1, "订单已超时或已支付");
            pay(o);
            return true;
        });
        s.route("pay/videoOrder/cancelPayment", r -> { mine(r, 1, "订单已超时或已支付").put("orderStatus", 4); return true; });
        s.route("pay/videoOrder/requestRefund", r -> {
            JSONObject o = mine(r, 6, "订单不可退款"), buyer = st.needUser(o.get("buyerId"));
            BigDecimal after = State.addMoney(buyer, "balance", new BigDecimal(o.getString("price")));
            o.fluentPut("orderStatus", 8).fluentPut("refundTime", st.now());
            st.bill(buyer.getIntValue("userId"), "income", new JSONObject().fluentPut("type", 6).fluentPut("price", o.get("price")).fluentPut("balance", State.fmt(after)));
            notice(o, "buyerId", 43, "订单退款成功，" + o.get("price") + "币已退回余额");
            return true;
        });
        s.route("pay/videoOrder/serviceComment", r -> {
            JSONObject o = byId(r);
            if (o.getIntValue("buyerId") != r.myId() || parent(o.getIntValue("orderStatus")) != 3) throw new Fail("400", "订单不可评价");
            if (o.getIntValue("orderStatus") == 12) throw new Fail("400", "订单已评价");
            double score = Double.parseDouble(r.need("score"));
            if (score < 0 || score > 10) throw new Fail("400", "评分不正确");
            o.put("orderStatus", 12);
            JSONObject e = st.add("evaluations", new JSONObject(true).fluentPut("orderId", o.get("id")).fluentPut("waiterId", o.get("waiterId"))
                    .fluentPut("buyerId", o.get("buyerId")).fluentPut("comment", r.s("comment")).fluentPut("score", score).fluentPut("t", st.now()));
            st.notice(o.getIntValue("waiterId"), "interactive", 7, r.me().getString("nickname") + " 评价了你的服务", new JSONObject()
                    .fluentPut("userId", o.get("buyerId")).fluentPut("evaluateId", e.get("id")));
            return true;
        });
        s.route("pay/videoOrder/notComment", r -> {
            JSONObject o = byId(r);
            if (o.getIntValue("buyerId") != r.myId()) throw new Fail("404", "订单不存在");
            o.put("notComment", true);
            return true;
        });
        s.route("pay/videoOrder/getServiceCommentList", r -> {
            int waiter = r.i("userId") == 0 ? r.myId() : r.i("userId");
            String wname = st.brief(waiter).getString("nickname");
            List<JSONObject> l = st.rows("evaluations", e -> e.getIntValue("waiterId") == waiter).stream().map(e -> {
                JSONObject b = st.brief(e.get("buyerId"));
                return new JSONObject(true).fluentPut("id", e.get("id")).fluentPut("nickname", b.get("nickname")).fluentPut("headPortrait", b.get("headPortrait"))
                        .fluentPut("comment", e.get("comment")).fluentPut("score", e.get("score")).fluentPut("createTime", State.time(e.getLongValue("t")))
                        .fluentPut("replyContent", e.get("replyContent")).fluentPut("replyTime", e.get("replyTime")).fluentPut("waiterNickname", wname);
            }).collect(Collectors.toList());
            return State.page(l, r.i("id"), "id");
        });
        s.route("pay/videoOrder/orderCommentReply", r -> {
            JSONObject e = st.need("evaluations", r.need("id"));
            if (e.getIntValue("waiterId") != r.myId()) throw new Fail("400", "只能回复自己收到的评价");
            e.fluentPut("replyContent", r.need("replyContent")).fluentPut("replyTime", State.time(st.now()));
            return true;
        });
    }

    static int parent(int status) {
        switch (status) {
            case 1: return 1;
            case 2: case 6: case 7: case 9: return 2;
            case 3: case 10: case 11: case 12: return 3;
            default: return 4;
        }
    }

    /** An order that was paid and not given back. */
    static boolean paid(JSONObject o) { int s = o.getIntValue("orderStatus"); return s != 1 && s != 4 && s != 5 && s != 8; }

    private long remaining(JSONObject o) {
        long left = o.getLongValue("timeRemain");
        return o.getIntValue("orderStatus") == 9 ? Math.max(0, left - (st.now() - o.getLongValue("startedAt"))) : left;
    }

    /** Lets time act: unpaid orders time out, used-up services finish, paid orders unserved for 48 h become refundable. */
    private void refresh() {
        long now = st.now();
        for (JSONObject o : st.table("orders").values()) {
            int s = o.getIntValue("orderStatus");
            if (s == 1 && now > o.getLongValue("endPayTime")) o.put("orderStatus", 5);
            else if (s == 9 && remaining(o) == 0) finish(o);
            else if (s == 2 && o.get("startedAt") == null && now - o.getLongValue("payTime") > SERVE_WINDOW) o.put("orderStatus", 6);
        }
    }

    private String what(JSONObject o) {
        int t = o.getIntValue("orderType");
        return (t == 1 ? "图文" : t == 2 ? "语音" : "视频") + "咨询" + o.get("productMinute") + "分钟";
    }

    private void notice(JSONObject o, String side, int type, String content) {
        st.notice(o.getIntValue(side), "order", type, content, new JSONObject().fluentPut("orderId", o.get("id")).fluentPut("orderType", o.get("orderType")));
    }

    private void pay(JSONObject o) {
        PayApi.spend(st, o.getIntValue("buyerId"), new BigDecimal(o.getString("price")), o.getIntValue("waiterId"), "购买" + what(o));
        o.fluentPut("orderStatus", 2).fluentPut("payTime", st.now());
        notice(o, "buyerId", 40, "您已成功购买" + what(o));
        notice(o, "waiterId", 40, st.brief(o.get("buyerId")).get("nickname") + " 购买了您的" + what(o));
    }

    private void start(JSONObject o) {
        if (o.getIntValue("orderStatus") == 2) o.fluentPut("orderStatus", 9).fluentPut("startedAt", st.now());
        else if (o.getIntValue("orderStatus") != 9) throw new Fail("400", "订单不可用");
    }

    private void finish(JSONObject o) {
        o.fluentPut("timeRemain", remaining(o)).fluentPut("orderStatus", 3).fluentPut("endTime", st.now());
        PayApi.earn(st, o.getIntValue("waiterId"), new BigDecimal(o.getString("price")), o.getIntValue("buyerId"), what(o), o.getInteger("id"));
        notice(o, "buyerId", 41, "您的" + what(o) + "订单已完成");
        notice(o, "waiterId", 41, "您的" + what(o) + "订单已完成，收益已到账");
        notice(o, "buyerId", 42, "请对本次" + what(o) + "服务进行评价");
    }

    private JSONObject byNo(String no) {
        refresh();
        return st.rows("orders", o -> no.equals(o.getString("orderNo"))).stream().findFirst().orElseThrow(() -> new Fail("404", "订单不存在"));
    }

    private JSONObject byId(Req r) {
        refresh();
        return st.need("orders", r.args.isEmpty() ? r.i("id") : r.arg(0));
    }

    private static JSONObject party(Req r, JSONObject o) {
        int me = r.myId();
        if (o.getIntValue("buyerId") != me && o.getIntValue("waiterId") != me) throw new Fail("404", "订单不存在");
        return o;
    }

    private JSONObject mine(Req r, int status, String error) {
        JSONObject o = byId(r);
        if (o.getIntValue("buyerId") != r.myId()) throw new Fail("404", "订单不存在");
        if (o.getIntValue("orderStatus") != status) throw new Fail("400", error);
        return o;
    }

    /** OrderBean {id, list}: my orders on one side, with the other party's name and picture. */
    private JSONObject list(Req r, String side, String other) {
        int me = r.myId(), status = r.i("status");
        refresh();
        List<JSONObject> l = st.rows("orders", o -> o.getIntValue(side) == me && (status == 0 || parent(o.getIntValue("orderStatus")) == status)).stream().map(o -> {
            JSONObject b = st.brief(o.get(other));
            int s = o.getIntValue("orderStatus");
            JSONObject v = new JSONObject(true).fluentPut("id", o.get("id")).fluentPut("orderNo", o.get("orderNo")).fluentPut("userId", b.get("userId"))
                    .fluentPut("nickname", b.get("nickname")).fluentPut("headPortrait", b.get("headPortrait"))
                    .fluentPut("waiterUserType", st.brief(o.get("waiterId")).get("userType")).fluentPut("orderType", o.get("orderType"))
                    .fluentPut("productMinute", o.get("productMinute")).fluentPut("price", o.get("price")).fluentPut("orderStatus", s)
                    .fluentPut("parentOrderStatus", parent(s)).fluentPut("itemType", parent(s)).fluentPut("timeRemain", remaining(o));
            for (String k : new String[]{"createTime", "endPayTime", "payTime", "refundTime", "endTime"})
                if (o.get(k) != null) v.put(k, State.time(o.getLongValue(k)));
            return v;
        }).collect(Collectors.toList());
        return State.page(l, r.i("id"), "id");
    }
}
