/*
 * A listener account logs in and opens the Mine page. Its order switch is turned off, then on
 * again. Each tap is checked by its toast and by the user's orderStatus on the server: 0 after the
 * first tap, 1 after the second.
 */
package com.pelrorix.www.ui.main.mine;

import static org.junit.Assert.assertEquals;

import com.pelrorix.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the Mine page a listener switches taking orders off (resting) and on again. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSwitchTest extends SettleScreens {

    @Test
    public void restingAndBackOnline() {
        String[] w = listener("13800000771");
        loginAs(w[0], w[1]);
        MineFragment mine = screen(MineFragment.class, null);
        // Waits for both this account's id and the price row, so the page has loaded with the
        // listener's data before the switch is tapped.
        await("this waiter's page", () -> ("ID：" + w[1]).equals(text(mine.requireView(), R.id.tv_userid))
                && mine.requireView().findViewById(R.id.rl_setprice).isShown());
        tap(mine, R.id.ivSwitchOn);
        awaitToast("成功关闭，您将处于休息中不会被推荐");
        // The user row is read while holding the lock on server.state.
        synchronized (server.state) {
            assertEquals(0, server.state.user(w[1]).getIntValue("orderStatus"));
        }
        tap(mine, R.id.ivSwitchOn);
        awaitToast("成功开启，您将接到更多的新订单");
        synchronized (server.state) {
            assertEquals(1, server.state.user(w[1]).getIntValue("orderStatus"));
        }
    }
}
