/*
 * Opens the send screen with type 2, checks that an empty post is refused, then posts a question
 * that must be stored with type 2. A second screen with unsent text is cancelled and the draft
 * kept, leaving one row in the local questions table with that text and the user id. A third
 * screen must restore the text.
 */
package com.pelrorix.www.ui.main.question.send;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.db.DB;
import com.pelrorix.www.db.data.DBData;
import com.pelrorix.www.ui.main.question.CommunityScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Asking a question (sent as type 2); leaving with text keeps a draft in the local table, which the next visit restores. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest extends CommunityScreens {

    @Test
    public void askAndKeepADraft() {
        String me = login("13800000621");
        Bundle args = new Bundle();
        args.putInt("type", 2);
        SendQuestionsFragment ask = screen(SendQuestionsFragment.class, args);
        tap(ask, R.id.tv_sure);
        // Empty content gets the fill-in toast and nothing is sent.
        awaitToast("请完善信息后发布");
        ((EditText) ask.requireView().findViewById(R.id.etContent)).setText("失眠了怎么办？");
        tap(ask, R.id.tv_sure);
        awaitToast("发布成功，审核通过后即可展示");
        JSONObject q = server.state.rows("dynamics", d -> "失眠了怎么办？".equals(d.getString("content"))).get(0);
        assertEquals(2, q.getIntValue("type"));

        SendQuestionsFragment next = screen(SendQuestionsFragment.class, args);
        ((EditText) next.requireView().findViewById(R.id.etContent)).setText("焦虑的时候该做什么？");
        tap(next, R.id.tv_cancel);
        // Cancelling with text raises a dialog; the wait needs it showing and holding the keep
        // button before tapping it.
        await("keep-draft dialog", () -> dialog() != null && dialog().isShowing() && byText(dialog().getWindow().getDecorView(), "保留") != null);
        tap(byText(dialog().getWindow().getDecorView(), "保留"));
        await("closed", () -> closed(next));
        List<DBData> draft = DB.getTable("questions_tablename").find();
        // Exactly one draft row must exist, holding the kept text and the id login returned.
        assertEquals(1, draft.size());
        assertEquals("焦虑的时候该做什么？", draft.get(0).get("questions_contont"));
        assertEquals(me, draft.get(0).get("questions_userid"));

        SendQuestionsFragment again = screen(SendQuestionsFragment.class, args);
        EditText restored = again.requireView().findViewById(R.id.etContent);
        await("draft restored", () -> "焦虑的时候该做什么？".equals(restored.getText().toString()));
    }
}
