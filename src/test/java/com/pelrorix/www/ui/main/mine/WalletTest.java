/*
 * Tests the consultant's evaluations, the wallet with bills and income pages, revenue and
 * withdrawal records, binding a withdrawal account and withdrawing. The consultant helper edits a
 * fresh account's server record to user type 2 with the catalogue's prices and recharges it. The
 * servedOrder helper has a buyer pay for a 20-minute text order. The consultant starts it, and the
 * server clock is moved past its length so the order ends in status 3. That gives the evaluation,
 * expense, revenue and withdrawal screens something to show. The wallet helper opens the wallet
 * for the user's type and waits until the balance shown matches the server's, two decimals. Tests
 * then drive the screens and check the server state.
 */
package com.pelrorix.www.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.ui.main.mine.myevaluate.MyEvaluateFragment;
import com.pelrorix.www.ui.main.mine.wallet.WalletFragment;
import com.pelrorix.www.ui.main.mine.wallet.bill.BillFragment;
import com.pelrorix.www.ui.main.mine.wallet.bill.ExpenditureFragment;
import com.pelrorix.www.ui.main.mine.wallet.income.TodayIncomeFragment;
import com.pelrorix.www.ui.main.mine.wallet.revenuedetails.RevenueDetailsFragment;
import com.pelrorix.www.ui.main.mine.wallet.revenuedetails.RevenueDetailsHomeFragment;
import com.pelrorix.www.ui.main.mine.wallet.revenuedetails.WithdrawalRecordFragment;
import com.pelrorix.www.ui.main.mine.wallet.withdrawalaccount.AlipayWithdrawalFragment;
import com.pelrorix.www.ui.main.mine.wallet.withdrawalaccount.WithdrawalAccountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** Evaluations, wallet and bills, revenue and withdrawal records, the withdrawal account, withdrawing. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends MineScreens {

    /** A member whose settle-in as a consultant was approved: type 2 with the catalogue's prices, and a few coins. */
    private JSONObject consultant(String phone, String nickname) {
        JSONObject a = account(phone, nickname);
        // The price list is copied through a JSON round trip, so the user's list is a separate
        // object and later edits to it leave the catalogue's entry alone.
        user(a).fluentPut("userType", 2).fluentPut("orderStatus", 1).fluentPut("orderPriceList",
                JSON.parse(server.state.cat.getJSONObject("orderPrices").getJSONArray("2").toJSONString()));
        // The recharge goes to the balance; revenue stays unset until an order is served.
        TestServer.recharge(a.getString("token"), 6);
        return a;
    }

    /** The buyer buys 20 minutes of text counselling, the consultant serves it to the end; returns the order id. */
    private int servedOrder(JSONObject buyer, JSONObject waiter) {
        // Tops up the buyer first so the order below can be paid for.
        TestServer.recharge(buyer.getString("token"), 68);
        // Type 1 with product code text20 buys the 20-minute text counselling the bills and
        // revenue rows name later.
        api(buyer.getString("token"), "/anyong-pay/videoOrder/createOrder", "userId", waiter.getString("userId"), "type", "1", "productCode", "text20");
        // Takes the first order stored for this buyer, read again below for its number, status and
        // id.
        JSONObject order = server.state.rows("orders", o -> o.getIntValue("buyerId") == buyer.getIntValue("userId")).get(0);
        api(waiter.getString("token"), "/anyong-pay/videoOrder/startOrder", "orderNo", order.getString("orderNo"));
        // Moves the server clock 21 minutes, one past the 20 bought, so the order's time has run
        // out.
        server.advanceClock(21 * 60_000L);
        // The running-order query follows the clock jump; the assertion then requires the order to
        // have reached status 3.
        api(buyer.getString("token"), "/anyong-pay/videoOrder/existRunOrder");
        assertEquals(3, order.getIntValue("orderStatus"));
        return order.getIntValue("id");
    }

    private WalletFragment wallet(JSONObject a) {
        Bundle b = new Bundle();
        // The wallet receives the user's type as its "type" argument.
        b.putInt("type", user(a).getIntValue("userType"));
        WalletFragment w = open(WalletFragment.class, b);
        // The balance is formatted with two decimals, for example 6 becomes "6.00", to match the
        // wallet's text exactly.
        String balance = String.format("%.2f", user(a).getBigDecimal("balance"));
        await("wallet", () -> balance.equals(text(w.requireView(), R.id.tv_czprice)));
        return w;
    }

    @Test
    public void h7Evaluations() {
        JSONObject waiter = consultant("13800001351", "李老师");
        JSONObject buyer = account("13800001352", "来访者");
        int order = servedOrder(buyer, waiter);
        // The buyer rates the served order through the API, so the consultant's evaluation list
        // has a row.
        api(buyer.getString("token"), "/anyong-pay/videoOrder/serviceComment", "id", String.valueOf(order), "score", "8", "comment", "很耐心，谢谢老师");
        // Switches to the consultant so the mine screen and the evaluations belong to them.
        loginAs(waiter);
        MineFragment mine = open(MineFragment.class, null);
        await("profile", () -> "李老师".equals(text(mine.requireView(), R.id.tv_user_name)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(mine.requireView().findViewById(R.id.llevaluata));
        MyEvaluateFragment evaluations = openNext(MyEvaluateFragment.class);
        View root = evaluations.requireView();
        RecyclerView list = list(root);
        // Tapping the buyer's evaluation opens the reply box at the bottom of the screen.
        tap(rowOf(awaitRow(list, "来访者")));
        type(root.findViewById(R.id.etContent), "不客气，祝你一切顺利");
        // Here tv_del sends the typed reply; the check reads it from the order's stored
        // evaluation.
        tap(root.findViewById(R.id.tv_del));
        await("reply saved", () -> "不客气，祝你一切顺利".equals(server.state.rows("evaluations",
                e -> e.getIntValue("orderId") == order).get(0).getString("replyContent")));
        // Once the reply is saved the bottom reply bar is hidden.
        await("reply shown", () -> root.findViewById(R.id.rl_buttom).getVisibility() == View.GONE);
        tap(rowOf(awaitRow(list, "来访者")));
        // A second tap on an evaluation already answered is refused with this toast.
        awaitToast("您已回复过该条评价~");
    }

    @Test
    public void h8RefreshedWalletLetsGoOfTheOldIncomePages() {
        JSONObject waiter = consultant("13800001363", "周老师");
        loginAs(waiter);
        WalletFragment w = wallet(waiter);
        // The wallet's pager first holds exactly one today-income page.
        await("the income page", () -> todayPages(w).size() == 1);
        Fragment first = todayPages(w).get(0);
        // Calling onSupportVisible again makes the wallet rebuild its pages, as on coming back to
        // the screen.
        w.onSupportVisible();
        // Waits for a page that is not the first one, showing the pages were rebuilt.
        await("the rebuilt page", () -> todayPages(w).stream().anyMatch(f -> f != first));
        // Still only one page: the old one left the fragment manager and was not kept alongside
        // the new one.
        assertEquals(1, todayPages(w).size());
    }

    /** The today-income pages the wallet's pager has in its fragment manager. */
    private static List<Fragment> todayPages(WalletFragment w) {
        // Collects only today-income pages from the wallet's child fragments, whatever other pages
        // it holds.
        return w.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TodayIncomeFragment).collect(Collectors.toList());
    }

    @Test
    public void h8WalletAndBills() {
        JSONObject waiter = consultant("13800001361", "王老师");
        JSONObject buyer = account("13800001362", "买家");
        servedOrder(buyer, waiter);
        loginAs(buyer);
        // Opens the buyer's wallet, whose balance now reflects the recharge and the purchase.
        WalletFragment w = wallet(buyer);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(w.requireView().findViewById(R.id.ll_bill));
        BillFragment bill = openNext(BillFragment.class);
        // Switches the bill screen to its expenditure tab, a separate child fragment.
        tap(bill.requireView().findViewById(R.id.fl_conversation));
        // The purchase must appear as an expense row naming the product bought.
        awaitRow(list(child(bill, ExpenditureFragment.class).requireView()), "购买图文咨询20分钟");
    }

    @Test
    public void h9h10h11BindAccountWithdrawAndRecords() {
        JSONObject waiter = consultant("13800001371", "赵老师");
        loginAs(waiter);
        WalletFragment w = wallet(waiter);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(w.requireView().findViewById(R.id.ll_Withdrawalaccount));
        WithdrawalAccountFragment accounts = openNext(WithdrawalAccountFragment.class);
        View alipay = child(accounts, AlipayWithdrawalFragment.class).requireView();
        // Submitting the account form empty is refused with a toast.
        tap(alipay.findViewById(R.id.bt_getinto));
        awaitToast("请完善信息后提交");
        type(alipay.findViewById(R.id.et_useralipay), "zhao@example.com");
        tap(alipay.findViewById(R.id.bt_getinto));
        awaitToast("绑定成功");
        // The bound account and withdraw type 1 are written to the user's server record.
        assertEquals("zhao@example.com", user(waiter).getString("account"));
        assertEquals(1, user(waiter).getIntValue("withdrawType"));

        // The wallet is reopened each time so it shows the server's current figures.
        w = wallet(waiter);
        tap(w.requireView().findViewById(R.id.tv_Applyforsettlement));
        // No order has been served yet, so the request is refused.
        awaitToast("当前余额为零，无法提现");

        // A served order gives the consultant revenue to withdraw.
        servedOrder(account("13800001372", "下单人"), waiter);
        // Reads the earned revenue after the order, formatted with two decimals as the dialog
        // shows it.
        String earned = String.format("%.2f", user(waiter).getBigDecimal("revenue"));
        w = wallet(waiter);
        tap(w.requireView().findViewById(R.id.tv_Applyforsettlement));
        // The withdrawal dialog is found by the earned amount it shows.
        Dialog withdraw = awaitDialog("¥" + earned);
        tap(withdraw.findViewById(R.id.bt_ok));
        // Confirming without ticking the agreement is refused; tapping fl_yx below ticks it.
        awaitToast("请同意并勾选协议");
        tap(withdraw.findViewById(R.id.fl_yx));
        tap(withdraw.findViewById(R.id.bt_ok));
        awaitToast("提现申请已提交，请等待平台打款");
        // A submitted withdrawal leaves the stored revenue at "0".
        assertEquals("0", user(waiter).getString("revenue"));

        RevenueDetailsHomeFragment details = open(RevenueDetailsHomeFragment.class, null);
        // Revenue details list the served order's income by product name.
        awaitRow(list(child(details, RevenueDetailsFragment.class).requireView()), "图文咨询20分钟");
        tap(details.requireView().findViewById(R.id.fl_conversation));
        // The withdrawal records tab lists the withdrawal by its amount.
        awaitRow(list(child(details, WithdrawalRecordFragment.class).requireView()), "¥" + earned);
        // Exactly one withdrawal bill is stored for the consultant, so the confirm after the
        // refused try did not submit twice.
        assertEquals(1, server.state.rows("bills", b -> "withdrawal".equals(b.get("kind"))
                && b.getIntValue("uid") == waiter.getIntValue("userId")).size());
    }

    @Test
    public void h9WithdrawalTotalAfterTheFirstWithdrawal() {
        JSONObject waiter = consultant("13800001373", "钱老师");
        // Revenue of 50 and a bound account are put straight into the server record, so the API
        // withdrawal below can go through without serving orders.
        user(waiter).fluentPut("revenue", "50").fluentPut("withdrawType", 1).fluentPut("account", "qian@example.com");
        loginAs(waiter);
        RevenueDetailsHomeFragment details = open(RevenueDetailsHomeFragment.class, null);
        tap(details.requireView().findViewById(R.id.fl_conversation));
        WithdrawalRecordFragment records = child(details, WithdrawalRecordFragment.class);
        RecyclerView list = list(records.requireView());
        // Before any withdrawal the records list shows its empty placeholder.
        await("no records", () -> byText(lay(list), "暂无提现记录") != null);
        // The withdrawal is made through the API while the screen is open, so the list only shows
        // it after a refresh.
        api(waiter.getString("token"), "/anyong-pay/withdrawalOrder/addWithdrawalOrder", "amountCny", "50");
        // onRefresh reloads the records without reopening the screen.
        records.onRefresh();
        // Waits until the total view exists and reads "¥50.00", the 50 withdrawn formatted with
        // two decimals.
        await("the total", () -> lay(list).findViewById(R.id.tv_Totalprice) != null && "¥50.00".equals(text(list, R.id.tv_Totalprice)));
    }
}
