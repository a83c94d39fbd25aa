/*
 * Registers one new number through the sex screen, then the birthday and area pickers, then 进入,
 * and checks the account the server stored. The pickers' default values are accepted with OK.
 * Female is stored as sex 0. The prefilled nickname, the default birthday and the shown area must
 * all reach the server's record.
 */
package com.pelrorix.www.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.login.mproveinformation.ImproveInformationFragment;
import com.pelrorix.www.ui.login.mproveinformation.SelectSexFragment;
import com.pelrorix.www.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user's registration: sex, then birthday and area, then 进入. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends Screens {

    @Test
    public void newUserRegisters() {
        smsLogin(openLogin(0), "13800000121");
        awaitStarted(SelectSexFragment.class.getName());
        SelectSexFragment sex = openFragment(SelectSexFragment.class);
        // Choosing female is what makes the stored sex 0 below.
        tap(sex.requireView().findViewById(R.id.ll_female));
        awaitStarted(ImproveInformationFragment.class.getName());
        ImproveInformationFragment info = openFragment(ImproveInformationFragment.class);
        View root = info.requireView();
        // The nickname field is prefilled; the same text must reach the server.
        String nickname = ((TextView) root.findViewById(R.id.tv_userNick)).getText().toString();
        assertFalse(nickname.isEmpty());

        tap(root.findViewById(R.id.tv_userAge));
        // OK accepts the picker's default, which the server records as 1997-06-15.
        tap(dialog(), R.id.bt_ok);
        tap(root.findViewById(R.id.tv_userAddr));
        tap(dialog(), R.id.bt_ok);
        String area = ((TextView) root.findViewById(R.id.tv_userAddr)).getText().toString();
        tap(root.findViewById(R.id.bt_getinto));
        awaitStarted(MainActivity.class.getName());

        JSONObject user = account("13800000121");
        assertNotNull(user);
        assertEquals(0, user.getIntValue("sex"));
        assertEquals(nickname, user.getString("nickname"));
        assertEquals("1997-06-15", user.getString("birthday"));
        // The screen joins area parts with "·" and the server stores them with "/", so for example
        // "A·B" must be stored as "A/B".
        assertEquals(area.replace("·", "/"), user.getString("area"));
        assertEquals(1, store().getInt("ApploginStatus", 0));
        assertEquals(user.getString("userId"), store().getString("userid", ""));
    }
}
