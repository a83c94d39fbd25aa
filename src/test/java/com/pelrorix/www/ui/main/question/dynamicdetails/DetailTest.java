/*
 * Drives the dynamic detail screen against the API replacement and checks each step both on screen
 * and in server state. The first test seeds a dynamic and the author's comment through the API,
 * then likes, follows and comments as the logged-in user. The second seeds two comments of the
 * logged-in user and deletes one from its thread dialog; only that row may leave the detail list.
 * The last builds a standalone TextViewFixTouchConsume with a clickable span and checks that a
 * quick tap reports only the span's URL.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.question.CommunityScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A dynamic's detail: like (a second like is refused), follow the author, comment, like a comment. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest extends CommunityScreens {

    @Test
    public void likeFollowAndComment() {
        String author = other("13800000631");
        long id = post(author, "一起聊聊工作压力");
        // The author's own comment is why the final count is two: this one plus the one typed on
        // screen.
        api("/anyong-user/dynamicComment/addDynamicComment", author, new com.alibaba.fastjson.JSONObject().fluentPut("dynamicId", id).fluentPut("content", "楼主先说"));
        int me = Integer.parseInt(login("13800000632"));
        Bundle args = new Bundle();
        args.putLong("data", id);
        args.putInt("potion", -1);
        DynamicDetailsFragment detail = screen(DynamicDetailsFragment.class, args);
        View root = detail.requireView();
        // Waits until the list holds both the dynamic's text and the seeded comment, so the taps
        // below act on a loaded screen.
        await("the dynamic", () -> shows(root.findViewById(R.id.recyclerView), "一起聊聊工作压力") && shows(root.findViewById(R.id.recyclerView), "楼主先说"));

        tap(root.findViewById(R.id.tv_list));
        await("like", () -> "1".equals(text(root, R.id.tv_list)));
        assertTrue(server.state.to("kudos", id).contains(me));
        // A second tap on the same like control must be refused with the already-liked toast.
        tap(root.findViewById(R.id.tv_list));
        awaitToast("您已点赞过该动态");

        View follow = root.findViewById(R.id.tv_fllow);
        tap(follow);
        await("followed", () -> "已关注".equals(((android.widget.TextView) follow).getText().toString()));
        // The follow is checked against the userId stored on the dynamic, so it proves a follow
        // from this user to the author, not just a changed label.
        assertTrue(server.state.has("follow", me, server.state.get("dynamics", id).get("userId")));

        // tv_showcontont opens the comment input; etContent then takes the text and tv_del sends
        // it.
        tap(root.findViewById(R.id.tv_showcontont));
        ((EditText) root.findViewById(R.id.etContent)).setText("我也有同感");
        tap(root.findViewById(R.id.tv_del));
        awaitToast("发送成功");
        await("my comment", () -> shows(root.findViewById(R.id.recyclerView), "我也有同感"));
        // Two comments now belong to this dynamic: the author's seeded one and the one just sent.
        assertEquals(2, server.state.count("comments", c -> c.getLongValue("dynamicId") == id));
    }

    @Test
    public void deletingACommentInItsThreadDropsThatRow() {
        long id = post(other("13800000633"), "说说你的睡眠");
        login("13800000634");
        // Both comments are posted with the logged-in user's token, so they belong to the screen's
        // user.
        api("/anyong-user/dynamicComment/addDynamicComment", token(), new com.alibaba.fastjson.JSONObject().fluentPut("dynamicId", id).fluentPut("content", "我常失眠"));
        api("/anyong-user/dynamicComment/addDynamicComment", token(), new com.alibaba.fastjson.JSONObject().fluentPut("dynamicId", id).fluentPut("content", "我睡得很好"));
        Bundle args = new Bundle();
        args.putLong("data", id);
        args.putInt("potion", -1);
        View list = screen(DynamicDetailsFragment.class, args).requireView().findViewById(R.id.recyclerView);
        await("the comments", () -> shows(list, "我常失眠") && shows(list, "我睡得很好"));
        View row = byText(list, "我常失眠");
        // byText finds the text view itself; climbing its parents up to the list's direct child
        // gives the row view, which is what the tap opens.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        tap(row);
        View thread = next(com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails.DynamicDetailsDialogFragment.class).requireView();
        await("the thread", () -> shows(thread, "我常失眠"));
        // The long click opens one dialog, and ll_del in it leads to a confirm dialog. dialog() is
        // read again for the delete button because the latest dialog changes in between.
        thread.findViewById(R.id.ll_dj).performLongClick();
        tap(dialog().findViewById(R.id.ll_del));
        tap(byText(dialog().getWindow().getDecorView(), "删除"));
        awaitToast("已删除");
        // The detail list behind the thread must drop the deleted row and keep the other comment.
        await("deleted row gone", () -> !shows(list, "我常失眠"));
        assertTrue(shows(list, "我睡得很好"));
    }

    @Test
    public void quickTapOnALinkReportsOnlyItsUrl() {
        TextViewFixTouchConsume text = new TextViewFixTouchConsume(RuntimeEnvironment.getApplication());
        List<String> taps = new ArrayList<>();
        // The span's onClick forwards a URL through the view's own listener, so taps records what
        // the view reports; the long-click callback is left empty.
        text.setOnLongClickListener(new TextViewFixTouchConsume.LongClickListener() {
            @Override
            public void onClick(String url) {
                taps.add(url);
            }

            @Override
            public void longClick() {
            }
        });
        SpannableString link = new SpannableString("查看链接");
        link.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                text.onLongClickListener.onClick("https://example.com");
            }
        }, 0, link.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setText(link);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        text.layout(0, 0, 1080, text.getMeasuredHeight());
        // x is the horizontal offset of the third character, inside the span that covers the whole
        // text; y is half the measured height.
        float x = text.getLayout().getPrimaryHorizontal(2), y = text.getMeasuredHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN after 50 ms, a quick tap; the list must then hold the URL exactly once.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(Collections.singletonList("https://example.com"), taps);
    }
}
