/*
 * Logs in a fresh user and opens the topics list. It follows the first topic from its row and
 * checks that the server recorded exactly one followed topic for that user. It then taps the same
 * row and checks that the topic detail shows the row's title and the followed state.
 */
package com.pelrorix.www.ui.main.question.conversation;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.question.CommunityScreens;
import com.pelrorix.www.ui.main.question.topicdetails.TopicDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The topics list: follow a topic from its row, open its detail. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest extends CommunityScreens {

    @Test
    public void followATopicAndOpenIt() {
        int me = Integer.parseInt(login("13800000661"));
        ConversationFragment topics = screen(ConversationFragment.class, null);
        RecyclerView rows = topics.requireView().findViewById(R.id.recyclerView);
        View row = row(rows, 0);
        String title = text(row, R.id.tv_title);
        assertEquals("关注", text(row, R.id.tv_del));
        tap(row.findViewById(R.id.tv_del));
        // The wait reads row 0 again instead of reusing the earlier view, because the list can
        // rebind its rows after the follow changes the label.
        await("followed", () -> "已关注".equals(text(row(rows, 0), R.id.tv_del)));
        assertEquals(1, server.state.from("topic", me).size());

        tap(row(rows, 0));
        TopicDetailsFragment detail = next(TopicDetailsFragment.class);
        await("topic title", () -> title.equals(text(detail.requireView(), R.id.tv_titles)));
        assertEquals("已关注", text(detail.requireView(), R.id.tv_del));
    }
}
