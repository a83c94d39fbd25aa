/*
 * Checks the splash screen's first launch under Robolectric. A consent dialog appears and no
 * consent key is stored. Agreeing stores the key and opens the login screen only after a
 * countdown. Refusing finishes the activity, kills the process and stores nothing.
 */
package com.pelrorix.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.pelrorix.www.ui.login.LoginMainActivity;
import com.pelrorix.www.util.MMKVHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** The start: consent dialog on a first launch; agreeing goes on to the login screen, refusing leaves. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Before
    public void server() {
        TestServer.get();
    }

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric's main looper is paused, so posted work such as showing the dialog only runs
        // when it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstLaunchShowsConsentDialog() {
        SplashActivity splash = launch();
        Dialog dialog = consentDialog();
        assertNotNull(dialog.findViewById(R.id.tv_user_agreement));
        assertNotNull(dialog.findViewById(R.id.tv_privacy_policy));
        assertFalse(splash.isFinishing());
        // The key's spelling must match the app's, or these checks would pass whatever the app
        // stored.
        assertFalse(MMKVHelper.getInstance().contains("firstLanuch"));
    }

    @Test
    public void agreeingStoresConsentAndOpensLoginAfterTheDelay() throws InterruptedException {
        SplashActivity splash = launch();
        consentDialog().findViewById(R.id.bt_ok).performClick();
        assertTrue(MMKVHelper.getInstance().getBoolean("firstLanuch", false));
        // Right after the click nothing has started yet, so opening the next screen depends on the
        // countdown.
        assertNull("left before the splash delay", shadowOf(splash).peekNextStartedActivity());
        // the countdown ticks on RxJava's clock (real time): 3 ticks, 1 s apart
        Intent next = null;
        // Polls every 100 ms for up to 10 s. Each pass idles the main looper so results posted
        // from the timer thread run, then takes any started activity.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("nothing opened after the splash delay", next);
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingClosesTheAppWithoutStoringConsent() {
        SplashActivity splash = launch();
        consentDialog().findViewById(R.id.bt_cancel).performClick();
        assertTrue(splash.isFinishing());
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(MMKVHelper.getInstance().contains("firstLanuch"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
