package com.pelrorix.www.ui.main.question;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.ui.main.home.second.MediaScreens;

import com.pelrorix.www.util.MMKVHelper;

import org.robolectric.shadows.ShadowToast;

/** The community screens against the API replacement: other users act through the API, the test user through the screens. */
public abstract class CommunityScreens extends MediaScreens {

    /** The app's double-tap guard keeps its last tap in statics, which outlive the clock of an earlier test. */
    @org.junit.Before
    public void forgetLastTap() throws ReflectiveOperationException {
        java.lang.reflect.Field f = com.pelrorix.www.util.ClickThrottle.class.getDeclaredField("lastId");
        f.setAccessible(true);
        f.setInt(null, -1);
    }

    /** Another user, registered through the auth endpoints; returns the token. */
    protected String other(String phone) {
        return register(phone).getString("token");
    }

    protected JSONObject api(String path, String token, JSONObject body) {
        return call(server.baseUrl() + path, token, body);
    }

    /** A dynamic posted by another user; returns its id as the feeds show it. */
    protected long post(String token, String content) {
        api("/anyong-user/dynamic/addDynamic", token, new JSONObject().fluentPut("content", content).fluentPut("imageList", new JSONArray()));
        synchronized (server.state) {
            return server.state.rows("dynamics", d -> content.equals(d.getString("content"))).get(0).getLongValue("id");
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void awaitToast(String text) {
        await("toast " + text, () -> text.equals(toast()));
    }

    /** Logs in again as a user logged in before (the token and id the login screen stores). */
    protected static void loginAs(String token, String userId) {
        MMKVHelper.getInstance().commitString("ApploginToken", token);
        MMKVHelper.getInstance().commitInt("ApploginStatus", 1);
        MMKVHelper.getInstance().commitString("userid", userId);
    }

    protected static String token() {
        return MMKVHelper.getInstance().getString("ApploginToken", "");
    }

    /** True when a shown text view under v (a list is laid out first) holds the text. */
    protected static boolean shows(View v, String text) {
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 5000);
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a fragment screen as the app does; returns that fragment (the status-bar helper adds one beside it). */
    protected <F extends Fragment> F screen(Class<F> cls, Bundle args) {
        Fragment any = start(cls, args);
        return of(any, cls);
    }

    /** Opens the fragment screen the app started next. */
    protected <F extends Fragment> F next(Class<F> cls) {
        Fragment any = openStarted(cls);
        return of(any, cls);
    }

    private static <F extends Fragment> F of(Fragment any, Class<F> cls) {
        for (Fragment f : any.requireActivity().getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** The shown view under v whose text is exactly the given one. */
    protected static View byText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static android.app.Dialog dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The fragment screen the app started last (without opening it). */
    protected static String startedScreen() {
        android.content.Intent i = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return i == null ? null : i.getStringExtra(com.pelrorix.www.PuppetFragmentContainerActivity.EXTRA_FRAGMENT);
    }
}
