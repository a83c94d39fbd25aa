/*
 * Drives the splash screen through its two start-up paths under Robolectric. The first test covers
 * the consent dialog shown while "firstLanuch" is unset: declining keeps the flag false, and
 * accepting on the next launch sets it, opens the login screen and finishes the splash. The second
 * test covers routing once the flag is set. A stored session sends the splash to MainActivity and
 * logs the IM client back in as the stored user. A stored "ApploginStatus" of 2 sends it to the
 * login screen instead.
 */
package com.pelrorix.www.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.StatusCode;
import com.pelrorix.www.R;
import com.pelrorix.www.SplashActivity;
import com.pelrorix.www.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Consent on the first launch, routing by the stored login status. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Screens {

    private SplashActivity launch() {
        return open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    @Test
    public void consentOnFirstLaunch() {
        SplashActivity splash = launch();
        Dialog consent = awaitDialog("《隐私政策》");
        tap(consent, R.id.bt_cancel);
        assertFalse(consent.isShowing());
        assertFalse(store().getBoolean("firstLanuch", false));

        splash = launch();
        consent = awaitDialog("《用户协议》");
        tap(consent, R.id.bt_ok);
        assertTrue(store().getBoolean("firstLanuch", false));
        awaitStarted(LoginMainActivity.class.getName());
        openNext(LoginMainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void routesByStoredLoginStatus() {
        register("13800000201");
        String user = store().getString("userid", "");
        // Logging the IM client out here means the login awaited after the relaunch can only come
        // from the splash screen.
        NIMClient.getService(AuthService.class).logout();
        store().commitBoolean("firstLanuch", true);

        SplashActivity splash = launch();
        awaitStarted(MainActivity.class.getName());
        startedNext(MainActivity.class);
        assertTrue(splash.isFinishing());
        await("IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        assertEquals(user, NimRelay.get().account());

        // With only the status changed, the same flag and stored user must now lead to the login
        // screen.
        store().commitInt("ApploginStatus", 2);
        launch();
        awaitStarted(LoginMainActivity.class.getName());
        openNext(LoginMainActivity.class);
    }
}
