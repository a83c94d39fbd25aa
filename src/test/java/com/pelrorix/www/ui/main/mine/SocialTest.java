/*
 * Tests the follow, fans, Q&A and blacklist screens of the mine section. Each test creates users
 * with login, the last login being the user the screens act for. It sets up the relation directly
 * through api calls, opens the screen and taps the row's button. It then checks server.state for
 * the relation being gone, since the screens answer asynchronously. The Q&A test instead checks
 * that tapping an answer starts the details screen for the question it answered.
 */
package com.pelrorix.www.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.blacklist.BlackListFragment;
import com.pelrorix.www.ui.main.mine.myattention.MyAttentionFragment;
import com.pelrorix.www.ui.main.mine.myattention.conversation.FollowConversationFragment;
import com.pelrorix.www.ui.main.mine.myattention.user.FollowUserFragment;
import com.pelrorix.www.ui.main.mine.myfans.MyFansFragment;
import com.pelrorix.www.ui.main.mine.myqa.MyQaFragment;
import com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails.DynamicDetailsDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My follows, my fans, my Q&A, the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest extends MineScreens {

    @Test
    public void h3MyFollows() {
        JSONObject other = login("13800001311", "被关注者");
        JSONObject me = login("13800001312", "关注者");
        // The user follow and the topic follow are made through the API, so both tabs of the
        // follows screen have a row to act on.
        api(me.getString("token"), "/anyong-user/concern/addConcern", "userId", other.getString("userId"));
        // Topic id 6 is expected to be listed under the name the topic tab waits for below.
        api(me.getString("token"), "/anyong-user/topic/addTopicConcern", "id", "6", "type", "1");
        MyAttentionFragment follows = open(MyAttentionFragment.class, null);
        RecyclerView users = list(child(follows, FollowUserFragment.class).requireView());
        // The unfollow button is looked up inside the row holding the followed user's name, so the
        // tap acts on that user only.
        View row = rowOf(awaitRow(users, "被关注者"));
        tap(row.findViewById(R.id.tv_fllow));
        // The unfollow is checked in the server state, and awaited because the request finishes
        // after the tap returns.
        await("unfollowed", () -> !server.state.has("follow", me.get("userId"), other.get("userId")));
        // Switching to the topics tab; its list lives in a separate child fragment, found with
        // child.
        tap(follows.requireView().findViewById(R.id.fl_conversation));
        RecyclerView topics = list(child(follows, FollowConversationFragment.class).requireView());
        tap(rowOf(awaitRow(topics, "失眠互助")).findViewById(R.id.tv_fllow));
        // Success means the follow of topic 6 is gone from the server state.
        await("topic unfollowed", () -> !server.state.has("topic", me.get("userId"), 6));
    }

    @Test
    public void h4MyFans() {
        JSONObject me = login("13800001321", "有粉丝的人");
        JSONObject fan = login("13800001322", "粉丝甲");
        api(fan.getString("token"), "/anyong-user/concern/addConcern", "userId", me.getString("userId"));
        // Logs in again as the first user, since the fan's login made the fan current; the fans
        // screen must list the first user's fans.
        login("13800001321", "有粉丝的人");
        MyFansFragment fans = open(MyFansFragment.class, null);
        RecyclerView list = list(fans.requireView());
        tap(rowOf(awaitRow(list, "粉丝甲")).findViewById(R.id.tv_del));
        awaitToast("移除成功");
        // The removal is already stored when the toast shows, so this check needs no wait.
        assertFalse(server.state.has("follow", fan.get("userId"), me.get("userId")));
        // The removed fan's row must also leave the list, not only the server state.
        await("row gone", () -> byText(lay(list), "粉丝甲") == null);
    }

    @Test
    public void h6MyQa() {
        JSONObject asker = login("13800001331", "提问者");
        JSONObject me = login("13800001332", "回答者");
        // Type 2 posts a question; its id is not taken from this call but looked up below by
        // content.
        api(asker.getString("token"), "/anyong-user/dynamic/addDynamic", "content", "晚上总是睡不着怎么办？", "type", "2");
        // Finds the new question in the server's dynamics rows by its text, since the content is
        // unique to this test.
        int question = server.state.rows("dynamics", d -> "晚上总是睡不着怎么办？".equals(d.getString("content"))).get(0).getIntValue("id");
        api(me.getString("token"), "/anyong-user/dynamicComment/addDynamicComment", "dynamicId", String.valueOf(question),
                "content", "睡前别看手机", "type", "0");
        MineFragment mine = open(MineFragment.class, null);
        await("profile", () -> "回答者".equals(text(mine.requireView(), R.id.tv_user_name)));
        // Forgets earlier started activities, so openNext and getNextStartedActivity see only
        // those the taps below start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(mine.requireView().findViewById(R.id.llqa));
        MyQaFragment qa = openNext(MyQaFragment.class);
        RecyclerView list = list(qa.requireView());
        // Both the question and the user's answer are expected in the Q&A list.
        awaitRow(list, "晚上总是睡不着怎么办？");
        tap(rowOf(awaitRow(list, "睡前别看手机")));
        // Tapping the answer row starts the host activity instead of swapping fragments in place.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailsDialogFragment.class.getName(), detail.getStringExtra(PuppetFragmentContainerActivity.EXTRA_FRAGMENT));
        // The details screen gets the answered question's id as the long "data" argument, so an
        // answer opens its question.
        assertEquals(question, detail.getBundleExtra(PuppetFragmentContainerActivity.EXTRA_ARGUMENTS).getLong("data"));
    }

    @Test
    public void h13Blacklist() {
        JSONObject other = login("13800001341", "被拉黑的人");
        JSONObject me = login("13800001342", "拉黑者");
        // The user is blocked through the API, so the blacklist screen has a row to remove.
        api(me.getString("token"), "/anyong-user/blacklist/addBlacklist", "userId", other.getString("userId"));
        BlackListFragment black = open(BlackListFragment.class, null);
        RecyclerView list = list(black.requireView());
        tap(rowOf(awaitRow(list, "被拉黑的人")).findViewById(R.id.tv_del));
        awaitToast("已移除黑名单");
        // The block row is gone from the server state once the removal toast shows.
        assertFalse(server.state.has("black", me.get("userId"), other.get("userId")));
    }
}
