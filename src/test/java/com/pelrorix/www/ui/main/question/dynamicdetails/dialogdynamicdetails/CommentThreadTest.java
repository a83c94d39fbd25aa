/*
 * Opens a comment's thread dialog directly, with the dynamic id in "data" and the comment id in
 * "id". The first test seeds a comment and the author's reply, then likes the comment twice and
 * replies as the logged-in user. The second gives the user a balance of 100 and rewards the
 * comment twice. After each reward it checks that the user's bills and the shown total follow the
 * server.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.question.CommunityScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import server.State;

/** A comment's thread: its replies, a like on the comment (a second one is refused), a reply. */
@RunWith(RobolectricTestRunner.class)
public class CommentThreadTest extends CommunityScreens {

    @Test
    public void readLikeAndReply() {
        String author = other("13800000651");
        long id = post(author, "最近总是焦虑");
        String commenter = other("13800000653");
        api("/anyong-user/dynamicComment/addDynamicComment", commenter, new JSONObject().fluentPut("dynamicId", id).fluentPut("content", "试试深呼吸"));
        // The comment's id is read back from server state by its content; the add call's response
        // is not used for it.
        long comment = server.state.rows("comments", c -> "试试深呼吸".equals(c.getString("content"))).get(0).getLongValue("id");
        // type 1 with commentId makes this a reply to the comment; the final check counts replies
        // by parentId, so this reply and the one sent on screen make two.
        api("/anyong-user/dynamicComment/addDynamicComment", author, new JSONObject().fluentPut("dynamicId", id).fluentPut("content", "谢谢建议")
                .fluentPut("type", 1).fluentPut("commentId", comment));
        int me = Integer.parseInt(login("13800000652"));

        Bundle args = new Bundle();
        args.putLong("data", id);
        args.putLong("id", comment);
        DynamicDetailsDialogFragment thread = screen(DynamicDetailsDialogFragment.class, args);
        View root = thread.requireView();
        // The comment text is searched anywhere in the dialog, the reply only in its list.
        await("the thread", () -> shows(root, "试试深呼吸") && shows(root.findViewById(R.id.recyclerView), "谢谢建议"));

        tap(root.findViewById(R.id.tv_list));
        await("comment like", () -> "1".equals(text(root, R.id.tv_list)));
        // Comment likes are read from ckudos, not from the kudos set the dynamic tests use.
        assertEquals(true, server.state.to("ckudos", comment).contains(me));
        tap(root.findViewById(R.id.tv_list));
        // The second tap must be refused with the already-liked toast for comments.
        awaitToast("您已点赞过该评论");

        tap(root.findViewById(R.id.tv_showcontont));
        ((EditText) root.findViewById(R.id.etContent)).setText("我也试过，有用");
        tap(root.findViewById(R.id.tv_del));
        awaitToast("发送成功");
        await("my reply", () -> shows(root.findViewById(R.id.recyclerView), "我也试过，有用"));
        assertEquals(2, server.state.count("comments", c -> c.getLongValue("parentId") == comment));
    }

    @Test
    public void twoRewardsOnTheCommentBothCount() {
        String author = other("13800000654");
        long id = post(author, "睡不着怎么办");
        String commenter = other("13800000655");
        synchronized (server.state) {
            // The commenter gets userType 3 before commenting, as the dynamic author does in
            // RewardTest.
            server.state.rows("users", u -> "13800000655".equals(u.getString("phone"))).get(0).put("userType", 3);
        }
        api("/anyong-user/dynamicComment/addDynamicComment", commenter, new JSONObject().fluentPut("dynamicId", id).fluentPut("content", "少看手机"));
        long comment = server.state.rows("comments", c -> "少看手机".equals(c.getString("content"))).get(0).getLongValue("id");
        int me = Integer.parseInt(login("13800000656"));
        synchronized (server.state) {
            State.addMoney(server.state.needUser(me), "balance", new BigDecimal(100));
        }

        Bundle args = new Bundle();
        args.putLong("data", id);
        args.putLong("id", comment);
        View root = screen(DynamicDetailsDialogFragment.class, args).requireView();
        await("the thread", () -> shows(root, "少看手机"));
        // Each pass opens the reward dialog, waits for prices and confirms. It then waits for i
        // bills with the comment-reward text for this user, so the second reward must add a bill
        // rather than replace the first.
        for (int i = 1; i <= 2; i++) {
            tap(root.findViewById(R.id.tv_Reward));
            RecyclerView grid = dialog().findViewById(R.id.rv_contont);
            await("price list", () -> grid.getAdapter().getItemCount() > 0);
            tap(dialog().findViewById(R.id.btn_sure));
            // rewards copies i because the lambda can only capture effectively final locals.
            int rewards = i;
            await("reward " + i, () -> server.state.count("bills", b -> me == b.getIntValue("uid") && "打赏评论".equals(b.getString("content"))) == rewards);
            // The shown total is compared with the server's totalRewardAmount rather than a fixed
            // number, so the check does not depend on which price is preselected.
            await("the shown total", () -> String.valueOf(server.state.get("comments", comment).getIntValue("totalRewardAmount")).equals(text(root, R.id.tv_Reward)));
        }
    }
}
