package server;

import com.alibaba.fastjson.JSONObject;
import server.ApiServer.Req;

import java.util.List;
import java.util.stream.Collectors;

/** Notices made by the other groups' actions: system, payment, order, interactive and visitor lists and read markers (/anyong-notify); admin/warn/{userId}: the platform's violation warning. */
final class NoticeApi {
    private static final String[] CATEGORIES = {null, "system", "payment", "order"};
    private final State st;

    NoticeApi(ApiServer s) {
        st = s.state;
        s.route("notify/notify/getNotReadCount", r -> {
            int me = r.myId();
            return st.count("notices", n -> n.getIntValue("uid") == me && !n.getBooleanValue("readStatus"));
        });
        s.route("notify/notify/getNotifyList", r -> {
            int me = r.myId();
            JSONObject[] rows = new JSONObject[3];
            for (int c = 1; c <= 3; c++) {
                List<JSONObject> l = mine(me, CATEGORIES[c]);
                rows[c - 1] = new JSONObject(true).fluentPut("type", c).fluentPut("content", l.isEmpty() ? null : l.get(0).get("content"))
                        .fluentPut("notReadCount", l.stream().filter(n -> !n.getBooleanValue("readStatus")).count())
                        .fluentPut("updateTime", l.isEmpty() ? null : l.get(0).get("createTime"));
            }
            return rows;
        });
        s.route("notify/notify/readNotify", r -> read(r, CATEGORIES[Math.max(1, Math.min(3, r.arg(0)))]) >= 0);
        s.route("notify/notify/getSystemNotifyList", r -> list(r, "system"));
        s.route("notify/notify/getPaymentNotifyList", r -> list(r, "payment"));
        s.route("notify/notify/getOrderNotifyList", r -> list(r, "order"));
        s.route("notify/interactiveNotify/getList", r -> list(r, "interactive"));
        s.route("notify/interactiveNotify/readNotify", r -> read(r, "interactive"));
        s.route("notify/visitorNotify/getVisitorList", r -> list(r, "visitor"));
        s.route("notify/visitorNotify/readVisitor", r -> read(r, "visitor"));
        s.route("admin/warn", r -> st.notice(st.needUser(r.arg(0)).getIntValue("userId"), "system", 57, "您的账号存在违规行为，请规范自己的言行",
                new JSONObject().fluentPut("title", "违规警告")) != null);
    }

    private List<JSONObject> mine(int uid, String kind) {
        return st.rows("notices", n -> n.getIntValue("uid") == uid && kind.equals(n.get("kind")));
    }

    /** Marks one kind read; returns how many were unread. */
    private int read(Req r, String kind) {
        List<JSONObject> l = mine(r.myId(), kind).stream().filter(n -> !n.getBooleanValue("readStatus")).collect(Collectors.toList());
        l.forEach(n -> n.put("readStatus", true));
        return l.size();
    }

    /** {id, list}; rows naming a user carry that user's name and picture. */
    private JSONObject list(Req r, String kind) {
        return State.page(mine(r.myId(), kind).stream().map(n -> {
            JSONObject v = State.copy(n, "uid", "kind");
            if (n.get("userId") != null) v.putAll(State.copy(st.brief(n.get("userId")), "sex", "userType"));
            return v;
        }).collect(Collectors.toList()), r.i("id"), "id");
    }
}
