package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.ApiServer.Fail;
import server.ApiServer.Req;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The IM relay (stands in for the NetEase IM cloud the app's NIM SDK talks to; its client is
 * com.netease.nimlib.sdk.NimRelay): paths /im/*, each request naming its account (accid = the app userId) and the
 * yxToken the app's login gave. Keeps per account its copy of every message (own direction and status), its recent
 * contacts (last content, time, unread count, pin tag) and a queue of events the client long-polls: messages,
 * revokes, recent-contact changes, and custom notifications (sent by apps, or made from every server notice).
 */
final class ImApi {
    private static final long POLL_MS = 10000;
    private final State st;
    private final Map<String, List<JSONObject>> msgs = new HashMap<>();
    private final Map<String, LinkedHashMap<String, JSONObject>> recents = new HashMap<>();
    private final Map<String, List<JSONObject>> events = new HashMap<>();
    private final Map<String, String> chatting = new HashMap<>();
    private final Set<String> online = new HashSet<>();
    private final Map<String, String> clients = new HashMap<>();
    private long seq;

    ImApi(ApiServer s) {
        st = s.state;
        s.route("im/login", r -> {
            String me = me(r);
            online.add(me);
            events.remove(me);
            String client = State.token();
            clients.put(me, client); // an earlier client of the account is kicked at its next poll
            st.notifyAll();
            return new JSONObject().fluentPut("seq", seq).fluentPut("client", client);
        });
        s.route("im/logout", r -> {
            String me = me(r);
            if (!r.need("client").equals(clients.get(me))) return true; // a kicked client's logout
            online.remove(me);
            chatting.remove(me);
            return true;
        });
        s.route("im/poll", r -> {
            String me = me(r);
            long after = Long.parseLong(r.need("after")), end = System.currentTimeMillis() + POLL_MS;
            String client = r.need("client");
            List<JSONObject> q = events.computeIfAbsent(me, k -> new ArrayList<>());
            q.removeIf(e -> e.getLongValue("seq") <= after);
            while (q.isEmpty() && client.equals(clients.get(me)) && System.currentTimeMillis() < end) {
                st.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            if (!client.equals(clients.get(me))) return List.of(new JSONObject().fluentPut("kind", "kicked"));
            return new ArrayList<>(q);
        });
        s.route("im/send", r -> {
            String me = me(r);
            JSONObject m = r.body.getJSONObject("msg");
            String peer = m.getString("sessionId");
            if (st.user(peer) == null) throw new Fail("404", "对方账号不存在");
            m.fluentPut("from", me).fluentPut("status", "success");
            store(me, State.copy(m).fluentPut("direct", "Out"));
            if (!peer.equals(me)) {
                JSONObject in = store(peer, State.copy(m).fluentPut("sessionId", me).fluentPut("direct", "In"));
                push(peer, new JSONObject().fluentPut("kind", "msg").fluentPut("msg", in));
            }
            return true;
        });
        s.route("im/save", r -> {
            String me = me(r);
            store(me, r.body.getJSONObject("msg").fluentPut("from", me));
            return true;
        });
        s.route("im/revoke", r -> {
            String me = me(r), uuid = r.need("uuid");
            JSONObject m = find(me, uuid);
            if (m == null || !"Out".equals(m.getString("direct"))) throw new Fail("404", "消息不存在");
            String peer = m.getString("sessionId");
            mine(me).remove(m);
            JSONObject in = find(peer, uuid);
            if (in != null) {
                mine(peer).remove(in);
                JSONObject c = contacts(peer).get(me);
                if (c != null && c.getLongValue("time") == in.getLongValue("time")) {
                    c.put("content", "对方撤回了一条消息");
                    if (in.getBooleanValue("unread") && c.getIntValue("unread") > 0) c.put("unread", c.getIntValue("unread") - 1);
                    pushRecent(peer, c);
                }
                push(peer, new JSONObject().fluentPut("kind", "revoke").fluentPut("msg", in).fluentPut("from", me));
            }
            return true;
        });
        s.route("im/delete", r -> mine(me(r)).removeIf(m -> m.getString("uuid").equals(r.need("uuid"))));
        s.route("im/clear", r -> mine(me(r)).removeIf(m -> m.getString("sessionId").equals(r.need("session"))));
        s.route("im/read", r -> {
            String me = me(r);
            JSONObject c = contacts(me).get(r.need("session"));
            if (c != null && c.getIntValue("unread") > 0) {
                c.put("unread", 0);
                pushRecent(me, c);
            }
            return true;
        });
        s.route("im/deleteRecent", r -> contacts(me(r)).remove(r.need("session")) != null);
        s.route("im/updateRecent", r -> {
            JSONObject c = contacts(me(r)).get(r.need("session"));
            if (c == null) throw new Fail("404", "会话不存在");
            c.put("tag", r.body.getLongValue("tag"));
            return true;
        });
        s.route("im/recents", r -> contacts(me(r)).values().stream().map(this::view)
                .sorted((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time"))).collect(Collectors.toList()));
        s.route("im/chatting", r -> {
            String me = me(r), peer = r.s("session");
            if (peer == null) chatting.remove(me);
            else {
                chatting.put(me, peer);
                JSONObject c = contacts(me).get(peer);
                if (c != null && c.getIntValue("unread") > 0) {
                    c.put("unread", 0);
                    pushRecent(me, c);
                }
            }
            return true;
        });
        s.route("im/query", r -> {
            String me = me(r), session = r.need("session"), skip = r.s("skip");
            long lo = r.body.getLongValue("lo"), hi = r.body.getLongValue("hi");
            int limit = r.body.getIntValue("limit") > 0 ? r.body.getIntValue("limit") : 100;
            List<JSONObject> l = mine(me).stream().filter(m -> m.getString("sessionId").equals(session) && !m.getString("uuid").equals(skip)
                    && m.getLongValue("time") >= lo && m.getLongValue("time") <= hi)
                    .sorted((a, b) -> Long.compare(a.getLongValue("time"), b.getLongValue("time"))).collect(Collectors.toList());
            int n = Math.min(limit, l.size());
            return r.bool("newest") ? l.subList(l.size() - n, l.size()) : l.subList(0, n);
        });
        s.route("im/notify", r -> {
            String me = me(r), to = r.need("to");
            if (!r.bool("onlineOnly") || online.contains(to))
                push(to, new JSONObject().fluentPut("kind", "notice").fluentPut("from", me).fluentPut("content", r.s("content")));
            return true;
        });
        s.route("im/upload", r -> {
            me(r);
            if (r.files.isEmpty()) throw new Fail("400", "请选择文件");
            JSONArray urls = new JSONArray();
            for (Object[] f : r.files) {
                String name = (st.files.size() + 1) + "-" + ((String) f[0]).replaceAll("[^A-Za-z0-9._-]", "_");
                st.files.put(name, (byte[]) f[1]);
                urls.add(st.base + "/files/" + name);
            }
            return urls;
        });
        s.route("im/users", r -> {
            me(r);
            return r.list("accounts").stream().map(a -> user(String.valueOf(a))).collect(Collectors.toList());
        });
        s.route("im/updateUser", r -> {
            JSONObject u = st.kv("imUser:" + me(r));
            if (r.s("name") != null) u.put("name", r.s("name"));
            if (r.s("avatar") != null) u.put("avatar", r.s("avatar"));
            return true;
        });
        st.noticeListeners.add(n -> {
            JSONObject fields = State.copy(n, "uid", "kind", "itemType", "readStatus", "createTime");
            JSONObject content = State.copy(fields).fluentPut("content", n.get("content"));
            fields.put("content", content);
            push(n.getString("uid"), new JSONObject().fluentPut("kind", "notice").fluentPut("from", "0").fluentPut("content", fields.toJSONString()));
        });
    }

    /** The account a request is made as; its token must be the yxToken the app's server gave it. */
    private String me(Req r) {
        String accid = r.need("accid");
        JSONObject u = st.user(accid);
        if (u == null || !r.need("token").equals(u.getString("yxToken"))) throw new Fail("302", "IM账号或token错误");
        return String.valueOf(u.get("userId"));
    }

    private List<JSONObject> mine(String acc) { return msgs.computeIfAbsent(acc, k -> new ArrayList<>()); }

    private LinkedHashMap<String, JSONObject> contacts(String acc) { return recents.computeIfAbsent(acc, k -> new LinkedHashMap<>()); }

    private JSONObject find(String acc, String uuid) {
        return mine(acc).stream().filter(m -> m.getString("uuid").equals(uuid)).findFirst().orElse(null);
    }

    /** Adds (or, when resent, replaces) a message in an account's history and updates that account's recent contact. */
    private JSONObject store(String acc, JSONObject m) {
        JSONObject old = find(acc, m.getString("uuid"));
        if (old != null) mine(acc).remove(old);
        mine(acc).add(m);
        String peer = m.getString("sessionId");
        JSONObject c = contacts(acc).computeIfAbsent(peer, k -> new JSONObject().fluentPut("contactId", k).fluentPut("unread", 0).fluentPut("tag", 0));
        String type = m.getString("type");
        c.fluentPut("time", m.getLongValue("time")).fluentPut("content", "image".equals(type) ? "[图片]" : "audio".equals(type) ? "[语音]"
                : "video".equals(type) ? "[视频]" : m.getString("content"));
        if (old == null && "In".equals(m.getString("direct")) && m.getBooleanValue("unread") && !peer.equals(chatting.get(acc)))
            c.put("unread", c.getIntValue("unread") + 1);
        pushRecent(acc, c);
        return m;
    }

    private void pushRecent(String acc, JSONObject c) {
        push(acc, new JSONObject().fluentPut("kind", "recent").fluentPut("list", List.of(view(c))));
    }

    private JSONObject view(JSONObject c) {
        JSONObject u = user(c.getString("contactId"));
        return State.copy(c).fluentPut("name", u.get("name")).fluentPut("avatar", u.get("avatar"));
    }

    private JSONObject user(String acc) {
        JSONObject u = st.user(acc), o = st.kv("imUser:" + acc);
        return new JSONObject().fluentPut("account", acc).fluentPut("name", o.getOrDefault("name", u == null ? null : u.get("nickname")))
                .fluentPut("avatar", o.getOrDefault("avatar", u == null ? null : u.get("headPortrait")));
    }

    /** Queues an event for a logged-in account (one that isn't gets what it missed from history and recents). */
    private void push(String acc, JSONObject e) {
        synchronized (st) {
            if (!online.contains(acc)) return;
            events.computeIfAbsent(acc, k -> new ArrayList<>()).add(e.fluentPut("seq", ++seq));
            st.notifyAll();
        }
    }
}
