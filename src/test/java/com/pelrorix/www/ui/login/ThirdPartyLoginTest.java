/*
 * Exercises third-party login from the login screen against the test server. Before each screen
 * opens, the simulated WeChat or QQ openid and the device's SIM number are set through system
 * properties. In the WeChat test, the SIM number already has an account. The one-click bind page
 * links the openid to that account, and a second WeChat login then succeeds directly. Another test
 * checks that a repeated quick-login page still demands agreement. The QQ test binds by SMS and
 * then completes registration.
 */
package com.pelrorix.www.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.login.bindphone.BindPhoneFragment;
import com.pelrorix.www.ui.login.mproveinformation.SelectSexFragment;
import com.pelrorix.www.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** WeChat/QQ login with binding the phone in one click, binding a phone by SMS. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends Screens {

    @Test
    public void weChatLoginBindsExistingAccount() {
        register("13800000111");
        store().commitInt("ApploginStatus", 0);
        // Both properties are set before the login screen opens, so the bind page offers the
        // number just registered.
        System.setProperty("pelrorix.wechat.openid", "wx-111");
        System.setProperty("pelrorix.sim.phone", "13800000111");
        LoginMainActivity login = openLogin(1);
        tap(login, R.id.fl_yx);
        tap(login, R.id.im_wechat);
        // Gives the bind page time to appear before polling for a dialog that has the back button.
        later(Duration.ofMillis(300));
        await("bind page", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.im_backs) != null);
        Dialog page = dialog();
        agreeOnPage(page);
        tap(byText(page.getWindow().getDecorView(), "绑定本机号码"));
        Dialog confirm = awaitDialog("该号码已有账号，是否绑定");
        tap(confirm, R.id.bt_ok);
        // A status of 1 marks the login as finished; the stored user id must be the existing
        // account's, and the account must now carry the WeChat openid.
        await("login", () -> store().getInt("ApploginStatus", 0) == 1);
        assertEquals(account("13800000111").getString("userId"), store().getString("userid", ""));
        assertEquals("wx-111", account("13800000111").getString("wechat"));

        // Only the local status is reset, while the server keeps the bound openid, so this WeChat
        // tap should log straight in with no bind page.
        store().commitInt("ApploginStatus", 0);
        login = openLogin(1);
        tap(login, R.id.fl_yx);
        tap(login, R.id.im_wechat);
        awaitToast("登录成功");
        assertTrue(login.isFinishing());
    }

    @Test
    public void quickLoginPageAsksAgreementAgain() {
        System.setProperty("pelrorix.sim.phone", "13800000113");
        System.setProperty("pelrorix.wechat.openid", "wx-113");
        openLogin(0);
        later(Duration.ofMillis(300));
        agreeOnPage(dialog());
        // On the second quick-login page the agree checkbox is hidden, yet a WeChat tap must still
        // be refused with the agreement toast.
        openLogin(0);
        later(Duration.ofMillis(300));
        Dialog page = dialog();
        assertEquals(View.GONE, page.findViewById(R.id.im_agree).getVisibility());
        tap(page, R.id.im_wechat);
        awaitToast("请同意并勾选下方协议");
    }

    @Test
    public void qqLoginWithoutSimBindsBySms() {
        System.setProperty("pelrorix.qq.openid", "qq-112");
        LoginMainActivity login = openLogin(0);
        tap(login, R.id.fl_yx);
        tap(login, R.id.im_qq);
        awaitStarted(BindPhoneFragment.class.getName());
        BindPhoneFragment bind = openFragment(BindPhoneFragment.class);
        View root = bind.requireView();
        type(root.findViewById(R.id.ed_phone), "13800000112");
        tap(root.findViewById(R.id.fl_yx));
        tap(root.findViewById(R.id.tv_send_yzm));
        awaitToast("验证码发送成功");
        // The code typed is read from the test server's record of the last SMS sent to this
        // number.
        type(root.findViewById(R.id.ed_yzm), server.lastSmsCode("13800000112"));
        tap(root.findViewById(R.id.bt_ok));
        awaitToast("绑定成功");
        awaitStarted(SelectSexFragment.class.getName());
        SelectSexFragment sex = openFragment(SelectSexFragment.class);
        // The sex-selection step must receive Login_Type 3 from the QQ bind flow.
        assertEquals(3, sex.requireArguments().getInt("Login_Type"));
        completeRegistration(sex);
        awaitStarted(MainActivity.class.getName());
        assertEquals("qq-112", account("13800000112").getString("qq"));
    }
}
