package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * In-memory state of the API server replacement (stands in for the app's server): tables of records,
 * relations between ids, sessions, SMS codes, uploads, and the catalogue loaded at start from the data
 * file named by the system property {@code server.data} (default stubs/server/catalogue.json).
 */
public final class State {
    public final JSONObject cat;
    public final String base;
    final Map<String, LinkedHashMap<Integer, JSONObject>> tables = new HashMap<>();
    final Map<String, Integer> seq = new HashMap<>();
    final Set<String> rel = new LinkedHashSet<>();
    final Map<String, JSONObject> kv = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Called with every notice made (kind, uid, type, content, ...), e.g. to relay it over IM. */
    public final List<Consumer<JSONObject>> noticeListeners = new ArrayList<>();
    long clockOffset;
    static final SecureRandom RND = new SecureRandom();

    State(String base) throws IOException {
        this.base = base;
        Path p = Paths.get(System.getProperty("server.data", "stubs/server/catalogue.json"));
        String text;
        if (Files.exists(p)) text = Files.readString(p);
        else try (InputStream in = State.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IOException("catalogue not found: " + p.toAbsolutePath());
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        cat = JSON.parseObject(text.replace("{base}", base));
        seq.put("users", 10000);
        JSONObject cs = newUser(cat.getJSONObject("customerService"));
        table("users").put(cs.getIntValue("userId"), cs);
        for (String k : new String[]{"sleep", "hypnotic", "radio", "tests"})
            for (JSONObject o : items(k)) {
                for (String pic : new String[]{"listPicture", "largePicture", "backgroundPicture"})
                    o.putIfAbsent(pic, base + "/media/pic-" + o.get("id") + ".png");
                if (!k.equals("tests") && o.getIntValue("type") != 2) o.putIfAbsent("audioPath", base + "/media/audio-" + o.get("id") + ".wav");
                o.putIfAbsent(k.equals("tests") ? "testCount" : "playCount", 0);
                for (JSONObject c : list(o.getJSONArray("children"))) {
                    c.putIfAbsent("listPicture", o.get("listPicture"));
                    c.putIfAbsent("backgroundPicture", o.get("backgroundPicture"));
                    c.putIfAbsent("audioPath", base + "/media/audio-" + c.get("id") + ".wav");
                    c.putIfAbsent("playCount", 0);
                }
            }
    }

    public long now() { return System.currentTimeMillis() + clockOffset; }

    public static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    public static String token() { return Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong()); }

    // ---- tables ----
    public LinkedHashMap<Integer, JSONObject> table(String t) { return tables.computeIfAbsent(t, k -> new LinkedHashMap<>()); }

    public JSONObject add(String t, JSONObject o) {
        int id = seq.merge(t, 1, Integer::sum);
        o.put("id", id);
        table(t).put(id, o);
        return o;
    }

    public JSONObject get(String t, Object id) {
        try { return id == null ? null : table(t).get((int) Double.parseDouble(id.toString())); }
        catch (NumberFormatException e) { return null; }
    }

    /** A record that must exist (else code 404). */
    public JSONObject need(String t, Object id) {
        JSONObject o = get(t, id);
        if (o == null) throw new ApiServer.Fail("404", "记录不存在");
        return o;
    }

    /** Rows of a table matching p, newest first. */
    public List<JSONObject> rows(String t, Predicate<JSONObject> p) {
        List<JSONObject> l = table(t).values().stream().filter(p).collect(Collectors.toList());
        java.util.Collections.reverse(l);
        return l;
    }

    public int count(String t, Predicate<JSONObject> p) { return (int) table(t).values().stream().filter(p).count(); }

    public JSONObject kv(String key) { return kv.computeIfAbsent(key, k -> new JSONObject()); }

    // ---- relations "kind a b" (follow, black, kudos, ckudos, topic, tested) ----
    public boolean has(String kind, Object a, Object b) { return rel.contains(kind + " " + a + " " + b); }

    /** Sets or clears a relation; returns whether it changed. */
    public boolean link(String kind, Object a, Object b, boolean on) {
        String k = kind + " " + a + " " + b;
        if (!on) return rel.remove(k);
        if (rel.contains(k)) return false;
        rel.add(k);
        return true;
    }

    /** Ids b with (kind a b), newest first. */
    public List<Integer> from(String kind, Object a) { return scan(kind, 1, a); }

    /** Ids a with (kind a b), newest first. */
    public List<Integer> to(String kind, Object b) { return scan(kind, 2, b); }

    private List<Integer> scan(String kind, int match, Object id) {
        List<Integer> out = new ArrayList<>();
        for (String k : rel) {
            String[] p = k.split(" ");
            if (p[0].equals(kind) && p[match].equals(String.valueOf(id))) out.add(0, Integer.valueOf(p[3 - match]));
        }
        return out;
    }

    // ---- users ----
    public JSONObject user(Object id) { return get("users", id); }

    public JSONObject needUser(Object id) {
        JSONObject u = user(id);
        if (u == null) throw new ApiServer.Fail("404", "用户不存在");
        return u;
    }

    JSONObject newUser(JSONObject fields) {
        JSONObject u = new JSONObject(true);
        u.fluentPut("userType", 1).fluentPut("userStatus", 1).fluentPut("loginStatus", 0).fluentPut("sex", 1)
                .fluentPut("education", 0).fluentPut("maritalStatus", 0).fluentPut("orderStatus", 0).fluentPut("autoStatus", false)
                .fluentPut("updateOrderPriceCount", 0).fluentPut("orderPriceList", new JSONArray())
                .fluentPut("areasExpertiseIdListAll", new JSONArray()).fluentPut("professionSkillList", new JSONArray())
                .fluentPut("balance", "0").fluentPut("revenue", "0").fluentPut("yxToken", token()).fluentPut("createTime", now());
        u.putAll(fields);
        if (!u.containsKey("userId")) u.put("userId", add("users", u).get("id"));
        u.put("id", u.get("userId"));
        return u;
    }

    /** Name and picture of a user, as lists embed them. */
    public JSONObject brief(Object id) {
        JSONObject u = user(id), b = new JSONObject(true);
        if (u != null) for (String k : new String[]{"userId", "nickname", "headPortrait", "sex", "userType"}) b.put(k, u.get(k));
        return b;
    }

    public String session(int uid) {
        String t = token();
        sessions.put(t, uid);
        return t;
    }

    public void endSessions(int uid) { sessions.values().removeIf(v -> v == uid); }

    // ---- money ----
    public static BigDecimal money(JSONObject o, String k) { return new BigDecimal(o.getString(k) == null ? "0" : o.getString(k)); }

    public static String fmt(BigDecimal v) { return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString(); }

    /** Adds delta to a money field and returns the new value. */
    public static BigDecimal addMoney(JSONObject o, String k, BigDecimal delta) {
        BigDecimal v = money(o, k).add(delta);
        o.put(k, fmt(v));
        return v;
    }

    /** A bill row: kind income (balance in), expense (balance out), revenue (waiter earnings), withdrawal. */
    public JSONObject bill(int uid, String kind, JSONObject fields) {
        long t = now();
        return add("bills", fields.fluentPut("uid", uid).fluentPut("kind", kind).fluentPut("t", t).fluentPut("createTime", time(t)));
    }

    // ---- notices: kind system|payment|order|interactive|visitor ----
    public JSONObject notice(int uid, String kind, int type, String content, JSONObject fields) {
        JSONObject n = new JSONObject(true).fluentPut("uid", uid).fluentPut("kind", kind).fluentPut("type", type).fluentPut("itemType", type)
                .fluentPut("content", content).fluentPut("readStatus", false).fluentPut("createTime", now());
        if (fields != null) n.putAll(fields);
        add("notices", n);
        for (Consumer<JSONObject> l : noticeListeners) l.accept(n);
        return n;
    }

    // ---- catalogue and paging ----
    public List<JSONObject> items(String key) { return list(cat.getJSONArray(key)); }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.size(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    public JSONObject item(String key, Object id) {
        for (JSONObject o : items(key)) if (String.valueOf(o.get("id")).equals(String.valueOf(id))) return o;
        return null;
    }

    public static final int PAGE = 10;

    /** A page from offset cursor (0 = first): {cursorKey: next offset or null, list}. */
    public static JSONObject page(List<?> all, int offset, String cursorKey) {
        int from = Math.min(Math.max(offset, 0), all.size()), to = Math.min(from + PAGE, all.size());
        return new JSONObject(true).fluentPut(cursorKey, to < all.size() ? to : null).fluentPut("list", new ArrayList<>(all.subList(from, to)));
    }

    /** A shallow copy without the named keys. */
    public static JSONObject copy(JSONObject o, String... drop) {
        JSONObject c = new JSONObject(true);
        c.putAll(o);
        for (String d : drop) c.remove(d);
        return c;
    }
}
