package server;

import com.alibaba.fastjson.JSONObject;
import server.ApiServer.Fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Agora's cloud, the other half of the RTC stand-in io.agora.rtc2.RtcEngine: who is in which channel.
 * rtc/join {channel, token, uid} admits the holder of the channel's token (getOrderAuthenticationInfo hands out an
 * order's channelNo and rtcToken), gives a uid when 0 and answers {uid}; rtc/members {channel, uid} answers {others}
 * (the other members' uids) and counts as the asker's heartbeat; rtc/leave {channel, uid}. A member not heard from for
 * 20 s has dropped out. No app login is asked: the token is the pass, as with Agora.
 */
final class RtcApi {
    private static final long DROP_MS = 20_000;
    private final Map<String, Map<Integer, Long>> channels = new HashMap<>();
    private int lastUid = 10_000;

    RtcApi(ApiServer s) {
        State st = s.state;
        s.route("rtc/join", r -> {
            String ch = r.need("channel");
            JSONObject o = st.rows("orders", x -> ch.equals(x.get("channelNo"))).stream().findFirst().orElse(null);
            if (o == null || !o.getString("rtcToken").equals(r.s("token"))) throw new Fail("110", "invalid token");
            Map<Integer, Long> m = members(ch);
            int uid = r.i("uid");
            if (uid == 0) uid = ++lastUid;
            else if (m.containsKey(uid)) throw new Fail("17", "uid already in the channel");
            m.put(uid, System.currentTimeMillis());
            return new JSONObject().fluentPut("uid", uid);
        });
        s.route("rtc/members", r -> {
            Map<Integer, Long> m = members(r.need("channel"));
            int uid = r.i("uid");
            m.computeIfPresent(uid, (k, t) -> System.currentTimeMillis());
            List<Integer> others = new ArrayList<>(m.keySet());
            others.remove((Integer) uid);
            return new JSONObject().fluentPut("others", others);
        });
        s.route("rtc/leave", r -> members(r.need("channel")).remove(r.i("uid")) != null);
    }

    private Map<Integer, Long> members(String channel) {
        Map<Integer, Long> m = channels.computeIfAbsent(channel, k -> new LinkedHashMap<>());
        long now = System.currentTimeMillis();
        m.values().removeIf(t -> now - t > DROP_MS);
        return m;
    }
}
