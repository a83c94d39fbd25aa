/*
 * Plays a list of hypnosis audio items one at a time through the shared MusicUtil player, showing
 * title, background, elapsed time and a seek bar. The list is copied from HypnosisDataListUtil
 * into spdatalist, which grows when loadNextData fetches more recommended items from the server
 * near its end, and is mirrored into WindowHyDataListUtil. Each track goes getDeatil then init,
 * which plays a cached file if one exists or else streams the URL while downloading it, and
 * reports the play to the server. A Handler polls the player position once a second, and the flags
 * isPrepare, isLoading and pendingStart decide what the play button does. Leaving while audio
 * plays hands the track to a floating window if the overlay permission is granted; otherwise the
 * player is released.
 */
package com.pelrorix.www.ui.main.playmusic;

import android.Manifest;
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
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.HypnosisDataListUtil;
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.HypnoticaudioBean;
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.WindowHyDataListUtil;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.EasyHypnosisFloatUtil;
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

public class PlayMusicHypnosisFragment extends BaseViewBindingToolbarFragment<FragmentPlayseriesmusicBinding> implements View.OnClickListener {

    private SeekBar seekBar;
    private ImageView im_playerorpause;
    private TextView tvCurrent;
    private TextView tvDuration;
    /**
     * True only while the user's finger is on the seek bar; updateSeekBar checks it so the
     * once-a-second poll does not move the thumb under the finger.
     */
    private boolean isSeekbarChaning;
    private ImageView audio_right;
    private ImageView audio_left;

    /**
     * True from onPrepared until completion or a track switch; the previous and next buttons act
     * only while it is set, and the play button resumes the track instead of moving on.
     */
    private boolean isPrepare = false;
    /**
     * True from init until onPrepared or onCompletion, so a tap on play waits for the track that
     * is loading instead of moving on. A load that failed at once leaves no player.
     */
    private boolean isLoading = false;
    private TextView tv_title;
    private ImageView im_bg;
    private String music_title;
    private String music_icon;
    /**
     * Elapsed time as mm:ss, captured in back() right before the floating window is shown.
     */
    private String music_starttime;
    /**
     * Track length as mm:ss, set in onPrepared; back() closes without a floating window while it
     * is empty.
     */
    private String music_enttime;
    private String music_path;
    private int type;
    /**
     * Index of the playing item in spdatalist, starting from the "potion" argument.
     */
    int current = 0;
    /**
     * Runs the position poll and the 100 ms delayed track switches; onDestroyView clears every
     * post.
     */
    private Handler mHandler = new Handler();
    private boolean pendingStart = false; // 未准备好时拖动进度条后，点击播放直接调用 start()
    /**
     * Items as the screen was opened with; the play button's wrap-around uses its size.
     */
    private List<HypnoticaudioBean.ResultBean> datalist;
    /**
     * Playing list: starts as a copy of datalist and has each preloaded page appended, so indexes
     * already handed out keep pointing at the same items.
     */
    private List<HypnoticaudioBean.ResultBean> spdatalist;
    /**
     * Server cursor for the next recommended page, paired with recommendType; null in either means
     * no further page is requested.
     */
    private Integer nextid;
    private Integer recommendType;
    private List<HypnoticaudioBean.ResultBean> nextdatalist;
    private List<HypnoticaudioBean.ResultBean> lastdatalist;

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
     * An argument of 0 is stored as null for both nextId and nextRecommendType, so every later
     * null check treats 0 as "no further page".
     */
    @Override
    protected void initParams() {
        if (getArguments() != null) {
            current = getArguments().getInt("potion", 0);
            nextid = getArguments().getInt("nextId", 0);
            if (nextid == 0) {
                nextid = null;
            }
            recommendType = getArguments().getInt("nextRecommendType", 0);
            if (recommendType == 0) {
                recommendType = null;
            }
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.bg_transparent)
                .init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // 取消默认内边距和预期点
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setThumbOffset(0);
        inittransparentWhiteBackToolbar(mActivity, view);
        setOnToolbarLeftItemClickListener(view1 -> back());

        // spdatalist is a separate ArrayList, so appending preloaded pages never changes datalist.
        datalist = HypnosisDataListUtil.getDataList();
        spdatalist = new ArrayList<>();
        spdatalist.addAll(datalist);
        WindowHyDataListUtil.initDataList();
        WindowHyDataListUtil.AddList(spdatalist);
        LogUtilss.logi("wjkwjk", "获取到数据:" + JsonUtil.toJsonString(datalist));
        LogUtilss.logi("wjkwjk", "获取到数据大小:" + datalist.size());

        // Both buttons hide for a lone item with nothing to preload; next hides on the last index;
        // previous hides on index 0 only when nextid is null. Example: 4 items and current 3 show
        // previous and hide next; current 0 with nextid null hides previous and shows next.
        if (spdatalist.size() == 1 && nextid == null && recommendType == null) {
            audio_left.setVisibility(View.GONE);
            audio_right.setVisibility(View.GONE);
        } else {
            if (current == spdatalist.size() - 1) {
                audio_left.setVisibility(View.VISIBLE);
                audio_right.setVisibility(View.GONE);
            } else {
                if (current == 0 && nextid == null) {
                    audio_left.setVisibility(View.GONE);
                    audio_right.setVisibility(View.VISIBLE);
                } else {
                    audio_left.setVisibility(View.VISIBLE);
                    audio_right.setVisibility(View.VISIBLE);
                }
            }
        }
        // Preloads when the start index is within the last two items; e.g. 5 items and current 3
        // give 3 >= 3. With one item the bound is -1, so any index triggers it.
        if (nextid != null && recommendType != null && current >= spdatalist.size() - 2) {
            loadNextData();
        }
        initPlayer();
    }

    /**
     * The bar is reset and stays disabled until onPrepared enables it, so no seek reaches a player
     * that is not ready.
     */
    private void initPlayer() {
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0); // 第二进度条
        seekBar.setEnabled(false); // 默认不能拖动
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar mSeekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar mSeekBar) {
                isSeekbarChaning = true;
            }

            // The bar's max is the duration in ms, set in onPrepared, so the progress goes
            // straight to seekTo. The poll is removed first and re-posted by updateSeekBar at the
            // end, so only one chain of ticks runs after a drag.
            @Override
            public void onStopTrackingTouch(SeekBar mSeekBar) {
                isSeekbarChaning = false;
                mHandler.removeCallbacks(mRunnable);
                if (MusicUtil.germMediaPlayer() == null) {

                } else {
                    MusicUtil.germMediaPlayer().seekTo(mSeekBar.getProgress());
                    tvCurrent.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()));
                    if (MusicUtil.isPlaying()) {
                        MusicUtil.germMediaPlayer().start();
                    } else if ((getTime(MusicUtil.germMediaPlayer().getCurrentPosition())).equals
                            (getTime(MusicUtil.germMediaPlayer().getDuration()))) {
                        // Comparing the mm:ss strings treats a drag into the last second as the
                        // end: both flags clear, so the next play tap moves on as after a
                        // completion.
                        isPrepare = false;
                        pendingStart = false;
                    } else {
                        // isPrepare is false here only after a completion, because the bar stays
                        // disabled until the first onPrepared. pendingStart lets the play button restart
                        // the same finished track at the dragged position with start() instead of
                        // loading the next item.
                        if (!isPrepare) {
                            pendingStart = true;
                        } else {

                        }
                    }
                    updateSeekBar();
                }
            }
        });
    }

    /**
     * Copies the player position to the bar and label, then re-posts itself through updateSeekBar,
     * giving one tick a second; the chain ends when the player is gone or a drag starts.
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

    private void updateSeekBar() {
        if (!isSeekbarChaning) {
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        back();
        return true;
    }

    /**
     * Turns milliseconds into mm:ss with truncated seconds and minutes not capped at 59; e.g.
     * 125900 ms gives 125 s and "02:05", 45000 gives "00:45", 3700000 gives "61:40".
     */
    public static String getTime(int time) {
        time = time / 1000;
        if (time >= 60) { // 时间超过1分钟
            int m = time / 60;
            int s = time % 60;
            if (m < 10) {
                if (s < 10) {
                    return "0" + m + ":0" + s;
                } else {
                    return "0" + m + ":" + s;
                }
            } else {
                if (s < 10) {
                    return m + ":0" + s;
                } else {
                    return m + ":" + s;
                }
            }
        } else {
            if (time >= 0 && time < 10) {
                return "00:0" + time;
            } else {
                return "00:" + time;
            }
        }
    }

    /**
     * 返回
     */
    private void back() {
        // Only while audio plays is the track handed to a floating window, which needs the overlay
        // permission; the other paths release the player and close. Handler posts are cleared
        // before each close so no tick or delayed switch runs on a closed fragment.
        if (MusicUtil.isPlaying()) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Continues only when every requested permission was granted;
                            // otherwise it returns and the fragment stays open.
                            if (!all) {
                                return;
                            } else {
                                if (MusicUtil.germMediaPlayer() == null) {

                                } else {
                                    // Without a length, path or title there is nothing to pass to
                                    // the floating window, so the track is released instead.
                                    if (StringHelper.isEmpty(music_enttime) || StringHelper.isEmpty(music_path) || StringHelper.isEmpty(music_title)) {
                                        MusicUtil.release();
                                        mHandler.removeCallbacksAndMessages(null);
                                        closeFragment();
                                    } else {
                                        // Pauses first so the captured position is where the
                                        // floating window receives it.
                                        MusicUtil.pause();
                                        music_starttime = getTime(MusicUtil.germMediaPlayer().getCurrentPosition());
                                        showAppFloat(music_icon, music_path, music_starttime, music_enttime, music_title);
                                        mHandler.removeCallbacksAndMessages(null);
                                        closeFragment();
                                    }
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

    private void showAppFloat(String music_icon, String music_path, String music_starttime, String music_enttime, String music_title) {
        // Places the floating window 100 dp above the bottom of the screen and passes the current
        // index and list size along with the track details.
        EasyHypnosisFloatUtil.INSTANCE.shoXf(mActivity,
                SizeUtil.getAndroidHeight(mActivity) - SizeUtil.dp2px(mActivity, 100),
                music_icon, music_path, music_starttime, music_enttime, music_title, 1, current, spdatalist.size());
    }

    @Override
    protected void initData() {
        getDeatil(current);
    }

    /**
     * Resets the elapsed label and bar, shows the item's background and title, stores title, icon
     * and path for back(), then starts loading through init; current must be a valid index into
     * spdatalist.
     */
    private void getDeatil(int current) {
        /* 播放进度 */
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
    public void onClick(View v) {
        // Repeated fast taps on the same view are dropped by ClickThrottle.
        if (ClickThrottle.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.audio_left:
                // Acts only on a prepared track and never below index 0. The player is released at
                // once and the switch runs 100 ms later; previous hides on reaching index 0.
                if (isPrepare && current > 0) {
                    MusicUtil.release();
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The check above keeps the index from going below 0.
                            current--;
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
                // isPrepare is cleared before the delayed switch, so a second tap within the 100
                // ms is ignored and the index moves by one only. Next is hidden on the last index,
                // which keeps current inside the list.
                if (isPrepare) {
                    MusicUtil.release();
                    mHandler.removeCallbacks(mRunnable);
                    isPrepare = false;
                    im_playerorpause.setImageResource(R.mipmap.audio_play);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            current++;
                            audio_left.setVisibility(View.VISIBLE);
                            getDeatil(current);
                            LogUtilss.logi("wjkwjk", "当前" + current);
                            // Preloads exactly when the second-to-last item starts, e.g. at index
                            // 3 of 5, so the next page is usually in place before the last item
                            // ends.
                            if (nextid != null && recommendType != null && current == spdatalist.size() - 2) {
                                loadNextData();
                            }
                            if (current == spdatalist.size() - 1) {
                                audio_right.setVisibility(View.GONE);
                            }
                        }
                    }, 100);
                }
                break;
            case R.id.im_playerorpause:
                // While playing, the tap pauses; the poll is re-posted so the label keeps the
                // paused position, and audio_pause is the icon shown for the paused state.
                if (MusicUtil.isPlaying()) {
                    mHandler.removeCallbacks(mRunnable);
                    MusicUtil.pause();
                    updateSeekBar();
                    im_playerorpause.setImageResource(R.mipmap.audio_pause);
                } else {
                    // Order of cases: a prepared track resumes; a track still loading is left
                    // alone; a finished track with a drag pending restarts from the dragged point;
                    // anything else loads the next item.
                    if (isPrepare) {
                        MusicUtil.resume();
                        updateSeekBar();
                    } else if (isLoading && MusicUtil.germMediaPlayer() != null) {
                        // The current track is still loading, so the tap leaves it to finish.
                    } else {
                        if (pendingStart) {
                            MusicUtil.germMediaPlayer().start();
                            updateSeekBar();
                            pendingStart = false;
                        } else {
                            LogUtilss.logi("wjkwjk", "进来:" + datalist.size());
                            LogUtilss.logi("wjkwjk", "进来:" + current);
                            // Wrap-around is measured on datalist, the list as opened, not on
                            // spdatalist. Example: with datalist of 3, current 2 gives 0 and
                            // current 1 gives 2.
                            if (datalist.size() == 1) {
                                current = 0;
                            } else {
                                if (datalist.size() - 1 == current) {
                                    LogUtilss.logi("wjkwjk", "进来1");
                                    current = 0;
                                } else {
                                    current++;
                                }
                            }
                            // Same visibility rules as in initView, applied to the new index.
                            if (spdatalist.size() == 1 && nextid == null && recommendType == null) {
                                audio_left.setVisibility(View.GONE);
                                audio_right.setVisibility(View.GONE);
                            } else {
                                if (current == spdatalist.size() - 1) {
                                    audio_left.setVisibility(View.VISIBLE);
                                    audio_right.setVisibility(View.GONE);
                                } else {
                                    if (current == 0 && nextid == null) {
                                        audio_left.setVisibility(View.GONE);
                                        audio_right.setVisibility(View.VISIBLE);
                                    } else {
                                        audio_left.setVisibility(View.VISIBLE);
                                        audio_right.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // Catches stepping past the end of a grown list: datalist of 3,
                            // spdatalist of 6 and current 5 give current++ = 6 = size, which is
                            // reset to 0 here.
                            if (current == spdatalist.size()) {
                                current = 0;
                                audio_left.setVisibility(View.GONE);
                                audio_right.setVisibility(View.VISIBLE);
                            }
                            getDeatil(current);
                        }
                    }
                    // audio_play marks playback running or about to start; it is set on every
                    // non-pause path, the loading case included.
                    im_playerorpause.setImageResource(R.mipmap.audio_play);
                }
                break;
        }
    }

    /**
     * 将音频时长格式化为 时:分:秒
     */
    private String getTimeFm(int duration) {
        // Formats milliseconds as h:mm:ss; hours read "00" when zero but are not padded otherwise,
        // e.g. 3725000 ms gives "1:02:05" and 65000 ms gives "00:01:05".
        String numFmH = "";
        String numFmM = "";
        String numFmS = "";
        int h = duration / 1000 / 3600;
        if (h == 0) {
            numFmH = "00";
        } else {
            numFmH = h + "";
        }
        int m = duration / 1000 / 60 % 60;
        if (m == 0) {
            numFmM = "00";
        } else {
            numFmM = m + "";
            if (numFmM.length() == 1) {
                numFmM = 0 + numFmM;
            }
        }
        int s = duration / 1000 % 60;
        if (s == 0) {
            numFmS = "00";
        } else {
            numFmS = s + "";
            if (numFmS.length() == 1) {
                numFmS = 0 + numFmS;
            }
        }
        return numFmH + ":" + numFmM + ":" + numFmS;
    }

    /**
     * Rounds to the nearest second before splitting, unlike getTime, which truncates: 59600 ms
     * gives round(59.6) = 60 and "01:00", where getTime gives "00:59". Minutes are not capped.
     */
    public static String timeParse(long duration) {
        String time = "" ;
        long minute = Math.round (duration / 1000.0) / 60 ;
        long seconds = Math.round (duration / 1000.0) % 60 ;

        if( minute < 10 ){
            time += "0" ;
        }
        time += minute + ":" ;
        if( seconds < 10 ){
            time += "0" ;
        }
        time += seconds ;
        return time ;
    }

    /**
     * @param urls 音频地址
     */
    public void init(String urls) {
        // isLoading is set before anything else so the play button waits for this track;
        // onPrepared or onCompletion clears it.
        isLoading = true;
        // The cache file is named by the URL's last segment, e.g. ".../audio/sleep.mp3" becomes
        // "sleep.mp3" in the audio folder; download writes the same name, so a track streamed once
        // plays from disk next time.
        if (FileUtils.existsFile(FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls.lastIndexOf("/") + 1))) {
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            LogUtilss.logi("wjkwjk", "系列本地播放:" + music_path);
            // A local file needs no buffering, so the secondary bar is full from the start and
            // again after max changes.
            seekBar.setSecondaryProgress(seekBar.getMax());
            MusicUtil.playSound(FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls.lastIndexOf("/") + 1), new MediaPlayer.OnPreparedListener() {
                // The bar's max becomes the duration in ms so progress, seekTo and
                // getCurrentPosition share one unit; music_enttime set here is what back() checks.
                @Override
                public void onPrepared(MediaPlayer playerc) {
                    isPrepare = true;
                    isLoading = false;
                    seekBar.setEnabled(true);
                    seekBar.setMax(playerc.getDuration());
                    seekBar.setSecondaryProgress(seekBar.getMax());
                    tvDuration.setText(getTime(playerc.getDuration()));
                    music_enttime = getTime(playerc.getDuration());
                    updateSeekBar();
                }
            }, new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer playerc, int i) {
                    // Buffering reports a percentage of the track; e.g. max 300000 and 40 give
                    // 120000.
                    seekBar.setSecondaryProgress(seekBar.getMax() * i / 100);
                }
            }, new MediaPlayer.OnCompletionListener() {
                // For a lone item or the last index the bar is pinned to the end, polling stops
                // and isPrepare clears, so the next play tap takes the advance path, or the
                // pendingStart path after a drag. Otherwise the same step as the next button runs
                // after 100 ms, preload check included.
                @Override
                public void onCompletion(MediaPlayer playerc) {
                    isLoading = false;
                    if (spdatalist.size() == 1) {
                        LogUtilss.logi("wjkwjk", "只有一首");
                        tvCurrent.setText(getTime(playerc.getDuration()));
                        seekBar.setProgress(seekBar.getMax());
                        mHandler.removeCallbacks(mRunnable);
                        isPrepare = false;
                        im_playerorpause.setImageResource(R.mipmap.audio_pause);
                    } else {
                        if (current == spdatalist.size() - 1) {
                            tvCurrent.setText(getTime(playerc.getDuration()));
                            seekBar.setProgress(seekBar.getMax());
                            mHandler.removeCallbacks(mRunnable);
                            isPrepare = false;
                            im_playerorpause.setImageResource(R.mipmap.audio_pause);
                        } else {
                            LogUtilss.logi("wjkwjk", "其他");
                            tvCurrent.setText(getTime(playerc.getDuration()));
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
                                    if (nextid != null && recommendType != null && current == spdatalist.size() - 2) {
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
            // Streaming path: the same listeners as the local path, plus a download so the file is
            // cached for later plays.
            LogUtilss.logi("wjkwjk", "在线播放:" + urls);
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            // Shows full until the first buffering update replaces it with the real share.
            seekBar.setSecondaryProgress(seekBar.getMax());
            MusicUtil.playSound(urls, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer playerc) {
                    isPrepare = true;
                    isLoading = false;
                    seekBar.setEnabled(true);
                    seekBar.setMax(playerc.getDuration());
                    tvDuration.setText(getTime(playerc.getDuration()));
                    music_enttime = getTime(playerc.getDuration());
                    updateSeekBar();
                }
            }, new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer playerc, int i) {
                    seekBar.setSecondaryProgress(seekBar.getMax() * i / 100);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer playerc) {
                    isLoading = false;
                    if (spdatalist.size() == 1) {
                        LogUtilss.logi("wjkwjk", "只有一首");
                        tvCurrent.setText(getTime(playerc.getDuration()));
                        seekBar.setProgress(seekBar.getMax());
                        mHandler.removeCallbacks(mRunnable);
                        isPrepare = false;
                        im_playerorpause.setImageResource(R.mipmap.audio_pause);
                    } else {
                        if (current == spdatalist.size() - 1) {
                            tvCurrent.setText(getTime(playerc.getDuration()));
                            seekBar.setProgress(seekBar.getMax());
                            mHandler.removeCallbacks(mRunnable);
                            isPrepare = false;
                            im_playerorpause.setImageResource(R.mipmap.audio_pause);
                        } else {
                            LogUtilss.logi("wjkwjk", "其他");
                            tvCurrent.setText(getTime(playerc.getDuration()));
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
                                    if (nextid != null && recommendType != null && current == spdatalist.size() - 2) {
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
            // Runs alongside streaming; its callbacks do nothing, so a failed download only means
            // the track streams again next time.
            download(urls);
        }
        // Reports a play for the item at current each time a track loads, local or streamed.
        PlayNumber(spdatalist.get(current).getId());
    }

    /**
     * 下载
     */
    private void download(String url) {
        // Saves into the same folder and file name that init looks up.
        HttpManager.downloadFile(mActivity, url, mActivity, FileUtils.createAudioFile(mActivity) + "", url.substring(url.lastIndexOf("/") + 1),
                new ResultCallback() {
                    @Override
                    public void onSucceed(String bean, int id) {
                    }

                    @Override
                    public void onSucceed(File bean, int id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                    }
                });
    }

    /**
     * PUT with the stored login token as Authorization and the item id in the path; every result
     * is ignored, so playback never waits on it.
     */
    private void PlayNumber(Integer id) {
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HashMap<String, Object> params = new HashMap<>();
        HttpManager.putRequestNoDialog(head, mActivity, "/anyong-user/hypnoticAudio/onClickPlayHypnoticAudio/" + id,
                mActivity, params, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean data, int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String data, int id) {

                    }
                });
    }

    /**
     * 预加载数据
     */
    private void loadNextData() {
        // GET with the current cursor and login token; nothing changes if the request fails.
        HashMap<String, Object> params = new HashMap<>(0);
        params.put("id", nextid);
        params.put("recommendType", recommendType);
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(head, mActivity, "/anyong-user/hypnoticAudio/getInnerRecommendList",
                mActivity, params, new ResultCallbackNew<BaseBean<HypnoticaudioBean>>() {
                    @Override
                    public void onSucceed(BaseBean<HypnoticaudioBean> data, int id) {
                        HypnoticaudioBean myCollectionContentBean = data.getData();
                        nextdatalist = myCollectionContentBean.getList();
                        // The response's cursor replaces nextid and recommendType, so the next
                        // preload asks for the page after this one; if either comes back null, the
                        // checks before each preload stop further requests.
                        nextid = myCollectionContentBean.getNextId();
                        recommendType = myCollectionContentBean.getNextRecommendType();
                        // Appending keeps current and every earlier index on the same item; next
                        // shows again if current is no longer the last index.
                        spdatalist.addAll(nextdatalist);
                        if (current < spdatalist.size() - 1) {
                            audio_right.setVisibility(View.VISIBLE);
                        }
                        LogUtilss.logi("wjkwjk", "下一首:" + JsonUtil.toJsonString(spdatalist));
                        // Hands the grown list to WindowHyDataListUtil as well.
                        WindowHyDataListUtil.AddList(spdatalist);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String data, int id) {

                    }
                });
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Clears the poll and any pending 100 ms switch so none touch views after they are gone; the
     * player is not released here, which back() decides.
     */
    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
