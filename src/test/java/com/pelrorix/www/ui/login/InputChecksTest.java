/*
 * Tests that the login, registration and cancellation screens refuse bad input with a toast and
 * never reach the server. Each case taps with missing or wrong input and compares the latest
 * toast. The final checks of each test confirm the refusal on the server's side: no SMS code was
 * sent for the short number, and no account was created for the half-registered one.
 */
package com.pelrorix.www.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.login.mproveinformation.ImproveInformationFragment;
import com.pelrorix.www.ui.login.mproveinformation.SelectSexFragment;
import com.pelrorix.www.ui.main.mine.cancellation.CancellationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input checks of the login, registration and cancellation screens: each refuses before asking the server. */
@RunWith(RobolectricTestRunner.class)
public class InputChecksTest extends Screens {

    @Test
    public void loginScreen() {
        // dialog_type 1 is passed. The agreement starts unticked here, so the login and
        // third-party buttons are both refused first.
        LoginMainActivity login = openLogin(1);
        tap(login, R.id.bt_loginreg);
        assertEquals("请同意并勾选下方协议", toast());
        tap(login, R.id.im_wechat);
        assertEquals("请同意并勾选下方协议", toast());
        // fl_yx ticks the agreement, so the later messages come from the phone and code checks.
        tap(login, R.id.fl_yx);
        tap(login, R.id.tv_send_yzm);
        assertEquals("手机号码不能为空", toast());
        // Seven digits is too short for a number, so both sending a code and logging in refuse it.
        type(login.findViewById(R.id.ed_phone), "1380000");
        tap(login, R.id.tv_send_yzm);
        assertEquals("请输入正确手机号", toast());
        tap(login, R.id.bt_loginreg);
        assertEquals("请输入正确手机号", toast());
        type(login.findViewById(R.id.ed_phone), "13800000141");
        tap(login, R.id.bt_loginreg);
        assertEquals("验证码不能为空", toast());
        // With the agreement ticked, the third-party button moves on to its client check, which
        // fails in this test environment.
        tap(login, R.id.im_wechat);
        assertEquals("请安装微信客户端后重试", toast());
        // A null code shows the short number never produced a request.
        assertNull(server.lastSmsCode("1380000"));
    }

    @Test
    public void registrationAndCancellation() {
        smsLogin(openLogin(0), "13800000142");
        awaitStarted(SelectSexFragment.class.getName());
        tap(openFragment(SelectSexFragment.class).requireView().findViewById(R.id.ll_male));
        awaitStarted(ImproveInformationFragment.class.getName());
        View info = openFragment(ImproveInformationFragment.class).requireView();
        tap(info.findViewById(R.id.bt_getinto));
        assertEquals("请选择年龄或地区后重试", toast());
        // Picking only an age still leaves the area empty, so the same refusal repeats.
        tap(info.findViewById(R.id.tv_userAge));
        tap(dialog(), R.id.bt_ok);
        tap(info.findViewById(R.id.bt_getinto));
        assertEquals("请选择年龄或地区后重试", toast());
        // Null means the registration was never submitted.
        assertNull(account("13800000142"));

        // Cancellation with an empty reason field is refused before any dialog opens.
        View cancel = openFragment(CancellationFragment.class, null).requireView();
        tap(cancel.findViewById(R.id.bt_getinto));
        assertEquals("请输入注销原因后重试", toast());
    }
}
