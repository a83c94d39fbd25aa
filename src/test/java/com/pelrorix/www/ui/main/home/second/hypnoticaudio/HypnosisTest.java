/*
 * Robolectric tests that drive the hypnotic audio list and its player against the test server that
 * MediaScreens provides. Each test logs in, opens the list and taps a row, then checks both the
 * player screen and the server's records. Play counts are read from server.state before the tap,
 * so the assertions compare against a baseline rather than a fixed number. Waiting past TRACK_MS
 * lets a track finish, so the tests can check whether the player moves on to the next title or
 * stops.
 */
package com.pelrorix.www.ui.main.home.second.hypnoticaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.home.second.MediaScreens;
import com.pelrorix.www.ui.main.playmusic.PlayMusicHypnosisFragment;
import com.pelrorix.www.util.MusicUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The hypnotic audio list (types 2 and 3 of the inner list) and its player, which counts plays and goes on to the next. */
@RunWith(RobolectricTestRunner.class)
public class HypnosisTest extends MediaScreens {

    @Test
    public void listPlaysCountsAndGoesOn() {
        login("13800000511");
        HypnoticAudioFragment list = start(HypnoticAudioFragment.class, null);
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        View first = row(rows, 0);
        assertEquals("放下焦虑", text(first, R.id.tv_title));
        assertEquals(4, ((HypnoticAudioAdapter) rows.getAdapter()).getData().size());
        // Baseline taken before the tap, so the await below checks an increase of exactly one,
        // whatever the count was before.
        int plays = server.state.item("hypnotic", 2001).getIntValue("playCount");

        tap(first);
        PlayMusicHypnosisFragment player = openStarted(PlayMusicHypnosisFragment.class);
        assertEquals("放下焦虑", text(player.requireView(), R.id.tv_title));
        awaitPlaying();
        // The count is updated on the server asynchronously after playback starts, so it is polled
        // rather than asserted right away.
        await("play counted", () -> server.state.item("hypnotic", 2001).getIntValue("playCount") == plays + 1);

        // TRACK_MS plus a 200 ms margin lets the first track end; the title then changing to the
        // next entry shows the player advanced on its own.
        later(Duration.ofMillis(TRACK_MS + 200));
        assertEquals("身心平静", text(player.requireView(), R.id.tv_title));
        awaitPlaying();
    }

    @Test
    public void playTappedWhileLoadingKeepsTheTrack() {
        login("13800000513");
        HypnoticAudioFragment list = start(HypnoticAudioFragment.class, null);
        tap(row(list.requireView().findViewById(R.id.recyclerView), 0));
        PlayMusicHypnosisFragment player = openStarted(PlayMusicHypnosisFragment.class);
        // The test then expects playback of the same title, so a tap while loading must neither
        // switch tracks nor leave the player paused.
        player.requireView().findViewById(R.id.im_playerorpause).performClick(); // before the track is prepared
        awaitPlaying();
        assertEquals("放下焦虑", text(player.requireView(), R.id.tv_title));
    }

    @Test
    public void lastTrackStopsAfterARefresh() {
        login("13800000512");
        HypnoticAudioFragment list = start(HypnoticAudioFragment.class, null);
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        row(rows, 0);
        SwipeRefreshLayout swipe = list.requireView().findViewById(R.id.swipe_refresh_layout);
        list.onRefresh(); // the pull-to-refresh
        await("refreshed", () -> !swipe.isRefreshing());
        // Row 3 is read only after the refresh has finished, so it comes from the reloaded list.
        View last = row(rows, 3);
        assertEquals("重拾自信", text(last, R.id.tv_title));

        tap(last);
        PlayMusicHypnosisFragment player = openStarted(PlayMusicHypnosisFragment.class);
        awaitPlaying();
        // With no track after the last one, the title stays unchanged and MusicUtil reports that
        // nothing is playing.
        later(Duration.ofMillis(TRACK_MS + 200));
        assertEquals("重拾自信", text(player.requireView(), R.id.tv_title));
        assertFalse(MusicUtil.isPlaying());
    }
}
