/*
 * Tests each way into the app from LoginMainActivity: one-click login, phone number with SMS code,
 * a foreign country code, guest login, and the login pop-up shown to a guest. One-click login
 * takes its number from the pelrorix.sim.phone property, which Screens clears before each test. A
 * number seen for the first time leads to registration, and a known one logs straight in. Results
 * are read from the store (ApploginStatus, ApploginToken, userid) and from the replacement's
 * account rows.
 */
package com.pelrorix.www.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.login.mproveinformation.SelectSexFragment;
import com.pelrorix.www.ui.login.selectaddr.SelectAddrFragment;
import com.pelrorix.www.ui.main.MainActivity;
import com.pelrorix.www.ui.main.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** One-click login, phone and SMS code, country code, guest, the login pop-up for guests. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest extends Screens {

    /** The quick-login page: tick its agreement, then its login button. */
    private void oneClickOnPage() {
        // 300 ms of looper time lets the quick-login page come up as the latest dialog.
        later(Duration.ofMillis(300));
        Dialog page = dialog();
        assertTrue(page.isShowing());
        agreeOnPage(page);
        tap(byText(page.getWindow().getDecorView(), "本机号码一键登录"));
    }

    @Test
    public void oneClickLogin() {
        // The quick login reports this number, and it reaches the registration screen as
        // Login_Phone.
        System.setProperty("pelrorix.sim.phone", "13800000101");
        LoginMainActivity login = openLogin(0);
        oneClickOnPage();
        awaitStarted(SelectSexFragment.class.getName());
        SelectSexFragment sex = openFragment(SelectSexFragment.class);
        assertEquals("13800000101", sex.requireArguments().getString("Login_Phone"));
        completeRegistration(sex);
        awaitStarted(MainActivity.class.getName());
        // startedNext consumes the MainActivity intent, so later waits look at newer starts only.
        startedNext(MainActivity.class);

        // Setting status 0 stands for a signed-out user. The account now exists, so the second
        // one-click login goes straight to the main screen with status 1.
        store().commitInt("ApploginStatus", 0);
        login = openLogin(0);
        oneClickOnPage();
        awaitToast("登录成功");
        startedNext(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(1, store().getInt("ApploginStatus", 0));
        assertEquals(account("13800000101").getString("userId"), store().getString("userid", ""));
    }

    @Test
    public void phoneAndSmsCode() {
        register("13800000102");
        // Clearing the status and token makes the SMS login the source of the new token checked
        // below.
        store().commitInt("ApploginStatus", 0);
        store().commitString("ApploginToken", "");
        LoginMainActivity login = openLogin(0);
        smsLogin(login, "13800000102");
        awaitToast("登录成功");
        startedNext(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(1, store().getInt("ApploginStatus", 0));
        assertFalse(store().getString("ApploginToken", "").isEmpty());
        assertEquals(account("13800000102").getString("userId"), store().getString("userid", ""));
    }

    @Test
    public void countryCode() {
        LoginMainActivity login = openLogin(1);
        tap(login, R.id.tv_selectaddr);
        SelectAddrFragment pick = openFragment(SelectAddrFragment.class);
        // row() climbs from the label to its RecyclerView row, so the tap hits the row's own
        // handler. Picking a country closes the picker and shows its code, here +61.
        tap(row(byText(pick.requireView(), "澳大利亚")));
        assertTrue(pick.requireActivity().isFinishing());
        assertEquals("+61", ((TextView) login.findViewById(R.id.tv_selectaddr)).getText().toString());

        // Nine local digits are accepted under +61, and the code reaches registration as
        // Login_NationCode.
        smsLogin(login, "412345678");
        awaitStarted(SelectSexFragment.class.getName());
        assertEquals("+61", openFragment(SelectSexFragment.class).requireArguments().getString("Login_NationCode"));
    }

    @Test
    public void guestLogin() {
        LoginMainActivity login = openLogin(0);
        // Guest login stores status 2 with a token and starts the main screen.
        tap(login, R.id.fl_tourist);
        await("guest login", () -> store().getInt("ApploginStatus", 0) == 2);
        assertFalse(store().getString("ApploginToken", "").isEmpty());
        startedNext(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginPopUpForGuests() {
        // Registering first gives the later one-click number an account to log into.
        register("13800000108");
        guest();
        MineFragment mine = openFragment(MineFragment.class, null);
        // For a guest, the login row first starts the login screen with dialog_type 1. startedNext
        // consumes that intent.
        tap(mine.requireView().findViewById(R.id.rl_login));
        await("login screen", () -> nextStarted() != null);
        assertEquals(1, nextStarted().getIntExtra("dialog_type", 0));
        startedNext(LoginMainActivity.class);

        // Once the property is set, the same tap shows the quick-login page instead. It closes
        // after the login sets status 1.
        System.setProperty("pelrorix.sim.phone", "13800000108");
        tap(mine.requireView().findViewById(R.id.rl_login));
        later(Duration.ofMillis(300));
        Dialog page = dialog();
        agreeOnPage(page);
        tap(byText(page.getWindow().getDecorView(), "本机号码一键登录"));
        await("login", () -> store().getInt("ApploginStatus", 0) == 1);
        assertFalse(page.isShowing());
        assertEquals(account("13800000108").getString("userId"), store().getString("userid", ""));
    }
}
