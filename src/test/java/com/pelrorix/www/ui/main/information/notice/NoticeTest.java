/*
 * Checks the system notices of one account through the information screen. A consultant approval
 * plus one warning must show as a notice count of 2 on the 通知 tab and on the 系统通知 row. Opening the
 * system list must set the server's unread count to 0, and coming back must show both badges
 * empty.
 */
package com.pelrorix.www.ui.main.information.notice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.information.InformationFragment;
import com.pelrorix.www.ui.main.information.NoticeScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settle-in approval and a violation warning make system notices; the 通知 tab counts them, the system list shows them, reading clears the count. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends NoticeScreens {

    @Test
    public void systemNotices() {
        JSONObject me = account("13800000921");
        becomeConsultant(me);
        // This warning is the second system notice; together with the approval it makes the
        // expected count 2.
        api("/admin/warn/" + id(me), null, new JSONObject());

        use(me);
        InformationFragment info = screen(InformationFragment.class, null);
        View root = info.requireView();
        await("notice count", () -> "2".equals(badge(root, R.id.txt_noread_notice)));

        tap(info, R.id.fl_notice);
        RecyclerView categories = child(info, NoticeFragment.class).requireView().findViewById(R.id.recyclerView);
        await("categories", () -> shows(categories, "系统通知") && shows(categories, "购买通知") && shows(categories, "订单通知")
                && shows(categories, "您的账号存在违规行为"));
        await("system count", () -> "2".equals(badge(categories, "系统通知", R.id.txt_noread)));

        tap(row(categories, "系统通知"));
        SystemNoticeFragment list = next(SystemNoticeFragment.class);
        await("system notices", () -> shows(list.requireView(), "恭喜您，您的入驻申请已通过审核") && shows(list.requireView(), "违规警告"));
        // Opening the list is what marks the notices read on the server; the counts below depend
        // on it.
        await("read", () -> unread(id(me), "system") == 0);

        // Leaving the 通知 tab and coming back is what the test relies on to read the counts again.
        tap(info, R.id.fl_visitor);
        tap(info, R.id.fl_notice);
        await("counts cleared", () -> badge(root, R.id.txt_noread_notice).isEmpty() && "".equals(badge(categories, "系统通知", R.id.txt_noread)));
    }

}
