/*
 * Drives HttpManager's request methods against the ApiServer from TestServer and records in a Got
 * which of the three ResultCallbackNew branches fired. Answers arrive on other threads, so each
 * test calls await, which idles Robolectric's main looper until Got.done() holds. login chains
 * sendSms, authCodeLogin and register, reading the SMS code straight from the server, to get a
 * token for authorized calls. The 401 test shows that such an answer clears the stored login and
 * starts LoginMainActivity without reaching any callback branch.
 */
package com.pelrorix.www.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.login.LoginMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import server.ApiServer;

/** HttpManager against the API server replacement: parsed beans, business error codes, the 401 sign-out. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    /**
     * A minimal BaseActivity subclass that serves as both the context and the host passed to every
     * HttpManager call.
     */
    public static class TestActivity extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected boolean isInit() {
            return false;
        }
    }

    private ApiServer server;
    private TestActivity activity;

    @Before
    public void setUp() {
        server = TestServer.get();
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds (the HTTP answer arrives on other threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Waits at most ten seconds. On timeout the final assert fails with its message instead of
        // leaving the test hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop lets work posted just as the condition turned true run
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** What a callback got. */
    static class Got {
        /**
         * Each field stays null until its branch runs. done() is true once any of the three is
         * set, so a test can wait without knowing which branch will fire.
         */
        final AtomicReference<BaseBean<JSONObject>> ok = new AtomicReference<>();
        final AtomicReference<String> code = new AtomicReference<>();
        final AtomicReference<Exception> error = new AtomicReference<>();

        boolean done() {
            return ok.get() != null || code.get() != null || error.get() != null;
        }
    }

    /** As the screens do: an anonymous class naming the bean type on ResultCallbackNew itself. */
    private static ResultCallbackNew<BaseBean<JSONObject>> into(Got got) {
        return new ResultCallbackNew<BaseBean<JSONObject>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                got.error.set(e);
            }

            @Override
            public void onSucceed(BaseBean<JSONObject> response, int id) {
                got.ok.set(response);
            }

            @Override
            public void onResponseError(String code, int id) {
                got.code.set(code);
            }
        };
    }

    private String login(String phone) throws InterruptedException {
        Map<String, Object> sms = new HashMap<>();
        sms.put("phone", phone);
        Got sent = new Got();
        // A null first argument means no extra header map; the authorized calls below pass the
        // Authorization header in that position.
        HttpManager.postRequestNoDialog(null, activity, "/anyong-auth/sendSms", activity, sms, into(sent));
        await(sent::done);
        // The SMS step must succeed before server.lastSmsCode can return a code for this phone.
        assertEquals("200", sent.ok.get().getCode());
        Map<String, Object> p = new HashMap<>();
        p.put("phone", phone);
        p.put("code", server.lastSmsCode(phone));
        Got checked = new Got();
        HttpManager.postRequestNoDialog(null, activity, "/app-auth/authCodeLogin", activity, p, into(checked));
        // The authCodeLogin answer is not checked; only the later register answer supplies the
        // token.
        await(checked::done);
        // The same map is reused, so register receives phone and code again plus nickname and sex.
        // substring(7) keeps the last four digits of an 11-digit number, e.g. "0001" for
        // 13800000001.
        p.put("nickname", "测试" + phone.substring(7));
        p.put("sex", 1);
        Got reg = new Got();
        HttpManager.postRequestNoDialog(null, activity, "/anyong-auth/register", activity, p, into(reg));
        await(reg::done);
        return reg.ok.get().getData().getString("token");
    }

    @Test
    public void getReachesOnSucceedWithTheParsedBean() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("sex", 1);
        Got r = new Got();
        HttpManager.getRequestNoDialog(null, activity, "/anyong-auth/getRegisterDefaultInfo", activity, params, into(r));
        await(r::done);
        assertNull(r.code.get());
        assertEquals("200", r.ok.get().getCode());
        // Checks that data was parsed into the JSONObject, not only the envelope's code.
        assertFalse(r.ok.get().getData().getString("nickname").isEmpty());
    }

    @Test
    public void postReachesOnSucceedAndTheTokenWorks() throws Exception {
        String token = login("13800000001");
        assertNotNull(token);
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization", token);
        Got info = new Got();
        HttpManager.getRequestNoDialog(head, activity, "/anyong-user/user/getAccountInfo", activity, null, into(info));
        await(info::done);
        assertEquals("200", info.ok.get().getCode());

    }

    @Test
    public void nonSuccessCodeReachesOnResponseError() throws Exception {
        Map<String, Object> p = new HashMap<>();
        p.put("phone", "13800000002");
        // A code that cannot match the one the server sent. The answer must go to onResponseError
        // with "1001", and onSucceed must never run.
        p.put("code", "000000x");
        Got r = new Got();
        HttpManager.postRequestNoDialog(null, activity, "/app-auth/authCodeLogin", activity, p, into(r));
        await(r::done);
        assertEquals("1001", r.code.get());
        assertNull(r.ok.get());
    }

    @Test
    public void nonJsonBodyIsAnErrorNotACrash() throws Exception {
        Got r = new Got();
        // Feeds a non-JSON body straight to the response handler, so no network is involved and
        // one idle is enough; onSucceed must not receive a bean.
        HttpManager.requestResponse("Bad Gateway", 1, activity, activity, "/anyong-user/user/getAccountInfo", false, into(r));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(r.ok.get());
    }

    @Test
    public void code401SignsOutAndOpensTheLoginScreen() throws Exception {
        // Stores a token and a status first, so the test can see the 401 handling reset them to ""
        // and 0.
        activity.getMMKVHelper().commitString("ApploginToken", "expired");
        activity.getMMKVHelper().commitInt("ApploginStatus", 1);
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization", "expired");
        Got r = new Got();
        HttpManager.getRequestNoDialog(head, activity, "/anyong-user/user/getAccountInfo", activity, null, into(r));
        Intent started = null;
        long end = System.currentTimeMillis() + 10_000;
        // Polls for a started activity instead of using await, because on 401 none of the Got
        // fields gets set.
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(started);
        assertEquals(LoginMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("", activity.getMMKVHelper().getString("ApploginToken", null));
        assertEquals(0, activity.getMMKVHelper().getInt("ApploginStatus", -1));
        // None of the three callback branches ran for the 401 answer.
        assertFalse(r.done());
    }
}
