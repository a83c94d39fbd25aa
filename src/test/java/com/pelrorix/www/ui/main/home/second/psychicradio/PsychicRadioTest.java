/*
 * Robolectric test that opens the psychological radio list, plays its first entry and checks that
 * the server records one more listen for that item. The play count is read as a baseline before
 * the tap.
 */
package com.pelrorix.www.ui.main.home.second.psychicradio;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.home.second.MediaScreens;
import com.pelrorix.www.ui.main.playmusic.PlayMusicPsychicRadioFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The psychological radio list and its player, which counts the listen. */
@RunWith(RobolectricTestRunner.class)
public class PsychicRadioTest extends MediaScreens {

    @Test
    public void listPlaysAndCounts() {
        login("13800000521");
        PsychicRadioFragment list = start(PsychicRadioFragment.class, null);
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        View first = row(rows, 0);
        assertEquals("孤独也是一种力量", text(first, R.id.tv_title));
        // Baseline read before the tap, so the check below is relative and does not depend on the
        // stored starting count.
        int plays = server.state.item("radio", 3005).getIntValue("playCount");

        tap(first);
        PlayMusicPsychicRadioFragment player = openStarted(PlayMusicPsychicRadioFragment.class);
        assertEquals("孤独也是一种力量", text(player.requireView(), R.id.tv_title));
        awaitPlaying();
        // Polled because the server updates the count only after the player has started.
        await("listen counted", () -> server.state.item("radio", 3005).getIntValue("playCount") == plays + 1);
    }
}
