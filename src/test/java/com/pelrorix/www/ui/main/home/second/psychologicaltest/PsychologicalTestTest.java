package com.pelrorix.www.ui.main.home.second.psychologicaltest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.agreement.WebFragment;
import com.pelrorix.www.ui.login.LoginMainActivity;
import com.pelrorix.www.ui.main.home.second.MediaScreens;
import com.pelrorix.www.ui.main.home.second.historytest.HistoryTestAdapter;
import com.pelrorix.www.ui.main.home.second.historytest.HistoryTestFragment;
import com.pelrorix.www.util.MMKVHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Taking a psychological test (a guest is asked to log in), finding it in the test history. */
@RunWith(RobolectricTestRunner.class)
public class PsychologicalTestTest extends MediaScreens {

    @Test
    public void guestIsAskedToLogIn() {
        // A visitor token from the server's visitorLogin endpoint is stored as the app's login
        // token, together with status 2, which is the state this test treats as a guest.
        MMKVHelper.getInstance().commitString("ApploginToken",
                call(server.baseUrl() + "/anyong-auth/visitorLogin", null, new com.alibaba.fastjson.JSONObject()).getJSONObject("data").getString("token"));
        MMKVHelper.getInstance().commitInt("ApploginStatus", 2);
        // A guest is sent to the login screen and nothing is recorded; a logged-in user opens the
        // test page, the server counts the test, and the test shows up in the history list, from
        // which it can be taken again. Counts are read from server.state as baselines before each
        // tap.
        PsychologicalTestFragment tests = start(PsychologicalTestFragment.class, null);
        RecyclerView rows = tests.requireView().findViewById(R.id.recyclerView);
        int taken = server.state.item("tests", 4001).getIntValue("testCount");
        tap(row(rows, 0).findViewById(R.id.bt_testnow));
        // peekNextStartedActivity leaves the intent in the queue, so polling it repeatedly does
        // not consume the launch being waited for.
        await("login screen", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && LoginMainActivity.class.getName().equals(i.getComponent().getClassName());
        });
        // An unchanged count shows that a guest's tap records nothing on the server.
        assertEquals(taken, server.state.item("tests", 4001).getIntValue("testCount"));
    }

    @Test
    public void takenTestIsCountedAndInTheHistory() {
        login("13800000541");
        PsychologicalTestFragment tests = start(PsychologicalTestFragment.class, null);
        RecyclerView rows = tests.requireView().findViewById(R.id.recyclerView);
        View second = row(rows, 1);
        assertEquals("抑郁自评量表", text(second, R.id.tv_title));
        int taken = server.state.item("tests", 4002).getIntValue("testCount");

        tap(second.findViewById(R.id.bt_testnow));
        WebFragment page = openStarted(WebFragment.class);
        // The web page receives the server's psychometricTestPath as its url and the row's title
        // as its title argument.
        assertEquals(server.state.item("tests", 4002).getString("psychometricTestPath"), page.requireArguments().getString("url"));
        assertEquals("抑郁自评量表", page.requireArguments().getString("title"));
        await("test counted", () -> server.state.item("tests", 4002).getIntValue("testCount") == taken + 1);

        // The toolbar's right button on the test list opens the history screen.
        tap(tests, R.id.toolbar_fl_rightbutton1);
        HistoryTestFragment history = openStarted(HistoryTestFragment.class);
        RecyclerView done = history.requireView().findViewById(R.id.recyclerView);
        assertEquals("抑郁自评量表", text(row(done, 0), R.id.tv_title));
        // Exactly one entry, because this fresh account has taken only this one test.
        assertEquals(1, ((HistoryTestAdapter) done.getAdapter()).getData().size());

        // Retaking from the history opens the same url and counts again, which brings the total to
        // the baseline plus two.
        tap(row(done, 0).findViewById(R.id.bt_testnow));
        assertEquals(page.requireArguments().getString("url"), openStarted(WebFragment.class).requireArguments().getString("url"));
        await("test counted again", () -> server.state.item("tests", 4002).getIntValue("testCount") == taken + 2);
    }
}
