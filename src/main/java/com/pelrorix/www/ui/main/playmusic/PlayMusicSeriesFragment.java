/*
 * Plays one audio track and shows its progress, with the track looked up by the id passed in the
 * arguments. initParams reads the id and icon, then initData calls getDeatil, which fetches the
 * track details, fills the title and background, and calls init. init plays a cached local copy
 * when one exists; otherwise it streams the URL and downloads it into the cache in parallel. The
 * player itself lives in MusicUtil, and mHandler re-posts mRunnable every second to move the seek
 * bar. isPrepare, pendingStart and isLoading together decide what a tap on play does, and back()
 * either hands playback to a floating window or releases the player.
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
import com.pelrorix.www.databinding.FragmentPlaymusicBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallback;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.EasyFloatUtil;
import com.pelrorix.www.util.FileUtils;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.MusicUtil;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.util.permiss.PermissionInterceptor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PlayMusicSeriesFragment extends BaseViewBindingToolbarFragment<FragmentPlaymusicBinding> implements View.OnClickListener {


    /**
     * Filled from the "id" argument with 0 as the default, and appended to the detail request
     * path; if there are no arguments at all it stays null.
     */
    private Integer id;
    /**
     * Used only as a pass-through to the floating window opened in back().
     */
    private String music_icon;
    private SeekBar seekBar;
    private ImageView im_playerorpause;
    private ImageView audio_left, audio_right;
    private TextView tvDuration, tvCurrent;
    private TextView tv_title;
    private ImageView im_bg;
    private boolean isSeekbarChaning;//互斥变量，防止进度条与定时器冲突。
    /**
     * isPrepare is true from onPrepared until onCompletion. pendingStart is true only after a completed
     * track was dragged back to an earlier point. onClick picks resume, start or full reload from
     * these two.
     */
    private boolean isPrepare = false;
    private boolean pendingStart = false;
    /**
     * True from init until onPrepared or onCompletion, so a tap on play does not load the track twice.
     * A load that failed at once leaves no player, and then a tap loads it again.
     */
    private boolean isLoading = false;


    @Override
    protected void bindView() {

        // The left and right buttons are given the same click listener as play/pause, so every tap
        // goes through onClick and its throttle.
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
     * The four fields below are what back() hands to the floating window; music_enttime is set
     * only in onPrepared, so before the track is prepared back() releases the player instead.
     */
    private String music_starttime;
    private String music_enttime;
    /**
     * Set from the server response, then replaced in init with the local file path when a cached
     * copy exists.
     */
    private String music_path;
    private String music_title;

    @Override
    protected void initParams() {

        if (getArguments() != null) {
            id = getArguments().getInt("id", 0);
            music_icon = getArguments().getString("musicIcon", "");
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
    protected void initView(View view, final Bundle savedInstanceState) {

        // Removes the default padding and thumb inset so the progress track fills the view's
        // bounds.
        seekBar.setPadding(0,0,0,0);
        seekBar.setThumbOffset(0);
        inittransparentWhiteBackToolbar(mActivity, view);
        setOnToolbarLeftItemClickListener(v -> back());

        // The seek bar stays disabled until onPrepared enables it, so the user cannot seek a
        // player that is not ready.
        initPlayer();
    }

    @Override
    public boolean onBackPressedSupport() {

        back();

        // Returning true consumes the back press, so back() alone decides how the screen closes.
        return true;
    }

    /**
     * While playing, asks for the overlay permission; if every requested permission is granted and
     * all details are known, it pauses, records the position and moves playback into a floating
     * window. Otherwise, or if permission is denied, it releases the player. Every closing branch
     * also removes the pending progress tick first.
     */
    private void back() {

        if (MusicUtil.isPlaying()) {
            XXPermissions.with(mActivity)
                    .permission("android.permission.SYSTEM_ALERT_WINDOW")
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all) {
                                return;
                            }
                            if (MusicUtil.germMediaPlayer() != null) {
                                if (StringHelper.isEmpty(music_enttime) || StringHelper.isEmpty(music_path) || StringHelper.isEmpty(music_title)) {
                                    MusicUtil.release();
                                    mHandler.removeCallbacks(mRunnable);
                                    closeFragment();
                                } else {
                                    MusicUtil.pause();
                                    //获取音乐的当前进度
                                    music_starttime = getTime(MusicUtil.germMediaPlayer().getCurrentPosition());
                                    showAppFloat(music_icon, music_path, music_starttime, music_enttime, music_title);
                                    mHandler.removeCallbacks(mRunnable);
                                    closeFragment();
                                }

                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean all) {
                            MusicUtil.release();
                            mHandler.removeCallbacks(mRunnable);
                            closeFragment();
                        }
                    });
        } else {
            MusicUtil.release();
            mHandler.removeCallbacks(mRunnable);
            closeFragment();

        }
    }

    private void showAppFloat(String music_icon, String music_path, String music_starttime, String music_enttime, String music_title) {
        // Places the floating window at the screen height less 100 dp converted to pixels.
        EasyFloatUtil.INSTANCE.shoXf(mActivity, SizeUtil.getAndroidHeight(mActivity) - SizeUtil.dp2px(mActivity, 100.0F), music_icon, music_path, music_starttime, music_enttime, music_title, 0, 0, 0);
    }

    @Override
    protected void initData() {
        getDeatil();
    }

    private void initPlayer() {
        // Resets both progress layers so a fresh load starts from an empty bar.
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        seekBar.setEnabled(false);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar mSeekBar) {
                //滑动时暂停定时刷新进度
                isSeekbarChaning = true;
            }

            @Override
            public void onProgressChanged(SeekBar mSeekBar, int progress,
                                          boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar mSeekBar) {
                //滑动结束后，重新设置值。
                isSeekbarChaning = false;
                // The pending tick is removed before updateSeekBar posts a new one, so only one
                // runnable is ever queued after a drag.
                mHandler.removeCallbacks(mRunnable);
                if (MusicUtil.germMediaPlayer() != null) {
                    // Progress is in milliseconds because onPrepared sets the bar's max to the
                    // duration in milliseconds.
                    MusicUtil.germMediaPlayer().seekTo(mSeekBar.getProgress());
                    //显示音乐当前进度
                    tvCurrent.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()));
                    if (MusicUtil.isPlaying()) {
                        //重新开始播放
                        MusicUtil.germMediaPlayer().start();
                    } else {
                        // Completion is detected by comparing mm:ss strings, so a seek into the
                        // last second counts as finished. Clearing both flags makes the next play
                        // tap reload through init. Otherwise, if the track had completed
                        // (isPrepare was cleared by onCompletion), pendingStart lets the next tap call
                        // start() on the same player.
                        if (getTime(MusicUtil.germMediaPlayer().getCurrentPosition()).equals(getTime(MusicUtil.germMediaPlayer().getDuration()))) {
                            isPrepare = false;
                            pendingStart = false;
                        } else if (!isPrepare) {
                            pendingStart = true;
                        }

                    }
                    updateSeekBar();
                }

            }
        });


    }

    /**
     * Forms a one-second loop together with mRunnable: each run calls this again. The loop ends
     * when the player is null, while the user is dragging, or when removeCallbacks clears it.
     */
    private void updateSeekBar() {
        if (!isSeekbarChaning) {
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    /**
     * Made with the no-argument constructor, so it posts to the looper of the thread that builds
     * the fragment, where the views it updates live.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (MusicUtil.germMediaPlayer() != null) {

                // Position and max are both in milliseconds, so the bar moves in step with
                // playback.
                seekBar.setProgress(MusicUtil.germMediaPlayer().getCurrentPosition());
                tvCurrent.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()));
                //每1000ms更新一次进度条
                updateSeekBar();
            }
        }
    };

    /**
     * Sends the token stored under "ApploginToken" as the Authorization header. Errors and an
     * empty data field are ignored, which leaves no track loaded.
     */
    private void getDeatil() {

        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        HttpManager.getRequest(map, mActivity, "/anyong-user/sleepPeacefully/getSinglePlayDetail/" + id, mActivity, null, new ResultCallbackNew<BaseBean<MusicBean>>() {
            @Override
            public void onSucceed(BaseBean<MusicBean> musicbean, int id) {
                if (musicbean.getData() != null) {
                    GlideImageLoader.loadMusicImage(musicbean.getData().getBackgroundPicture(), im_bg);
                    tv_title.setText(musicbean.getData().getSubtitle());
                    music_title = musicbean.getData().getSubtitle();
                    music_path = musicbean.getData().getAudioPath();
                    // Passes the remote path, which init turns into a local path if the file is
                    // already cached.
                    init(musicbean.getData().getAudioPath());
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });

    }

    @Override
    public void onClick(View vs) {
        //过滤快速重复点击
        if (ClickThrottle.isFastClick(vs.getId())) {
            return;
        }
        // ClickThrottle filters taps per view id, so fast taps on different buttons are not
        // blocked by each other.
        if (vs.getId() == R.id.im_playerorpause) {
            if (MusicUtil.isPlaying()) {
                //暂停播放
                MusicUtil.pause();
                updateSeekBar();
                im_playerorpause.setImageResource(R.mipmap.audio_pause);
            } else {
                // Example: a track completes, which clears isPrepare; the user drags back to 01:00
                // of 03:00, which sets pendingStart, and the next tap restarts the same player.
                // With no drag both flags stay false and isLoading is false, so the tap reloads
                // through init from 00:00. While a load is still running and a player exists, a
                // tap only changes the icon.
                if (isPrepare) {
                    MusicUtil.resume();
                    updateSeekBar();
                } else if (pendingStart) {
                    //重新开始播放
                    MusicUtil.germMediaPlayer().start();
                    updateSeekBar();
                    pendingStart = false;
                } else if (!isLoading || MusicUtil.germMediaPlayer() == null) {
                    tvCurrent.setText("00:00");
                    seekBar.setProgress(0);
                    init(music_path);
                }
                im_playerorpause.setImageResource(R.mipmap.audio_play);
            }

        }

    }

    //毫秒转为 时:分:秒
    private String getTimeFm(int timeMs) {
        // Truncates to whole seconds; hours are not padded, e.g. 3,723,000 ms gives 3723 s, i.e. 1
        // h 2 min 3 s, returned as "1:02:03", while a zero hour prints "00".
        int seconds = timeMs / 1000;
        int hour = (seconds) / 3600;
        String hoursd;
        String minutesd;
        String secondsd;
        if (hour == 0) {
            hoursd = "00";
        } else {
            hoursd = String.valueOf(hour);
        }
        int minute = (seconds / 60) % 60;
        if (minute == 0) {
            minutesd = "00";
        } else {
            minutesd = String.valueOf(minute);
            if (minutesd.length() == 1) {
                minutesd = "0" + minutesd;
            }
        }
        int second = seconds % 60;
        if (second == 0) {
            secondsd = "00";
        } else {
            secondsd = String.valueOf(second);
            if (secondsd.length() == 1) {
                secondsd = "0" + secondsd;
            }
        }
        return hoursd + ":" + minutesd + ":" + secondsd;
    }


    /**
     * Truncates to whole seconds and never rolls minutes into hours, e.g. 3,725,000 ms gives 3725
     * s, returned as "62:05". Because of the truncation, any two times within the same second
     * compare equal, which onStopTrackingTouch relies on to detect the end. A negative input such
     * as -1500 ms gives seconds of -1 and falls to the last branch, returning "00:-1".
     */
    public static String getTime(int time) {
        //总秒数
        int seconds = time / 1000;
        if (seconds >= 60) {
            int minute = seconds / 60;
            int second = seconds % 60;
            if (minute < 10) {
                //分数在一位数则开头加0
                if (second < 10) {
                    //分和秒都在一位数，则都开头加0
                    return "0" + minute + ":0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    //分数在两位数，秒数在一位数，则秒数开头加0
                    return minute + ":0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else {
            //秒数小于60，则分数显示00
            if (seconds >= 0 && seconds < 10) {
                //秒数在一位数
                return "00:0" + seconds;
            } else {
                //秒数在两位数
                return "00:" + seconds;
            }
        }
    }

    public void init(String urls) {
        // Set before anything else so a tap on play during the load does not call init a second
        // time.
        isLoading = true;
        // The cache file name is the part after the last "/", e.g. "a/b/song.mp3" becomes
        // "song.mp3"; a path with no "/" is used whole, since lastIndexOf returns -1. download
        // saves under the same name, so a second visit finds the file here.
        if (FileUtils.existsFile(FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls.lastIndexOf("/") + 1))) {
            music_path = FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls.lastIndexOf("/") + 1);
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            LogUtilss.logi("wjkwjk", "本地播放:" + music_path);
            // The file is local, so the buffered layer is shown full from the start.
            seekBar.setSecondaryProgress(seekBar.getMax());
            MusicUtil.playSound(music_path, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = true;
                    isLoading = false;
                    seekBar.setEnabled(true);
                    seekBar.setMax(mp.getDuration());
                    // Refilled after setMax, because the earlier fill used the old max.
                    seekBar.setSecondaryProgress(seekBar.getMax());
                    tvDuration.setText(getTime(mp.getDuration()));
                    music_enttime = getTime(mp.getDuration());
                    updateSeekBar();
                }
            }, new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // Maps the buffered percent onto the millisecond range, e.g. max 180000 and
                    // 40% give 72000; the product is computed as an int.
                    seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtilss.logi("wjkwjk", "播放完成");
                    // Shows the full duration and stops the tick; clearing isPrepare makes the
                    // next tap use pendingStart or reload through init.
                    tvCurrent.setText(getTime(mp.getDuration()));
                    seekBar.setProgress(seekBar.getMax());
                    mHandler.removeCallbacks(mRunnable);
                    isPrepare = false;
                    isLoading = false;
                    im_playerorpause.setImageResource(R.mipmap.audio_pause);
                }
            });

        } else {
            LogUtilss.logi("wjkwjk", "在线播放:" + urls);
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            // Uses the max from before preparation; onPrepared does not refill it, so afterwards
            // only buffering updates move this layer.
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
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtilss.logi("wjkwjk", "播放完成");
                    tvCurrent.setText(getTime(mp.getDuration()));
                    seekBar.setProgress(seekBar.getMax());
                    mHandler.removeCallbacks(mRunnable);
                    isPrepare = false;
                    isLoading = false;
                    im_playerorpause.setImageResource(R.mipmap.audio_pause);
                }
            });

            // Starts while the stream is already playing; its callbacks only log progress, so a
            // failed download just means the next visit streams again.
            download(urls);
        }


    }


    /**
     * Saves into the directory init checks, under the same last-segment file name, so the two must
     * stay in step for the cache to be found.
     */
    private void download(String music_path) {

        HttpManager.downloadFile(mActivity, music_path, mActivity,
                FileUtils.createAudioFile(mActivity) + "",
                music_path.substring(music_path.lastIndexOf("/") + 1),
                new ResultCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }


                    @Override
                    public void inProgress(float progress, long total, int id) {
                        LogUtilss.logi("wjkwjk", "下载进度:" + progress);
                    }

                    @Override
                    public void onSucceed(String path, int id) {

                    }

                    @Override
                    public void onSucceed(File file, int id) {

                    }


                });

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Stops the tick so it cannot update views after they are gone; the player is not released
        // here, since back() handles that.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroyView();
    }


}
