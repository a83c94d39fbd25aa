/*
 * Buys a consultant's service from the chat screen and checks the rules around it. The chat helper
 * opens a chat with an account and waits for its title. buyDialog waits for the order button, taps
 * it and returns the buy dialog. The tests cover paying with and without funds and the
 * free-message countdown before a forced purchase. They also cover refusals for an applicant still
 * under review and for a consultant with every service switched off.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.pelrorix.www.R;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.db.DB;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.widget.keyboard.XhsEmoticonsKeyBoard;
import com.pelrorix.www.ui.OrderScreens;
import com.pelrorix.www.ui.main.information.recharge.RechargeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Buying a text, voice or video service from the chat with a consultant, and the checks before it. */
@RunWith(RobolectricTestRunner.class)
public class BuyServiceTest extends OrderScreens {

    /**
     * The one-second idle after the title appears gives the chat time for its later loads, such as
     * the consultant's prices.
     */
    private Activity chat(JSONObject other) {
        Bundle args = new Bundle();
        args.putString("targetId", String.valueOf(id(other)));
        args.putString("title", other.getString("nickname"));
        Activity chat = open(Fragment_OtherChat.class, args);
        await(() -> shows(chat.getWindow().getDecorView(), other.getString("nickname")));
        idleFor(1000);
        return chat;
    }

    private static Dialog buyDialog(Activity chat) {
        await(() -> chat.findViewById(R.id.tv_xd).isShown()); // once the consultant's prices are in
        tap(chat.findViewById(R.id.tv_xd));
        return awaitBuyDialog();
    }

    /**
     * Requiring tv_price ensures the dialog found is the buy dialog and not another one shown
     * earlier.
     */
    private static Dialog awaitBuyDialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_price) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void buyWithAndWithoutFunds() {
        JSONObject waiter = consultant("下单顾问", true), me = user("下单用户");
        logIn(me);
        Activity chat = chat(waiter);
        Dialog buy = buyDialog(chat);
        // The dialog starts at 20 minutes for 30; one tap on plus gives 40 for 50, and minus
        // returns to 20 for 30.
        assertEquals("20", text(buy, R.id.tv_time));
        assertEquals("30", text(buy, R.id.tv_price));
        tap(buy.findViewById(R.id.tv_jia));
        assertEquals("40", text(buy, R.id.tv_time));
        assertEquals("50", text(buy, R.id.tv_price));
        tap(buy.findViewById(R.id.tv_jian));

        clearStarted();
        // With no balance, confirming goes to recharging and still leaves one order that
        // orders(me, false, 1) finds.
        tap(buy.findViewById(R.id.bt_ok));
        next(RechargeFragment.class);
        assertEquals(1, orders(me, false, 1).size());

        TestServer.recharge(me.getString("token"), 68);
        tap(buy.findViewById(R.id.bt_ok));
        awaitToast("购买成功");
        // The 68 recharged minus the 30 price leaves 38.
        assertEquals(38, Double.parseDouble(balance(me)), 0);
        JSONArray paid = orders(me, false, 2);
        assertEquals(1, paid.size());
        assertEquals(20, paid.getJSONObject(0).getIntValue("productMinute"));
        assertEquals(1, orders(waiter, true, 2).size());
    }

    @Test
    public void freeMessagesThenBuy() {
        JSONObject waiter = consultant("免费顾问", true), me = user("免费用户");
        logIn(me);
        Activity chat = chat(waiter);
        ImUtils.getInstance().loginIM(chat, (BaseActivity) chat, String.valueOf(id(me)), me.getString("yxToken"));
        try {
            await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
            XhsEmoticonsKeyBoard kb = keyboard(chat.getWindow().getDecorView());
            // The hint counts the free messages left. Each of the five sends lowers it (4, 3, 2,
            // 1), and after the last one it changes to the prompt to order.
            await(() -> "免费聊天还剩5条".contentEquals(kb.getEtChat().getHint()));
            for (int left = 4; left >= 0; left--) {
                kb.getEtChat().setText("你好" + left);
                tap(kb.getBtnSend());
                String hint = left == 0 ? "立即下单购买~" : "免费聊天还剩" + left + "条";
                await(() -> hint.contentEquals(kb.getEtChat().getHint()));
            }
            kb.getEtChat().setText("还能发吗");
            // A sixth send opens a prompt dialog; confirming it leads to the buy dialog.
            tap(kb.getBtnSend());
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok));
            Dialog buy = awaitBuyDialog();
            // Recharging exactly the 30 price is enough for the purchase.
            TestServer.recharge(me.getString("token"), 30);
            tap(buy.findViewById(R.id.bt_ok));
            awaitToast("购买成功");
            // After buying, the local table row for this consultant reads 5 in
            // chat_ordinary_user_number.
            assertEquals("5", DB.getTable("chat_ordinary_user_tablename").whereEqual("chat_orginary_other_id", String.valueOf(id(waiter)))
                    .find().get(0).get("chat_ordinary_user_number").toString());
        } finally {
            ImUtils.getInstance().loginout();
        }
    }

    @Test
    public void checksBeforeBuying() {
        JSONObject waiter = consultant("关闭顾问", true), applicant = consultant("审核中用户", false);
        // Types 1, 2 and 4 are each switched off for the consultant.
        for (int type : new int[]{1, 2, 4}) {
            call("/anyong-user/userWaiter/updateOrderPriceStatus", waiter.getString("token"), new JSONObject().fluentPut("type", type).fluentPut("status", false));
        }

        logIn(applicant);
        Activity chat = chat(waiter);
        await(() -> chat.findViewById(R.id.tv_xd).isShown());
        tap(chat.findViewById(R.id.tv_xd));
        // An account whose consultant application is still pending is refused at the order button,
        // before any dialog opens.
        awaitToast("您的入驻平台申请正在审核中，暂时无法下单~");

        logIn(user("普通用户"));
        Dialog buy = buyDialog(chat(waiter));
        // With every service switched off the price shows 0. Confirming is refused with a toast,
        // and the dialog stays open.
        assertEquals("0", text(buy, R.id.tv_price));
        tap(buy.findViewById(R.id.bt_ok));
        assertEquals("对方没有开启图文/语音/视频的开关", toast());
        assertTrue(buy.isShowing());
    }
}
