/*
 * Checks the gate on the settle-in page. While an order is running, both join buttons are refused;
 * once the buyer's orders are finished, each button leads through its agreement page into step 1.
 * A listener and a buyer are set up, and the buyer recharges and buys a text order straight
 * through the API before the screens are opened from MineFragment.
 */
package com.pelrorix.www.ui.main.mine.settlein;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.ui.main.mine.MineFragment;
import com.pelrorix.www.ui.main.mine.SettleScreens;
import com.pelrorix.www.ui.main.mine.authentication.AuthenticationListenFragment;
import com.pelrorix.www.ui.main.mine.qualification.QualificationFragment;
import com.pelrorix.www.ui.main.mine.settlein.consulting.ConsultApplyFragment;
import com.pelrorix.www.ui.main.mine.settlein.listen.ListenApplyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mine 入驻平台 opens the settle-in page; a running order blocks applying; without one the agreement pages lead into step 1. */
@RunWith(RobolectricTestRunner.class)
public class SettleInTest extends SettleScreens {

    @Test
    public void runningOrderBlocksThenAgreementLeadsIntoTheSteps() {
        String[] waiter = listener("13800000701");
        String me = login("13800000702");
        TestServer.recharge(token(), 30);
        JSONObject order = api("/anyong-pay/videoOrder/createOrder", token(), new JSONObject().fluentPut("userId", waiter[1])
                .fluentPut("type", 1).fluentPut("productCode", "text20"));
        // A data value of true means the order went through with the 30 recharged above.
        assertEquals(Boolean.TRUE, order.getBoolean("data"));

        MineFragment mine = screen(MineFragment.class, null);
        tap(mine, R.id.rl_Platform);
        SettleinFragment settle = next(SettleinFragment.class);
        // The buttons are only tapped after the listen entry shows its join label.
        await("both entries open", () -> "立即加入".equals(text(settle.requireView(), R.id.tv_listenjoinin)));
        tap(settle, R.id.tv_listenjoinin);
        awaitToast("您有未完成的服务订单，暂时无法申请入驻平台，请完成订单后再来申请~");
        // Cleared so that the second await cannot pass on the first button's toast.
        clearToasts();
        tap(settle, R.id.tv_consultingservicejoinin);
        awaitToast("您有未完成的服务订单，暂时无法申请入驻平台，请完成订单后再来申请~");

        synchronized (server.state) {
            // The buyer's orders are set to status 3 directly in server state under its lock,
            // which lifts the block without running a service.
            server.state.rows("orders", o -> me.equals(o.getString("buyerId"))).forEach(o -> o.put("orderStatus", 3));
        }
        tap(settle, R.id.tv_consultingservicejoinin);
        ConsultApplyFragment consult = next(ConsultApplyFragment.class);
        // Submit is refused until the agreement box is ticked.
        tap(consult, R.id.bt_getinto);
        awaitToast("请同意并勾选下方协议");
        tap(consult, R.id.fl_yx);
        tap(consult, R.id.bt_getinto);
        next(QualificationFragment.class);

        // The settle-in fragment is used again after step 1 has opened, this time for the listen
        // entry.
        tap(settle, R.id.tv_listenjoinin);
        ListenApplyFragment listen = next(ListenApplyFragment.class);
        tap(listen, R.id.fl_yx);
        tap(listen, R.id.bt_getinto);
        next(AuthenticationListenFragment.class);
    }
}
