/*
 * Robolectric tests in which a second account acts through the API, the server pushes IM custom
 * notifications, and the app reacts. MainActivity's 消息 tab badge follows the unread total. Order
 * notices arrive through EventBus at onOrder, and a warning opens a dialog. The two kick tests
 * sign in from a NimRelay client with the same account and check that the app signs out exactly
 * once and starts the login screen.
 */
package com.pelrorix.www.ui.main.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.StatusCode;
import com.pelrorix.www.InitSdk;
import com.pelrorix.www.R;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.bean.BaseOrderMessageBean;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.ui.login.LoginMainActivity;
import com.pelrorix.www.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The replacement's notices reach the app as IM custom notifications: the 消息 tab's unread total follows them, an order notice is handed on, a violation warning opens its dialog. */
@RunWith(RobolectricTestRunner.class)
public class LiveSignalTest extends NoticeScreens {
    /**
     * Filled by onOrder only while this test is registered with EventBus.
     */
    private final List<BaseOrderMessageBean> orders = new ArrayList<>();

    @Subscribe
    public void onOrder(BaseOrderMessageBean bean) {
        orders.add(bean);
    }

    @Test
    public void liveSignals() {
        JSONObject me = account("13800000941"), other = account("13800000942");
        // The dynamic belongs to the first account, so the second account's like targets that
        // user.
        long dynamic = post(me.getString("token"), "第一次来社区");
        use(me);
        // The third-party SDKs are set up before MainActivity is built, because the activity and
        // ImUtils use them.
        InitSdk.initThirdpartySdk(RuntimeEnvironment.getApplication(), null);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Registered after setup and unregistered in finally, so that order events reach this list
        // only during this test.
        EventBus.getDefault().register(this);
        try {
            MainActivity main = c.get();
            ImUtils.getInstance().loginIM(main, main, String.valueOf(id(me)), me.getString("yxToken"));
            // Waiting for LOGINED makes sure the notices sent below reach a connected client.
            await("IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
            View tab = main.findViewById(R.id.ll_msg), box = tab.findViewById(R.id.box_noread);
            // Establishes the zero baseline that the later badge counts build on.
            await("no unread", () -> box.getVisibility() == View.GONE);

            String t = other.getString("token");
            api("/anyong-user/dynamic/addDynamicKudos", t, new JSONObject().fluentPut("id", dynamic).fluentPut("type", 1));
            // After the like, the badge shows "1" and its container becomes visible.
            await("a like counted", () -> "1".equals(badge(tab, R.id.txt_noread)) && box.getVisibility() == View.VISIBLE);

            becomeConsultant(me);
            // The approval notice raises the total to 2.
            await("approval counted", () -> "2".equals(badge(tab, R.id.txt_noread)));

            // The second account is recharged first so that it can pay for the text order it
            // creates.
            TestServer.recharge(t, 30);
            api("/anyong-pay/videoOrder/createOrder", t, new JSONObject().fluentPut("userId", id(me)).fluentPut("type", 1).fluentPut("productCode", "text20"));
            await("order notice", () -> !orders.isEmpty());
            // The handed-on bean carries order type 1 in its content.
            assertEquals(1, orders.get(0).getContent().getOrderType());

            api("/admin/warn/" + id(me), null, new JSONObject());
            // awaitDialog also checks the dialog's text, so a different dialog does not satisfy
            // it.
            Dialog warning = awaitDialog("违规警告");
            tap(warning.findViewById(R.id.bt_ok));
            assertFalse(warning.isShowing());
            // The pause and resume run the activity's resume path before the badge is expected to
            // reach 4.
            c.pause().resume();
            await("all counted", () -> "4".equals(badge(tab, R.id.txt_noread)));
        } finally {
            EventBus.getDefault().unregister(this);
            // Signing out of IM and destroying the activity keep the IM session and activity from
            // leaking into later tests.
            ImUtils.getInstance().loginout();
            c.pause().stop().destroy();
        }
    }

    /** The same account signs in on another device; this app is signed out and back on the login page. */
    @Test
    public void kickedByAnotherLogin() {
        JSONObject me = account("13800000943");
        use(me);
        InitSdk.initThirdpartySdk(RuntimeEnvironment.getApplication(), null);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // A separate IM client standing in for another device that uses the same credentials.
        NimRelay other = new NimRelay();
        try {
            ImUtils.getInstance().loginIM(c.get(), c.get(), String.valueOf(id(me)), me.getString("yxToken"));
            await("IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
            other.login(LoginInfo.LoginInfoBuilder.loginInfoDefault(String.valueOf(id(me)), me.getString("yxToken")).build(), null);
            await("kicked", () -> "你的账号在其他设备登录，被迫退出当前登录".equals(toast()));
            assertEquals(StatusCode.KICKOUT, NIMClient.getStatus());
            assertEquals(StatusCode.LOGINED, other.status);
            // Reading with a default of 1 means a result of 0 can only come from the app writing
            // it on sign-out.
            assertEquals(0, store().getInt("ApploginStatus", 1));
            assertEquals(LoginMainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            other.logout();
            c.pause().stop().destroy();
        }
    }

    /** Signed in to IM a second time in the same run (as after a new login): a kick signs out once, not once per sign-in. */
    @Test
    public void kickedOnceAfterSigningInAgain() {
        JSONObject me = account("13800000944");
        use(me);
        InitSdk.initThirdpartySdk(RuntimeEnvironment.getApplication(), null);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        NimRelay other = new NimRelay();
        try {
            // Each round signs out and back in, so the listeners are set up twice before the kick.
            for (int i = 0; i < 2; i++) {
                ImUtils.getInstance().loginout();
                ImUtils.getInstance().loginIM(c.get(), c.get(), String.valueOf(id(me)), me.getString("yxToken"));
                await("IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
            }
            // Cleared so that only launches caused by the kick are counted below.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            other.login(LoginInfo.LoginInfoBuilder.loginInfoDefault(String.valueOf(id(me)), me.getString("yxToken")).build(), null);
            await("kicked", () -> "你的账号在其他设备登录，被迫退出当前登录".equals(toast()));
            idle();
            int logins = 0;
            // Consumes every queued launch, counting the login screens; exactly one means the
            // second sign-in did not add a duplicate handler.
            for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                logins += LoginMainActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
            }
            assertEquals(1, logins);
        } finally {
            other.logout();
            c.pause().stop().destroy();
        }
    }

    /**
     * Polls until the current dialog is showing and contains the text, then returns that dialog.
     */
    private static Dialog awaitDialog(String text) {
        await("dialog " + text, () -> dialog() != null && dialog().isShowing() && shows(dialog().getWindow().getDecorView(), text));
        return dialog();
    }
}
