/*
 * Runs the buyer's order and payment flows through the real screens against the test server:
 * recharge, the five tabs of the order home with pay and cancel, a refund of a paid order, and
 * rating a finished one. PayProvider.userPays is a static switch that decides whether a payment
 * goes through; tests set it, and unpaid resets it after each test. Helpers find a screen's
 * RecyclerView, count the rows of its BaseQuickAdapter and lay it out so that its first row
 * exists. Order state is checked both on screen and through orders and call against the server.
 */
package com.pelrorix.www.ui.main.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrorix.wechatsdkhelper.PayProvider;
import com.pelrorix.www.R;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.ui.OrderScreens;
import com.pelrorix.www.ui.main.information.recharge.RechargeFragment;
import com.pelrorix.www.ui.main.mine.order.all.AllFragment;
import com.pelrorix.www.ui.main.mine.order.close.CloseFragment;
import com.pelrorix.www.ui.main.mine.order.completed.CompletedFragment;
import com.pelrorix.www.ui.main.mine.order.finish.FinishFragment;
import com.pelrorix.www.ui.main.mine.order.paid.PaidFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rating, recharge, my orders in five tabs and a detail, paying or cancelling a pending order, a refund, through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends OrderScreens {

    /**
     * Runs after every test, so a test that sets userPays to true cannot leave the next one
     * starting from a paid state, which rechargeUnpaidThenPaid relies on.
     */
    @After
    public void unpaid() {
        PayProvider.userPays = false;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * Returns false while the adapter is not a BaseQuickAdapter, so await keeps polling until the
     * loaded adapter holds exactly n items.
     */
    private static boolean rows(Activity a, int n) {
        RecyclerView rv = list(a);
        return rv.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == n;
    }

    /** The first row of the list, laid out as the screen shows it. */
    private static View first(Activity a) {
        return first(list(a));
    }

    /**
     * If the list has no child views yet, it is measured and laid out at a fixed 1080 by 1920
     * pixels so that rows get bound. Without this step, getChildAt(0) would return null even with
     * data loaded. An empty adapter still yields null.
     */
    private static View first(RecyclerView rv) {
        if (rv.getChildCount() == 0) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        return rv.getChildAt(0);
    }

    @Test
    public void rechargeUnpaidThenPaid() {
        JSONObject me = user("充值用户");
        logIn(me);
        Activity recharge = open(RechargeFragment.class, null);
        // The pay button is tapped only after the amount list has items.
        await(() -> count(recharge.findViewById(R.id.rv_contont)) > 0);
        tap(recharge.findViewById(R.id.tv_pay));
        // userPays is still false here, so the payment fails and the balance stays 0.
        awaitToast("支付失败");
        assertEquals(0, Double.parseDouble(balance(me)), 0);

        PayProvider.userPays = true;
        // The payment method is switched before paying again. With userPays now true the balance
        // reads 6.
        tap(recharge.findViewById(R.id.rb_zfb));
        tap(recharge.findViewById(R.id.tv_pay));
        awaitToast("支付成功");
        assertEquals(6, Double.parseDouble(balance(me)), 0);
    }

    /**
     * A list with no adapter counts as zero rows.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The page a tab of 我的订单 shows, after tapping the tab. */
    private static Fragment tab(Activity home, int tabId, Class<? extends Fragment> page) {
        tap(home.findViewById(tabId));
        // Tab pages sit inside other fragments, so the search walks child fragment managers too.
        // The page's class name is the failure message.
        Fragment f = find(((FragmentActivity) home).getSupportFragmentManager(), page);
        assertTrue(page.getSimpleName(), f != null && f.isVisible());
        return f;
    }

    /**
     * Depth first: each fragment is checked and then its children, and the first match in list
     * order is returned. Returns null when none matches.
     */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = cls.isInstance(f) ? f : find(f.getChildFragmentManager(), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int size(Fragment page) {
        RecyclerView rv = page.requireView().findViewById(R.id.recyclerView);
        // Returns -1 before a BaseQuickAdapter is set, so a wait for 0 rows cannot pass before the
        // tab has loaded.
        return rv.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() : -1;
    }

    private static View first(Fragment page) {
        return first((RecyclerView) page.requireView().findViewById(R.id.recyclerView));
    }

    @Test
    public void ordersInTabsPayAndCancel() {
        JSONObject waiter = consultant("订单顾问", true), me = user("订单用户");
        // With no balance each buy returns false, yet both orders exist as pending: two rows in
        // the all and paid tabs, and two orders of status 1.
        assertFalse(buy(me, waiter, 2, "voice20"));
        assertFalse(buy(me, waiter, 1, "text20"));
        logIn(me);
        Activity home = open(OrderHomeFragment.class, null);
        Fragment all = tab(home, R.id.fl_all, AllFragment.class);
        await(() -> size(all) == 2);
        Fragment paid = tab(home, R.id.fl_paid, PaidFragment.class);
        await(() -> size(paid) == 2);
        assertTrue(shows(first(paid), waiter.getString("nickname")));

        // Clears the started screens so next waits for the one this tap opens.
        clearStarted();
        tap(first(paid).findViewById(R.id.tv_paidpay));
        // Paying without balance leads to recharge and leaves both orders pending.
        next(RechargeFragment.class);
        assertEquals(2, orders(me, false, 1).size());

        // After a recharge of 68 the same button pays the first order, leaving one pending row.
        // That row is then cancelled.
        TestServer.recharge(me.getString("token"), 68);
        tap(first(paid).findViewById(R.id.tv_paidpay));
        awaitToast("订单支付成功");
        await(() -> size(paid) == 1);
        tap(first(paid).findViewById(R.id.tv_cancel));
        awaitToast("订单已取消");
        // The consultant now has one order of status 2, the paid one.
        assertEquals(1, orders(waiter, true, 2).size());

        // Expected split: the paid order in the running tab, the cancelled one in the closed tab,
        // and none finished.
        Fragment running = tab(home, R.id.fl_completed, CompletedFragment.class);
        await(() -> size(running) == 1);
        Fragment closed = tab(home, R.id.fl_close, CloseFragment.class);
        await(() -> size(closed) == 1);
        Fragment finished = tab(home, R.id.fl_finish, FinishFragment.class);
        await(() -> size(finished) == 0);

        clearStarted();
        tap(first(running));
        Activity info = next(CompleteInfoFragment.class);
        assertTrue(shows(info.getWindow().getDecorView(), waiter.getString("nickname")));
    }

    @Test
    public void refundUnservedOrder() {
        JSONObject waiter = consultant("退款顾问", true), me = user("退款用户");
        TestServer.recharge(me.getString("token"), 68);
        assertTrue(buy(me, waiter, 2, "voice20"));
        // Moves the server clock 49 hours past the purchase before the refund is requested.
        server.advanceClock(49 * 3600_000L);
        logIn(me);
        Activity running = open(CompletedFragment.class, null);
        await(() -> rows(running, 1));
        tap(first(running).findViewById(R.id.tv_completrefund));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(shows(ask.getWindow().getDecorView(), "您确认要申请退款吗？"));
        tap(exact(ask.getWindow().getDecorView(), "确认"));
        awaitToast("订单已申请退款");
        // The screen's row is set to status 7, while the server's record, fetched with filter 4,
        // reads 8. The balance returns to the full 68.
        assertEquals(7, ((OrderBean.ResultBean) ((BaseQuickAdapter<?, ?>) list(running).getAdapter()).getData().get(0)).getOrderStatus());
        assertEquals(8, orders(me, false, 4).getJSONObject(0).getIntValue("orderStatus"));
        assertEquals(68, Double.parseDouble(balance(me)), 0);
    }

    @Test
    public void rateFinishedService() {
        JSONObject waiter = consultant("评价顾问", true), me = user("评价用户");
        finishedTextOrder(me, waiter);
        // The finished order is listed once under status 3.
        assertEquals(1, orders(me, false, 3).size());

        logIn(me);
        Activity all = open(AllFragment.class, null);
        await(() -> rows(all, 1));
        tap(first(all).findViewById(R.id.tv_finish_right));
        Dialog rate = ShadowDialog.getLatestDialog();
        tap(rate.findViewById(R.id.bt_ok));
        // An empty comment is refused at once, so the toast is read directly instead of awaited.
        assertEquals("请完善信息后提交", toast());
        ((EditText) rate.findViewById(R.id.etContent)).setText("很耐心，谢谢");
        tap(rate.findViewById(R.id.bt_ok));
        awaitToast("订单已评价");
        // Rating moves the order to status 12. The newest comment carries the text and a score of
        // 10, since the bar was never touched.
        assertEquals(12, orders(me, false, 3).getJSONObject(0).getIntValue("orderStatus"));
        JSONObject evaluation = lastEvaluation(me, waiter);
        assertEquals("很耐心，谢谢", evaluation.getString("comment"));
        assertEquals(10, evaluation.getDoubleValue("score"), 0);
    }

    @Test
    public void closedDialogsRatingNotSent() {
        JSONObject waiter = consultant("评分顾问", true), me = user("评分用户");
        finishedTextOrder(me, waiter);
        logIn(me);
        Activity done = open(FinishFragment.class, null);
        await(() -> rows(done, 1));
        tap(first(done).findViewById(R.id.tv_finish_right));
        View bar = ShadowDialog.getLatestDialog().findViewById(R.id.rb);
        // A single ACTION_UP at 30% of the bar's width touches the first dialog's rating, and that
        // dialog is then closed without submitting.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() * 0.3f, 1, 0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.im_close));
        // The reopened dialog is submitted with a score of 10, so the touch made in the closed
        // dialog is not carried over.
        tap(first(done).findViewById(R.id.tv_finish_right));
        Dialog rate = ShadowDialog.getLatestDialog();
        ((EditText) rate.findViewById(R.id.etContent)).setText("很好");
        tap(rate.findViewById(R.id.bt_ok));
        awaitToast("订单已评价");
        JSONObject evaluation = lastEvaluation(me, waiter);
        assertEquals(10, evaluation.getDoubleValue("score"), 0);
    }

    /** A text order bought, started and run past its 20 minutes. */
    private void finishedTextOrder(JSONObject me, JSONObject waiter) {
        // Recharging 30 lets the text20 purchase succeed. The order is then found among status-2
        // orders and started as type 1.
        TestServer.recharge(me.getString("token"), 30);
        assertTrue(buy(me, waiter, 1, "text20"));
        String no = orders(me, false, 2).getJSONObject(0).getString("orderNo");
        call("/anyong-pay/videoOrder/startOrder", me.getString("token"), new JSONObject().fluentPut("orderNo", no).fluentPut("orderType", 1));
        // 21 minutes of server time carry the order past its 20 minutes.
        server.advanceClock(21 * 60_000L);
    }

    private JSONObject lastEvaluation(JSONObject me, JSONObject waiter) {
        // Reads the first entry of the consultant's comment list, using the buyer's token.
        return call("/anyong-pay/videoOrder/getServiceCommentList?userId=" + id(waiter), me.getString("token"), new JSONObject())
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
    }
}
