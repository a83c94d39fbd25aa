/*
 * Posts one dynamic as another user and one as the logged-in user, then opens each in the detail
 * screen and uses its tv_sd menu. The other user's dynamic is reported, and the own one is deleted
 * after a confirm dialog. Both outcomes are checked in server state.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.question.CommunityScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reporting another user's dynamic; deleting one's own dynamic after the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class ReportDeleteTest extends CommunityScreens {

    @Test
    public void reportOthersDeleteOwn() {
        String author = other("13800000681");
        long theirs = post(author, "这是一条广告");
        login("13800000682");
        long mine = post(token(), "我想删掉这条");

        DynamicDetailsFragment other = screen(DynamicDetailsFragment.class, args(theirs));
        View root = other.requireView();
        await("the dynamic", () -> shows(root.findViewById(R.id.recyclerView), "这是一条广告"));
        tap(root.findViewById(R.id.tv_sd));
        tap(dialog().findViewById(R.id.ll_report));
        awaitToast("举报成功");
        // Exactly one report must exist for that dynamic, with type 1.
        assertEquals(1, server.state.count("reports", r -> r.getLongValue("targetId") == theirs && r.getIntValue("type") == 1));

        DynamicDetailsFragment own = screen(DynamicDetailsFragment.class, args(mine));
        View page = own.requireView();
        await("my dynamic", () -> shows(page.findViewById(R.id.recyclerView), "我想删掉这条"));
        tap(page.findViewById(R.id.tv_sd));
        tap(dialog().findViewById(R.id.ll_del));
        // The confirm dialog becomes the latest dialog only after the menu's delete is tapped, so
        // the test waits for its delete button first.
        await("confirm", () -> byText(dialog().getWindow().getDecorView(), "删除") != null);
        tap(byText(dialog().getWindow().getDecorView(), "删除"));
        awaitToast("已删除");
        // The deleted dynamic is still found by get, with status 0.
        assertEquals(0, server.state.get("dynamics", mine).getIntValue("status"));
    }

    /**
     * Only "data" is set here; the detail tests in DetailTest also pass "potion".
     */
    private static Bundle args(long id) {
        Bundle b = new Bundle();
        b.putLong("data", id);
        return b;
    }
}
