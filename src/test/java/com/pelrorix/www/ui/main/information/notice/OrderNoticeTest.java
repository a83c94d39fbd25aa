/*
 * Checks order and purchase notices for a buyer and a consultant. The setup goes through the
 * server API: a paid recharge makes a purchase notice, and buying the consultant's text service
 * makes order notices. The buyer's notice screen must show one unread in each category. Opening
 * each list clears that category's count, while the consultant's order count stays at 1.
 */
package com.pelrorix.www.ui.main.information.notice;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.information.NoticeScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A recharge paid by Alipay makes a purchase notice, buying a consultant's service makes order notices on both sides; each list shows them and reading clears its count. */
@RunWith(RobolectricTestRunner.class)
public class OrderNoticeTest extends NoticeScreens {

    @Test
    public void orderAndPurchaseNotices() {
        JSONObject me = account("13800000931"), consultant = account("13800000932");
        becomeConsultant(consultant);
        String t = me.getString("token");
        // Creates a recharge order for product p68 with payType 1 and keeps its order number for
        // the notify call.
        String no = api("/anyong-pay/pay/createOrder", t, new JSONObject().fluentPut("code", "p68").fluentPut("payType", 1))
                .getJSONObject("data").getString("orderNo");
        // Posting to the notify endpoint completes the recharge; the 68 in the later texts comes
        // from it.
        api("/payNotify/" + no, null, new JSONObject());
        // Buys the consultant's text20 service; the server answers data true on success.
        assertEquals(Boolean.TRUE, api("/anyong-pay/videoOrder/createOrder", t, new JSONObject().fluentPut("userId", id(consultant))
                .fluentPut("type", 1).fluentPut("productCode", "text20")).getBoolean("data"));
        // The purchase alone gives the consultant one unread order notice.
        assertEquals(1, unread(id(consultant), "order"));

        use(me);
        NoticeFragment notices = screen(NoticeFragment.class, null);
        RecyclerView categories = notices.requireView().findViewById(R.id.recyclerView);
        await("categories", () -> shows(categories, "您已成功充值68币") && shows(categories, "您已成功购买图文咨询20分钟"));
        assertEquals("1", badge(categories, "订单通知", R.id.txt_noread));
        assertEquals("1", badge(categories, "购买通知", R.id.txt_noread));

        tap(row(categories, "订单通知"));
        OrderNotificationFragment orders = next(OrderNotificationFragment.class);
        await("order notice", () -> shows(orders.requireView(), "下单成功") && shows(orders.requireView(), "您已成功购买图文咨询20分钟"));
        await("orders read", () -> unread(id(me), "order") == 0);

        tap(row(categories, "购买通知"));
        PurchaseNoticeFragment purchases = next(PurchaseNoticeFragment.class);
        await("purchase notice", () -> shows(purchases.requireView(), "支付宝支付") && shows(purchases.requireView(), "68"));
        await("purchases read", () -> unread(id(me), "payment") == 0);

        // A manual refresh reloads the categories so the cleared counts can show.
        notices.onRefresh();
        await("counts cleared", () -> "".equals(badge(categories, "订单通知", R.id.txt_noread)) && "".equals(badge(categories, "购买通知", R.id.txt_noread)));
        // Reading is per account: the buyer's reads leave the consultant's order notice unread.
        assertEquals(1, unread(id(consultant), "order"));
    }

}
