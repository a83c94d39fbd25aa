// Stand-in for Agora's io.agora.rtc2.RtcEngine (a device + cloud service; the served SDK is native): a plain engine
// that joins and leaves channels by name. The channel's members are kept on the API server replacement
// (server.RtcApi: {base}/rtc/join, /rtc/members, /rtc/leave, base = system property pelrorix.api.base); a worker
// thread, the SDK's callback thread, joins, polls the members and reports the other party's joins and leaves to the
// event handler. No media flows: video views are plain SurfaceViews, volume, profile and canvas calls have
// nothing to act on.
package io.agora.rtc2;

import android.content.Context;
import android.view.SurfaceView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.agora.rtc2.video.VideoCanvas;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RtcEngine {
    private static final long POLL_MS = 300;
    private static RtcEngine instance;

    private IRtcEngineEventHandler handler;
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "rtc-callbacks");
        t.setDaemon(true);
        return t;
    });
    private volatile Session session;

    /** One stay in a channel. */
    private static final class Session {
        final String channel, token;
        final long start = System.currentTimeMillis();
        int uid;
        final Set<Integer> others = new HashSet<>();

        Session(String channel, String token, int uid) { this.channel = channel; this.token = token; this.uid = uid; }

        int elapsed() { return (int) (System.currentTimeMillis() - start); }
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()
                || config.mEventHandler == null)
            throw new IllegalArgumentException("invalid RtcEngineConfig");
        if (instance == null) instance = new RtcEngine();
        instance.handler = config.mEventHandler;
        return instance;
    }

    public static synchronized void destroy() {
        if (instance == null) return;
        instance.leaveChannel();
        instance.worker.shutdown();
        instance = null;
    }

    public static String getErrorDescription(int err) {
        switch (err) {
            case 17: return "request to join channel is rejected";
            case 110: return "the token is invalid";
            default: return "error " + err;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public synchronized int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) return -2;
        if (session != null) return -17;
        Session s = new Session(channelId, token, uid);
        session = s;
        worker.execute(() -> join(s));
        return 0;
    }

    public synchronized int leaveChannel() {
        Session s = session;
        if (s == null) return 0;
        session = null;
        worker.execute(() -> {
            if (s.uid != 0) {
                try { call("rtc/leave", s); } catch (IOException ignored) { }
            }
            handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        });
        return 0;
    }

    private void join(Session s) {
        JSONObject data;
        try {
            data = call("rtc/join", s);
        } catch (IOException e) {
            if (session == s) session = null;
            handler.onConnectionStateChanged(5, 13); // FAILED, JOIN_FAILED
            return;
        } catch (IllegalStateException e) {
            if (session == s) session = null;
            handler.onError(Integer.parseInt(e.getMessage()));
            return;
        }
        s.uid = data.getIntValue("uid");
        if (session != s) return; // left while joining: the queued leave follows
        handler.onJoinChannelSuccess(s.channel, s.uid, s.elapsed());
        poll(s);
    }

    /** Reports who came and went since the last look, then looks again after a while. */
    private void poll(Session s) {
        if (session != s || worker.isShutdown()) return;
        try {
            JSONObject data = call("rtc/members", s);
            Set<Integer> now = new HashSet<>(data.getJSONArray("others").toJavaList(Integer.class));
            for (Integer u : now) {
                if (session == s && s.others.add(u)) handler.onUserJoined(u, s.elapsed());
            }
            for (Integer u : new HashSet<>(s.others)) {
                if (session == s && !now.contains(u)) {
                    s.others.remove(u);
                    handler.onUserOffline(u, 0); // USER_OFFLINE_QUIT
                }
            }
        } catch (IOException | IllegalStateException ignored) {
            // the cloud is unreachable for now: try again, as the SDK reconnects
        }
        if (session == s && !worker.isShutdown()) worker.schedule(() -> poll(s), POLL_MS, TimeUnit.MILLISECONDS);
    }

    /** POSTs {channel, uid, token} to the channel service; answers data, or throws IllegalStateException(code) on a refusal. */
    private static JSONObject call(String path, Session s) throws IOException {
        String base = System.getProperty("pelrorix.api.base", "https://www.server.example/api-prod");
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/" + path).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        JSONObject body = new JSONObject().fluentPut("channel", s.channel).fluentPut("uid", s.uid).fluentPut("token", s.token);
        try (OutputStream o = c.getOutputStream()) { o.write(body.toJSONString().getBytes(StandardCharsets.UTF_8)); }
        String text;
        try (InputStream in = c.getInputStream()) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        finally { c.disconnect(); }
        JSONObject env = JSON.parseObject(text);
        if (!"200".equals(env.getString("code"))) throw new IllegalStateException(env.getString("code"));
        Object data = env.get("data");
        return data instanceof JSONObject ? (JSONObject) data : new JSONObject();
    }

    public int setAudioProfile(int profile, int scenario) { return 0; }

    public int adjustRecordingSignalVolume(int volume) { return 0; }

    public int adjustPlaybackSignalVolume(int volume) { return 0; }

    public int enableVideo() { return 0; }

    public int setupLocalVideo(VideoCanvas canvas) { return 0; }

    public int setupRemoteVideo(VideoCanvas canvas) { return 0; }

    public int startPreview() { return 0; }

    public int stopPreview() { return 0; }
}
