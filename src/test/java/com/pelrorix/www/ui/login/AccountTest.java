/*
 * Tests the account's way out of a session: logging out, cancelling the account, a sign-out forced
 * by the server, and logins refused by a freeze or a permanent ban. Each test first registers its
 * own phone number through register(), which walks the login and registration screens until the
 * main screen starts. The outcome is then read from the app's store: ApploginStatus is 1 after a
 * login, 2 in a guest session and 0 when signed out, alongside userid and ApploginToken. Changes
 * to the server's users are made under the lock on server.state, the same lock account() takes.
 */
package com.pelrorix.www.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.login.mproveinformation.SelectSexFragment;
import com.pelrorix.www.ui.main.mine.cancellation.CancellationFragment;
import com.pelrorix.www.ui.main.mine.setting.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log out, cancel the account, forced sign-out and the ban dialogs. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends Screens {

    /**
     * Opens the settings screen and waits until its phone field ends with the number's digits from
     * index 7 on, e.g. "0131" for "13800000131", so the account info has come back from the server
     * before any tap.
     */
    private SettingFragment settings(String phone) {
        SettingFragment settings = openFragment(SettingFragment.class, null);
        TextView shown = settings.requireView().findViewById(R.id.tv_userphone);
        await("account info", () -> shown.getText().toString().endsWith(phone.substring(7)));
        return settings;
    }

    @Test
    public void logOut() {
        register("13800000131");
        // The IM client must be logged in first, so the UNLOGIN check at the end shows a change
        // the logout made.
        await("IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        SettingFragment settings = settings("13800000131");
        tap(settings.requireView().findViewById(R.id.bt_quit));
        tap(awaitDialog("确定要退出登录吗？"), R.id.bt_ok);
        // The logout leaves a guest session rather than none: status 2, userid emptied, and a
        // token still stored.
        await("guest session", () -> settings.requireActivity().isFinishing());
        assertEquals(2, store().getInt("ApploginStatus", 0));
        // The default "x" makes an absent key fail, so the check proves userid was set to "".
        assertEquals("", store().getString("userid", "x"));
        assertFalse(store().getString("ApploginToken", "").isEmpty());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }

    @Test
    public void cancelAccount() {
        register("13800000132");
        SettingFragment settings = settings("13800000132");
        // Tapping the cancellation row starts CancellationFragment, and openFragment(Class) opens
        // it from that started intent.
        tap(settings.requireView().findViewById(R.id.rl_cancellation));
        CancellationFragment cancel = openFragment(CancellationFragment.class);
        View root = cancel.requireView();
        type((EditText) root.findViewById(R.id.etContent), "不再需要");
        tap(root.findViewById(R.id.bt_getinto));
        tap(awaitDialog("确定注销账号吗？"), R.id.bt_ok);
        awaitToast("账户已注销");
        await("guest session", () -> cancel.requireActivity().isFinishing());
        assertTrue(settings.requireActivity().isFinishing());
        assertEquals(2, store().getInt("ApploginStatus", 0));
        // account() skips rows with userStatus 4, so null means no live account remains for this
        // phone.
        assertNull(account("13800000132"));

        // The same phone now counts as a new user, so logging in leads to sex selection again.
        smsLogin(openLogin(0), "13800000132");
        awaitStarted(SelectSexFragment.class.getName());
    }

    @Test
    public void forcedSignOutAndBans() {
        register("13800000133");
        JSONObject user = account("13800000133");
        synchronized (server.state) {
            server.state.endSessions(user.getIntValue("userId"));
        }
        // Any request from the settings screen gets the answer for an ended session, so the app
        // signs out: status 0, token cleared, a toast, and the login screen started. The default 1
        // keeps a missing key from passing.
        openFragment(SettingFragment.class, null);
        await("sign-out", () -> store().getInt("ApploginStatus", 1) == 0);
        assertEquals("", store().getString("ApploginToken", "x"));
        assertEquals("登录已失效，请重新登录", toast());
        startedNext(LoginMainActivity.class);

        // userStatus 5 with a freeze window makes the next login show a dialog with the window's
        // end time.
        synchronized (server.state) {
            user.put("userStatus", 5);
            user.put("freezeStart", "2026-01-01 00:00:00");
            user.put("freezeEnd", "2026-01-08 00:00:00");
        }
        LoginMainActivity login = openLogin(1);
        smsLogin(login, "13800000133");
        Dialog ban = awaitDialog("解封时间：2026-01-08 00:00:00");
        assertTrue(shows(ban.getWindow().getDecorView(), "禁止登录"));
        tap(ban, R.id.bt_ok);
        // Dismissing the freeze dialog empties the phone field, and the status stays 0.
        assertEquals("", ((EditText) login.findViewById(R.id.ed_phone)).getText().toString());
        assertEquals(0, store().getInt("ApploginStatus", 0));

        // userStatus 6 turns the refusal into the permanent-ban dialog.
        synchronized (server.state) {
            user.put("userStatus", 6);
        }
        smsLogin(login, "13800000133");
        tap(awaitDialog("该账号因违反了平台规定，已被系统永久封禁"), R.id.bt_ok);
        assertEquals(0, store().getInt("ApploginStatus", 0));
    }
}
