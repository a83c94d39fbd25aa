/*
 * Checks that a feed entry whose author has deregistered opens OffUserFragment. One number
 * registers, posts a dynamic and calls logout/add through absolute URLs on the test server. A
 * second number logs in, opens the ListNewFragment feed and taps the author icon of the first row,
 * and a back press then closes the page.
 */
package com.pelrorix.www.ui.main.mine.personalhomepage;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.home.second.MediaScreens;
import com.pelrorix.www.ui.main.question.listtopic.ListNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The author of a dynamic deregisters; tapping the author's picture opens the deregistered user's page. */
@RunWith(RobolectricTestRunner.class)
public class OffUserTest extends MediaScreens {

    @Test
    public void deregisteredAuthorOpensTheOffUserPage() {
        String token = register("13800000551").getString("token");
        // Absolute base built from the server's URL, because call is given full paths here.
        String user = server.baseUrl() + "/anyong-user/";
        call(user + "dynamic/addDynamic", token, new JSONObject().fluentPut("content", "最后一条动态"));
        call(user + "logout/add", token, new JSONObject().fluentPut("reason", "不再使用"));

        login("13800000552");
        ListNewFragment feed = start(ListNewFragment.class, null);
        RecyclerView rows = feed.requireView().findViewById(R.id.recyclerView);
        tap(row(rows, 0).findViewById(R.id.im_userIcon));
        OffUserFragment page = openStarted(OffUserFragment.class);

        host(page).onBackPressed();
        // idle runs the work queued by the back press before the page is checked.
        idle();
        assertTrue(closed(page));
    }
}
