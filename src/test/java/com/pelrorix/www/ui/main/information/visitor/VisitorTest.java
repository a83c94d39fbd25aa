/*
 * Visits are made by calling the getUserInfo API with the visitor's token. The first test checks
 * that repeated visits count once, that a self-visit is not counted, and the 访客 badge count. It
 * also checks that opening the tab marks visits read, and that a row opens the visitor's homepage.
 * The second test checks that two overlapping refreshes of the visitor list still show one row.
 */
package com.pelrorix.www.ui.main.information.visitor;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.information.InformationFragment;
import com.pelrorix.www.ui.main.information.NoticeScreens;
import com.pelrorix.www.ui.main.mine.personalhomepage.PersonalOtherHomepageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A second account views the user's homepage (twice: one row); the 访客 tab lists it, clears its count, and opens the visitor's page. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest extends NoticeScreens {

    @Test
    public void visitorsOfMyHomepage() {
        JSONObject me = account("13800000911"), other = account("13800000912");
        api("/anyong-user/user/getUserInfo/" + id(me), other.getString("token"), new JSONObject());
        api("/anyong-user/user/getUserInfo/" + id(me), other.getString("token"), new JSONObject());
        // The account viewing its own page must not count as a visitor, so the unread count stays
        // at one.
        api("/anyong-user/user/getUserInfo/" + id(me), me.getString("token"), new JSONObject());
        assertEquals(1, unread(id(me), "visitor"));

        use(me);
        InformationFragment info = screen(InformationFragment.class, null);
        View root = info.requireView();
        // The badge is read from the information screen before the tab is opened.
        await("visitor count", () -> "1".equals(badge(root, R.id.txt_noread_visitor)));

        tap(info, R.id.fl_visitor);
        RecyclerView list = child(info, VisitorFragment.class).requireView().findViewById(R.id.recyclerView);
        await("visitor", () -> shows(list, "用户0912"));
        // Opening the tab marks the visits read on the server, which then clears the badge.
        await("read", () -> unread(id(me), "visitor") == 0);
        await("count cleared", () -> badge(root, R.id.txt_noread_visitor).isEmpty());
        tap(row(list, "用户0912"));
        PersonalOtherHomepageFragment page = next(PersonalOtherHomepageFragment.class);
        await("visitor's page", () -> shows(page.requireView(), "用户0912"));
        // Opening the visitor's homepage is itself a visit, so the other account now has one
        // unread visitor.
        assertEquals(1, unread(id(other), "visitor"));
    }

    /** A second refresh sent before the first one is answered still lists the visitor once. */
    @Test
    public void refreshTwiceListsVisitorOnce() {
        JSONObject me = account("13800000913"), other = account("13800000914");
        api("/anyong-user/user/getUserInfo/" + id(me), other.getString("token"), new JSONObject());
        use(me);
        InformationFragment info = screen(InformationFragment.class, null);
        tap(info, R.id.fl_visitor);
        VisitorFragment visitors = child(info, VisitorFragment.class);
        RecyclerView list = visitors.requireView().findViewById(R.id.recyclerView);
        await("visitor", () -> shows(list, "用户0914"));
        // Both refreshes are sent back to back, before either answer can be handled.
        visitors.onRefresh();
        visitors.onRefresh();
        // Runs delayed tasks in 50 ms steps for 1.5 s of wall time, so both answers are handled
        // before counting.
        long end = System.currentTimeMillis() + 1500; // both answers arrive
        while (System.currentTimeMillis() < end) {
            later(Duration.ofMillis(50));
        }
        int rows = 0;
        // Counts child views showing the name; a duplicated entry would count 2.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += shows(list.getChildAt(i), "用户0914") ? 1 : 0;
        }
        assertEquals(1, rows);
    }
}
