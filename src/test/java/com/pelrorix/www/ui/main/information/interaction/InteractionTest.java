/*
 * Robolectric test in which a second account likes, comments on and rewards the user's dynamic and
 * follows the user, all through the API. It then checks the server's unread count, the 互动 badge,
 * the list entries, marking them read, and opening the dynamic from an entry.
 */
package com.pelrorix.www.ui.main.information.interaction;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.ui.main.information.InformationFragment;
import com.pelrorix.www.ui.main.information.NoticeScreens;
import com.pelrorix.www.ui.main.question.dynamicdetails.DynamicDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A second account likes, comments, rewards the user's dynamic and follows the user; the 互动 tab lists it and clears its count. */
@RunWith(RobolectricTestRunner.class)
public class InteractionTest extends NoticeScreens {

    @Test
    public void likesCommentsFollowsAndRewards() {
        JSONObject me = account("13800000901"), other = account("13800000902");
        // All four actions target this dynamic or its author, so each one creates an interactive
        // notice for the first account.
        long dynamic = post(me.getString("token"), "今天终于睡了个好觉");
        String t = other.getString("token");
        api("/anyong-user/dynamic/addDynamicKudos", t, new JSONObject().fluentPut("id", dynamic).fluentPut("type", 1));
        api("/anyong-user/dynamicComment/addDynamicComment", t, new JSONObject().fluentPut("dynamicId", dynamic).fluentPut("content", "真替你高兴"));
        api("/anyong-user/concern/addConcern", t, new JSONObject().fluentPut("userId", id(me)));
        // The recharge comes first so that the reward code "r1" can be paid for.
        TestServer.recharge(t, 30);
        api("/anyong-pay/dynamicReward/addDynamicReward", t, new JSONObject().fluentPut("dynamicId", dynamic).fluentPut("code", "r1"));
        // Four unread notices are already on the server before the app opens, which the badge
        // below must reflect.
        assertEquals(4, unread(id(me), "interactive"));

        use(me);
        InformationFragment info = screen(InformationFragment.class, null);
        View root = info.requireView();
        await("interaction count", () -> "4".equals(badge(root, R.id.txt_noread_interaction)));

        // Opening the tab shows InteractionFragment as a child, and listing the entries marks them
        // read on the server.
        tap(info, R.id.fl_interaction);
        RecyclerView list = child(info, InteractionFragment.class).requireView().findViewById(R.id.recyclerView);
        await("interactions", () -> shows(list, "用户0902 赞了你的动态") && shows(list, "用户0902 评论了你的动态：真替你高兴")
                && shows(list, "用户0902 关注了你") && shows(list, "用户0902 打赏了你的动态 10币") && shows(list, "收到打赏"));
        await("read", () -> unread(id(me), "interactive") == 0);
        // badge returns an empty string once the badge is hidden, so an empty result means the
        // count was cleared.
        await("count cleared", () -> badge(root, R.id.txt_noread_interaction).isEmpty());

        // The row is found by its text, and the row's "more" view opens the liked dynamic's
        // detail.
        View liked = row(list, "用户0902 赞了你的动态");
        tap(liked.findViewById(R.id.tv_more));
        DynamicDetailsFragment detail = next(DynamicDetailsFragment.class);
        await("the dynamic", () -> shows(detail.requireView().findViewById(R.id.recyclerView), "今天终于睡了个好觉"));
    }
}
