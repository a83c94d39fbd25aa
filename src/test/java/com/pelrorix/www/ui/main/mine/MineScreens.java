package com.pelrorix.www.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.MMKVHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Drives the Mine screens against the API replacement: accounts made through its API, then the app's own screens. */
abstract class MineScreens {
    protected ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        server = TestServer.get();
        ClickThrottle.isFastClick(View.NO_ID); // the tap guard keeps the last tap of an earlier test, whose clock ran further
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L); // the picker's double-open guard (wall clock)
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
    }

    /** A registered user (SMS code, then register) as the server's API sees it: {token, userId}. */
    protected JSONObject account(String phone, String nickname) {
        api(null, "/anyong-auth/sendSms", "phone", phone, "nationCode", "+86");
        JSONObject d = api(null, "/anyong-auth/authCodeLogin", "phone", phone, "code", server.lastSmsCode(phone));
        if (d.getIntValue("loginStatus") != 1) {
            d = api(null, "/anyong-auth/register", "phone", phone, "nickname", nickname, "sex", "1",
                    "area", "北京市/北京市/东城区", "birthday", "1990-01-01", "headPortrait", "");
        }
        return new JSONObject().fluentPut("token", d.getString("token")).fluentPut("userId", d.getJSONObject("userInfo").getInteger("userId"));
    }

    /** Logs the app in as that user, as the login screen stores it. */
    protected JSONObject login(String phone, String nickname) {
        JSONObject a = account(phone, nickname);
        loginAs(a);
        return a;
    }

    protected void loginAs(JSONObject a) {
        MMKVHelper s = MMKVHelper.getInstance();
        s.commitString("ApploginToken", a.getString("token"));
        s.commitInt("ApploginStatus", 1);
        s.commitString("userid", a.getString("userId"));
        s.commitInt("usertype", server.state.user(a.get("userId")).getIntValue("userType"));
    }

    protected JSONObject user(JSONObject account) {
        return server.state.user(account.get("userId"));
    }

    /** A call to the API replacement as another client makes it; returns data (fails on another code than 200). */
    protected JSONObject api(String token, String path, String... kv) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) {
                c.setRequestProperty("Authorization", token);
            }
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
            }
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(b.toString().getBytes(StandardCharsets.UTF_8));
            }
            JSONObject env = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(path + ": " + env.getString("message"), "200", env.getString("code"));
            Object data = env.get("data");
            return data instanceof JSONObject ? (JSONObject) data : new JSONObject().fluentPut("value", data);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a fragment screen in the app's fragment container, as PuppetFragmentContainerActivity.start does. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F open(Class<F> cls, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuppetFragmentContainerActivity.class)
                .putExtra(PuppetFragmentContainerActivity.EXTRA_FRAGMENT, cls.getName());
        if (args != null) {
            intent.putExtra(PuppetFragmentContainerActivity.EXTRA_ARGUMENTS, args);
        }
        ActivityController<PuppetFragmentContainerActivity> c = Robolectric.buildActivity(PuppetFragmentContainerActivity.class, intent);
        opened.add(c);
        c.setup();
        idle();
        for (Fragment f : ((FragmentActivity) c.get()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** Opens the fragment screen the app started last; fails when it started another one. */
    protected <F extends Fragment> F openNext(Class<F> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getStringExtra(PuppetFragmentContainerActivity.EXTRA_FRAGMENT));
        return open(expected, intent.getBundleExtra(PuppetFragmentContainerActivity.EXTRA_ARGUMENTS));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to 15 s) for the API replacement's answer to reach the screen. */
    protected static void await(String what, BooleanSupplier done) {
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

    /** A tap as a user makes it (after a pause, so the app's double-tap guard lets it through). */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotNull("no such view", v);
        v.performClick();
        idle();
    }

    protected static void type(View e, String text) {
        ((EditText) e).setText(text);
        idle();
    }

    protected static void awaitToast(String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a dialog showing the given text. */
    protected static Dialog awaitDialog(String text) {
        await("dialog " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && byText(d.getWindow().getDecorView(), text) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The shown text view containing the given text. */
    protected static TextView byText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = byText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the list shows a row with the given text and returns that row's text view. */
    protected static TextView awaitRow(RecyclerView list, String text) {
        await("row " + text, () -> byText(lay(list), text) != null);
        return byText(list, text);
    }

    /** The list laid out with its newest rows. */
    protected static RecyclerView lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** A tab page of a screen. */
    protected static <F extends Fragment> F child(Fragment parent, Class<F> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** The first list on a screen. */
    protected static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row holding a view. */
    protected static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
