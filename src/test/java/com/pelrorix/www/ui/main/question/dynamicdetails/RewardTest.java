/*
 * Marks the author with userType 3, posts their dynamic, and opens the latest feed as a user with
 * an empty wallet. Tapping the row's reward and confirming the price dialog first starts the
 * recharge screen. After 100 is added to the wallet, the same confirm rewards 10, and the row, the
 * dynamic's total and the balance all reflect it.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.information.recharge.RechargeFragment;
import com.pelrorix.www.ui.main.question.CommunityScreens;
import com.pelrorix.www.ui.main.question.listtopic.ListNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import server.State;

/** Rewarding a dynamic from a feed row: an empty wallet opens recharge; with coins the reward goes through. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest extends CommunityScreens {

    @Test
    public void rewardFromTheWallet() {
        String author = other("13800000641");
        // The author's user row is changed under the state's lock, as other writes to the shared
        // server state here are.
        synchronized (server.state) {
            server.state.rows("users", u -> "13800000641".equals(u.getString("phone"))).get(0).put("userType", 3);
        }
        long id = post(author, "分享一首好听的歌");
        int me = Integer.parseInt(login("13800000642"));
        ListNewFragment latest = screen(ListNewFragment.class, null);
        RecyclerView rows = latest.requireView().findViewById(R.id.recyclerView);
        assertEquals("分享一首好听的歌", text(row(rows, 0), R.id.tv_contont));

        tap(row(rows, 0).findViewById(R.id.tv_Reward));
        android.app.Dialog prices = dialog();
        RecyclerView grid = prices.findViewById(R.id.rv_contont);
        // The grid must hold three prices before confirm, so the tap acts on a loaded choice.
        await("price list", () -> grid.getAdapter().getItemCount() == 3);
        tap(prices.findViewById(R.id.btn_sure));
        // startedScreen only peeks at the started intent without opening it, so the price dialog
        // stays the one tapped next.
        await("recharge opened", () -> RechargeFragment.class.getName().equals(startedScreen()));

        synchronized (server.state) {
            State.addMoney(server.state.needUser(me), "balance", new BigDecimal(100));
        }
        tap(prices.findViewById(R.id.btn_sure));
        awaitToast("打赏成功");
        await("reward shown", () -> "10".equals(text(row(rows, 0), R.id.tv_Reward)));
        assertEquals(10, server.state.get("dynamics", id).getIntValue("totalRewardAmount"));
        // 100 credited minus the 10 reward leaves 90; compareTo is used because BigDecimal equals
        // also compares scale.
        assertEquals(0, new BigDecimal(90).compareTo(State.money(server.state.needUser(me), "balance")));
    }
}
