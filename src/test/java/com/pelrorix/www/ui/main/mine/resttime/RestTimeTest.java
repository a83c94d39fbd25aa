/*
 * Adds, edits and deletes a listener's rest time through RestTimeFragment and its time dialog,
 * checking both the list row and the server's rests records. The dialog has left and right tabs
 * for start and end, each set by two WheelView wheels: the first steps hours and the second steps
 * 15 minutes. spin fakes a slow drag on a wheel and steps its scroll so it settles. bt_ok saves to
 * the list, and the row's delete icon removes the entry.
 */
package com.pelrorix.www.ui.main.mine.resttime;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.MineFragment;
import com.pelrorix.www.ui.main.mine.SettleScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** A listener adds a rest time by turning the time wheels, edits it and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class RestTimeTest extends SettleScreens {

    /** Drags the wheel slowly up by the given number of items and lets go. */
    private static void spin(View wheel, int items) throws Exception {
        // itemHeight is a declared method of the library's WheelView called through reflection, so
        // it has to be made accessible first.
        Method itemHeight = com.kongzue.dialogx.datepicker.view.WheelView.class.getDeclaredMethod("itemHeight");
        itemHeight.setAccessible(true);
        int h = (int) itemHeight.invoke(wheel);
        long t = SystemClock.uptimeMillis();
        float y = 300;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // The finger moves up by items times the item height; for example, 10 items at 40 px is a
        // drag from y 300 to -100. Spreading it over two seconds keeps the release slow.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 50, y - items * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 50, y - items * h, 0));
        for (int i = 0; i < 30; i++) { // the frames Robolectric doesn't draw: the wheel settles on an item
            later(java.time.Duration.ofMillis(16));
            wheel.computeScroll();
        }
    }

    /**
     * Reads a label of the dialog currently shown.
     */
    private static String shown(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    @Test
    public void addEditAndDeleteRestTime() throws Exception {
        String[] w = listener("13800000761");
        loginAs(w[0], w[1]);
        MineFragment mine = screen(MineFragment.class, null);
        await("waiter entries", () -> mine.requireView().findViewById(R.id.rl_resttime).isShown());
        tap(mine, R.id.rl_resttime);
        RestTimeFragment rest = next(RestTimeFragment.class);
        RecyclerView list = rest.requireView().findViewById(R.id.recyclerView);

        tap(rest, R.id.bt_getinto);
        // Ten steps up on the first wheel give a start of 22:00.
        spin(dialog().findViewById(R.id.wv_first), 10);
        assertEquals("22:00", shown(R.id.tv_left));
        tap(dialog().findViewById(R.id.tv_right));
        spin(dialog().findViewById(R.id.wv_first), 7);
        // On the end tab, seven hour steps and two minute steps give 07:30, so one minute step is
        // 15 minutes.
        spin(dialog().findViewById(R.id.wv_second), 2);
        assertEquals("07:30", shown(R.id.tv_right));
        tap(dialog().findViewById(R.id.bt_ok));
        await("the rest time", () -> ((RestTimeAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("22:00-07:30", text(row(list, 0), R.id.tv_time));

        tap(row(list, 0));
        // Opening the saved row restores its start, and one more hour step makes 23:00, which the
        // server also stores.
        assertEquals("22:00", shown(R.id.tv_left));
        spin(dialog().findViewById(R.id.wv_first), 1);
        tap(dialog().findViewById(R.id.bt_ok));
        await("the edited time", () -> "23:00-07:30".equals(text(row(list, 0), R.id.tv_time)));
        synchronized (server.state) {
            assertEquals("23:00", server.state.rows("rests", x -> w[1].equals(x.getString("uid"))).get(0).getString("startTime"));
        }

        // the end tab of an edited time starts from its stored end
        tap(row(list, 0));
        tap(dialog().findViewById(R.id.tv_right));
        assertEquals("07:30", shown(R.id.tv_right));
        // One minute step from the stored 07:30 gives 07:45.
        spin(dialog().findViewById(R.id.wv_second), 1);
        tap(dialog().findViewById(R.id.bt_ok));
        await("the edited end", () -> "23:00-07:45".equals(text(row(list, 0), R.id.tv_time)));

        tap(row(list, 0).findViewById(R.id.im_del));
        await("deleted", () -> ((RestTimeAdapter) list.getAdapter()).getData().isEmpty());
        synchronized (server.state) {
            assertEquals(0, server.state.rows("rests", x -> w[1].equals(x.getString("uid"))).size());
        }
    }
}
