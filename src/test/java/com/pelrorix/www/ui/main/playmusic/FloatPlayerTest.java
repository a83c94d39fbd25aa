/*
 * Checks what happens to playing audio when the player page is left. With overlays allowed through
 * ShadowSettings, the page finishes and an EasyFloat window tagged window_music_tag keeps playing:
 * it can pause, moves on to the next episode and stops on close. With overlays refused, leaving
 * requests the overlay permission screen, and a cancelled result stops the audio and finishes the
 * page. Each test starts through playFirstEpisode, which opens catalogue 1001 and plays its first
 * episode.
 */
package com.pelrorix.www.ui.main.playmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lzf.easyfloat.EasyFloat;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.home.second.MediaScreens;
import com.pelrorix.www.ui.main.home.second.catalogue.CatalogueFragment;
import com.pelrorix.www.util.MusicUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** Leaving a playing screen keeps the audio in the floating mini-player, or stops it when the overlay is refused. */
@RunWith(RobolectricTestRunner.class)
public class FloatPlayerTest extends MediaScreens {

    @Test
    public void leavingAPlayingEpisodeShowsTheFloatingPlayer() {
        login("13800000531");
        ShadowSettings.setCanDrawOverlays(true);
        PlayMusicFragment player = playFirstEpisode();
        Activity page = host(player);

        // The back press, followed by idle, runs the page's leaving logic before the window is
        // looked up.
        page.onBackPressed();
        idle();
        assertTrue(page.isFinishing());
        assertTrue(EasyFloat.isShow("window_music_tag"));
        View window = floatWindow();
        assertNotNull(window);
        assertEquals("第一晚 身体扫描", text(window, R.id.tv_music_title));
        assertTrue(MusicUtil.isPlaying());

        tap(window.findViewById(R.id.im_playerorpause));
        assertFalse(MusicUtil.isPlaying());
        tap(window.findViewById(R.id.im_playerorpause));
        assertTrue(MusicUtil.isPlaying());

        // Letting the track time run out, plus 1200 ms, is enough for the window to start the
        // second episode and show its title.
        later(Duration.ofMillis(TRACK_MS + 1200));
        awaitPlaying();
        assertEquals("第二晚 渐进放松", text(window, R.id.tv_music_title));

        tap(window.findViewById(R.id.ivClose));
        // Closing releases the player, so germMediaPlayer returns null, and hides the window.
        assertNull(MusicUtil.germMediaPlayer());
        assertFalse(EasyFloat.isShow("window_music_tag"));
    }

    @Test
    public void closingTheWindowAsATrackEndsPlaysNoFurther() {
        login("13800000533");
        ShadowSettings.setCanDrawOverlays(true);
        Activity page = host(playFirstEpisode());
        page.onBackPressed();
        idle();
        View window = floatWindow();

        // The window is closed 200 ms after the track ends. Waiting the same 1200 ms that started
        // the next episode in the first test must still leave no player.
        later(Duration.ofMillis(TRACK_MS + 200));
        tap(window.findViewById(R.id.ivClose));
        later(Duration.ofMillis(1200));
        assertNull(MusicUtil.germMediaPlayer());
        assertFalse(EasyFloat.isShow("window_music_tag"));
    }

    @Test
    public void refusingTheOverlayStopsTheAudioAndClosesThePage() {
        login("13800000532");
        ShadowSettings.setCanDrawOverlays(false);
        PlayMusicFragment player = playFirstEpisode();
        Activity page = host(player);

        page.onBackPressed();
        idle();
        // With overlays refused, leaving asks for the overlay permission screen through an
        // activity result.
        ShadowActivity.IntentForResult ask = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        // A RESULT_CANCELED answer is the refusal being tested.
        shadowOf(page).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(MusicUtil.germMediaPlayer());
        assertTrue(page.isFinishing());
        assertFalse(EasyFloat.isShow("window_music_tag"));
    }

    /**
     * Waits for playback before returning, so callers start from a playing player.
     */
    private PlayMusicFragment playFirstEpisode() {
        Bundle args = new Bundle();
        args.putInt("id", 1001);
        CatalogueFragment catalogue = start(CatalogueFragment.class, args);
        RecyclerView episodes = catalogue.requireView().findViewById(R.id.recyclerView);
        tap(row(episodes, 0));
        PlayMusicFragment player = openStarted(PlayMusicFragment.class);
        awaitPlaying();
        return player;
    }
}
