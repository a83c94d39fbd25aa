/*
 * Drives the automatic-reply screen of a logged-in listener through Robolectric and checks what
 * the test server stores. Each test opens MineFragment, waits for the reply row to be shown, taps
 * it and works on the AutomaticreplyFragment that next returns. Toasts confirm each step before
 * the server record is read under the state's lock.
 */
package com.pelrorix.www.ui.main.mine.automaticreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.MineFragment;
import com.pelrorix.www.ui.main.mine.SettleScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A listener saves an automatic reply (an empty one is refused) and switches it on. */
@RunWith(RobolectricTestRunner.class)
public class AutoReplyTest extends SettleScreens {

    @Test
    public void emptyReplyRefusedThenSavedAndSwitchedOn() {
        // listener returns a pair. Both elements go to loginAs, and the second is also the key of
        // the user's record in server.state.
        String[] w = listener("13800000751");
        loginAs(w[0], w[1]);
        MineFragment mine = screen(MineFragment.class, null);
        // The row is tapped only once it is shown, so the tap lands on a visible entry.
        await("waiter entries", () -> mine.requireView().findViewById(R.id.rl_Automaticreply).isShown());
        tap(mine, R.id.rl_Automaticreply);
        AutomaticreplyFragment reply = next(AutomaticreplyFragment.class);
        // The first save comes with the field untouched, so the empty reply must be refused.
        tap(reply, R.id.bt_getinto);
        awaitToast("自动回复不能为空");
        ((EditText) reply.requireView().findViewById(R.id.etContent)).setText("您好，我稍后回复您 谢谢");
        tap(reply, R.id.bt_getinto);
        awaitToast("保存成功");
        // The switch is turned on only after a successful save. The asserts below check both the
        // saved text and an autoStatus of true.
        tap(reply, R.id.ivSwitchOn);
        awaitToast("开启成功，当用户首次与您打招呼时，此回复将自动发送给用户");
        synchronized (server.state) {
            assertEquals("您好，我稍后回复您 谢谢", server.state.user(w[1]).getString("automaticReplies"));
            assertTrue(server.state.user(w[1]).getBooleanValue("autoStatus"));
        }
    }

    @Test
    public void savedReplyIsPrefilledAndSavedAgainWhole() {
        String[] w = listener("13800000752");
        synchronized (server.state) {
            // The reply is stored before login, so the screen has to fill the field from the
            // profile. The ampersand shows whether the text is kept whole.
            server.state.user(w[1]).put("automaticReplies", "早点休息&多喝水");
        }
        loginAs(w[0], w[1]);
        MineFragment mine = screen(MineFragment.class, null);
        // The test waits for the loaded profile to carry the stored reply, not only for the row,
        // so the reply screen opens with that data.
        await("my profile", () -> mine.getUserInfo() != null && "早点休息&多喝水".equals(mine.getUserInfo().getAutomaticReplies())
                && mine.requireView().findViewById(R.id.rl_Automaticreply).isShown());
        tap(mine, R.id.rl_Automaticreply);
        AutomaticreplyFragment reply = next(AutomaticreplyFragment.class);
        // Saving without typing must send back the same string, ampersand included.
        tap(reply, R.id.bt_getinto);
        awaitToast("保存成功");
        synchronized (server.state) {
            assertEquals("早点休息&多喝水", server.state.user(w[1]).getString("automaticReplies"));
        }
    }
}
