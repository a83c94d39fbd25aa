package server;

import com.alibaba.fastjson.JSONObject;
import server.ApiServer.Fail;
import server.ApiServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.stream.Collectors;

/** Wallet, recharge (settled by the payment provider's notice), bills, rewards and withdrawals of the API server replacement (/anyong-pay). */
final class PayApi {
    PayApi(ApiServer s) {
        State st = s.state;
        s.route("pay/wallet/getWallet", r -> {
            JSONObject me = r.me();
            int uid = me.getIntValue("userId");
            LocalDate today = Instant.ofEpochMilli(st.now()).atZone(ZoneId.systemDefault()).toLocalDate();
            List<JSONObject> earned = st.rows("bills", b -> b.getIntValue("uid") == uid && "revenue".equals(b.get("kind")) && b.get("orderId") != null);
            JSONObject w = new JSONObject(true).fluentPut("balance", me.get("balance")).fluentPut("revenue", me.get("revenue"))
                    .fluentPut("sign", me.getIntValue("sign")).fluentPut("withdrawalSignTitle", st.cat.getJSONObject("withdrawalSign").get("title"))
                    .fluentPut("withdrawalSignUrl", st.cat.getJSONObject("withdrawalSign").get("url"))
                    .fluentPut("dayStatistics", stats(earned, today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()))
                    .fluentPut("monthStatistics", stats(earned, today.withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()))
                    .fluentPut("type", me.get("withdrawType"));
            for (String k : new String[]{"updateCount", "name", "idCard", "account", "accountHolder", "accountPhone"}) w.put(k, me.get(k));
            return w;
        });
        s.route("pay/wallet/setWithdrawalAccount", r -> {
            JSONObject me = r.me();
            int type = r.i("type");
            String account = r.need("account");
            if (type != 1 && type != 2) throw new Fail("400", "账户类型不正确");
            if (type == 2) { r.need("accountHolder"); r.need("phone"); }
            if (me.get("withdrawType") == null) me.put("updateCount", st.cat.getIntValue("withdrawAccountUpdates"));
            else if (me.getIntValue("updateCount") <= 0) throw new Fail("400", "提现账户修改次数已用完");
            else me.put("updateCount", me.getIntValue("updateCount") - 1);
            me.fluentPut("withdrawType", type).fluentPut("account", account).fluentPut("accountHolder", r.s("accountHolder")).fluentPut("accountPhone", r.s("phone"));
            return true;
        });
        s.route("pay/withdrawalOrder/addWithdrawalOrder", r -> {
            JSONObject me = r.me();
            BigDecimal amount = amount(r.need("amountCny"));
            if (me.get("withdrawType") == null) throw new Fail("400", "请先绑定提现账户");
            if (amount.signum() <= 0 || amount.compareTo(State.money(me, "revenue")) > 0) throw new Fail("400", "可提现金额不足");
            State.addMoney(me, "revenue", amount.negate());
            me.put("sign", 1);
            st.bill(me.getIntValue("userId"), "withdrawal", new JSONObject().fluentPut("amountCny", State.fmt(amount)).fluentPut("status", 1)
                    .fluentPut("account", me.get("account")));
            return true;
        });
        s.route("pay/withdrawalOrder/getWithdrawalOrderList", r -> bills(st, r, "withdrawal"));
        s.route("pay/withdrawalOrder/getTotalMoney", r -> {
            int uid = r.myId();
            return State.fmt(st.rows("bills", b -> b.getIntValue("uid") == uid && "withdrawal".equals(b.get("kind")) && b.getIntValue("status") <= 2)
                    .stream().map(b -> new BigDecimal(b.getString("amountCny"))).reduce(BigDecimal.ZERO, BigDecimal::add));
        });
        s.route("pay/payPrice/getPriceList", r -> st.cat.get("recharge"));
        s.route("pay/pay/createOrder", r -> {
            int uid = r.myId(), payType = r.i("payType");
            JSONObject p = State.list(st.cat.getJSONArray("recharge")).stream().filter(x -> x.getString("code").equals(r.need("code")))
                    .findFirst().orElseThrow(() -> new Fail("400", "充值套餐不存在"));
            if (payType != 1 && payType != 2) throw new Fail("400", "支付方式不支持");
            String no = "R" + st.now() + (st.table("recharges").size() + 1), notify = st.base + "/payNotify/" + no;
            st.add("recharges", State.copy(p).fluentPut("orderNo", no).fluentPut("uid", uid).fluentPut("payType", payType).fluentPut("paid", false));
            // The payment request here is not a real one: app_id, appid and partnerid are the
            // fixed text "stub", and sign is a random token rather than a signature over the
            // fields. The Alipay or WeChat Pay SDK, which checks these, would reject it. The
            // WeChat form also carries an extra notifyUrl key that the WeChat SDK's payment
            // parameters do not include.
            String req = payType == 1
                    ? "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + p.get("price") + "&subject=充值" + p.get("number") + "&notify_url=" + notify
                    : new JSONObject(true).fluentPut("appid", "stub").fluentPut("partnerid", "stub").fluentPut("prepayid", no).fluentPut("noncestr", State.token())
                    .fluentPut("timestamp", String.valueOf(st.now() / 1000)).fluentPut("package", "Sign=WXPay").fluentPut("sign", State.token())
                    .fluentPut("notifyUrl", notify).toJSONString();
            return new JSONObject().fluentPut("orderNo", no).fluentPut("payRequest", req);
        });
        s.route("pay/tradeOrder/getBalanceOrderList", r -> bills(st, r, "income"));
        s.route("pay/tradeOrder/getExpenseOrderList", r -> bills(st, r, "expense"));
        s.route("pay/tradeOrder/getRevenueDetailList", r -> bills(st, r, "revenue"));
        s.route("pay/dynamicReward/getRewardPriceList", r -> st.cat.getJSONObject("rewards").get(r.str(0)));
        s.route("pay/dynamicReward/addDynamicReward", r -> reward(st, r, "1", st.need("dynamics", r.need("dynamicId")), 5, "动态"));
        s.route("pay/dynamicReward/addDynamicCommentReward", r -> reward(st, r, "2", st.need("comments", r.need("commentId")), 6, "评论"));
    }

    private static BigDecimal amount(String v) {
        try { return new BigDecimal(v.trim()); } catch (NumberFormatException e) { throw new Fail("400", "金额格式不正确"); }
    }

    private static JSONObject stats(List<JSONObject> earned, long since) {
        List<JSONObject> l = earned.stream().filter(b -> b.getLongValue("t") >= since).collect(Collectors.toList());
        return new JSONObject().fluentPut("orderCount", l.size())
                .fluentPut("revenue", State.fmt(l.stream().map(b -> new BigDecimal(b.getString("price"))).reduce(BigDecimal.ZERO, BigDecimal::add)));
    }

    private static JSONObject bills(State st, Req r, String kind) {
        int uid = r.myId();
        return State.page(st.rows("bills", b -> b.getIntValue("uid") == uid && kind.equals(b.get("kind"))).stream()
                .map(b -> State.copy(b, "uid", "kind", "t")).collect(Collectors.toList()), r.i("id"), "id");
    }

    private static Object reward(State st, Req r, String list, JSONObject target, int noticeType, String what) {
        JSONObject p = State.list(st.cat.getJSONObject("rewards").getJSONArray(list)).stream().filter(x -> x.getString("code").equals(r.need("code")))
                .findFirst().orElseThrow(() -> new Fail("400", "打赏档位不存在"));
        JSONObject me = r.me();
        int payer = me.getIntValue("userId"), author = target.getIntValue("userId");
        if (payer == author) throw new Fail("400", "不能打赏自己");
        if (target.getIntValue("status") != 2) throw new Fail("400", "该内容已被删除");
        BigDecimal coins = p.getBigDecimal("number");
        spend(st, payer, coins, author, "打赏" + what);
        earn(st, author, coins, payer, "收到" + what + "打赏", null);
        target.put("totalRewardAmount", target.getIntValue("totalRewardAmount") + coins.intValue());
        target.put("rewardLevel", Math.max(target.getIntValue("rewardLevel"), p.getIntValue("level")));
        boolean dyn = target.containsKey("labelIds");
        st.notice(author, "interactive", noticeType, me.getString("nickname") + " 打赏了你的" + what + " " + coins + "币",
                new JSONObject().fluentPut("userId", payer).fluentPut("dynamicId", dyn ? target.get("id") : target.get("dynamicId"))
                        .fluentPut("commentId", dyn ? null : target.getIntValue("parentId") == 0 ? target.get("id") : target.get("parentId")));
        return true;
    }

    /** Takes coins from the payer's balance (code 1002 when short) and writes the expense bill. */
    static void spend(State st, int payer, BigDecimal coins, int payee, String content) {
        JSONObject u = st.needUser(payer);
        if (State.money(u, "balance").compareTo(coins) < 0) throw new Fail("1002", "余额不足，请先充值");
        BigDecimal left = State.addMoney(u, "balance", coins.negate());
        JSONObject to = st.brief(payee);
        st.bill(payer, "expense", new JSONObject().fluentPut("content", content).fluentPut("nickname", to.get("nickname"))
                .fluentPut("headPortrait", to.get("headPortrait")).fluentPut("price", State.fmt(coins)).fluentPut("balance", State.fmt(left)));
    }

    /** Credits the payee's revenue (CNY) with its share of the coins and writes the revenue bill. */
    static void earn(State st, int payee, BigDecimal coins, int payer, String content, Integer orderId) {
        BigDecimal yuan = coins.divide(st.cat.getBigDecimal("coinPerYuan"), 2, RoundingMode.DOWN).multiply(st.cat.getBigDecimal("revenueShare")).setScale(2, RoundingMode.DOWN);
        BigDecimal total = State.addMoney(st.needUser(payee), "revenue", yuan);
        JSONObject from = st.brief(payer);
        st.bill(payee, "revenue", new JSONObject().fluentPut("content", content).fluentPut("nickname", from.get("nickname"))
                .fluentPut("headPortrait", from.get("headPortrait")).fluentPut("price", State.fmt(yuan)).fluentPut("balance", State.fmt(total)).fluentPut("orderId", orderId));
    }

    /** The payment provider's notice that a recharge order was paid: credits the coins once. */
    static void settle(State st, String orderNo) {
        JSONObject o = st.rows("recharges", x -> orderNo.equals(x.getString("orderNo"))).stream().findFirst().orElseThrow(() -> new Fail("404", "订单不存在"));
        if (o.getBooleanValue("paid")) return;
        o.put("paid", true);
        int uid = o.getIntValue("uid"), payType = o.getIntValue("payType");
        BigDecimal coins = o.getBigDecimal("number"), yuan = o.getBigDecimal("price");
        BigDecimal after = State.addMoney(st.needUser(uid), "balance", coins);
        st.bill(uid, "income", new JSONObject().fluentPut("type", payType).fluentPut("price", State.fmt(yuan)).fluentPut("balance", State.fmt(after)));
        st.notice(uid, "payment", 31, "您已成功充值" + State.fmt(coins) + "币", new JSONObject().fluentPut("totalAmount", State.fmt(yuan))
                .fluentPut("number", coins.intValue()).fluentPut("orderType", 1).fluentPut("payType", payType));
    }
}
