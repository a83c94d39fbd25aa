/*
 * Plays one audio track in a full-screen fragment whose id, title, background image and audio path
 * arrive as arguments. initView resets the seek bar, shows the title and background, loads the
 * track through MusicUtil via init, and reports one play to the server. init plays a copy from the
 * app's audio cache directory when one exists; otherwise it streams the URL and downloads it into
 * that directory. The flags isPrepare, pendingStart and isLoading decide whether the play button
 * resumes, starts after a drag, or reloads the track. A one-second Handler loop moves the seek
 * bar, and back() either hands playback to an app-wide floating window or releases the player
 * before closing.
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
import com.pelrorix.www.databinding.FragmentPlaymusicBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallback;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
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

public class PlayMusicXlDgFragment extends BaseViewBindingToolbarFragment<FragmentPlaymusicBinding> implements View.OnClickListener {
    /**
     * True between onPrepared and onCompletion; while it is set, the play button calls
     * MusicUtil.resume() instead of loading the track again.
     */
    private boolean isPrepare = false;
    /**
     * Set by a drag that ends short of the track's end while isPrepare is false; cleared when the
     * play button starts the player or when a drag lands on the end.
     */
    private boolean pendingStart = false;
    /**
     * True from init until onPrepared or onCompletion, so a tap on play does not load the track twice.
     * A load that failed at once leaves no player, and then a tap loads it again.
     */
    private boolean isLoading = false;
    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, and
     * mRunnable touches views from that looper; its callbacks are removed in onDestroyView and in
     * every closing branch of back().
     */
    private Handler mHandler = new Handler();
    private String title = "";
    private String backgroundPicture = "";
    private Integer id;
    /**
     * Starts as the audio_path argument; init swaps in the local cache path when a cached copy
     * exists, so later reloads and the floating window use the file.
     */
    private String music_path;
    private String music_title;
    /**
     * Formatted duration, set only in onPrepared; back() hands playback to the floating window
     * only when this, the path and the title are all non-empty.
     */
    private String music_enttime;
    private String music_starttime;
    private String music_icon;
    private TextView tvCurrent;
    private TextView tvDuration;
    private SeekBar seekBar;
    private ImageView im_playerorpause;
    private ImageView audio_left;
    private ImageView audio_right;
    private ImageView im_bg;
    private TextView tv_title;
    /**
     * True while the user's finger is on the seek bar; updateSeekBar does not reschedule then, so
     * the loop pauses until onStopTrackingTouch restarts it.
     */
    private boolean isSeekbarChaning;


    @Override
    protected void bindView() {
        seekBar = mViewBind.sbProgress;
        im_playerorpause = mViewBind.imPlayerorpause;//播放和暂停
        audio_left = mViewBind.audioLeft;
        audio_right = mViewBind.audioRight;
        tvCurrent = mViewBind.tvTimeLeft;
        tvDuration = mViewBind.tvTimeRight;
        tv_title = mViewBind.tvTitle;
        im_bg = mViewBind.imBg;
        im_playerorpause.setOnClickListener(this);
        audio_left.setOnClickListener(this);
        audio_right.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            // Defaults to 0 when absent; the id is appended to the request paths.
            id = getArguments().getInt("id", 0);
            music_icon = getArguments().getString("musicIcon", "");
            title = getArguments().getString("title", "");
            backgroundPicture = getArguments().getString("Picture_background", "");
            music_path = getArguments().getString("audio_path", "");
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacks(mRunnable);
        super.onDestroyView();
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
        // Zero padding and thumb offset make the bar run to the edges of its view.
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setThumbOffset(0);
        inittransparentWhiteBackToolbar(mActivity, view);
        setOnToolbarLeftItemClickListener(v -> back());
        // Must run before init so the bar is disabled and its listener is attached before
        // onPrepared enables it.
        initPlayer();

        GlideImageLoader.loadMusicImage(backgroundPicture, im_bg);
        tv_title.setText(title);
        // Seeded from the argument so back() has a title to pass to the floating window.
        music_title = title;
        init(music_path);
        // Runs independently of playback; its callbacks are empty, so a failed report has no
        // effect on the screen.
        playNumber();
    }


    //上报一次播放
    private void playNumber() {
        Map<String, Object> headers = new HashMap<>();
        // The stored login token goes into the Authorization header; an empty value is sent when
        // none is stored.
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));


        HttpManager.putRequestNoDialog(headers, mActivity, "/anyong-user/mindRadio/onClickPlayMindRadio/" + id, mActivity, null,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean response, int id) {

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
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so closing always goes through back() and its
        // player handling.
        back();
        return true;
    }

    private void back() {
        // While playing, the overlay permission is requested so playback can continue in the
        // floating window.
        if (MusicUtil.isPlaying()) {//播放中返回,播放悬浮窗
            XXPermissions.with(mActivity)
                    // 申请单个权限
                    .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                    // 设置权限请求拦截器（局部设置）
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // On a partial grant nothing is closed, so the fragment stays open and
                            // keeps playing.
                            if (!allGranted) {
                                return;
                            }
                            // With no player, none of the branches below run and the fragment
                            // stays open.
                            if (MusicUtil.germMediaPlayer() != null) {
                                if (!StringHelper.isEmpty(music_enttime) && !StringHelper.isEmpty(music_path) && !StringHelper.isEmpty(music_title)) {
                                    // Pausing before reading the position means the window
                                    // receives the exact stopping point, e.g. 83500 ms becomes
                                    // "01:23".
                                    MusicUtil.pause();
                                    music_starttime = getTime(MusicUtil.germMediaPlayer().getCurrentPosition());
                                    showAppFloat(music_icon, music_path, music_starttime, music_enttime, music_title);
                                    // The loop is stopped before closing so mRunnable no longer
                                    // updates this fragment's views.
                                    mHandler.removeCallbacks(mRunnable);
                                    closeFragment();
                                } else {
                                    MusicUtil.release();
                                    mHandler.removeCallbacks(mRunnable);
                                    closeFragment();
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // Without the overlay permission there is nowhere to continue
                            // playback, so the player is released and the fragment closes.
                            MusicUtil.release();
                            mHandler.removeCallbacks(mRunnable);
                            closeFragment();
                        }
                    });
        } else {//关闭当前播放
            MusicUtil.release();
            mHandler.removeCallbacks(mRunnable);
            closeFragment();
        }
    }

    //APP范围内悬浮窗
    private void showAppFloat(String music_icon, String music_path, String music_starttime, String music_enttime, String music_title) {
        // Vertical position is the device height less 100 dp, e.g. 2000 px at a density of 3 gives
        // 2000 − 300 = 1700.
        EasyFloatUtil.INSTANCE.shoXf(mActivity,
                SizeUtil.getAndroidHeight(mActivity) - (SizeUtil.dp2px(mActivity, 100.0F)), music_icon,
                music_path, music_starttime, music_enttime, music_title, 0, 0, 0);
    }

    private void initPlayer() {
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        // Stays disabled until onPrepared, so the user cannot seek before a duration and max are
        // known.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar mSeekBar) {
                isSeekbarChaning = false;
                // Removing pending callbacks first means only the one loop posted by updateSeekBar
                // below runs afterwards.
                mHandler.removeCallbacks(mRunnable);
                if (MusicUtil.germMediaPlayer() != null) {
                    // Progress is in milliseconds because onPrepared sets the max to the duration,
                    // so it passes straight to seekTo.
                    MusicUtil.germMediaPlayer().seekTo(mSeekBar.getProgress());
                    tvCurrent.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()));
                    if (MusicUtil.isPlaying()) {
                        MusicUtil.germMediaPlayer().start();
                    } else {
                        // Compares second-level strings, so a drop within the final second counts
                        // as the end, e.g. 179400 ms and a 179900 ms duration both give "02:59".
                        if (getTime(MusicUtil.germMediaPlayer().getCurrentPosition()).equals(getTime(MusicUtil.germMediaPlayer().getDuration()))) {//播放完成,再拖动
                            isPrepare = false;
                            pendingStart = false;
                        } else {
                            // This covers a drag while paused after completion, when isPrepare is
                            // already false. pendingStart lets the play button resume with start() at the
                            // dragged position instead of reloading.
                            if (!isPrepare) {
                                pendingStart = true;
                            }
                        }

                    }
                    // The loop restarts even when paused; it then keeps showing the same position
                    // each second.
                    updateSeekBar();
                }
            }

        });
    }

    /**
     * Each run copies the player position to the bar and label, then reposts itself through
     * updateSeekBar; it stops when the player is gone, a drag is in progress, or callbacks are
     * removed.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (MusicUtil.germMediaPlayer() != null) {
                seekBar.setProgress(MusicUtil.germMediaPlayer().getCurrentPosition());
                tvCurrent.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()));
                updateSeekBar();//开启循环
            }

        }
    };

    /**
     * 监听音频播放进度条的变化
     * 开启循环
     */
    private void updateSeekBar() {
        // Skipped while dragging so a scheduled run cannot move the thumb out from under the
        // finger.
        if (!isSeekbarChaning) {
            mHandler.postDelayed(mRunnable, 1000);
        }
    }


    /**
     * Fetches the track details, then replaces the background, title, music_title and music_path
     * and loads the new audio through init; errors are ignored.
     */
    private void getDeatil() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));


        HttpManager.getRequest(headers, mActivity, "/anyong-user/sleepPeacefully/getSinglePlayDetail/" + id, mActivity, null,
                new ResultCallbackNew<BaseBean<MusicBean>>() {
                    @Override
                    public void onSucceed(BaseBean<MusicBean> response, int id) {
                        // When the response carries no data, the current track and views are left
                        // as they are.
                        if (response.getData() != null) {
                            GlideImageLoader.loadMusicImage(response.getData().getBackgroundPicture(), im_bg);
                            tv_title.setText(response.getData().getSubtitle());
                            music_title = response.getData().getSubtitle();
                            music_path = response.getData().getAudioPath();
                            init(response.getData().getAudioPath());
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
        // Clicks are throttled per view id, so a rapid second tap on the same control is dropped.
        if (ClickThrottle.isFastClick(vs.getId())) {
            // 防抖动
            return;
        }
        int viewId = vs.getId();
        if (viewId == R.id.im_playerorpause) {
            // Playing → pause; the pause image is shown while playback is stopped.
            if (MusicUtil.isPlaying()) {
                MusicUtil.pause();
                updateSeekBar();
                im_playerorpause.setImageResource(R.mipmap.audio_pause);
            } else {
                // A prepared player resumes at its current position without reloading.
                if (isPrepare) {
                    MusicUtil.resume();
                    updateSeekBar();
                } else {
                    if (pendingStart) {
                        // This path is reached only when pendingStart was set by a drag on the existing
                        // player, so that player is started directly.
                        MusicUtil.germMediaPlayer().start();
                        updateSeekBar();
                        pendingStart = false;
                    } else if (!isLoading || MusicUtil.germMediaPlayer() == null) {
                        tvCurrent.setText("00:00");
                        seekBar.setProgress(0);
                        init(music_path);
                    }

                }
                // Set on every non-pause path, including when a load is still in flight and
                // nothing starts yet.
                im_playerorpause.setImageResource(R.mipmap.audio_play);
            }
        }
    }


    //播放器时间转换
    private String getTimeFm(int time_length) {
        String hh = "00";
        String mm = "00";
        String ss = "00";
        int hour = (time_length / 1000) / 3600;
        if (hour == 0) {
            hh = "00";
        } else {
            hh = String.valueOf(hour);
        }

        int minute = (time_length / 1000) / 60 % 60;
        if (minute == 0) {
            mm = "00";
        } else {
            mm = String.valueOf(minute);

            if (mm.length() == 1) {
                mm = "0" + mm;
            }
        }
        int second = (time_length / 1000) % 60;
        if (second == 0) {
            ss = "00";
        } else {
            ss = String.valueOf(second);
            if (ss.length() == 1) {
                ss = "0" + ss;
            }
        }

        return hh + ":" + mm + ":" + ss;

    }

    /**
     * Formats milliseconds as minutes:seconds, with minutes not wrapped into hours, e.g. 3725000 →
     * 3725 s → 62 min 5 s → "62:05", and 9000 → "00:09".
     */
    public static String getTime(int time){
        String result = "";
        // Integer division truncates, so 59999 ms shows as "00:59".
        time /= 1000;
        if(time >= 60){
            int minute = time / 60;
            int second = time % 60;
            if(minute < 10){
                if(second < 10){
                    result = "0" + minute + ":" + "0" + second;
                }else {
                    result = "0" + minute + ":" + second;
                }
            }else {
                if(second < 10){
                    result = minute + ":" + "0" + second;
                }else {
                    result = minute + ":" + second;
                }
            }
        }else {
            if(time >= 0 && time < 10){
                result = "00:0" + time;
            }else {
                result = "00:"  + time;
            }
        }
        return result;
    }





    /**
     * 播放音频,有本地缓存时播放本地文件,否则在线播放并下载缓存
     *
     * @param urls audio url地址
     */
    public void init(String urls) {
        // Set before either branch, so a tap on play during loading does not start a second load.
        isLoading = true;

        // 判断是否需要本地播放
        // 如果缓存目录没有缓存此文件,就显示网络路径
        if (FileUtils.existsFile(FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls.lastIndexOf("/") + 1))) {
            urls = FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls.lastIndexOf("/") + 1);
            music_path = urls;
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            // 本地播放【不显示缓存】
            LogUtilss.logi("wjkwjk", "本地播放:" + urls);
            // A local file has nothing to buffer, so the secondary bar is full; onPrepared fills
            // it again after the max changes.
            seekBar.setSecondaryProgress(seekBar.getMax());
            MusicUtil.playSound(urls, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = true;
                    isLoading = false;
                    seekBar.setEnabled(true);
                    // The max is set in milliseconds so progress values, seekTo and getTime share
                    // one unit.
                    seekBar.setMax(mp.getDuration());
                    seekBar.setSecondaryProgress(seekBar.getMax());
                    tvDuration.setText(getTime(mp.getDuration()));
                    music_enttime = getTime(mp.getDuration());
                    updateSeekBar();
                }
            }, new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // Maps the buffer percentage onto the bar's range, e.g. max 200000 at 40% →
                    // 80000.
                    seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtilss.logi("wjkwjk", "播放完成");
                    tvCurrent.setText(getTime(mp.getDuration()));
                    seekBar.setProgress(seekBar.getMax());
                    // The loop stops at the end so the bar stays at max instead of being reset by
                    // a scheduled run.
                    mHandler.removeCallbacks(mRunnable);
                    // Clearing isPrepare makes the next play press reload the track, unless a
                    // later drag sets pendingStart.
                    isPrepare = false;
                    isLoading = false;
                    im_playerorpause.setImageResource(R.mipmap.audio_pause);

                }
            });
        } else {
            LogUtilss.logi("wjkwjk", "在线播放:" + urls);
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            // The bar shows as full until the first buffering update replaces it with the buffered
            // share.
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
            // 下载到本地缓存目录
            download(urls);
        }

    }

    private void download(String music_path) {
        // Saved into the audio cache directory under the URL's last path segment, the same name
        // init looks for; the callbacks only log progress.
        HttpManager.downloadFile(mActivity, music_path, mActivity,
                FileUtils.createAudioFile(mActivity) + "",
                music_path.substring(music_path.lastIndexOf("/") + 1), new ResultCallback() {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        LogUtilss.logi("wjkwjk", "下载进度:" + progress);
                    }

                    @Override
                    public void onSucceed(String response, int id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }


                    @Override
                    public void onSucceed(File response, int id) {

                    }
                });
    }


}
