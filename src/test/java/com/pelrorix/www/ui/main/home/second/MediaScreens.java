/*
 * Base for media-screen tests under Robolectric. Before each test it resets two tap guards and
 * registers a playable length for every audio path in the sleep, hypnotic and radio catalogues,
 * children included. After each test it releases the music player and destroys each tracked
 * screen, newest first. Screens are started through PuppetFragmentContainerActivity, read back
 * from the started-activity queue, built with Robolectric and tracked in opened. Accounts are made
 * by posting directly to the auth endpoints with OkHttp and then written into MMKV. The waiting
 * helpers run the main looper until a condition holds, or fail after 15 s of wall time.
 */
package com.pelrorix.www.ui.main.home.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.MMKVHelper;
import com.pelrorix.www.util.MusicUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.ApiServer;

/**
 * Opens the media and test screens as the app does (PuppetFragmentContainerActivity) against the API replacement.
 * Every audio file the catalogue names plays for 2 s in Robolectric's MediaPlayer.
 */
public abstract class MediaScreens {
    /**
     * Length in milliseconds reported for every registered track, so player positions stay within
     * 0 to 2000.
     */
    public static final int TRACK_MS = 2000;
    /**
     * Taken from TestServer.get() again before each test.
     */
    protected ApiServer server;
    /**
     * Controllers of the screens built by openStarted, in opening order; closeScreens walks them
     * backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void prepareMedia() {
        server = TestServer.get();
        ClickThrottle.isFastClick(View.NO_ID); // the tap guard keeps the last tap of an earlier test, whose clock ran further
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L); // the picker's double-open guard (wall clock)
        for (String k : new String[]{"sleep", "hypnotic", "radio"}) {
            for (JSONObject o : server.state.items(k)) {
                media(o);
                JSONArray children = o.getJSONArray("children");
                // A missing children array ends the loop at once through the null check.
                for (int i = 0; children != null && i < children.size(); i++) {
                    media(children.getJSONObject(i));
                }
            }
        }
    }

    /**
     * Items with no audioPath are skipped; the 50 passed to MediaInfo is Robolectric's preparation
     * delay in milliseconds.
     */
    private static void media(JSONObject o) {
        if (o.getString("audioPath") != null) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(o.getString("audioPath")), new ShadowMediaPlayer.MediaInfo(TRACK_MS, 50));
        }
    }

    @After
    public void closeScreens() {
        // The player is released before the screens are destroyed, so no track keeps playing into
        // the next test.
        MusicUtil.release();
        // Newest screens go first; a controller whose activity already ended may throw, and that
        // is ignored so the rest still close.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
    }

    /** A registered user, logged in as the login screen leaves it (token, status 1, id in MMKV). Returns the user id. */
    protected String login(String phone) {
        // register returns the data object of the register answer, whose token and userInfo.userId
        // are stored with MMKV's commit calls before any screen reads them.
        JSONObject data = register(phone);
        MMKVHelper.getInstance().commitString("ApploginToken", data.getString("token"));
        MMKVHelper.getInstance().commitInt("ApploginStatus", 1);
        MMKVHelper.getInstance().commitString("userid", data.getJSONObject("userInfo").getString("userId"));
        return data.getJSONObject("userInfo").getString("userId");
    }

    protected JSONObject register(String phone) {
        String base = server.baseUrl();
        // The one-click login call runs first with a token built from the phone, and its answer is
        // discarded. The nickname takes the phone from index 7, so "13800000111" becomes "用户0111",
        // and a phone shorter than seven characters throws.
        call(base + "/anyong-auth/oneClickLogin", null, new JSONObject().fluentPut("token", "qltoken:" + phone).fluentPut("accessToken", "t"));
        return call(base + "/anyong-auth/register", null, new JSONObject().fluentPut("phone", phone).fluentPut("nickname", "用户" + phone.substring(7))
                .fluentPut("sex", 1).fluentPut("area", "广东省/深圳市/南山区")).getJSONObject("data");
    }

    /** A JSON call to the API replacement outside the app (what another user does). */
    protected static JSONObject call(String url, String token, JSONObject body) {
        // The body is sent as JSON, and a null token sends no Authorization header. A new client
        // is built per call, the response is closed by the try block, and an IOException becomes
        // an AssertionError that fails the test.
        Request.Builder b = new Request.Builder().url(url).post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString()));
        if (token != null) {
            b.header("Authorization", token);
        }
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return JSON.parseObject(r.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a fragment screen the way the app does and opens it. */
    protected <F extends Fragment> F start(Class<F> cls, Bundle args) {
        // Clearing the queue first means openStarted reads the intent this start produced, not one
        // left by an earlier screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PuppetFragmentContainerActivity.start(RuntimeEnvironment.getApplication(), cls.getName(), args);
        return openStarted(cls);
    }

    /** Opens the fragment screen the app started next. */
    protected <F extends Fragment> F openStarted(Class<F> expected) {
        await("start of " + expected.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The first started intent must name the expected fragment; a different screen fails here,
        // not later.
        assertEquals(expected.getName(), intent.getStringExtra(PuppetFragmentContainerActivity.EXTRA_FRAGMENT));
        ActivityController<PuppetFragmentContainerActivity> c = Robolectric.buildActivity(PuppetFragmentContainerActivity.class, intent);
        // Tracked before setup, so even a screen whose setup throws is torn down after the test.
        opened.add(c);
        c.setup();
        // Idling commits pending fragment transactions, so the fragment can be found among those
        // of the container.
        idle();
        return find(c.get().getSupportFragmentManager().getFragments(), expected);
    }

    /** The child fragment of the given class (a tab of a pager). */
    protected static <F extends Fragment> F child(Fragment parent, Class<F> cls) {
        return find(parent.getChildFragmentManager().getFragments(), cls);
    }

    /**
     * Returns the first fragment of the class in list order, else fails, listing what was there.
     */
    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + fragments);
    }

    protected static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void later(Duration d) {
        // Moves the main looper's clock forward by d, running tasks as they fall due.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    protected static void await(String what, BooleanSupplier done) {
        // The limit is wall time, not looper time. Each round runs due tasks and sleeps 20 ms, so
        // answers from other threads can be posted. The final assert checks once more, so a
        // success that lands at the deadline still passes.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /** A tap after a pause, so the app's double-tap guard lets it through. */
    protected static void tap(View v) {
        // The check covers only the view's own visibility flag, not its parents'.
        later(Duration.ofMillis(600));
        assertTrue("not shown", v.getVisibility() == View.VISIBLE);
        v.performClick();
        idle();
    }

    protected static void tap(Fragment f, int id) {
        // Fails if the fragment has no view yet.
        tap(f.requireView().findViewById(id));
    }

    /** Waits for the list to show rows, then returns the row at position. */
    protected static View row(RecyclerView list, int position) {
        await("row " + position, () -> {
            // Each round measures and lays out the list at 1080 by 1920 so RecyclerView binds rows
            // even without a real window.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Activity host(Fragment f) {
        return f.requireActivity();
    }

    protected static boolean closed(Fragment f) {
        FragmentActivity a = f.getActivity();
        // True when the fragment has left its activity, the activity is finishing, or the fragment
        // is no longer added.
        return a == null || a.isFinishing() || !f.isAdded();
    }

    /** The app's floating windows (EasyFloat adds them to the window manager). */
    protected static View floatWindow() {
        // Searches all views the window manager shadow holds and returns the first attached one
        // with a music title, or null when none is shown.
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        for (View v : views) {
            if (v.isAttachedToWindow() && v.findViewById(com.pelrorix.www.R.id.tv_music_title) != null) {
                return v;
            }
        }
        return null;
    }

    /** Lets the player prepare (the clock moves in small steps while the answers arrive) until the track plays. */
    protected static void awaitPlaying() {
        // Each round moves the looper clock 10 ms and sleeps 10 ms of wall time. With the 50 ms
        // preparation delay set in media, at least five rounds pass before a prepared track can
        // start. The limit is 15 s of wall time.
        long end = System.currentTimeMillis() + 15_000;
        while (!MusicUtil.isPlaying() && System.currentTimeMillis() < end) {
            later(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("not playing", MusicUtil.isPlaying());
    }

    protected static int playing() {
        // Fails when no player exists; otherwise returns its current position in milliseconds.
        assertNotNull("no player", MusicUtil.germMediaPlayer());
        return MusicUtil.germMediaPlayer().getCurrentPosition();
    }
}
