/*
 * Plays a list of audio items one at a time through MusicUtil's shared player, with a seek bar,
 * elapsed and total time labels, previous and next arrows and a play/pause button. initParams
 * reads the start index and paging ids from the arguments. initView copies the list into
 * spdatalist, mirrors it into WindowDataListUtil, sets the arrows and may prefetch the next page,
 * and initData then calls getDeatil, which fills the title and background and calls init to play
 * from a cached file or the network. The flags isPrepare, isLoading and pendingStart, written by
 * the player callbacks and the seek bar, decide what the buttons do, and one Handler drives both
 * the once-a-second progress refresh and the 100 ms delayed track switches. On back, a playing
 * track is handed to a floating window if overlay permission is fully granted; otherwise the
 * player is released.
 */
package com.pelrorix.www.ui.main.playmusic;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentPlayseriesmusicBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallback;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.home.second.catalogue.DataListUtil;
import com.pelrorix.www.ui.main.home.second.catalogue.WindowDataListUtil;
import com.pelrorix.www.ui.main.home.second.sleep.SleepBean;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.EasySeriesFloatUtil;
import com.pelrorix.www.util.FileUtils;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.MusicUtil;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.util.permiss.PermissionInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 播放页面
 */
public class PlayMusicFragment extends BaseViewBindingToolbarFragment<FragmentPlayseriesmusicBinding> implements View.OnClickListener {
    /**
     * Progress and max are in milliseconds of the track, because onPrepared sets max to the
     * duration and mRunnable sets progress to getCurrentPosition.
     */
    private SeekBar seekBar;
    private ImageView im_playerorpause;

    /**
     * Set true only in onPrepared and cleared on completion, on an arrow switch and by a seek to
     * the end; the arrows do nothing while it is false, and the play button resumes only while it
     * is true.
     */
    private boolean isPrepare = false;
    /**
     * True from init until onPrepared or onCompletion, so a tap on play waits for the track that
     * is loading instead of moving on. A load that failed at once leaves no player.
     */
    private boolean isLoading = false;
    /**
     * Index into spdatalist of the item on screen; loadLasttData shifts it up by the size of each
     * page it puts in front.
     */
    int current = 0;


    private ImageView audio_left;
    private ImageView audio_right;

    /**
     * Carries mRunnable and the delayed track switches; back clears everything on it with
     * removeCallbacksAndMessages(null), so no switch fires after the page closes.
     */
    private Handler mHandler = new Handler();
    /**
     * True while the user drags the thumb, so updateSeekBar stops rescheduling and the thumb does
     * not jump under the finger.
     */
    private boolean isSeekbarChaning;

    //存储之前数据
    private List<SleepBean.ResultBean> datalist;
    /**
     * Working copy of the list that paging grows at either end; every index check and every
     * getDeatil lookup uses this list, not datalist.
     */
    private List<SleepBean.ResultBean> spdatalist;
    private List<SleepBean.ResultBean> nextdatalist;
    /**
     * Id sent to fetch the following page; an argument of 0 becomes null, meaning there is no such
     * page, and each successful page load replaces it with the server's value.
     */
    private Integer nextid;

    //存储上一首台数据
    private List<SleepBean.ResultBean> lastdatalist;
    /**
     * Id sent to fetch the page before the list; null means there is none, and it is replaced
     * after each page load in either direction.
     */
    private Integer prevId;
    private TextView tvCurrent, tvDuration, tv_title;
    private ImageView im_bg;
    /**
     * Series id used in both paging requests and in the play report; it stays 0 when no arguments
     * are given.
     */
    private Integer Sid;

    /**
     * The title, icon, path, position and end time of the current track are kept here so that back
     * can pass them to the floating window.
     */
    private String music_title;
    private String music_icon;
    private String music_path;
    private String music_starttime;
    private String music_enttime;
    private String music_time;
    private int type;

    /**
     * Set when the track has finished and the user seeks back into it, so the play button starts
     * the same player again instead of advancing to the next item.
     */
    private boolean pendingStart = false;

    /**
     * Caches the bound views and routes taps on the two arrows and the play button to onClick.
     */
    @Override
    protected void bindView() {
        //绑定
        seekBar = mViewBind.sbProgress;
        im_playerorpause = mViewBind.imPlayerorpause;

        im_playerorpause.setOnClickListener(this);
        audio_left = mViewBind.audioLeft;
        audio_left.setOnClickListener(this);
        audio_right = mViewBind.audioRight;
        audio_right.setOnClickListener(this);

        tvCurrent = mViewBind.tvTimeLeft;
        tvDuration = mViewBind.tvTimeRight;
        tv_title = mViewBind.tvTitle;
        im_bg = mViewBind.imBg;
    }

    @Override
    protected void initParams() {
        // Example: potion 3, id 0 and prevId 12 give current 3, nextid null and prevId 12, so
        // there is no later page but one earlier page can be fetched.
        if (getArguments() != null) {
            current = getArguments().getInt("potion", 0);
            nextid =  getArguments().getInt("id", 0);
            if(nextid==0){
                nextid=null;
            }
            prevId =  getArguments().getInt("prevId", 0);
            if(prevId==0){
                prevId=null;
            }
            Sid =  getArguments().getInt("Sid", 0);
        }
    }

    @Override
    public void initImmersionBar() {
        // Light status bar icons over a transparent navigation bar, suited to the full-screen
        // background image.
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.bg_transparent).init();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Zero padding and thumb offset let the bar span the full width with the thumb flush at
        // both ends.
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setThumbOffset(0);
        inittransparentWhiteBackToolbar(mActivity, contentView);
        setOnToolbarLeftItemClickListener(view -> back());

        // datalist is the list handed over by the calling page; spdatalist is a separate
        // ArrayList, so pages added here do not grow datalist.
        datalist = com.pelrorix.www.ui.main.home.second.catalogue.DataListUtil.getDataList();
        spdatalist = new ArrayList<>();
        spdatalist.addAll(datalist);

        //需要清除之前最后一条数据
        com.pelrorix.www.ui.main.home.second.catalogue.WindowDataListUtil.initDataList();
        // The floating window's list starts from the same items, so the positions passed to it in
        // showAppFloat match.
        com.pelrorix.www.ui.main.home.second.catalogue.WindowDataListUtil.AddList(spdatalist);


        LogUtilss.logi("wjkwjk", "界面传过来获取到数据大小:" + datalist.size());
        LogUtilss.logi("wjkwjk", "新数据数据大小:" + spdatalist.size());


        // Arrow rules: both are hidden for a single item with no paging either way, right is
        // hidden at the last index, and left is hidden at index 0 when there is no earlier page.
        // Example: 5 items with current 4 show only left, even if nextid exists; loadNextData's
        // success shows right again.
        if (spdatalist.size() == 1 && nextid == null && prevId == null) {
            audio_left.setVisibility(View.GONE);
            audio_right.setVisibility(View.GONE);
        } else if (current == spdatalist.size() - 1) {
            audio_left.setVisibility(View.VISIBLE);
            audio_right.setVisibility(View.GONE);
        } else if (current == 0 && prevId == null) {
            audio_left.setVisibility(View.GONE);
            audio_right.setVisibility(View.VISIBLE);
        } else {
            audio_left.setVisibility(View.VISIBLE);
            audio_right.setVisibility(View.VISIBLE);
        }

        // Prefetches while within the last two items, for example 10 items with current 8 (8 >=
        // 8), so the next page is usually present before the end is reached.
        if (nextid != null && current >= spdatalist.size() - 2) {
            loadNextData();
        }

        // Sets up only the seek bar; playback itself starts later from initData.
        initPlayer();
    }

    private void initPlayer() {
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        // Disabled until onPrepared enables it, so there is no seek before the player knows the
        // duration.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = false;
                // The refresh is stopped during the seek and rescheduled at the end by
                // updateSeekBar.
                mHandler.removeCallbacks(mRunnable);
                if (MusicUtil.germMediaPlayer() != null) {
                    MusicUtil.germMediaPlayer().seekTo(seekBar.getProgress());
                    tvCurrent.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()));
                    // While playing, start() keeps the track going after the seek.
                    if (MusicUtil.isPlaying()) {//播放中
                        //恢复播放
                        MusicUtil.germMediaPlayer().start();
                    } else {
                        // The times are compared as formatted strings, so a seek within the last
                        // second counts as the end: 179400 ms in a 179900 ms track both read
                        // "02:59", both flags clear, and the play button then advances.
                        if (getTime(MusicUtil.germMediaPlayer().getCurrentPosition()).equals(getTime(MusicUtil.germMediaPlayer().getDuration()))) {
                            isPrepare = false;
                            pendingStart = false;
                        } else {
                            // After completion, isPrepare is false. A seek back into the track
                            // sets pendingStart, so the play button restarts this track instead of
                            // advancing.
                            if (!isPrepare) {
                                pendingStart = true;
                            }
                        }
                    }
                    updateSeekBar();
                }
            }
        });
    }

    /**
     * Schedules one refresh after 1000 ms; mRunnable calls this again, so progress updates every
     * second until the callback is removed, a drag begins or the player is gone.
     */
    private void updateSeekBar() {
        if (!isSeekbarChaning) {
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends on its own once MusicUtil no longer holds a player, because
            // updateSeekBar is not called again.
            if (MusicUtil.germMediaPlayer() != null) {
                int currentPosition = MusicUtil.germMediaPlayer().getCurrentPosition();
                seekBar.setProgress(currentPosition);
                tvCurrent.setText(getTime(currentPosition));
                updateSeekBar();
            }
        }
    };

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so back alone decides whether the page closes
        // and what happens to the audio.
        back();
        return true;
    }

    /**
     * 时间转换
     *
     * @param time 毫秒数
     * @return 时间格式：00:12
     */
    public static String getTime(int time) {
        String time_x = "";
        // Works on whole seconds, truncated, and minutes are not capped at 60: 125000 ms gives 125
        // s, which is "02:05", and 3725000 ms gives "62:05".
        int i = time / 1000;
        if (i >= 60) {
            int m = i / 60;
            int s = i % 60;
            if (m < 10) {//分钟小于10
                if (s < 10) {
                    time_x = "0" + m + ":0" + s;//秒小于10
                } else {
                    time_x = "0" + m + ":" + s;//秒大于等于10
                }
            } else {//分钟大于等于10
                if (s < 10) {//秒小于10
                    time_x = m + ":0" + s;
                } else {//秒大于等于10
                    time_x = m + ":" + s;
                }
            }
        } else {
            if (i >= 0 && i < 10) {
                time_x = "00:0" + i;
            } else {
                time_x = "00:" + i;
            }
        }
        return time_x;
    }


    private void back() {
        // Only a track that is playing goes to the floating window; a paused or finished one is
        // released with the page.
        if (MusicUtil.isPlaying()) {
            XXPermissions.with(this)
                    .permission("android.permission.SYSTEM_ALERT_WINDOW")
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // On a partial grant the method returns without closing the page, so
                            // the user stays here with audio still playing.
                            if (!all) {
                                return;
                            }
                            if (MusicUtil.germMediaPlayer() != null) {
                                // music_enttime is set only in onPrepared, so a track that never
                                // became prepared is always released rather than floated.
                                if (StringHelper.isEmpty(music_enttime) || StringHelper.isEmpty(music_path) || StringHelper.isEmpty(music_title)) {//三个属性中有一个为空则直接释放播放器
                                    MusicUtil.release();
                                    mHandler.removeCallbacksAndMessages(null);
                                    closeFragment();
                                } else {
                                    MusicUtil.pause();
                                    music_starttime = getTime(MusicUtil.germMediaPlayer().getCurrentPosition());//退出获取时间更新当前数据
                                    showAppFloat(music_icon, music_path, music_starttime, music_enttime, music_title);
                                    mHandler.removeCallbacksAndMessages(null);
                                    closeFragment();
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean all) {
                            // With no overlay permission the audio cannot continue outside this
                            // page, so the player is released before closing.
                            MusicUtil.release();
                            mHandler.removeCallbacksAndMessages(null);
                            closeFragment();
                        }
                    });
        } else {
            MusicUtil.release();
            mHandler.removeCallbacksAndMessages(null);
            closeFragment();
        }
    }

    //展示悬浮
    private void showAppFloat(String music_icon, String music_path, String music_starttime, String music_enttime, String music_title) {
        // Places the window 100 dp above the bottom of the screen height and passes current and
        // the list size, so the window knows where the track sits in the list mirrored by
        // WindowDataListUtil.
        EasySeriesFloatUtil.INSTANCE.shoXf(mActivity, SizeUtil.getAndroidHeight(mActivity) - SizeUtil.dp2px(mActivity, 100.0F), music_icon, music_path, music_starttime, music_enttime, music_title, 1, current, spdatalist.size());
    }

    @Override
    protected void initData() {
        // Starts the item given by the potion argument, or index 0 without arguments.
        getDeatil(current);
    }

    /**
     * Precondition: 0 <= current < spdatalist.size(). The title, icon and path fields are set
     * before init, because back hands them to the floating window.
     */
    private void getDeatil(int current) {
        // The time label and progress are cleared at once, so the previous track's position does
        // not show while the new one loads.
        tvCurrent.setText("00:00");
        seekBar.setProgress(0);

        GlideImageLoader.loadMusicImage(spdatalist.get(current).getBackgroundPicture(), im_bg);
        tv_title.setText(spdatalist.get(current).getSubtitle());

        music_title = spdatalist.get(current).getSubtitle();
        music_icon = spdatalist.get(current).getListPicture();
        music_path = spdatalist.get(current).getAudioPath();

        // Each call reports one play and, when the file is not yet cached, starts a download.
        init(spdatalist.get(current).getAudioPath());
    }

    @Override
    public void onClick(View vs) {
        if (ClickThrottle.isFastClick(vs.getId())) {//防止抖动
            return;
        }
        switch (vs.getId()) {
            case R.id.audio_left://往左
                // A tap is ignored until the current track is prepared, so the player is not
                // released in the middle of preparing.
                if (isPrepare) {
                    MusicUtil.release();
                    mHandler.removeCallbacks(mRunnable);
                    // The player is released first, and the next item loads 100 ms later on
                    // mHandler, so leaving the page removes this delayed runnable as well.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // At index 0 the arrow shows only with a previous page. That page is
                            // put in front first, and this step runs again once it is in.
                            if (current == 0 && prevId != null) {
                                isPrepare = false;
                                // The same runnable is passed on, so after the page is put in
                                // front it runs again with the shifted index: at current 0, a page
                                // of 10 moves current to 10, and the rerun steps to 9.
                                loadLasttData(this);
                                return;
                            }
                            current--;
                            audio_right.setVisibility(View.VISIBLE);
                            isPrepare = false;
                            im_playerorpause.setImageResource(R.mipmap.audio_play);
                            getDeatil(current);

                            if (current == 0) {
                                // The arrow hides at index 0 only after this decrement; when
                                // prevId is still set, a later initView or play-button pass shows
                                // it again.
                                audio_left.setVisibility(View.GONE);
                            }
                        }
                    }, 100);

                }
                break;
            case R.id.audio_right://往右点击
                if (isPrepare) {
                    MusicUtil.release();
                    mHandler.removeCallbacks(mRunnable);
                    // isPrepare clears at once, so a second tap within the 100 ms delay cannot
                    // release or switch again.
                    isPrepare = false;
                    im_playerorpause.setImageResource(R.mipmap.audio_play);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            current++;
                            audio_left.setVisibility(View.VISIBLE);
                            getDeatil(current);

                            LogUtilss.logi("wjkwjk", "当前pot" + current);
                            LogUtilss.logi("wjkwjk", "当前数据大小" + spdatalist.size());

                            // The same two-from-the-end prefetch as in initView: with 10 items,
                            // reaching index 8 fetches the next page.
                            if (nextid != null && current == (spdatalist.size() - 2)) {
                                loadNextData();
                            }

                            // Right hides at the last index; if loadNextData adds items later, its
                            // success shows the arrow again.
                            if (current == spdatalist.size() - 1) {
                                audio_right.setVisibility(View.GONE);
                            }
                        }
                    }, 100);

                }
                break;
            case R.id.im_playerorpause://中间按钮点击

                // The play button has four states: playing pauses; prepared and paused resumes;
                // still loading waits; finished either restarts after a seek (pendingStart) or
                // advances.
                if (MusicUtil.isPlaying()) {//播放中
                    // After the pause, updateSeekBar restarts the refresh, so the labels keep
                    // tracking the paused position.
                    mHandler.removeCallbacks(mRunnable);
                    MusicUtil.pause();
                    updateSeekBar();
                    im_playerorpause.setImageResource(R.mipmap.audio_pause);
                } else {//暂停中

                    if (isPrepare) {

                        //开启播放
                        MusicUtil.resume();
                        updateSeekBar();
                    } else if (isLoading && MusicUtil.germMediaPlayer() != null) {
                        // The current track is still loading, so the tap leaves it to finish.
                    } else {
                        if (pendingStart) {
                            //恢复播放
                            MusicUtil.germMediaPlayer().start();
                            updateSeekBar();
                            pendingStart = false;
                        } else {

                            // The next index wraps by datalist, the list as it was on entry: with
                            // 3 entry items, current 2 goes to 0 and current 0 goes to 1.
                            if (datalist.size() == 1) {
                                current = 0;
                            } else {
                                if (datalist.size() - 1 == current) {
                                    current = 0;
                                } else {
                                    current = current + 1;
                                }
                            }

                            // The same arrow rules as in initView, applied to the new index.
                            if (spdatalist.size() == 1 && nextid == null && prevId == null) {
                                audio_left.setVisibility(View.GONE);
                                audio_right.setVisibility(View.GONE);
                            } else if (current == spdatalist.size() - 1) {
                                audio_left.setVisibility(View.VISIBLE);
                                audio_right.setVisibility(View.GONE);
                            } else if (current == 0 && prevId == null) {
                                audio_left.setVisibility(View.GONE);
                                audio_right.setVisibility(View.VISIBLE);
                            } else {
                                audio_left.setVisibility(View.VISIBLE);
                                audio_right.setVisibility(View.VISIBLE);
                            }

                            // An index that has run past the end of spdatalist starts over at 0,
                            // with only the right arrow shown.
                            if (current == spdatalist.size()) {
                                current = 0;
                                audio_left.setVisibility(View.GONE);
                                audio_right.setVisibility(View.VISIBLE);
                            }

                            getDeatil(current);
                        }
                    }
                    // audio_play is the icon shown while audio is active; pausing and completion
                    // switch it to audio_pause.
                    im_playerorpause.setImageResource(R.mipmap.audio_play);

                }
                break;
            default:
                break;
        }
    }


    /**
     * 将毫秒数格式化为时分秒，如：00:03:44
     *
     * @param timeMs 毫秒数
     * @return 格式化后的时间
     */
    private String getTimeFm(int timeMs) {
        // Hours are not zero-padded: 3725000 ms gives 3725 s, which is hours 1, minutes 2 and
        // seconds 5, so "1:02:05"; under an hour the result starts "00".
        int seconds = timeMs / 1000;
        String hour;
        int hou = seconds / 3600;
        if (hou == 0) {
            hour = "00";
        } else {
            hour = hou + "";
        }

        String min;
        int mm = seconds / 60 % 60;
        if (mm == 0) {
            min = "00";
        } else {
            min = mm + "";
            // 多加一个0
            if (min.length() == 1) {
                min = "0" + min;
            }
        }

        String sec;
        int sed = seconds % 60;
        if (sed == 0) {
            sec = "00";
        } else {
            sec = sed + "";
            if (sec.length() == 1) {
                sec = "0" + sec;
            }
        }

        return hour + ":" + min + ":" + sec;
    }


    /*
     * 毫秒转化为分:秒
     */
    public static String timeParse(long duration) {
        String time = "";
        // For example, 95400 rounds to 95 seconds, which gives minute 1 and second 35, so
        // "01:35".
        long seconds = Math.round(duration / 1000.0);
        long minute = seconds / 60;
        long second = seconds % 60;
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        time += second;
        return time;
    }

    public void init(String urls) {
        // isLoading is set before playback starts, so a play tap in the meantime waits instead of
        // advancing; the prepare and completion callbacks clear it.
        isLoading = true;
        // The cache file is named after the last path segment of the URL, so ".../b/song.mp3" is
        // looked up as "song.mp3" in the audio directory; the same name is used by download.
        if (FileUtils.existsFile(FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls
                .lastIndexOf("/") + 1))) {//本地
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            LogUtilss.logi("wjkwjk", "系列本地播放:" + music_path);
            // A local file needs no buffering, so the secondary progress is shown full.
            seekBar.setSecondaryProgress(seekBar.getMax());
            MusicUtil.playSound(FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls
                    .lastIndexOf("/") + 1), new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = true;
                    isLoading = false;
                    seekBar.setEnabled(true);
                    // The bar's range becomes the duration in milliseconds, matching the positions
                    // mRunnable writes.
                    seekBar.setMax(mp.getDuration());
                    seekBar.setSecondaryProgress(seekBar.getMax());
                    tvDuration.setText(getTime(mp.getDuration()));
                    music_enttime = getTime(mp.getDuration());
                    updateSeekBar();
                }
            }, new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {//加载进度
                    // Scales the buffered percentage to the bar's range: a max of 180000 at 40
                    // percent gives 72000.
                    seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isLoading = false;
                    // A single item or the last index stops at the end with the full bar shown;
                    // any other index advances on its own after 100 ms. Auto-advance never wraps
                    // to 0.
                    if (spdatalist.size() == 1) {
                        LogUtilss.logi("wjkwjk", "只有一首");
                        tvCurrent.setText(getTime(mp.getDuration()));
                        seekBar.setProgress(seekBar.getMax());
                        mHandler.removeCallbacks(mRunnable);
                        isPrepare = false;
                        im_playerorpause.setImageResource(R.mipmap.audio_pause);
                    } else {
                        if (current == spdatalist.size() - 1) {
                            tvCurrent.setText(getTime(mp.getDuration()));
                            seekBar.setProgress(seekBar.getMax());
                            mHandler.removeCallbacks(mRunnable);
                            isPrepare = false;
                            im_playerorpause.setImageResource(R.mipmap.audio_pause);
                        } else {
                            LogUtilss.logi("wjkwjk", "其他");
                            tvCurrent.setText(getTime(mp.getDuration()));
                            seekBar.setProgress(seekBar.getMax());
                            mHandler.removeCallbacks(mRunnable);
                            isPrepare = false;
                            im_playerorpause.setImageResource(R.mipmap.audio_pause);

                            // The 100 ms delay matches the arrow switches; back removes this
                            // runnable with everything else on mHandler.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    current++;
                                    audio_left.setVisibility(View.VISIBLE);
                                    getDeatil(current);

                                    LogUtilss.logi("wjkwjk", "当前" + current);

                                    if (nextid != null && (current ==
                                            (spdatalist.size() - 2))) {//当等于当前数据库最后一条的倒数第二条时候则再次去调下一页数据接口
                                        loadNextData();
                                    }
                                    if (current == spdatalist.size() - 1) {
                                        audio_right.setVisibility(View.GONE);
                                    }
                                }
                            }, 100);

                        }
                    }
                }
            });
        } else {
            LogUtilss.logi("wjkwjk", "在线播放:" + urls);
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            // The buffering callbacks then set the secondary progress to the real buffered share.
            seekBar.setSecondaryProgress(seekBar.getMax());
            MusicUtil.playSound(urls, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = true;
                    isLoading = false;
                    seekBar.setEnabled(true);
                    seekBar.setMax(mp.getDuration());
                    tvDuration.setText(getTime(mp.getDuration()));
                    music_enttime = getTime(mp.getDuration());
                    updateSeekBar();
                }
            }, new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {//加载进度
                    seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isLoading = false;
                    if (spdatalist.size() == 1) {
                        LogUtilss.logi("wjkwjk", "只有一首");
                        tvCurrent.setText(getTime(mp.getDuration()));
                        seekBar.setProgress(seekBar.getMax());
                        mHandler.removeCallbacks(mRunnable);
                        isPrepare = false;
                        im_playerorpause.setImageResource(R.mipmap.audio_pause);
                    } else {
                        if (current == spdatalist.size() - 1) {
                            tvCurrent.setText(getTime(mp.getDuration()));
                            seekBar.setProgress(seekBar.getMax());
                            mHandler.removeCallbacks(mRunnable);
                            isPrepare = false;
                            im_playerorpause.setImageResource(R.mipmap.audio_pause);
                        } else {
                            LogUtilss.logi("wjkwjk", "其他");
                            tvCurrent.setText(getTime(mp.getDuration()));
                            seekBar.setProgress(seekBar.getMax());
                            mHandler.removeCallbacks(mRunnable);
                            isPrepare = false;
                            im_playerorpause.setImageResource(R.mipmap.audio_pause);

                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    current++;
                                    audio_left.setVisibility(View.VISIBLE);
                                    getDeatil(current);

                                    LogUtilss.logi("wjkwjk", "当前" + current);

                                    if (nextid != null && (current == (spdatalist.size() - 2))) {//当等于当前数据库最后一条的倒数第二条时候则再次去调下一页数据接口
                                        loadNextData();
                                    }
                                    if (current == spdatalist.size() - 1) {
                                        audio_right.setVisibility(View.GONE);
                                    }
                                }
                            }, 100);

                        }
                    }
                }
            });

            // The stream keeps playing while the file downloads under the name init checks, so a
            // later play of the same URL takes the local branch; all download callbacks are empty,
            // so a failure has no visible effect.
            download(urls);
        }
        /*上报播放量*/
        PlayNumber(spdatalist.get(current).getId(), Sid);
    }


    /**
     * 线上调用 下载文件
     *
     * @param data 音频地址
     */
    private void download(String data) {
        HttpManager.downloadFile(mActivity, data, mActivity, FileUtils.createAudioFile(mActivity) + "", data.substring(data
                .lastIndexOf("/") + 1), new ResultCallback() {
            @Override
            public void inProgress(float progress, long total, int id) {

            }

            @Override
            public void onSucceed(String response, int id) {

            }

            @Override
            public void onSucceed(File file, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    //播放量 cid=子ID，id=专辑ID
    private void PlayNumber(Integer cid, Integer id) {
        // The Authorization header carries the stored login token, or an empty string when none is
        // stored.
        Map<String, Object> heads = new HashMap<>();
        heads.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        // All three response callbacks are empty, so the report has no effect on this page either
        // way.
        Map<String,Object> params=new HashMap<>();
        params.put("cid", cid);
        params.put("id", id);

        HttpManager.putRequestNoDialog(heads, mActivity, "/anyong-user/sleepPeacefully/onClickPlaySeries", mActivity,
                params, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean defaultInfoBean, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String msg, int id) {

            }
        });
    }

    /**
     * Fetches the page after nextid for series Sid and appends it. On error nothing changes, so
     * the next trigger retries with the same id.
     */
    private void loadNextData() {
        HashMap<String, Object> hashMap = new HashMap<>(4);
        hashMap.put("id", nextid);

        Map<String, Object> heads = new HashMap<>();
        heads.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        HttpManager.getRequestNoDialog(heads, mActivity, "/anyong-user/sleepPeacefully/getSeriesChildList/" + Sid, mActivity,
                hashMap, new ResultCallbackNew<BaseBean<SleepBean>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String msg, int id) {
                    }

                    @Override
                    public void onSucceed(BaseBean<SleepBean> sleepBeanBaseBean, int id) {
                        SleepBean sleepBean = sleepBeanBaseBean.getData();
                        // Both ids are replaced by the server's values, so prevId follows the
                        // newest page too; a null next id stops further prefetching.
                        nextdatalist = sleepBean.getList();
                        nextid = sleepBean.getNextId();
                        prevId = sleepBean.getPrevId();
                        spdatalist.addAll(nextdatalist);
                        // Right shows again only when the appended items put something after the
                        // current index.
                        if (current < spdatalist.size() - 1) {
                            audio_right.setVisibility(View.VISIBLE);
                        }

                        LogUtilss.logi("wjkwjk", "下一首:" + JsonUtil.toJsonString(spdatalist));

                        // The floating window's list is refreshed with the grown list, so the size
                        // passed in showAppFloat and the window's list keep pace.
                        com.pelrorix.www.ui.main.home.second.catalogue.WindowDataListUtil.AddList(spdatalist);
                    }


                });
    }

    /**
     * This fetches the page before prevId and replaces both ids with the server's values. Once the
     * page is in, then runs.
     */
    private void loadLasttData(Runnable then) {
        HashMap<String, Object> hashMap = new HashMap<>(4);
        hashMap.put("id", prevId);

        Map<String, Object> heads = new HashMap<>();
        heads.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        HttpManager.getRequestNoDialog(heads, mActivity, "/anyong-user/sleepPeacefully/getPrevSeriesChildList/" + Sid, mActivity,
                hashMap, new ResultCallbackNew<BaseBean<SleepBean>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String msg, int id) {
                    }

                    @Override
                    public void onSucceed(BaseBean<SleepBean> sleepBeanBaseBean, int id) {
                        SleepBean sleepBean = sleepBeanBaseBean.getData();
                        // Both ids are replaced by the server's values; a null prevId means this
                        // was the first page, so no further fetch happens at index 0.
                        lastdatalist = sleepBean.getList();
                        nextid = sleepBean.getNextId();
                        prevId = sleepBean.getPrevId();

                        // The page is inserted at the front, so every existing item, the current
                        // one too, shifts up by the size of lastdatalist. The floating window's
                        // list gets the same page in front.
                        spdatalist.addAll(0, lastdatalist);//从第一项插入数据
                        WindowDataListUtil.getDataList().addAll(0, lastdatalist);
                        // Example: at current 0, a page of 10 items makes current 10, still
                        // pointing at the same track.
                        current += lastdatalist.size();

                        LogUtilss.logi("wjkwjk", "上一首最终数据:" + JsonUtil.toJsonString(spdatalist));
                        // Runs only on success; after an error or response error, the step waiting
                        // on this page never runs.
                        then.run();
                    }


                });
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

}
