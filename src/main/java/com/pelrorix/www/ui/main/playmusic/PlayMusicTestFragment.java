/*
 * Plays one audio track whose details are fetched by id. It plays a copy already saved in the
 * app's audio folder if one exists, and otherwise streams the URL while downloading it for next
 * time. getDeatil loads the details and init starts playback through the shared MusicUtil player.
 * The prepared callback sizes the seek bar and starts a 50 ms Timer that copies the play position
 * into the bar and the time label. The flags isPrepare, isResumePending and isSeekbarChaning are
 * shared by the seek bar listener, the play/pause handler, the completion callbacks and the timer,
 * and decide whether a tap resumes, restarts or refetches.
 */
package com.pelrorix.www.ui.main.playmusic;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentPlaymusicBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallback;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.FileUtils;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.MusicUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.util.permiss.PermissionInterceptor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class PlayMusicTestFragment extends BaseViewBindingToolbarFragment<FragmentPlaymusicBinding>
        implements View.OnClickListener{
    /**
     * Track id read from the arguments, defaulting to 0, and appended to the detail request path.
     */
    private Integer id;
    /**
     * musicIcon argument; it is only passed on to showAppFloat when leaving during playback.
     */
    private String music_icon;
    /**
     * Starts as the remote audio URL from the detail response, and init replaces it with the local
     * file path when a saved copy exists. back() needs it non-empty for the floating-window
     * branch, and onClick needs it to restart playback instead of refetching.
     */
    private String music_path;
    private TextView tvCurrent;
    private TextView tvDuration;
    private SeekBar seekBar;
    /**
     * Current progress timer. updateSeekBar cancels and replaces it, while back() and local
     * completion cancel it and set it to null.
     */
    private Timer timer;
    private ImageView audio_left;
    private ImageView audio_right;
    private ImageView im_playerorpause;
    /**
     * While true, the timer task skips its updates. It is set at drag start, in back() and on
     * local completion, and cleared only when a drag ends.
     */
    private boolean isSeekbarChaning;
    private TextView tv_title;
    private ImageView im_bg;
    private String music_title;
    /**
     * Position formatted by getTime at the moment back() pauses playback.
     */
    private String music_starttime;
    private String music_time;
    /**
     * Total duration as mm:ss, filled in by onPrepared. back() offers the floating window only
     * once it is non-empty, that is, after the player has prepared at least once.
     */
    private String music_enttime;

    /**
     * Set true in onPrepared, and set false on completion or when a drag lands on the end. While
     * it is true, onClick resumes instead of reinitializing.
     */
    private boolean isPrepare = false; // 资源是否已准备好
    /**
     * Set when the user drags while the track isn't prepared and isn't at its end, so the next tap
     * calls start() directly.
     */
    private boolean isResumePending = false; // 是否待恢复

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (MusicUtil.germMediaPlayer() != null) {
                seekBar.setProgress(MusicUtil.germMediaPlayer().getCurrentPosition());
                tvCurrent.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()));
                updateSeekBar();
            }
        }
    };

    /**
     * Caches the binding's views and registers this fragment as click listener for play/pause and
     * both side buttons; onClick only acts on the play/pause id.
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
     * Reads id and icon only when arguments exist. Without them id stays null and is concatenated
     * into the request path as the text null.
     */
    @Override
    protected void initParams() {
        if (getArguments() != null) {
            id = getArguments().getInt("id", 0);
            music_icon = getArguments().getString("musicIcon", "");
        }
    }

    /**
     * Light status bar icons and a transparent navigation bar colour.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor( R.color.bg_transparent)
                .init();
    }
    /**
     * Uses the views cached by bindView. Zero padding and thumb offset line the thumb up with the
     * track ends. The toolbar arrow goes through the same back() as the system back key.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        seekBar.setPadding(0,0,0,0);
        seekBar.setThumbOffset(0);  // 确保按钮位于进度条正确位置
        inittransparentWhiteBackToolbar(mActivity,view);
        setOnToolbarLeftItemClickListener(view1 -> {
            back();
        });
        initPlayer();
    }

    /**
     * Returning true consumes the back press, so back() alone decides how the page closes.
     */
    @Override
    public boolean onBackPressedSupport() {
        back();
        return true;
    }
    /**
     * While playing, asks for the overlay permission first; when not playing, the player is
     * released at once. Each path that closes the page first cancels the timer and sets
     * isSeekbarChaning, so a pending tick skips the player.
     */
    private void back() {
        if (MusicUtil.isPlaying()) {
            //显示悬浮窗
            XXPermissions.with(mActivity)
                    // 申请单个权限
                    .permission(Permission.SYSTEM_ALERT_WINDOW)
                    // 设置权限请求拦截器（局部设置）
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant does nothing, and the fragment stays open.
                            if (!all) {
                                return;
                            }
                            if (MusicUtil.germMediaPlayer() != null) {
                                // Title and path arrive with the detail response and the end time
                                // with prepare, so all three are set only after both. Without them
                                // the player is released instead of paused.
                                if (!StringHelper.isEmpty(music_enttime) && !StringHelper.isEmpty(music_path) &&
                                        !StringHelper.isEmpty(music_title)) { //判断浮窗是否需要展示，暂停播放
                                    isSeekbarChaning = true;
                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }
                                    MusicUtil.pause();
                                    // Read after pause so the saved start time matches where
                                    // playback stopped; for example, 125000 ms becomes "02:05".
                                    music_starttime = getTime(MusicUtil.germMediaPlayer().getCurrentPosition());
                                    showAppFloat(music_icon, music_path, music_starttime, music_enttime, music_title);
                                    closeFragment();
                                } else {  //关闭页面并停止播放
                                    isSeekbarChaning = true;
                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }
                                    MusicUtil.release();
                                    closeFragment();
                                }
                            }
                        }

                        // Without the overlay permission, playback is released and the page
                        // closed.
                        @Override
                        public void onDenied(List<String> permissions, boolean all) {
                            // 关闭页面并停止播放
                            isSeekbarChaning = true;
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            MusicUtil.release();
                            closeFragment();
                        }
                    });
        } else {
            // Nothing is playing, so there is no floating window to offer.
            isSeekbarChaning = true;
            if(timer != null) {
                timer.cancel();
                timer = null;
            }
            MusicUtil.release();
            closeFragment();
        }
    }


    /**
     * Playback can only begin once this detail request succeeds.
     */
    @Override
    protected void initData() {
        getDeatil();
    }

    /**
     * The bar stays disabled until onPrepared enables it and sets its max to the duration in
     * milliseconds, so every progress value is a position in ms.
     */
    private void initPlayer(){
        // 初始化进度条
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0); // 初始缓冲为0
        seekBar.setEnabled(false); // 默认禁用，直到资源准备好

        // 设置拖动监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 进度改变时的回调（可选）
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 拖动开始时的回调（可选）
                isSeekbarChaning = true;
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 拖动结束时跳转进度
                isSeekbarChaning = false;
                // Progress is already in ms, so seekTo takes it directly; the label is refreshed
                // from the player rather than from the bar.
                if (MusicUtil.germMediaPlayer() != null) {
                    MusicUtil.germMediaPlayer().seekTo(seekBar.getProgress());
                    tvCurrent.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()));
                    // Calling start() keeps playback running after the seek.
                    if(MusicUtil.isPlaying()) {
                        MusicUtil.germMediaPlayer().start();
                    } else {
                        // Compares mm:ss strings, so any position within the same second as the
                        // end counts as finished. For example, duration 185400 ms and position
                        // 185000 ms both give "03:05", and clearing both flags makes the next tap
                        // reinitialize.
                        if(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()).equals(getTime(MusicUtil.germMediaPlayer().getDuration()))) {
                            // 播放结束状态，重置
                            isPrepare = false; // 强制重新准备
                            isResumePending = false;
                        }else if(isPrepare) {
                            // 暂停状态，直接恢复
                        } else {
                            // 未准备好，标记待恢复
                            isResumePending = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Cancelling first means only one timer ticks. The new task runs immediately and then every 50
     * ms on the Timer's own thread.
     */
    private void updateSeekBar(){
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        if (!isSeekbarChaning) {
                            if (MusicUtil.germMediaPlayer() != null) {
                                seekBar.setProgress(MusicUtil.germMediaPlayer().getCurrentPosition());
                                // The text change is posted to the UI thread because TextView must
                                // be updated on the main thread.
                                mActivity.runOnUiThread(updateUI);
                            }
                        }
                    }

                    Runnable updateUI = new Runnable() {
                        @Override
                        public void run() {
                            // Checks again because the player may be released between the tick and
                            // this runnable running.
                            if (MusicUtil.germMediaPlayer() != null) {
                                //更新文本
                                tvCurrent.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()));
                            }
                        }
                    };
                }, 0, 50);
    }

    /**
     * Sends the stored login token as the Authorization header with the id in the path. With data
     * present it fills in background, title and path, then calls init. Errors and missing data are
     * ignored, leaving music_path unset so a later play tap requests the details again.
     */
    private void getDeatil() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequest(objectMap, mActivity, "/anyong-user/sleepPeacefully/getSinglePlayDetail/" + id, mActivity, null, new ResultCallbackNew<BaseBean<MusicBean>>() {
            @Override
            public void onSucceed(BaseBean<MusicBean> response, int id) {
                if (response.getData() != null) {
                    //设置背景图
                    GlideImageLoader.loadMusicImage(response.getData().getBackgroundPicture(), im_bg);
                    //设置标题
                    tv_title.setText(response.getData().getSubtitle());
                    music_title = response.getData().getSubtitle();
                    //设置音频文件路径
                    music_path = response.getData().getAudioPath();
                    //初始化音频播放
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
    public void onClick(View v) {
        // Repeated taps on the same view in quick succession are dropped.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.im_playerorpause) {
            // The audio_pause icon is shown while paused and audio_play while playing.
            if (MusicUtil.isPlaying()) {
                MusicUtil.pause();
                im_playerorpause.setImageResource(R.mipmap.audio_pause);
            } else {
                // Tries in order: prepared (resume and restart the timer), drag pending (start the
                // player directly), no path yet (refetch and return without changing the icon),
                // otherwise a fresh start from zero through init.
                if (isPrepare) {
                    // 暂停状态，直接恢复
                    MusicUtil.resume();
                    updateSeekBar();
                } else if (isResumePending) {
                    // 拖动后待恢复，直接开始播放
                    MusicUtil.germMediaPlayer().start();
                    updateSeekBar();
                    isResumePending = false;
                } else if (StringHelper.isEmpty(music_path)) {
                    // 尚未获取音频路径，重新请求详情
                    getDeatil();
                    return;
                } else {
                    // 初始状态，启动新播放
                    tvCurrent.setText("00:00");
                    seekBar.setProgress(0);
                    // After local completion music_path is already the local path. init takes its
                    // last segment, finds the same file and plays it locally again.
                    init(music_path);
                }
                im_playerorpause.setImageResource(R.mipmap.audio_play);
            }
        }
    }

    /*
     * @Description:时间转换，把时间单位转换为此种格式00:00:00
     * @param duration
     * 时长 毫秒
     * @return
     */
    private String getTimeFm(int duration) {
        int hour = 0, mine = 0, second = 0;
        second = duration / 1000;
        if (second < 3600) {
            hour = 0;
        } else {
            hour = second / 3600;
            second = second % 3600;
        }
        if (second < 60) {
            mine = 0;
            second = second % 3600;
        } else {
            mine = second / 60;
            second = second % 60;
        }
        String a = hour == 0 ? "00" : hour + "";
        String b = mine == 0 ? "00" : mine + "";
        if (b.length() == 1) {
            b = "0" + b;
        }
        String c = second == 0 ? "00" : second + "";
        if (c.length() == 1) {
            c = "0" + c;
        }
        return a + ":" + b + ":" + c;
    }


    /**
     * 毫秒转化
     */
    public static String getTime(int time) {
        // 总时间
        String a = "";
        // Converts milliseconds to zero-padded mm:ss, dropping partial seconds and never splitting
        // out hours. For example, 125000 gives "02:05", 7000 gives "00:07" and 3725000 gives
        // "62:05".
        int second = time / 1000;
        if (second >= 60) {
            int m =  second / 60;// 分钟
            int son = second % 60;
            if (m < 10) {
                if (son < 10) {
                    a = "0" + m + ":" + "0" + son;
                } else {
                    a = "0" + m + ":" + son;
                }
            } else {
                if (son < 10) {
                    a = m + ":" + "0" + son;
                } else {
                    a = m + ":" + son;
                }
            }
        } else if (second >= 0 && second < 10) {
            a = "00:" + "0" + second;
        }else{
            a = "00:" + second;
        }
        return a;
    }

    /**
     * Looks in the audio folder for a file named after the URL's last path segment, so
     * "a/b/song.mp3" gives "song.mp3" and a string with no slash is used whole. If the file is
     * there it plays locally; otherwise it streams the URL and calls download, which saves under
     * that same name.
     */
    public void init(String urls) {
        if (FileUtils.existsFile(FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls.lastIndexOf("/") + 1))) {
            //播放
            music_path = FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls.lastIndexOf("/") + 1);
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            LogUtilss.logi("wjkwjk", "本地播放:" + music_path);
            // Marks everything as buffered before prepare. onPrepared repeats this after the max
            // changes, since secondary progress is measured against the max.
            seekBar.setSecondaryProgress(seekBar.getMax()); // 缓冲完成
            MusicUtil.playSound(music_path, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    isPrepare = true;
                    // 开始播放前设置进度条最大值
                    seekBar.setEnabled(true); // 启用拖动
                    // The max is set before updateSeekBar starts the timer, so positions in ms fit
                    // the bar.
                    seekBar.setMax(player.getDuration());
                    seekBar.setSecondaryProgress(seekBar.getMax()); // 缓冲完成
                    music_enttime = getTime(player.getDuration());
                    tvDuration.setText(getTime(player.getDuration()));
                    updateSeekBar();
                }
            }, new MediaPlayer.OnBufferingUpdateListener() {
                // Scales the buffered percentage to the bar's ms range; for example, max 200000 at
                // 40 percent gives 80000.
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // 更新二级进度条（缓冲进度）
                    seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    LogUtilss.logi("wjkwjk", "总时长：" + mediaPlayer.getDuration());
                    LogUtilss.logi("wjkwjk", "播放时长：" + mediaPlayer.getCurrentPosition());
                    LogUtilss.logi("wjkwjk", "总时长：" + getTime(mediaPlayer.getDuration()));
                    LogUtilss.logi("wjkwjk", "播放时长：" + getTime(mediaPlayer.getCurrentPosition()));
                    // Stops the timer and releases the player, so the next tap finds isPrepare
                    // false and goes through init again unless a drag left a resume pending.
                    isSeekbarChaning = true;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    MusicUtil.release();
                    isPrepare = false; // 重要：播放完成后保持未准备状态
                    im_playerorpause.setImageResource(R.mipmap.audio_pause);
                }
            });
        } else {
            //播放
            LogUtilss.logi("wjkwjk", "在线播放:" + urls);
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            seekBar.setSecondaryProgress(seekBar.getMax()); // 缓冲完成
            MusicUtil.playSound(urls, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // The same setup as the local branch, but secondary progress is then driven by
                    // the buffering callback.
                    isPrepare = true;
                    seekBar.setEnabled(true); // 启用拖动
                    seekBar.setMax(player.getDuration());
                    tvDuration.setText(getTime(player.getDuration()));
                    music_enttime = getTime(player.getDuration());
                    updateSeekBar();
                }
            }, new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // 更新二级进度条（缓冲进度）
                    seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
                }
            }, new MediaPlayer.OnCompletionListener() {
                // The player is kept here, and the label and bar are pinned to the full duration.
                // isPrepare false sends the next tap back through init, which may by then find the
                // downloaded file.
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    LogUtilss.logi("wjkwjk", "播放完成");
                    tvCurrent.setText(getTime(mediaPlayer.getDuration()));
                    seekBar.setProgress(seekBar.getMax()); // 显式设置进度条为最大值
                    isPrepare = false; // 重置准备状态
                    im_playerorpause.setImageResource(R.mipmap.audio_pause);
                }
            });

            //下载歌曲
            download(urls);
        }
    }

    /*
     * @Description:下载音频
     * @param music_path
     */
    private void download(String music_path) {
        // Saves the file into the audio folder under the URL's last segment, the name init checks.
        // Only progress is logged; results and errors are ignored.
        HttpManager.downloadFile(mActivity, music_path, mActivity, FileUtils.createAudioFile(mActivity) + "", music_path.substring(music_path.lastIndexOf("/") + 1), new ResultCallback() {
            @Override
            public void onSucceed(File file, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucceed(String response, int id) {

            }

            @Override
            public void inProgress(float progress, long total, int id) {
                LogUtilss.logi("wjkwjk", "下载进度:" + progress);
            }
        });
    }

    /**
     * 编辑浮窗展示
     * */
    private void showAppFloat(String music_url, String audio_path, String beginTime, String endTiming, String r_title) {
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
