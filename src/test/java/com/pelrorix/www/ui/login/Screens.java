package com.pelrorix.www.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.wysdkhelp.tools.UiConfigs;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.ui.login.mproveinformation.SelectSexFragment;
import com.pelrorix.www.ui.main.MainActivity;
import com.pelrorix.www.util.MMKVHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Drives the app's real screens against the API replacement: opens what the app starts, taps, waits for answers. */
abstract class Screens {
    protected ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        server = TestServer.get();
        ClickThrottle.isFastClick(View.NO_ID); // the tap guard keeps the last tap of an earlier test, whose clock ran further
        System.clearProperty("pelrorix.sim.phone");
        System.clearProperty("pelrorix.wechat.openid");
        System.clearProperty("pelrorix.qq.openid");
        UiConfigs.INSTANCE.setSelect(false);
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

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        c.setup();
        idle();
        return c.get();
    }

    /** The screen the app started last, opened; fails when it started another one than expected. */
    protected Activity openNext(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /** Checks (without opening it) that the app started the given screen next. */
    protected static void startedNext(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** Opens the fragment screen the app started next and returns its fragment. */
    protected <F extends Fragment> F openFragment(Class<F> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getStringExtra(PuppetFragmentContainerActivity.EXTRA_FRAGMENT));
        return shown(open(PuppetFragmentContainerActivity.class, intent), expected);
    }

    protected <F extends Fragment> F openFragment(Class<F> cls, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuppetFragmentContainerActivity.class)
                .putExtra(PuppetFragmentContainerActivity.EXTRA_FRAGMENT, cls.getName());
        if (args != null) {
            intent.putExtra(PuppetFragmentContainerActivity.EXTRA_ARGUMENTS, args);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return openFragment(cls);
    }

    /** The fragment of the given class that the screen shows. */
    protected static <F extends Fragment> F shown(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (countdowns, delayed posts). */
    protected static void later(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** Waits (up to 15 s) for the API replacement's answer to reach the screen; the app's clock runs meanwhile. */
    protected static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            later(Duration.ofMillis(20));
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
        later(Duration.ofMillis(600));
        assertTrue("not shown", v.isShown());
        v.performClick();
        idle();
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void tap(Dialog d, int id) {
        tap(d.findViewById(id));
    }

    protected static void type(EditText e, String text) {
        e.setText(text);
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void awaitToast(String text) {
        try {
            await("toast " + text, () -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown earlier: " + ShadowToast.showedToast(text) + ", latest: " + toast());
        }
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a dialog showing the given text. */
    protected static Dialog awaitDialog(String text) {
        await("dialog " + text, () -> dialog() != null && dialog().isShowing() && shows(dialog().getWindow().getDecorView(), text));
        return dialog();
    }

    protected static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Ticks the agreement on a quick-login page (a tick left from an earlier page takes a second tap there). */
    protected static void agreeOnPage(Dialog page) {
        tap(page, R.id.fl_yx);
        if (page.findViewById(R.id.im_agree).getVisibility() != View.VISIBLE) {
            tap(page, R.id.fl_yx);
        }
    }

    /** The shown view whose text is the given one. */
    protected static View byText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The replacement's account of a phone (not cancelled). */
    protected com.alibaba.fastjson.JSONObject account(String phone) {
        synchronized (server.state) {
            return server.state.rows("users", u -> phone.equals(u.getString("phone")) && u.getIntValue("userStatus") != 4)
                    .stream().findFirst().orElse(null);
        }
    }

    /** 游客登录 on the login screen. */
    protected void guest() {
        tap(openLogin(1), R.id.fl_tourist);
        await("guest login", () -> store().getInt("ApploginStatus", 0) == 2);
    }

    /** The list row (a RecyclerView's child) holding the given view. */
    protected static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    protected static MMKVHelper store() {
        return MMKVHelper.getInstance();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Waits until the app starts the given screen (a fragment's name for the fragment container). */
    protected static void awaitStarted(String name) {
        await("start of " + name, () -> {
            Intent i = nextStarted();
            return i != null && (name.equals(i.getComponent().getClassName())
                    || name.equals(i.getStringExtra(PuppetFragmentContainerActivity.EXTRA_FRAGMENT)));
        });
    }

    protected LoginMainActivity openLogin(int dialogType) {
        return open(LoginMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class).putExtra("dialog_type", dialogType));
    }

    /** Phone + SMS code on the login screen: asks the code, reads it from the replacement, logs in. */
    protected void smsLogin(LoginMainActivity login, String phone) {
        type(login.findViewById(R.id.ed_phone), phone);
        if (login.findViewById(R.id.im_agree).getVisibility() != View.VISIBLE) {
            tap(login, R.id.fl_yx);
        }
        String before = server.lastSmsCode(phone);
        ShadowToast.reset(); // an earlier login's "验证码发送成功" must not stand for this one
        tap(login, R.id.tv_send_yzm);
        awaitToast("验证码发送成功");
        await("a new code", () -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before));
        type(login.findViewById(R.id.ed_yzm), server.lastSmsCode(phone));
        tap(login, R.id.bt_loginreg);
    }

    /** A new user: phone login, then sex, birthday and area, then 进入; ends on the main screen. */
    protected void register(String phone) {
        synchronized (server.state) { // a rerun of a failed test registers anew
            server.state.rows("users", u -> phone.equals(u.getString("phone"))).forEach(u -> u.put("userStatus", 4));
        }
        LoginMainActivity login = openLogin(0);
        smsLogin(login, phone);
        awaitStarted(SelectSexFragment.class.getName());
        completeRegistration(openFragment(SelectSexFragment.class));
        awaitStarted(MainActivity.class.getName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The registration screens: 男, then birthday and area pickers, then 进入. */
    protected void completeRegistration(SelectSexFragment sex) {
        tap(sex.requireView().findViewById(R.id.ll_male));
        awaitStarted(com.pelrorix.www.ui.login.mproveinformation.ImproveInformationFragment.class.getName());
        Fragment info = openFragment(com.pelrorix.www.ui.login.mproveinformation.ImproveInformationFragment.class);
        View root = info.requireView();
        tap(root.findViewById(R.id.tv_userAge));
        tap(dialog(), R.id.bt_ok);
        tap(root.findViewById(R.id.tv_userAddr));
        tap(dialog(), R.id.bt_ok);
        tap(root.findViewById(R.id.bt_getinto));
    }
}
