/*
 * Base class for screen tests. Server-side setup runs through call as blocking HttpURLConnection
 * POSTs, while the app's screens run in PuppetFragmentContainerActivity under Robolectric. A
 * typical test creates accounts with user or consultant, buys with buy, stores a login with logIn,
 * then opens a fragment and drives it with tap, find and await. call asserts code "200" on every
 * answer, so a failing server step stops the test at that step with its path and message. The
 * waiting helpers advance the main looper, because server answers and IM events arrive on other
 * threads.
 */
package com.pelrorix.www.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.base.BaseApplication;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoBean;
import com.pelrorix.www.util.MMKVHelper;
import com.pelrorix.www.widget.keyboard.XhsEmoticonsKeyBoard;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Shared steps of the order, recharge and call tests: users and listeners made through the API replacement, the app's screens. */
public abstract class OrderScreens {
    /**
     * Seeded from the clock, so phone numbers are unlikely to repeat those of an earlier run. It
     * is static, so it keeps counting across tests in the same JVM.
     */
    private static int seq = (int) (System.nanoTime() % 100000);
    protected ApiServer server;

    @Before
    public void startServer() {
        server = TestServer.get();
        ClickThrottle.isFastClick(View.NO_ID); // the tap guard keeps the last tap of an earlier test, whose clock ran further
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L); // the picker's double-open guard (wall clock)
    }

    /** Stores the login as the login screen does, and the user's info as the Mine page loads it. */
    protected void logIn(JSONObject login) {
        MMKVHelper mmkv = MMKVHelper.getInstance();
        mmkv.commitString("ApploginToken", login.getString("token"));
        mmkv.commitInt("ApploginStatus", 1);
        mmkv.commitString("userid", login.getJSONObject("userInfo").getString("userId"));
        mmkv.commitString("yxtoken", login.getString("yxToken"));
        mmkv.commitInt("usertype", login.getJSONObject("userInfo").getIntValue("userType"));
        // Fetches the full profile with the same token so BaseApplication holds a UserInfoBean;
        // call fails the test if the lookup does not answer "200".
        JSONObject info = call("/anyong-user/user/getUserInfo/" + id(login), login.getString("token"), new JSONObject()).getJSONObject("data");
        BaseApplication.getInstance().setmUserInfo(info.toJavaObject(UserInfoBean.class));
    }

    /** A second client on the IM relay, logged in as the account: the other side of a chat. */
    protected static NimRelay peer(JSONObject login) {
        NimRelay peer = new NimRelay();
        // The IM account is the numeric userId as a string, together with the yxToken from
        // registration.
        peer.login(LoginInfo.LoginInfoBuilder.loginInfoDefault(String.valueOf(id(login)), login.getString("yxToken")).build(), null);
        return peer;
    }

    protected static int id(JSONObject login) {
        return login.getJSONObject("userInfo").getIntValue("userId");
    }

    protected static Activity open(Class<? extends Fragment> fragment, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuppetFragmentContainerActivity.class)
                .putExtra(PuppetFragmentContainerActivity.EXTRA_FRAGMENT, fragment.getName());
        if (args != null) {
            intent.putExtra(PuppetFragmentContainerActivity.EXTRA_ARGUMENTS, args);
        }
        // setup() moves the activity through create, start and resume. The idle afterwards runs
        // the work the fragment posted before the caller inspects views.
        Activity a = Robolectric.buildActivity(PuppetFragmentContainerActivity.class, intent).setup().get();
        idle();
        return a;
    }

    /** The screen the app opened next, which must show the given fragment. */
    protected static Activity next(Class<? extends Fragment> fragment) {
        // Peeks first so the wait does not consume the intent. getNextStartedActivity then removes
        // it, so each started screen is read once.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(fragment.getName(), intent.getStringExtra(PuppetFragmentContainerActivity.EXTRA_FRAGMENT));
        // Robolectric does not launch the started intent by itself, so it is built into an
        // activity here.
        Activity a = Robolectric.buildActivity(PuppetFragmentContainerActivity.class, intent).setup().get();
        idle();
        return a;
    }

    protected static <F extends Fragment> F shown(Activity activity, Class<F> cls) {
        // Returns the first fragment of that type from the activity's fragment manager. Child
        // fragments are not searched.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    protected static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    protected static View find(View view, String text) {
        // Subtrees that are not VISIBLE are skipped entirely. For example, a visible TextView
        // inside a GONE layout yields null.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches on a substring, depth first, and the first hit wins; exact() requires the whole
        // text to be equal.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view whose whole text is the given one. */
    protected static View exact(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = exact(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** A tap as a user makes it (after a pause, so the app's double-tap guard lets it through). */
    protected static void tap(View v) {
        assertNotNull(v);
        // Advances the looper clock by 600 ms, not wall time, before each click.
        idleFor(600);
        v.performClick();
        idle();
    }

    /** Long-presses a chat message and taps an entry of its menu. */
    protected static void longPress(RecyclerView list, String text, String option) {
        View v = find(list, text);
        // Climbs from the matched text to its first long-clickable ancestor. The text must be
        // shown and must have such an ancestor.
        while (!v.isLongClickable()) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        idle();
        // Looks up the option in the most recent popup window. It then climbs to the row that is a
        // direct child of the RecyclerView, because that row is what gets tapped.
        View row = exact(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), option);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    /** The chat screen's input bar. */
    protected static XhsEmoticonsKeyBoard keyboard(View v) {
        // Depth-first search for the first XhsEmoticonsKeyBoard. Unlike find, it does not skip
        // invisible views.
        if (v instanceof XhsEmoticonsKeyBoard) {
            return (XhsEmoticonsKeyBoard) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                XhsEmoticonsKeyBoard k = keyboard(((ViewGroup) v).getChildAt(i));
                if (k != null) {
                    return k;
                }
            }
        }
        return null;
    }

    protected static String toast() {
        // Only the latest toast counts, so awaitToast waits until that exact text is the newest
        // one shown.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    /** Runs the main looper until the condition holds (answers come from the server on other threads). */
    protected static void await(BooleanSupplier done) {
        // Waits at most 15 seconds. Each round moves the looper clock 50 ms and sleeps 20 ms of
        // real time, so work on other threads can progress.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idleFor(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // ---- the server side: what other jobs and the other party do ----

    protected JSONObject call(String path, String token, JSONObject body) {
        try {
            // Talks to server.baseUrl() with a plain connection, independent of the app's OkHttp
            // client and stored token.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("Authorization", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            JSONObject answer = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            // The failure message joins the path and the server's message when code is not "200".
            assertEquals(path + " " + answer.getString("message"), "200", answer.getString("code"));
            return answer;
        } catch (IOException e) {
            // IO failures become unchecked, including an HTTP error status that makes
            // getInputStream throw.
            throw new IllegalStateException(e);
        }
    }

    /** A new user, registered by SMS code as the login screen does; the login data (token, userInfo, yxToken). */
    protected JSONObject user(String nickname) {
        // Builds an 11-digit phone: "1360" plus seq zero-padded to seven digits, so seq 42 gives
        // 13600000042.
        String phone = "1360" + String.format("%07d", ++seq);
        call("/anyong-auth/sendSms", null, new JSONObject().fluentPut("phone", phone).fluentPut("nationCode", "+86").fluentPut("source", 1));
        call("/anyong-auth/authCodeLogin", null, new JSONObject().fluentPut("phone", phone).fluentPut("code", server.lastSmsCode(phone))
                .fluentPut("nationCode", "+86").fluentPut("source", 1));
        // The nickname sent and the one put into the returned data are both the name plus the same
        // seq, so screens can be matched against it.
        return call("/anyong-auth/register", null, new JSONObject().fluentPut("phone", phone).fluentPut("nickname", nickname + seq).fluentPut("sex", 1)
                .fluentPut("area", "广东省/深圳市/南山区").fluentPut("birthday", "1990-05-01")).getJSONObject("data").fluentPut("nickname", nickname + seq);
    }

    /** A user whose application to settle in was sent (and, when approved, accepted): a consultant with the catalogue's prices. */
    protected JSONObject consultant(String nickname, boolean approved) {
        return consultant(nickname, approved, 1);
    }

    /** The same with the given area of expertise. */
    protected JSONObject consultant(String nickname, boolean approved, int area) {
        JSONObject login = user(nickname);
        String token = login.getString("token");
        // The three application steps share the id that step one answers.
        int id = call("/anyong-user/userWaiter/saveWaiterApplyStepsOne", token, new JSONObject()
                .fluentPut("certificateImgList", new JSONArray().fluentAdd("c.png")).fluentPut("professionSkillList", new JSONArray().fluentAdd("二级心理咨询师")))
                .getJSONObject("data").getIntValue("id");
        call("/anyong-user/userWaiter/saveWaiterApplyStepsTwo", token, new JSONObject().fluentPut("id", id).fluentPut("name", "王五")
                .fluentPut("cardId", "110101199005010011").fluentPut("cardFrontImg", "f.png").fluentPut("cardBackImg", "b.png").fluentPut("gesturePhoto", "g.png"));
        call("/anyong-user/userWaiter/saveWaiterApplyStepsThree", token, new JSONObject().fluentPut("id", id).fluentPut("headPortrait", "h.png")
                .fluentPut("briefIntroduction", "从业十年").fluentPut("areasExpertiseList", new JSONArray().fluentAdd(area)));
        if (approved) {
            // Approval is done on the server object directly. userType 2 is patched into the local
            // login data so that logIn stores it without asking the server again.
            server.approveApplication(id(login));
            login.getJSONObject("userInfo").put("userType", 2);
        }
        return login;
    }

    /** Buys a service of the consultant as the buyer's app does; true when paid from the wallet. */
    protected boolean buy(JSONObject buyer, JSONObject waiter, int type, String code) {
        // data is read as a boolean: true when the purchase was paid from the wallet.
        return call("/anyong-pay/videoOrder/createOrder", buyer.getString("token"), new JSONObject().fluentPut("productCode", code)
                .fluentPut("type", type).fluentPut("userId", id(waiter))).getBooleanValue("data");
    }

    protected String balance(JSONObject who) {
        return call("/anyong-pay/wallet/getWallet", who.getString("token"), new JSONObject()).getJSONObject("data").getString("balance");
    }

    /** The orders of one side, status 0 = all. */
    protected JSONArray orders(JSONObject who, boolean asWaiter, int status) {
        // status goes in the query string while the body is an empty JSON object; the rows are
        // read from data.list.
        return call("/anyong-pay/videoOrder/" + (asWaiter ? "getWaiterOrderList" : "getUserOrderList") + "?status=" + status, who.getString("token"),
                new JSONObject()).getJSONObject("data").getJSONArray("list");
    }
}
