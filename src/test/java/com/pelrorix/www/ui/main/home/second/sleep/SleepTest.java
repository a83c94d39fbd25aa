/*
 * Robolectric tests for the sleep screens: a series opens its catalogue and plays episodes, and a
 * single track plays on its own screen. The tests pause and resume playback, seek with the
 * progress bar, and step between episodes with the arrows. One test seeds DataListUtil by hand so
 * that the player starts in the middle of a page. Server counts and the local audio cache are
 * checked while playback runs.
 */
package com.pelrorix.www.ui.main.home.second.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.home.second.MediaScreens;
import com.pelrorix.www.ui.main.home.second.catalogue.CatalogueFragment;
import com.pelrorix.www.ui.main.home.second.catalogue.DataListUtil;
import com.pelrorix.www.ui.main.playmusic.PlayMusicFragment;
import com.pelrorix.www.ui.main.playmusic.PlayMusicSeriesFragment;
import com.pelrorix.www.util.FileUtils;
import com.pelrorix.www.util.MusicUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/** The sleep lists and a series' catalogue, playing an episode or a single track. */
@RunWith(RobolectricTestRunner.class)
public class SleepTest extends MediaScreens {

    @Test
    public void seriesEpisodePlaysPausesSeeksAndMovesOn() {
        login("13800000501");
        SleepHomeFragment home = start(SleepHomeFragment.class, null);
        // The sleep list is a child fragment of the home screen and is shown first.
        SleepFragment sleep = child(home, SleepFragment.class);
        RecyclerView list = sleep.requireView().findViewById(R.id.recyclerView);
        View series = row(list, 0);
        assertEquals("深度睡眠引导", text(series, R.id.tv_title));
        // The series marker is visible on this row, which is why tapping it opens a catalogue
        // instead of a player.
        assertEquals(View.VISIBLE, series.findViewById(R.id.tv_series).getVisibility());
        assertEquals(3, ((SleepAdapter) list.getAdapter()).getData().size());

        tap(series);
        CatalogueFragment catalogue = openStarted(CatalogueFragment.class);
        RecyclerView episodes = catalogue.requireView().findViewById(R.id.recyclerView);
        assertEquals("第一晚 身体扫描", text(row(episodes, 0), R.id.tv_title));
        // The catalogue's header title loads separately from the episode rows, so it is awaited
        // even though row 0 is already laid out.
        await("series detail", () -> "深度睡眠引导".equals(text(catalogue.requireView(), R.id.tv_title)));
        // The count is taken on series 1001, not on the episode, because playing an episode is
        // expected to raise the series' count.
        int seriesPlays = server.state.item("sleep", 1001).getIntValue("playCount");

        tap(row(episodes, 0));
        PlayMusicFragment player = openStarted(PlayMusicFragment.class);
        View screen = player.requireView();
        assertEquals("第一晚 身体扫描", text(screen, R.id.tv_title));
        awaitPlaying();
        await("play counted", () -> server.state.item("sleep", 1001).getIntValue("playCount") == seriesPlays + 1);
        // The path is built from FileUtils.createAudioFile's directory; a non-empty file there
        // shows the episode was downloaded and cached while it played.
        String cached = FileUtils.createAudioFile(player.requireContext()) + "/audio-1101.wav";
        await("file cached", () -> new File(cached).length() > 0);

        tap(screen.findViewById(R.id.im_playerorpause));
        assertFalse(MusicUtil.isPlaying());
        // While paused, the position must stay the same over 500 ms.
        int paused = playing();
        later(Duration.ofMillis(500));
        assertEquals(paused, playing());
        tap(screen.findViewById(R.id.im_playerorpause));
        assertTrue(MusicUtil.isPlaying());

        SeekBar bar = screen.findViewById(R.id.sb_progress);
        // The listener is called the way a user drag would call it: start tracking, set the
        // progress, stop tracking. idle() then lets the player apply the seek before the position
        // is compared with 1500.
        SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(bar);
        bar.setProgress(1500);
        seek.onStopTrackingTouch(bar);
        idle();
        assertTrue("at " + playing(), playing() >= 1500);

        // The right arrow loads the next episode, and the 200 ms wait gives the title time to
        // change.
        tap(screen.findViewById(R.id.audio_right));
        later(Duration.ofMillis(200));
        assertEquals("第二晚 渐进放松", text(screen, R.id.tv_title));
        awaitPlaying();
        // The left arrow is visible because the player is no longer on the first episode.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.audio_left).getVisibility());
    }

    @Test
    public void playTappedWhileAnEpisodeLoadsKeepsIt() {
        login("13800000503");
        Bundle args = new Bundle();
        args.putInt("id", 1001);
        CatalogueFragment catalogue = start(CatalogueFragment.class, args);
        tap(row(catalogue.requireView().findViewById(R.id.recyclerView), 0));
        PlayMusicFragment player = openStarted(PlayMusicFragment.class);
        player.requireView().findViewById(R.id.im_playerorpause).performClick(); // before the episode is prepared
        awaitPlaying();
        assertEquals("第一晚 身体扫描", text(player.requireView(), R.id.tv_title));
    }

    @Test
    public void leftArrowAtTheFirstEpisodeLoadsThePageBefore() {
        login("13800000504");
        JSONArray episodes = server.state.item("sleep", 1001).getJSONArray("children");
        // DataListUtil is reset and then filled with the second and third episodes; the JSON round
        // trip turns the server's JSONObjects into SleepBean.ResultBean instances. With this setup
        // the player opens on the second episode.
        DataListUtil.initDataList();
        DataListUtil.AddList(JSON.parseArray(JSON.toJSONString(episodes.subList(1, 3)), SleepBean.ResultBean.class));
        Bundle args = new Bundle();
        args.putInt("prevId", 1); // the page before ends at the first episode
        args.putInt("Sid", 1001);
        View screen = start(PlayMusicFragment.class, args).requireView();
        assertEquals("第二晚 渐进放松", text(screen, R.id.tv_title));
        awaitPlaying();

        tap(screen.findViewById(R.id.audio_left));
        later(Duration.ofMillis(200));
        await("page before", () -> "第一晚 身体扫描".equals(text(screen, R.id.tv_title)));
        awaitPlaying();
        // Back on the first episode, the left arrow is hidden because there is nothing before it.
        assertEquals(View.GONE, screen.findViewById(R.id.audio_left).getVisibility());
    }

    @Test
    public void singleTrackPlaysFromTheList() {
        login("13800000502");
        SleepHomeFragment home = start(SleepHomeFragment.class, null);
        // Switching to the sleep-aid tab makes SleepAidFragment the visible child.
        tap(home, R.id.tv_sleepaid);
        SleepAidFragment aid = child(home, SleepAidFragment.class);
        RecyclerView list = aid.requireView().findViewById(R.id.recyclerView);
        View single = row(list, 1);
        assertEquals("白噪音", text(single, R.id.tv_title));

        tap(single);
        PlayMusicSeriesFragment player = openStarted(PlayMusicSeriesFragment.class);
        // The player's title comes from the loaded detail, not from the list row, so it is awaited
        // and differs from the row's text.
        await("detail", () -> "屏蔽干扰安心入睡".equals(text(player.requireView(), R.id.tv_title)));
        awaitPlaying();
        later(Duration.ofMillis(TRACK_MS));
        // A single track has nothing after it, so once TRACK_MS has passed playback has stopped.
        assertFalse(MusicUtil.isPlaying());
    }

}
