/*
 * Plays one audio track at a time from a list of radio items, starting at the index passed in the
 * arguments, with previous and next buttons, a seek bar and paging that appends further items from
 * a recommendation endpoint. initParams reads the start index and the paging cursor, initView
 * copies the list and sets the buttons, and initData calls getDeatil, which fills the title,
 * background and music_* fields and then calls init. init plays a cached file if one exists;
 * otherwise it streams the URL and downloads it, and it reports the track id with PlayNumber. The
 * current index, spdatalist and the isPrepare, isLoading and pendingStart flags are shared by the
 * click handler, the player callbacks and the mHandler runnables. Leaving the page while audio
 * plays hands the paused track to a floating window if the overlay permission is granted;
 * otherwise the player is released.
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
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.HypnoticaudioBean;
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.RadioDataListUtil;
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.WindowRadioDataListUtil;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.EasyHeartFloatUtil;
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

/*
 * 心理FM
 * */
public class PlayMusicPsychicRadioFragment extends BaseViewBindingToolbarFragment<FragmentPlayseriesmusicBinding> implements View.OnClickListener {

    /**
     * The list RadioDataListUtil returns when the page opens. The play button's wrap-around step
     * uses its size.
     */
    private List<HypnoticaudioBean.ResultBean> datalist;
    private List<HypnoticaudioBean.ResultBean> lastdatalist;
    private List<HypnoticaudioBean.ResultBean> nextdatalist;
    /**
     * The list that is actually played and indexed by current. It starts as a copy of datalist and
     * grows each time loadNextData gets a page.
     */
    private List<HypnoticaudioBean.ResultBean> spdatalist;
    private SeekBar seekBar;
    private ImageView im_playerorpause, audio_left, audio_right, im_bg;
    /**
     * getDeatil, onPrepared and back fill these. back passes the icon, path, start time, end time
     * and title to the floating window.
     */
    private String music_path, music_starttime, music_enttime, music_title, music_icon, music_time;
    private TextView tvCurrent, tvDuration, tv_title;
    private int type;
    /**
     * Paging cursor for loadNextData. A value of null means there is no next page, and every
     * paging check needs both values to be non-null.
     */
    private Integer nextid, recommendType;
    /**
     * Caches the views and routes the three button clicks to onClick.
     */
    @Override
    protected void bindView() {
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

    /**
     * Index of the playing item in spdatalist. Each button handler and each completion runnable
     * moves it by one.
     */
    int current = 0;
    /**
     * getInt returns 0 for a missing key, so 0 is turned into null and read as "no next page".
     */
    @Override
    protected void initParams() {
        if (getArguments() != null) {
            current = getArguments().getInt("potion", 0);
            nextid = getArguments().getInt("nextId", 0);
            if (nextid == 0){
                nextid = null;
            }
            recommendType = getArguments().getInt("nextRecommendType", 0);
            if (recommendType == 0){
                recommendType = null;
            }
        }
    }

    @Override
    public void initImmersionBar() {
        // Sets light status-bar icons and a transparent navigation bar over the full-bleed
        // background image.
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.bg_transparent).init();
    }

    /**
     * getDeatil indexes spdatalist, which is filled here. The button visibility also depends on
     * its size and on the paging cursor from initParams.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setThumbOffset(0);
        inittransparentWhiteBackToolbar(mActivity, view);
        setOnToolbarLeftItemClickListener(v -> back());
        datalist = RadioDataListUtil.getDataList();
        spdatalist = new ArrayList<>();
        // A separate ArrayList, so the pages appended later go into spdatalist and not into the
        // list held by RadioDataListUtil.
        spdatalist.addAll(datalist);
        // The window list is reset first and then given the playing list, so the floating window
        // starts from this page's items.
        WindowRadioDataListUtil.initDataList();
        WindowRadioDataListUtil.AddList(spdatalist);
        LogUtilss.logi("wjkwjk", "获取到数据:" + JsonUtil.toJsonString(datalist));
        LogUtilss.logi("wjkwjk", "获取到数据大小:" + datalist.size());
        // Button rules: both are hidden for a lone track with no further page. Only previous shows
        // on the last index, unless that is also index 0. Only next shows on index 0 when there is
        // no next page. Both show otherwise. The same block is repeated in onClick and has to stay
        // in step with this one.
        if (spdatalist.size() == 1&&nextid == null &&recommendType == null) {
            audio_left.setVisibility(View.GONE);
            audio_right.setVisibility(View.GONE);
        }
        else if (current == spdatalist.size() - 1) {
            audio_left.setVisibility(current == 0 ? View.GONE : View.VISIBLE);
            audio_right.setVisibility(View.GONE);
        } else if (current == 0 && nextid == null) {
            audio_left.setVisibility(View.GONE);
            audio_right.setVisibility(View.VISIBLE);
        } else {
            audio_left.setVisibility(View.VISIBLE);
            audio_right.setVisibility(View.VISIBLE);
        }
        // Loads the next page ahead of time when the start index is among the last two items. With
        // 5 items, a start at index 3 or 4 loads it at once.
        if (nextid != null && recommendType != null && current >= spdatalist.size() - 2) {
            loadNextData();
        }
        initPlayer();
    }
    private boolean isSeekbarChaning; //是否正在拖动进度条
    private Handler mHandler = new Handler();
    /**
     * Resets the seek bar and keeps it disabled until onPrepared. A drag therefore cannot seek a
     * player that is not ready.
     */
    private void initPlayer() {
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = true;
            }

            // Seeks to the dragged position, which is in milliseconds because setMax took the
            // duration. It then decides what the next play tap should do.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = false;
                // The pending tick is removed here, and updateSeekBar at the end posts one new
                // tick. Without the removal, two update loops could run at once.
                mHandler.removeCallbacks(mRunnable);
                if (MusicUtil.germMediaPlayer() != null) {
                    MusicUtil.germMediaPlayer().seekTo(seekBar.getProgress());
                    tvCurrent.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()));
                    // When audio is playing, start is called again after the seek so playback
                    // continues from the new position.
                    if (MusicUtil.isPlaying()) {
                        MusicUtil.germMediaPlayer().start();
                    } else {
                        // Compares mm:ss strings, so any position in the last second counts as the
                        // end. With a duration of 185,300 ms ("03:05"), a drag to 185,000 ms
                        // matches, and the next tap moves to another track instead of resuming.
                        if (getTime(MusicUtil.germMediaPlayer().getCurrentPosition()).equals(getTime(MusicUtil.germMediaPlayer().getDuration()))) {
                            isPrepare = false;
                            pendingStart = false;
                        } else {
                            // isPrepare is false after a track completes. A drag back into such a
                            // track sets pendingStart, so the next play tap starts from the
                            // dragged position.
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
     * True from onPrepared until completion or a track change. While it is false, the previous and
     * next taps do nothing and the play tap cannot simply resume.
     */
    private boolean isPrepare = false;

    /**
     * True from init until the track is prepared or completes. While it is true, a play tap is
     * ignored.
     */
    private boolean isLoading = false;

    /**
     * Set when the paused player is handed to the floating window. onDestroyView then leaves that
     * player running instead of releasing it.
     */
    private boolean floatShown = false;




    /**
     * Set when the user drags within a finished track. The next play tap calls start on the
     * current player instead of loading another item.
     */
    private boolean pendingStart = false;

    //更新进度条
    private void updateSeekBar() {
        // Posts nothing while the thumb is being dragged, which ends the one-second loop.
        // onStopTrackingTouch starts it again.
        if (!isSeekbarChaning) {
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    /**
     * Runs once a second on the main thread. It copies the player position into the bar and the
     * time label, then schedules itself through updateSeekBar. The loop stops when the player is
     * null, while the user drags, or when the runnable is removed.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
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
        back();
        return true;
    }


    /**
     * Truncates to whole seconds and prints mm:ss. For example, 75,400 ms gives 75 s, which is m=1
     * and s=15, shown as "01:15". Minutes of 100 or more print unpadded, and hours are not split
     * out.
     */
    public static String getTime(int time) {
        String currentTime = "";
        int second = time / 1000;
        if (second >= 60) {
            int m = second / 60;
            int s = second % 60;
            if (m < 10) {
                if (s < 10) currentTime = "0" + m + ":" + "0" + s;
                else currentTime = "0" + m + ":" + s;
            } else {
                if (s < 10) currentTime = m + ":" + "0" + s;
                else currentTime = m + ":" + s;
            }
        } else if (second >= 0 && second < 10)
            currentTime = "00" + ":" + "0" + second;
        else currentTime = "00" + ":" + second;
        return currentTime;
    }

    /**
     * Closing normally releases the player and clears every pending handler task. The
     * floating-window path is tried only while audio is playing.
     */
    private void back() {
        if (MusicUtil.isPlaying()) {
            // The floating window needs the overlay permission. On denial the page behaves as if
            // nothing were playing.
            XXPermissions.with(this).permission("android.permission.SYSTEM_ALERT_WINDOW").interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // If only part of the permission is granted, the method returns without
                    // closing, so the page stays open.
                    if (!all) {
                        return;
                    }
                    if (MusicUtil.germMediaPlayer() != null) {
                        // The floating window needs all three of these values. If any is empty,
                        // the page releases the player and closes instead.
                        if (StringHelper.isEmpty(music_enttime) || StringHelper.isEmpty(music_path) || StringHelper.isEmpty(music_title)) {
                            MusicUtil.release();
                            mHandler.removeCallbacksAndMessages(null);
                            closeFragment();
                        } else {
                            MusicUtil.pause();
                            // Records the paused position as mm:ss, so the floating window shows
                            // the time it resumes from.
                            music_starttime = getTime(MusicUtil.germMediaPlayer().getCurrentPosition());
                            floatShown = true;
                            showAppFloat(music_icon, music_path, music_starttime, music_enttime, music_title);
                            mHandler.removeCallbacksAndMessages(null);
                            closeFragment();
                        }
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean all) {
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


    private void showAppFloat(String music_icon, String music_path, String music_starttime,
                              String music_enttime, String music_title) {
        // Places the window 100 dp above the bottom of the screen. It also passes the current
        // index and the size of the playing list.
        EasyHeartFloatUtil.INSTANCE.shoXf(mActivity, SizeUtil.getAndroidHeight(mActivity) - SizeUtil.dp2px(mActivity, 100), music_icon, music_path, music_starttime, music_enttime, music_title, 1,current,spdatalist.size());
    }

    @Override
    protected void initData() {
        getDeatil(current);
    }

    /**
     * Clears the time and progress left from the previous item, copies the item's fields into the
     * music_* fields and starts loading its audio. The index must lie within spdatalist.
     */
    private void getDeatil(int current) {
        tvCurrent.setText("00:00");
        seekBar.setProgress(0);
        GlideImageLoader.loadMusicImage(spdatalist.get(current).getBackgroundPicture(), im_bg);
        tv_title.setText(spdatalist.get(current).getTitle());
        music_title = spdatalist.get(current).getTitle();
        music_icon = spdatalist.get(current).getListPicture();
        music_path = spdatalist.get(current).getAudioPath();
        init(spdatalist.get(current).getAudioPath());
    }

    @Override
    public void onClick(View vs) {
        // Repeated taps on the same view within the throttle window are dropped.
        if (ClickThrottle.isFastClick(vs.getId()))
            return;
        switch (vs.getId()) {
            case R.id.audio_left:
                // Works only once the current track is prepared, so taps during loading or after
                // completion do nothing.
                if (isPrepare) {
                    MusicUtil.release();
                    mHandler.removeCallbacks(mRunnable);
                    // The player is released now, and the neighbouring track loads 100 ms later
                    // on mHandler, so leaving the page removes this delayed runnable as well.
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            current -= 1;
                            audio_right.setVisibility(View.VISIBLE);
                            isPrepare = false;
                            im_playerorpause.setImageResource(R.mipmap.audio_play);
                            getDeatil(current);
                            if (current == 0) {
                                audio_left.setVisibility(View.GONE);
                            }
                        }
                    }, 100);
                }
                break;
            case R.id.audio_right:
                if (isPrepare) {
                    MusicUtil.release();
                    mHandler.removeCallbacks(mRunnable);
                    // Cleared before the delay, so a second tap within the 100 ms finds isPrepare
                    // false and is ignored.
                    isPrepare = false;
                    im_playerorpause.setImageResource(R.mipmap.audio_play);
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            current += 1;
                            audio_left.setVisibility(View.VISIBLE);
                            getDeatil(current);
                            LogUtilss.logi("wjkwjk", "当前" + current);
                            // As in initView, the next page is fetched when the new index is
                            // second-to-last. It then arrives before the user reaches the end.
                            if (nextid != null&&recommendType != null) {
                                if (current == spdatalist.size() - 2) {
                                    loadNextData();
                                }
                            }
                            if (current == spdatalist.size() - 1) {
                                audio_right.setVisibility(View.GONE);
                            }
                        }
                    }, 100);
                }
                break;
            case R.id.im_playerorpause:
                if (MusicUtil.isPlaying()) {
                    // The loop is removed and then posted again, so the bar keeps ticking at the
                    // frozen position while paused.
                    mHandler.removeCallbacks(mRunnable);
                    MusicUtil.pause();
                    updateSeekBar();
                    im_playerorpause.setImageResource(R.mipmap.audio_pause);
                } else {
                    // A prepared, paused track resumes where it stopped.
                    if (isPrepare) {
                        MusicUtil.resume();
                        updateSeekBar();
                    } else if (isLoading && MusicUtil.germMediaPlayer() != null) {
                        // The current track is still loading, so the tap leaves it to finish.
                    } else {
                        // The user dragged within a finished track, so that same player restarts
                        // from the dragged position.
                        if (pendingStart) {
                            MusicUtil.germMediaPlayer().start();
                            updateSeekBar();
                            pendingStart = false;
                        } else {
                            // Reached after a track completes. The tap moves one item on and wraps
                            // by datalist's size, so with 3 items and current 2, current becomes
                            // 0.
                            if (datalist.size() == 1) {
                                current = 0;
                            } else {
                                if (datalist.size() - 1 == current) {
                                    current = 0;
                                } else {
                                    current = current + 1;
                                }
                            }
                            // Same visibility rules as in initView, applied to the new index.
                            if (spdatalist.size() == 1&&nextid == null &&recommendType == null) {
                                audio_left.setVisibility(View.GONE);
                                audio_right.setVisibility(View.GONE);
                            } else if (current == spdatalist.size() - 1) {
                                audio_left.setVisibility(current == 0 ? View.GONE : View.VISIBLE);
                                audio_right.setVisibility(View.GONE);
                            } else if (current == 0 && nextid == null) {
                                audio_left.setVisibility(View.GONE);
                                audio_right.setVisibility(View.VISIBLE);
                            } else {
                                audio_left.setVisibility(View.VISIBLE);
                                audio_right.setVisibility(View.VISIBLE);
                            }
                            // Catches an index one past the end of the playing list and restarts
                            // at the first item with only next visible.
                            if (current == spdatalist.size()) {
                                current = 0;
                                audio_left.setVisibility(View.GONE);
                                audio_right.setVisibility(View.VISIBLE);
                            }
                            getDeatil(current);
                        }
                    }
                    // audio_play is the image shown while a track plays or loads, and audio_pause
                    // while it is stopped.
                    im_playerorpause.setImageResource(R.mipmap.audio_play);
                }
                break;
        }
    }


    /**
     * Formats as h:mm:ss with the hour unpadded. For example, 3,725,000 ms is 3,725 s, which gives
     * h=1, m=2 and s=5, shown as "1:02:05".
     */
    private String getTimeFm(int timeMs) {
        String hh, mm, ss;
        int time = timeMs / 1000;
        int h = time / 60 / 60;
        if (h == 0) hh = "00";
        else hh = h + "";
        int m = time / 60 % 60;
        if (m == 0) mm = "00";
        else {
            mm = m + "";
            if (mm.length() == 1) mm = "0" + mm;
        }
        int s = time % 60;
        if (s == 0) ss = "00";
        else {
            ss = s + "";
            if (ss.length() == 1) ss = "0" + ss;
        }
        return hh + ":" + mm + ":" + ss;
    }


    public static String timeParse(long duration) {
        String time = "";
        // Seconds are rounded here, not truncated as in getTime, before the minutes are taken, so
        // 59,600 ms gives "01:00".
        long seconds = Math.round(duration / 1000.0);
        // Minutes are not reduced modulo 60, so 3,725,000 ms gives "62:05".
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


    /**
     * Plays the cached copy if one exists, or else streams the URL and downloads it. Both branches
     * install the same completion handling and then report the play.
     */
    public void init(final String urls) {
        isLoading = true;
        String fileName = urls.substring(urls.lastIndexOf("/") + 1);
        String path = FileUtils.createAudioFile(mActivity) + "/" + fileName;
        if (FileUtils.existsFile(path)) {
            im_playerorpause.setImageResource(R.mipmap.audio_play);//本地播放
            LogUtilss.logi("wjkwjk", "系列本地播放:" + music_path);
            // A local file needs no buffering, so the secondary bar is full from the start.
            seekBar.setSecondaryProgress(seekBar.getMax());
            MusicUtil.playSound(path, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            isPrepare = true;
                            isLoading = false;
                            seekBar.setEnabled(true);
                            // The bar's maximum becomes the duration in milliseconds. Progress,
                            // seekTo and getCurrentPosition then all use the same unit.
                            seekBar.setMax(mediaPlayer.getDuration());
                            seekBar.setSecondaryProgress(seekBar.getMax());
                            tvDuration.setText(getTime(mediaPlayer.getDuration()));
                            music_enttime = getTime(mediaPlayer.getDuration());
                            updateSeekBar();
                        }
                    }, new MediaPlayer.OnBufferingUpdateListener() {
                        @Override
                        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                            // The percent is scaled to the bar's range. With a maximum of 200,000
                            // and 45 percent, the secondary progress is 90,000.
                            seekBar.setSecondaryProgress(seekBar.getMax() * i / 100);
                        }
                    },
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            isLoading = false;
                            // With a single item there is nothing to advance to. The bar is pinned
                            // at the end and isPrepare is cleared, so the next play tap goes
                            // through the wrap-around step.
                            if (spdatalist.size() == 1) {
                                LogUtilss.logi("wjkwjk", "只有一首");
                                tvCurrent.setText(getTime(mediaPlayer.getDuration()));
                                seekBar.setProgress(seekBar.getMax());
                                mHandler.removeCallbacks(mRunnable);
                                isPrepare = false;
                                im_playerorpause.setImageResource(R.mipmap.audio_pause);
                            }
                            else {
                                // The last item stops in the same way. A page that loadNextData
                                // appends later makes this index no longer the last.
                                if (current == spdatalist.size() - 1) {
                                    tvCurrent.setText(getTime(mediaPlayer.getDuration()));
                                    seekBar.setProgress(seekBar.getMax());
                                    mHandler.removeCallbacks(mRunnable);
                                    isPrepare = false;
                                    im_playerorpause.setImageResource(R.mipmap.audio_pause);
                                }
                                else {
                                    LogUtilss.logi("wjkwjk", "其他");
                                    tvCurrent.setText(getTime(mediaPlayer.getDuration()));
                                    seekBar.setProgress(seekBar.getMax());
                                    mHandler.removeCallbacks(mRunnable);
                                    isPrepare = false;
                                    im_playerorpause.setImageResource(R.mipmap.audio_pause);

                                    // Any other item advances on its own after 100 ms. This
                                    // repeats the next button's steps, including preloading the
                                    // next page and hiding next on the last item.
                                    mHandler.postDelayed(new Runnable() {
                                        public void run() {
                                            current += 1;
                                            audio_left.setVisibility(View.VISIBLE);
                                            getDeatil(current);
                                            LogUtilss.logi("wjkwjk", "当前" + current);
                                            if (nextid != null&&recommendType != null) {
                                                if (current == spdatalist.size() - 2) {
                                                    loadNextData();
                                                }
                                            }
                                            if (current == spdatalist.size() - 1) {
                                                audio_right.setVisibility(View.GONE);
                                            }
                                        }
                                    }, 100);
                                }
                            }
                        }
                    }
            );
        } else {
            LogUtilss.logi("wjkwjk", "在线播放:" + urls);
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            seekBar.setSecondaryProgress(seekBar.getMax());
            // Streaming case. The completion handling is identical to the local branch and must be
            // changed in the same way.
            MusicUtil.playSound(urls,
                    new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {

                            isPrepare = true;
                            isLoading = false;
                            seekBar.setEnabled(true);
                            seekBar.setMax(mediaPlayer.getDuration());
                            tvDuration.setText(getTime(mediaPlayer.getDuration()));
                            music_enttime = getTime(mediaPlayer.getDuration());
                            updateSeekBar();
                        }
                    },
                    new MediaPlayer.OnBufferingUpdateListener() {
                        @Override
                        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                            seekBar.setSecondaryProgress(seekBar.getMax() * i / 100);
                        }
                    },
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            isLoading = false;
                            if (spdatalist.size() == 1) {
                                LogUtilss.logi("wjkwjk", "只有一首");
                                tvCurrent.setText(getTime(mediaPlayer.getDuration()));
                                seekBar.setProgress(seekBar.getMax());
                                mHandler.removeCallbacks(mRunnable);
                                isPrepare = false;
                                im_playerorpause.setImageResource(R.mipmap.audio_pause);
                            }
                            else {
                                if (current == spdatalist.size() - 1) {
                                    tvCurrent.setText(getTime(mediaPlayer.getDuration()));
                                    seekBar.setProgress(seekBar.getMax());
                                    mHandler.removeCallbacks(mRunnable);
                                    isPrepare = false;
                                    im_playerorpause.setImageResource(R.mipmap.audio_pause);
                                }
                                else {
                                    LogUtilss.logi("wjkwjk", "其他");
                                    tvCurrent.setText(getTime(mediaPlayer.getDuration()));
                                    seekBar.setProgress(seekBar.getMax());
                                    mHandler.removeCallbacks(mRunnable);
                                    isPrepare = false;
                                    im_playerorpause.setImageResource(R.mipmap.audio_pause);

                                    mHandler.postDelayed(new Runnable() {
                                        public void run() {
                                            current += 1;
                                            audio_left.setVisibility(View.VISIBLE);
                                            getDeatil(current);
                                            LogUtilss.logi("wjkwjk", "当前" + current);
                                            if (nextid != null&&recommendType != null) {
                                                if (current == spdatalist.size() - 2) {
                                                    loadNextData();
                                                }
                                            }
                                            if (current == spdatalist.size() - 1) {
                                                audio_right.setVisibility(View.GONE);
                                            }
                                        }
                                    }, 100);
                                }
                            }
                        }
                    }
            );
            // Saves the file under the name init checks, so the next load of this URL plays from
            // disk.
            download(urls);
        }
        // Reports the played item's id each time a track is loaded. This covers both the cached
        // and the streamed case.
        PlayNumber(spdatalist.get(current).getId());
    }

    /**
     * Downloads into the audio cache directory, under the last path segment of the URL as its file
     * name. Every callback is empty, so a failure only means the next load streams again.
     */
    private void download(String music_path) {
        HttpManager.downloadFile(mActivity, music_path, mActivity, FileUtils.createAudioFile(mActivity) + "", music_path.substring(music_path.lastIndexOf("/") + 1), new ResultCallback() {
            @Override
            public void onSucceed(File file, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucceed(String result, int id) {

            }

            @Override
            public void inProgress(float progress, long total, int id) {

            }
        });
    }

    /**
     * Sends a PUT carrying the item id, with the stored login token as the Authorization header.
     * The callbacks are empty, so the outcome does not affect playback.
     */
    private void PlayNumber(Integer id) {
        Map headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HashMap params = new HashMap<>();
        HttpManager.putRequestNoDialog(headers, mActivity, "/anyong-user/mindRadio/onClickPlayMindRadio/" + id, mActivity, params, new ResultCallbackNew<BaseBooleanBean>() {

            @Override
            public void onSucceed(BaseBooleanBean bean, int id) {
            }

            @Override
            public void onResponseError(String errorMessage, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

        });
    }
    /**
     * Requests the page identified by the current cursor with the stored token. On success it
     * appends the page to spdatalist and moves the cursor forward. Errors are ignored, so the list
     * and cursor stay unchanged.
     */
    private void loadNextData() {
        HashMap<String, Object> params = new HashMap<>(0);
        params.put("id", nextid);
        params.put("recommendType", recommendType);
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-user/mindRadio/getInnerRecommendList", mActivity, params, new ResultCallbackNew<BaseBean<HypnoticaudioBean>>() {
            @Override
            public void onResponseError(String errorMessage, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onSucceed(BaseBean<HypnoticaudioBean> bean, int id) {
                HypnoticaudioBean data = bean.getData();
                nextdatalist = data.getList();
                // The cursor comes from the response. A null id or type stops all further
                // preloading.
                nextid = data.getNextId();
                recommendType = data.getNextRecommendType();
                spdatalist.addAll(nextdatalist);
                // Re-shows next if the appended page now puts items after current, for example
                // after the last-item check had hidden it.
                if (current < spdatalist.size() - 1) {
                    audio_right.setVisibility(View.VISIBLE);
                }
                LogUtilss.logi("wjkwjk","下一首:"+JsonUtil.toJsonString(spdatalist));
                // Gives the grown list to the window list as well, so the floating window can see
                // the new items.
                WindowRadioDataListUtil.AddList(spdatalist);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels the seek loop and any pending track switch before the views go away, then
        // releases the player unless the floating window has taken it over.
        mHandler.removeCallbacksAndMessages(null);
        if (!floatShown && MusicUtil.germMediaPlayer() != null) {
            MusicUtil.release();
        }
        super.onDestroyView();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
