/*
 * One user posts; another likes it twice from the latest feed, with only one like stored, and
 * follows the author from the row. The dynamic must then be first in the followed feed, and first
 * in the recommended feed showing its like count of 1.
 */
package com.pelrorix.www.ui.main.question.listtopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.question.CommunityScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The latest, followed and recommended feeds; like (a second like is refused) and follow from a row. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest extends CommunityScreens {

    @Test
    public void likeAndFollowFromTheFeeds() {
        String author = other("13800000601");
        long id = post(author, "今天心情不错");
        String me = login("13800000602");

        ListNewFragment latest = screen(ListNewFragment.class, null);
        RecyclerView rows = latest.requireView().findViewById(R.id.recyclerView);
        View row = row(rows, 0);
        assertEquals("今天心情不错", text(row, R.id.tv_contont));
        tap(row.findViewById(R.id.tv_list));
        await("like count", () -> "1".equals(text(row(rows, 0), R.id.tv_list)));
        tap(row(rows, 0).findViewById(R.id.tv_list));
        awaitToast("您已点赞过该动态");
        // The refused second like leaves exactly one kudos entry for the dynamic.
        assertEquals(1, server.state.to("kudos", id).size());

        tap(row(rows, 0).findViewById(R.id.tv_del));
        await("followed", () -> "已关注".equals(text(row(rows, 0), R.id.tv_del)));
        // me holds the id as text, so it is parsed before checking the follow to the dynamic's
        // stored author.
        assertTrue(server.state.has("follow", Integer.parseInt(me), server.state.get("dynamics", id).get("userId")));

        ListFollowFragment followed = screen(ListFollowFragment.class, null);
        assertEquals("今天心情不错", text(row(followed.requireView().findViewById(R.id.recyclerView), 0), R.id.tv_contont));
        ListTopicFragment recommended = screen(ListTopicFragment.class, null);
        // The recommended feed's first row must be this dynamic and show the like just made.
        View top = row(recommended.requireView().findViewById(R.id.recyclerView), 0);
        assertEquals("今天心情不错", text(top, R.id.tv_contont));
        assertEquals("1", text(top, R.id.tv_list));
    }
}
