/*
 * Serves every NIM service through HTTP calls to an IM relay. Each call is a JSON POST that
 * carries accid and token and is answered by an envelope whose code must be "200". login gets a
 * client id and a start sequence, then starts a poll thread tied to the current generation; logout
 * or a kicked event raises the generation, so the old poller stops at its next check. Request
 * methods return a Call that runs on the io thread and posts its outcome to the main looper once
 * both the result and the callback exist. Unlike the NIM SDK, which keeps history in a database on
 * the device, history, recent contacts and unread counts are read from and written to the relay on
 * each call.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here). This is its one client: every
 * service NIMClient hands out. Messages, recent contacts and custom notifications live on the IM relay of the API
 * replacement (server.ImApi, paths /im/*, base URL from the system property nim.relay.base, else pelrorix.api.base).
 * Calls run on one background thread; a second thread long-polls /im/poll and hands what arrives (messages, revokes,
 * recent-contact changes, custom notifications) to the registered observers on the main thread.
 */
public final class NimRelay implements MsgService, MsgServiceObserve, AuthService, AuthServiceObserver, UserService {
    private static final NimRelay INSTANCE = new NimRelay();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public volatile StatusCode status = StatusCode.UNLOGIN;
    public volatile boolean pushNotify = true;
    public volatile MixPushMessageHandler pushHandler;
    /** Name and avatar of the accounts heard of, for UserInfoProvider. */
    public final Map<String, NimUserInfo> users = new ConcurrentHashMap<>();
    private volatile Context context;
    private volatile String account, token, client, chatting;
    private volatile int generation;
    private final ExecutorService io = Executors.newSingleThreadExecutor(r -> daemon(r, "nim-relay"));
    private final OkHttpClient http = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();
    private final Map<String, List<Observer<Object>>> observers = new ConcurrentHashMap<>();

    /** One per app process (NIMClient's); a test may make a second one to act as the peer. */
    public NimRelay() {}

    public static NimRelay get() { return INSTANCE; }

    /**
     * The options, appKey included, are ignored here, while the NIM SDK is set up with its app
     * key. Only the application context is kept, and only for the attachment cache.
     */
    public void init(Context context, SDKOptions options) {
        if (context != null) this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public String account() { return account; }

    // ---- login ----
    public void login(LoginInfo info, LoginCallback<LoginInfo> cb) {
        status = StatusCode.LOGINING;
        int gen = ++generation;
        io.execute(() -> {
            try {
                account = info.getAccount();
                token = info.getToken();
                JSONObject in = (JSONObject) call("login", new JSONObject());
                client = in.getString("client");
                status = StatusCode.LOGINED;
                if (chatting != null) call("chatting", new JSONObject().fluentPut("session", chatting));
                Thread t = daemon(() -> poll(gen, in.getLongValue("seq"), client), "nim-relay-poll");
                t.start();
                if (cb != null) main(() -> cb.onSuccess(info));
            } catch (Exception e) {
                account = null;
                status = e instanceof Failed && ((Failed) e).code == 302 ? StatusCode.PWD_ERROR : StatusCode.UNLOGIN;
                int code = e instanceof Failed ? ((Failed) e).code : 415;
                if (cb != null) main(() -> cb.onError(code, e.getMessage()));
            }
        });
    }

    @Override
    public void logout() {
        generation++;
        status = StatusCode.UNLOGIN;
        io.execute(() -> {
            try { call("logout", new JSONObject().fluentPut("client", client)); } catch (Exception ignored) { }
            account = null;
            token = null;
        });
    }

    private void poll(int gen, long after, String client) {
        while (gen == generation) {
            try {
                JSONArray events = (JSONArray) call("poll", new JSONObject().fluentPut("after", after).fluentPut("client", client));
                if (gen != generation) return;
                List<IMMessage> received = new ArrayList<>();
                for (int i = 0; i < events.size(); i++) {
                    JSONObject ev = events.getJSONObject(i);
                    after = Math.max(after, ev.getLongValue("seq"));
                    switch (ev.getString("kind")) {
                        case "msg":
                            received.add(local(Msg.from(ev.getJSONObject("msg"))));
                            break;
                        case "revoke":
                            fire("revoke", new RevokeMsgNotification(Msg.from(ev.getJSONObject("msg")), ev.getString("from")));
                            break;
                        case "recent":
                            fire("recent", recents(ev.getJSONArray("list")));
                            break;
                        case "kicked":
                            generation++;
                            status = StatusCode.KICKOUT;
                            fire("online", StatusCode.KICKOUT);
                            return;
                        case "notice":
                            CustomNotification n = new CustomNotification();
                            n.setSessionId(ev.getString("from"));
                            n.setFromAccount(ev.getString("from"));
                            n.setContent(ev.getString("content"));
                            fire("notice", n);
                            break;
                        default:
                    }
                }
                if (!received.isEmpty()) fire("receive", received);
            } catch (Exception e) {
                try { Thread.sleep(1000); } catch (InterruptedException x) { return; }
            }
        }
    }

    // ---- messages ----
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        // The resend flag plays no part. No upload progress is reported while the attachment goes
        // up, whereas the SDK reports it.
        Msg m = (Msg) msg;
        m.fromAccount = account;
        m.status = MsgStatusEnum.sending;
        FileAttachment a = m.attachment instanceof FileAttachment ? (FileAttachment) m.attachment : null;
        if (a != null && a.getUrl() == null) m.attachStatus = AttachStatusEnum.transferring;
        return new Call<>(() -> {
            try {
                if (a != null && a.getUrl() == null) upload(a);
                if (a != null) m.attachStatus = AttachStatusEnum.transferred;
                call("send", new JSONObject().fluentPut("msg", m.json()));
                m.status = MsgStatusEnum.success;
            } catch (Exception e) {
                m.status = MsgStatusEnum.fail;
                if (a != null && a.getUrl() == null) m.attachStatus = AttachStatusEnum.fail;
                throw e;
            } finally {
                fire("status", m);
            }
            return null;
        });
    }

    @Override
    public InvocationFuture<Void> revokeMessage(IMMessage msg) {
        return new Call<>(() -> { call("revoke", new JSONObject().fluentPut("uuid", msg.getUuid())); return null; });
    }

    @Override
    public void deleteChattingHistory(IMMessage msg) { deleteChattingHistory(msg, false); }

    @Override
    public void deleteChattingHistory(IMMessage msg, boolean ignore) {
        if (msg != null && msg.getUuid() != null) quietly("delete", new JSONObject().fluentPut("uuid", msg.getUuid()));
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) { clearChattingHistory(account, sessionType, false); }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore) {
        // The session type and the ignore flag are not sent, and the relay gets only the session
        // id. The SDK, by contrast, tells P2P sessions from team sessions by sessionType.
        quietly("clear", new JSONObject().fluentPut("session", account));
    }

    @Override
    public InvocationFuture<Void> clearUnreadCount(String account, SessionTypeEnum sessionType) {
        return new Call<>(() -> { call("read", new JSONObject().fluentPut("session", account)); return null; });
    }

    @Override
    public InvocationFuture<Void> deleteRecentContact(String account, SessionTypeEnum sessionType, DeleteTypeEnum deleteType, boolean sendAck) {
        // deleteType and sendAck are not passed on, so the relay hears only the session. The SDK
        // uses them to choose between local and remote deletion and whether to sync it.
        return new Call<>(() -> { call("deleteRecent", new JSONObject().fluentPut("session", account)); return null; });
    }

    /** Stores a message made here (a revoke tip) in this account's history; notify hands it to the receive observers. */
    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage msg, boolean notify, long time) {
        Msg m = (Msg) msg;
        m.time = time;
        return new Call<>(() -> {
            // Unlike the SDK, which writes to the local database, this stores the message on the
            // relay. Because Call checks the account first, it fails with code 1000 when no one is
            // logged in.
            call("save", new JSONObject().fluentPut("msg", m.json()));
            if (notify) {
                List<IMMessage> l = new ArrayList<>();
                l.add(m);
                fire("receive", l);
            }
            return null;
        });
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        // The asc argument is dropped, so the list comes back in whatever order the relay gives,
        // while the SDK sorts the result by it.
        return queryMessageListExTime(anchor, 0, direction, limit);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListExTime(IMMessage anchor, long toTime, QueryDirectionEnum direction, int limit) {
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        return query(new JSONObject().fluentPut("session", anchor.getSessionId()).fluentPut("skip", anchor.getUuid())
                .fluentPut("lo", old ? toTime : anchor.getTime()).fluentPut("hi", old ? anchor.getTime() : (toTime == 0 ? Long.MAX_VALUE : toTime))
                .fluentPut("limit", limit).fluentPut("newest", old));
    }

    @Override
    public InvocationFuture<List<IMMessage>> searchMessage(SessionTypeEnum sessionType, String sessionId, MsgSearchOption option) {
        // Only the option's time window is sent, and every search asks for up to 100 messages.
        // Other fields of the option, its limit among them, are not applied as the SDK applies
        // them.
        return query(new JSONObject().fluentPut("session", sessionId).fluentPut("lo", option.getStartTime())
                .fluentPut("hi", option.getEndTime() == 0 ? Long.MAX_VALUE : option.getEndTime()).fluentPut("limit", 100).fluentPut("newest", true));
    }

    private InvocationFuture<List<IMMessage>> query(JSONObject q) {
        return new Call<>(() -> {
            JSONArray a = (JSONArray) call("query", q);
            List<IMMessage> out = new ArrayList<>();
            for (int i = 0; i < a.size(); i++) out.add(local(Msg.from(a.getJSONObject(i))));
            return out;
        });
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new Call<>(() -> recents((JSONArray) call("recents", new JSONObject())));
    }

    @Override
    public void updateRecent(RecentContact recent) {
        quietly("updateRecent", new JSONObject().fluentPut("session", recent.getContactId()).fluentPut("tag", recent.getTag()));
    }

    /** The open chat: its messages don't count as unread, and its count goes back to 0. */
    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chatting = account; // sent again at the next login when no one is logged in yet
        quietly("chatting", new JSONObject().fluentPut("session", account));
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification n) {
        return new Call<>(() -> {
            call("notify", new JSONObject().fluentPut("to", n.getSessionId()).fluentPut("content", n.getContent())
                    .fluentPut("onlineOnly", n.isSendToOnlineUserOnly()));
            return null;
        });
    }

    // ---- users ----
    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return new Call<>(() -> {
            JSONArray a = (JSONArray) call("users", new JSONObject().fluentPut("accounts", accounts));
            List<NimUserInfo> out = new ArrayList<>();
            for (int i = 0; i < a.size(); i++) out.add(user(a.getJSONObject(i)));
            return out;
        });
    }

    @Override
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        return new Call<>(() -> {
            // Only the Name and AVATAR entries reach the relay, and any other field in the map is
            // dropped, whereas the SDK updates each field it is given.
            call("updateUser", new JSONObject().fluentPut("name", fields.get(UserInfoFieldEnum.Name)).fluentPut("avatar", fields.get(UserInfoFieldEnum.AVATAR)));
            return null;
        });
    }

    private NimUserInfo user(JSONObject o) {
        User u = new User(o.getString("account"), o.getString("name"), o.getString("avatar"));
        users.put(u.account, u);
        return u;
    }

    private List<RecentContact> recents(JSONArray a) {
        List<RecentContact> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) {
            JSONObject o = a.getJSONObject(i);
            user(new JSONObject().fluentPut("account", o.getString("contactId")).fluentPut("name", o.getString("name")).fluentPut("avatar", o.getString("avatar")));
            out.add(new Recent(o.getString("contactId"), o.getString("content"), o.getLongValue("time"), o.getIntValue("unread"), o.getLongValue("tag")));
        }
        return out;
    }

    // ---- observers ----
    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> o, boolean register) { observe("receive", o, register); }

    @Override
    public void observeMsgStatus(Observer<IMMessage> o, boolean register) { observe("status", o, register); }

    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> o, boolean register) { observe("revoke", o, register); }

    /**
     * Nothing in this class fires "progress" or "clients". Attachment-progress and other-client
     * observers are therefore stored but never called, while the NIM SDK reports both.
     */
    @Override
    public void observeAttachmentProgress(Observer<AttachmentProgress> o, boolean register) { observe("progress", o, register); }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> o, boolean register) { observe("notice", o, register); }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> o, boolean register) { observe("recent", o, register); }

    @Override
    public void observeOtherClients(Observer<List<OnlineClient>> o, boolean register) { observe("clients", o, register); }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> o, boolean register) { observe("online", o, register); }

    @SuppressWarnings("unchecked")
    private void observe(String kind, Observer<?> o, boolean register) {
        List<Observer<Object>> l = observers.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>());
        if (!register) l.remove(o);
        else if (!l.contains(o)) l.add((Observer<Object>) o);
    }

    private void fire(String kind, Object event) {
        main(() -> { for (Observer<Object> o : observers.getOrDefault(kind, new ArrayList<>())) o.onEvent(event); });
    }

    private static void main(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    // ---- transport ----
    static final class Failed extends IOException {
        final int code;

        Failed(int code, String message) { super(message); this.code = code; }
    }

    private static String base() {
        return System.getProperty("nim.relay.base", System.getProperty("pelrorix.api.base", "https://www.server.example/api-prod"));
    }

    /** POSTs to /im/{path} as this account; returns the envelope's data, or throws Failed with its code. */
    private Object call(String path, JSONObject body) throws IOException {
        body.put("accid", account);
        body.put("token", token);
        return send(new Request.Builder().url(base() + "/im/" + path).post(RequestBody.create(JSON_TYPE, body.toJSONString())).build());
    }

    private Object send(Request req) throws IOException {
        try (Response r = http.newCall(req).execute()) {
            JSONObject env = JSON.parseObject(r.body().string());
            if (!"200".equals(env.getString("code"))) throw new Failed(env.getIntValue("code"), env.getString("message"));
            return env.get("data");
        }
    }

    private void quietly(String path, JSONObject body) {
        io.execute(() -> { try { call(path, body); } catch (Exception ignored) { } });
    }

    /** Uploads the attachment's file so the peer can fetch it; keeps a copy under the relay's cache, as the file may be temporary. */
    private void upload(FileAttachment a) throws IOException {
        File f = new File(a.getPath());
        byte[] bytes = Files.readAllBytes(f.toPath());
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("accid", account).addFormDataPart("token", token)
                .addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build();
        String url = ((JSONArray) send(new Request.Builder().url(base() + "/im/upload").post(body).build())).getString(0);
        File copy = cached(url);
        if (copy != null) {
            Files.write(copy.toPath(), bytes);
            a.setPath(copy.getPath());
        }
        a.setUrl(url);
    }

    private File cached(String url) {
        if (context == null || url == null) return null;
        File dir = new File(context.getCacheDir(), "nim");
        dir.mkdirs();
        return new File(dir, url.substring(url.lastIndexOf('/') + 1));
    }

    /** Gives a message's attachment a local file (downloaded once), as the SDK does for what it receives. */
    private Msg local(Msg m) {
        if (!(m.attachment instanceof FileAttachment)) return m;
        FileAttachment a = (FileAttachment) m.attachment;
        File f = cached(a.getUrl());
        try {
            if (f != null && !f.exists()) {
                try (Response r = http.newCall(new Request.Builder().url(a.getUrl()).build()).execute()) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    Files.write(f.toPath(), r.body().bytes());
                }
            }
            if (f != null) a.setPath(f.getPath());
            m.attachStatus = AttachStatusEnum.transferred;
        } catch (IOException e) {
            m.attachStatus = AttachStatusEnum.fail;
        }
        return m;
    }

    /** A request whose result reaches the callback on the main thread, whenever the callback is set. */
    private final class Call<T> implements InvocationFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private T result;
        private int code = 200;
        private Throwable error;

        Call(Callable<T> task) {
            io.execute(() -> {
                T r = null;
                int c = 200;
                Throwable e = null;
                try {
                    if (account == null) throw new Failed(1000, "未登录");
                    r = task.call();
                } catch (Failed f) {
                    c = f.code;
                } catch (Throwable t) {
                    e = t;
                }
                finish(r, c, e);
            });
        }

        private synchronized void finish(T r, int c, Throwable e) {
            result = r;
            code = c;
            error = e;
            done = true;
            if (callback != null) deliver();
        }

        @Override
        public synchronized void setCallback(RequestCallback<T> cb) {
            callback = cb;
            if (done && cb != null) deliver();
        }

        private void deliver() {
            RequestCallback<T> cb = callback;
            T r = result;
            int c = code;
            Throwable e = error;
            main(() -> {
                if (e != null) cb.onException(e);
                else if (c == 200) cb.onSuccess(r);
                else cb.onFailed(c);
            });
        }
    }

    // ---- models ----
    /** A message: the copy this account holds (its own direction, status and attachment file). */
    public static final class Msg implements IMMessage {
        public String uuid, sessionId, fromAccount, content;
        public SessionTypeEnum sessionType = SessionTypeEnum.P2P;
        public MsgTypeEnum msgType;
        public MsgDirectionEnum direct = MsgDirectionEnum.Out;
        public MsgStatusEnum status = MsgStatusEnum.sending;
        public AttachStatusEnum attachStatus = AttachStatusEnum.def;
        public MsgAttachment attachment;
        public long time = System.currentTimeMillis();
        private boolean countsUnread = true;

        /** A new outgoing message of this account. */
        public static Msg create(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType) {
            Msg m = new Msg();
            m.uuid = UUID.randomUUID().toString().replace("-", "");
            m.sessionId = sessionId;
            m.sessionType = type;
            m.msgType = msgType;
            m.fromAccount = INSTANCE.account;
            return m;
        }

        static Msg from(JSONObject j) {
            Msg m = new Msg();
            m.uuid = j.getString("uuid");
            m.sessionId = j.getString("sessionId");
            m.fromAccount = j.getString("from");
            m.content = j.getString("content");
            m.msgType = MsgTypeEnum.valueOf(j.getString("type"));
            m.direct = MsgDirectionEnum.valueOf(j.getString("direct"));
            m.status = MsgStatusEnum.valueOf(j.getString("status"));
            m.time = j.getLongValue("time");
            m.countsUnread = j.getBooleanValue("unread");
            FileAttachment a = m.msgType == MsgTypeEnum.image ? new ImageAttachment() : m.msgType == MsgTypeEnum.audio ? new AudioAttachment()
                    : m.msgType == MsgTypeEnum.video ? new VideoAttachment() : null;
            if (a != null) {
                a.setUrl(j.getString("url"));
                if (a instanceof AudioAttachment) ((AudioAttachment) a).setDuration(j.getLongValue("duration"));
                m.attachment = a;
                m.attachStatus = AttachStatusEnum.transferred;
            }
            return m;
        }

        JSONObject json() {
            JSONObject j = new JSONObject().fluentPut("uuid", uuid).fluentPut("sessionId", sessionId).fluentPut("from", fromAccount)
                    .fluentPut("content", content).fluentPut("type", msgType.name()).fluentPut("direct", direct.name())
                    .fluentPut("status", status == MsgStatusEnum.sending ? MsgStatusEnum.success.name() : status.name())
                    .fluentPut("time", time).fluentPut("unread", countsUnread);
            if (attachment instanceof FileAttachment) j.put("url", ((FileAttachment) attachment).getUrl());
            if (attachment instanceof AudioAttachment) j.put("duration", ((AudioAttachment) attachment).getDuration());
            return j;
        }

        @Override public String getUuid() { return uuid; }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public MsgDirectionEnum getDirect() { return direct; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public long getTime() { return time; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public AttachStatusEnum getAttachStatus() { return attachStatus; }
        @Override public void setAttachStatus(AttachStatusEnum attachStatus) { this.attachStatus = attachStatus; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        /**
         * Only enableUnreadCount is kept from the config, and a null config counts as unread. The
         * SDK's message keeps the whole config object.
         */
        @Override public void setConfig(CustomMessageConfig config) { countsUnread = config == null || config.enableUnreadCount; }
    }

    static final class Recent implements RecentContact {
        private final String contactId, content;
        private final long time;
        private final int unread;
        private long tag;

        Recent(String contactId, String content, long time, int unread, long tag) {
            this.contactId = contactId; this.content = content; this.time = time; this.unread = unread; this.tag = tag;
        }

        @Override public String getContactId() { return contactId; }
        @Override public int getUnreadCount() { return unread; }
        @Override public String getContent() { return content; }
        @Override public long getTime() { return time; }
        @Override public long getTag() { return tag; }
        @Override public void setTag(long tag) { this.tag = tag; }
    }

    static final class User implements NimUserInfo {
        final String account, name, avatar;

        User(String account, String name, String avatar) { this.account = account; this.name = name; this.avatar = avatar; }

        @Override public String getAccount() { return account; }
        @Override public String getName() { return name; }
        @Override public String getAvatar() { return avatar; }
    }
}
