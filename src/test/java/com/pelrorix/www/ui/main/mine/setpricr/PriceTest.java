/*
 * Checks that a listener's prices and service switches on SetPriceFragment decide what buyers see
 * and can order. The first test reaches the screen from MineFragment and waits for the stored
 * price of 10. It shows that an empty price is refused, saves 15 and switches voice off, then
 * searches for the listener as another user and tries to order voice20. The second test opens the
 * screen directly and checks that a typed 5000 is stored as 2000.
 */
package com.pelrorix.www.ui.main.mine.setpricr;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.MineFragment;
import com.pelrorix.www.ui.main.mine.SettleScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An approved listener sets prices (all needed) and switches a service off; a buyer finds the listener, pays the new price, can't order the closed service. */
@RunWith(RobolectricTestRunner.class)
public class PriceTest extends SettleScreens {

    @Test
    public void pricesAndSwitchesGovernWhatBuyersOrder() {
        String[] w = listener("13800000741");
        loginAs(w[0], w[1]);
        MineFragment mine = screen(MineFragment.class, null);
        await("waiter entries", () -> mine.requireView().findViewById(R.id.rl_setprice).isShown());
        tap(mine, R.id.rl_setprice);
        SetPriceFragment price = next(SetPriceFragment.class);
        EditText txt20 = price.requireView().findViewById(R.id.et_txt20);
        // Editing starts only once the current price of 10 has been loaded into the field.
        await("current prices", () -> "10".equals(txt20.getText().toString()));
        txt20.setText("");
        tap(price, R.id.bt_getinto);
        awaitToast("请完善所有价格后重试");
        txt20.setText("15");
        tap(price, R.id.bt_getinto);
        awaitToast("设置成功");
        // The switch acts at once with its own toast. The later save keeps the service off, as the
        // order attempt below confirms.
        tap(price, R.id.voice_switch);
        awaitToast("关闭成功，用户不可以购买该服务");
        tap(price, R.id.et_txt40);
        tap(price, R.id.bt_getinto);
        awaitToast("设置成功");

        String buyer = other("13800000742");
        // A search for the listener's id, the second element of the pair, finds exactly that
        // listener.
        JSONArray found = api("/anyong-user/home/getSearch", buyer, new JSONObject().fluentPut("content", w[1]))
                .getJSONObject("data").getJSONArray("list");
        assertEquals(1, found.size());
        // The first price group and its first entry hold the 15 saved for et_txt20.
        JSONObject text = found.getJSONObject(0).getJSONArray("orderPriceList").getJSONObject(0);
        assertEquals("15", text.getJSONArray("priceList").getJSONObject(0).getString("price"));
        // Ordering voice20 as type 2 is refused with the message for a closed service.
        assertEquals("对方已关闭该服务", api("/anyong-pay/videoOrder/createOrder", buyer, new JSONObject().fluentPut("userId", w[1])
                .fluentPut("type", 2).fluentPut("productCode", "voice20")).getString("message"));
    }

    @Test
    public void priceTypedAboveTheLimitIsClampedOnSubmit() {
        String[] w = listener("13800000743");
        loginAs(w[0], w[1]);
        SetPriceFragment price = screen(SetPriceFragment.class, null);
        EditText txt20 = price.requireView().findViewById(R.id.et_txt20);
        await("current prices", () -> "10".equals(txt20.getText().toString()));
        tap(price, R.id.et_txt20);
        // 5000 is over the limit, and after submit the server holds 2000 as the first price.
        txt20.setText("5000");
        tap(price, R.id.bt_getinto);
        awaitToast("设置成功");
        synchronized (server.state) {
            assertEquals("2000", server.state.user(w[1]).getJSONArray("orderPriceList").getJSONObject(0)
                    .getJSONArray("priceList").getJSONObject(0).getString("price"));
        }
    }
}
