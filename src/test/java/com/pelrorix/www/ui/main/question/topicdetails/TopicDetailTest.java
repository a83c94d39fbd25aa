/*
 * Drives one topic screen end to end against the test server. Another user posts a dynamic
 * labelled with topic 5, then a second user logs in and opens TopicDetailsFragment for that topic.
 * The test checks the title and the feed, follows the topic and sees the server record the follow,
 * and likes the post from the embedded ListTopicDetailFragment. A second tap on the same row must
 * bring up the already-liked toast instead of a second like.
 */
package com.pelrorix.www.ui.main.question.topicdetails;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.question.CommunityScreens;
import com.pelrorix.www.ui.main.question.conversation.ListTopicDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A topic's detail: its dynamics in the tabs, following the topic, a like from its feed. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest extends CommunityScreens {

    @Test
    public void topicFeedsAndFollow() {
        String author = other("13800000671");
        api("/anyong-user/dynamic/addDynamic", author, new com.alibaba.fastjson.JSONObject().fluentPut("content", "职场新人怎么减压")
                .fluentPut("labelList", new com.alibaba.fastjson.JSONArray().fluentAdd(5)));
        // The post's id is read back from the server's dynamics rows by its content, so the last
        // check can look up the kudos recorded for it.
        long id = server.state.rows("dynamics", d -> "职场新人怎么减压".equals(d.getString("content"))).get(0).getLongValue("id");
        int me = Integer.parseInt(login("13800000672"));
        Bundle args = new Bundle();
        // Topic 5 is the label the post was created with, which is why the post must appear in
        // this topic's feed.
        args.putInt("data", 5);
        TopicDetailsFragment topic = screen(TopicDetailsFragment.class, args);
        View root = topic.requireView();
        await("topic title", () -> "职场那些事".equals(text(root, R.id.tv_titles)));
        await("topic feed", () -> shows(root, "职场新人怎么减压"));

        tap(root.findViewById(R.id.tv_del));
        await("followed", () -> "已关注".equals(text(root, R.id.tv_del)));
        assertEquals(true, server.state.has("topic", me, 5));

        ListTopicDetailFragment recommended = null;
        for (Fragment f : topic.getChildFragmentManager().getFragments()) {
            if (f instanceof ListTopicDetailFragment) {
                recommended = (ListTopicDetailFragment) f;
            }
        }
        RecyclerView rows = recommended.requireView().findViewById(R.id.recyclerView);
        int position = 0;
        assertEquals("职场新人怎么减压", text(row(rows, position), R.id.tv_contont));
        tap(row(rows, position).findViewById(R.id.tv_list));
        await("like", () -> "1".equals(text(row(rows, position), R.id.tv_list)));
        assertEquals(true, server.state.to("kudos", id).contains(me));
        tap(row(rows, position).findViewById(R.id.tv_list));
        awaitToast("您已点赞过该动态");
    }
}
