/*
 * Plays one audio track full screen, with a seek bar, elapsed and total time labels and a
 * play/pause button. initParams reads the track id, icon, title, background and audio path from
 * the arguments. initView then sets up the seek bar, starts playback through init and reports one
 * play to the server. init plays a copy cached in the app's audio folder when one exists, and
 * otherwise streams the URL while downloading it for the next time. Playback state lives in the
 * shared MusicUtil player and the flags isPrepare, pendingStart and isLoading, while mRunnable
 * polls the position every second through mHandler. Leaving while audio plays hands the track to a
 * floating window once the overlay permission is fully granted.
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

public class PlayMusicCxDgFragment extends BaseViewBindingToolbarFragment<FragmentPlaymusicBinding> implements View.OnClickListener {
    /**
     * Defaults to 0 when the argument is missing, and is appended to the server paths for the play
     * count and the detail request.
     */
    private Integer id;
    // 跟UI相关的变量
    private TextView tvCurrent, tvDuration, tv_title;
    private ImageView audio_left, audio_right;
    private ImageView  im_bg,im_playerorpause ;
    private SeekBar seekBar;
    /**
     * True between onPrepared and onCompletion; while it is set, a tap on play resumes the
     * prepared player instead of loading the track again.
     */
    private boolean isPrepare = false;
    /**
     * Set only when the user drags the bar of a finished track back from its end; the next tap on
     * play then calls start() on the existing player and skips a reload.
     */
    private boolean pendingStart = false;
    /**
     * True from init until onPrepared or onCompletion, so a tap on play does not load the track twice.
     * A load that failed at once leaves no player, and then a tap loads it again.
     */
    private boolean isLoading = false;
    /**
     * Bound to the Looper of the thread that constructs the fragment; mRunnable runs through it
     * and touches views, so every post and removal goes through this one instance.
     */
    private Handler mHandler = new Handler();
    private String title = "";
    private String backgroundPicture = "";
    /**
     * True while a finger is on the seek bar, so updateSeekBar stops reposting and the poll does
     * not move the thumb under the drag.
     */
    private boolean isSeekbarChaning;
    /**
     * music_enttime is filled only in onPrepared, and back() needs it non-empty, so a track that
     * never prepared is released rather than moved to the floating window.
     */
    private String music_enttime, music_path, music_title, music_icon, music_starttime;
    /**
     * Each tick copies the player position into the bar and the elapsed label, then reposts itself
     * through updateSeekBar; the chain ends when the player is null, when callbacks are removed,
     * or while a drag is in progress.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // 更新进度
            if (MusicUtil.germMediaPlayer() != null) {
                seekBar.setProgress(MusicUtil.germMediaPlayer().getCurrentPosition());
                tvCurrent.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()));
                // 定时更新：需要不断给Handler发消息
                updateSeekBar();
            }
        }
    };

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

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            id = getArguments().getInt("id", 0);
            music_icon = getArguments().getString("musicIcon", "");
            title = getArguments().getString("title", "");
            backgroundPicture = getArguments().getString("Picture_background", "");
            music_path = getArguments().getString("audio_path", "");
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
        // With no padding and no thumb offset, the progress drawable fills the view from edge to
        // edge.
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setThumbOffset(0);
        inittransparentWhiteBackToolbar(mActivity, view);
        setOnToolbarLeftItemClickListener(v -> back());
        // initPlayer must run before init, so the bar is disabled and has its listener before
        // onPrepared enables it.
        initPlayer();
        GlideImageLoader.loadMusicImage(backgroundPicture, im_bg);
        tv_title.setText(title);
        music_title = title;
        // The play count request goes out whatever the outcome of loading.
        init(music_path);
        playNumber();
    }

    //资源播放次数
    private void playNumber() {
        // Sends a PUT with the stored login token for this id; every response is ignored, so a
        // failed count is simply lost.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.putRequestNoDialog(map, mActivity, "/anyong-user/hypnoticAudio/onClickPlayHypnoticAudio/" + id, mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean object, int id) {
            }

            @Override
            public void onError(Call call, Exception ex, int id) {
            }

            @Override
            public void onResponseError(String object, int id) {
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back key; back() alone decides whether the fragment closes.
        back();
        return true;
    }

    /**
     * Leaving while audio plays needs the overlay permission, so playback can move into a floating
     * window. If the permission is only partly granted, or the player is null, the fragment stays
     * open; a denial releases the player and closes it.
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
                                // All three strings must be present; an empty music_enttime means
                                // onPrepared never ran, so the player is released and the fragment
                                // closes without a floating window.
                                if (!StringHelper.isEmpty(music_enttime) && !StringHelper.isEmpty(music_path) && !StringHelper.isEmpty(music_title)) {
                                    MusicUtil.pause();
                                    // Pausing first fixes the position handed to the window; for
                                    // example, 75,300 ms is passed as "01:15".
                                    music_starttime = getTime(MusicUtil.germMediaPlayer().getCurrentPosition());
                                    showAppFloat(music_icon, music_path, music_starttime, music_enttime, music_title);
                                    // Pending ticks are removed before closing, so mRunnable does
                                    // not reach the views after the fragment is gone.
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
                        public void onDenied(List<String> permissions, boolean never) {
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

    private void showAppFloat(String icon, String path, String start, String end, String title) {
        // The window's vertical offset is the screen height minus 100 dp converted to pixels,
        // which places it near the bottom of the screen.
        EasyFloatUtil.INSTANCE.shoXf(mActivity, SizeUtil.getAndroidHeight(mActivity) - SizeUtil.dp2px(mActivity, 100.0F), icon, path, start, end, title, 0, 0, 0);

    }

    private void initPlayer() {
        // 初始化进度条
        seekBar.setProgress(0);
        // 初始化第二进度条
        seekBar.setSecondaryProgress(0);
        // Stays disabled until onPrepared sets the maximum to the track duration, so no drag can
        // seek against the default maximum.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 开始拖动
                isSeekbarChaning = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 停止拖动
                isSeekbarChaning = false;
                // 移除
                mHandler.removeCallbacks(mRunnable);
                // The maximum is the duration in milliseconds, so the progress value can be passed
                // straight to seekTo.
                int progress = seekBar.getProgress();
                if (MusicUtil.germMediaPlayer() != null) {
                    MusicUtil.germMediaPlayer().seekTo(progress);
                    tvCurrent.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()));
                    // While the track is still playing, start() keeps it going after the seek.
                    if (MusicUtil.isPlaying()) {
                        MusicUtil.germMediaPlayer().start();
                    } else {
                        // 判断是否结束
                        if (getTime(MusicUtil.germMediaPlayer().getCurrentPosition()).equals(getTime(MusicUtil.germMediaPlayer().getDuration()))) {
                            // 结束
                            isPrepare = false;
                            // Clearing both flags makes the next tap on play reload the track
                            // through init.
                            pendingStart = false;
                        } else if (!isPrepare) {
                            // isPrepare is false here only after completion, because the bar stays
                            // disabled before the first prepare; the user has dragged back into a
                            // finished track.
                            pendingStart = true;
                        }
                    }
                    // Restarts the poll that was removed when the drag ended.
                    updateSeekBar();
                }
            }
        });
    }


    private void updateSeekBar() {
        // 拖动时不轮询
        if (!isSeekbarChaning) {
            // Each run of mRunnable calls back here, so one post per second forms a loop that only
            // removeCallbacks or a drag stops.
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    /**
     * 播放页面详情
     */
    private void getDeatil() {
        // Loads the track detail by id, then replaces the background, title and path, and starts
        // that path through init; both error callbacks ignore the failure.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequest(map, mActivity, "/anyong-user/sleepPeacefully/getSinglePlayDetail/" + id, mActivity, null, new ResultCallbackNew<BaseBean<MusicBean>>() {
            @Override
            public void onSucceed(BaseBean<MusicBean> object, int id) {
                if (object.getData() != null) {
                    GlideImageLoader.loadMusicImage(object.getData().getBackgroundPicture(), im_bg);
                    tv_title.setText(object.getData().getSubtitle());
                    music_title = object.getData().getSubtitle();
                    music_path = object.getData().getAudioPath();
                    init(object.getData().getAudioPath());
                }
            }

            @Override
            public void onError(Call call, Exception ex, int id) {
            }

            @Override
            public void onResponseError(String object, int id) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Taps on the same view that come too fast are dropped.
        if (ClickThrottle.isFastClick(view.getId())) return;
        if (view.getId() == R.id.im_playerorpause) {
            if (MusicUtil.isPlaying()) {
                // 正在播放--->暂停
                MusicUtil.pause();
                updateSeekBar();
                im_playerorpause.setImageResource(R.mipmap.audio_pause);
            } else {
                // 暂停的状态--->正在播放
                if (isPrepare) {
                    // 当前有资源
                    MusicUtil.resume();
                    updateSeekBar();
                } else if (pendingStart) {
                    // 音乐结束了  在播放
                    MusicUtil.germMediaPlayer().start();
                    updateSeekBar();
                    pendingStart = false;
                } else if (!isLoading || MusicUtil.germMediaPlayer() == null) {
                    // 应该是停止播放--->换成播放
                    // 表示重新加载资源--并播放
                    tvCurrent.setText("00:00");
                    seekBar.setProgress(0);
                    // The elapsed label and the bar are reset first, so a finished track restarts
                    // from zero.
                    init(music_path);
                }
                im_playerorpause.setImageResource(R.mipmap.audio_play);
            }
        }
    }

    /**
     * Gives hours:minutes:seconds, with minutes and seconds padded to two digits and the hour
     * shown unpadded when it is not zero; for example, 3,725,000 ms gives sec 3725, hour 1, minute
     * 2, second 5, so "1:02:05", and 59,000 ms gives "00:00:59".
     */
    private String getTimeFm(int time) {
        String timeStr;
        int hour;
        int minute;
        int second;
        int sec = time / 1000;
        hour = sec / 3600;
        if (hour == 0) {
            timeStr = "00:";
        } else {
            timeStr = hour + ":";
        }
        minute = (sec / 60) % 60;
        if (minute == 0) {
            timeStr = timeStr + "00:";
        } else {
            if (String.valueOf(minute).length() == 1) {
                timeStr = timeStr + "0" + minute + ":";
            } else {
                timeStr = timeStr + minute + ":";
            }
        }
        second = sec % 60;
        if (second == 0) {
            timeStr = timeStr + "00";
        } else {
            if (String.valueOf(second).length() == 1) {
                timeStr = timeStr + "0" + second;
            } else {
                timeStr = timeStr + second;
            }
        }
        return timeStr;
    }

    /**
     * 时间转换
     *
     * @param time
     * @return
     */
    public static String getTime(int time) {
        int s_total = time / 1000;

        if (s_total >= 60) {
            int minute = s_total / 60;
            int second = s_total % 60;
            if (minute < 10) {
                if (second < 10) {
                    return "0" + minute + ":" + "0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    return minute + ":" + "0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else {
            if (s_total >= 0 && s_total < 10) {
                return "00:0" + s_total;
            } else {
                return "00:" + s_total;
            }
        }
    }

    public void init(String urls) {
        // Cleared in onPrepared and in onCompletion, so a tap on play that comes in between does
        // not start a second load.
        isLoading = true;
        //判断本地是否有音频文件
        if (FileUtils.existsFile(FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls.lastIndexOf("/") + 1))) {
            // music_path now points at the local file, so a later reload and the floating window
            // both use it.
            music_path = FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls.lastIndexOf("/") + 1);
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            LogUtilss.logi("wjkwjk", "本地播放:" + music_path);
            // 设置第二进度条
            seekBar.setSecondaryProgress(seekBar.getMax());
            // 开始准备播放歌曲
            MusicUtil.playSound(music_path, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = true;
                    isLoading = false;
                    // 设置是否可拖动
                    seekBar.setEnabled(true);
                    // 获取总时间
                    seekBar.setMax(mp.getDuration());
                    seekBar.setSecondaryProgress(seekBar.getMax());
                    tvDuration.setText(getTime(mp.getDuration()));
                    music_enttime = getTime(mp.getDuration());
                    // 定时更新：需要不断给Handler发消息
                    updateSeekBar();
                }
            }, new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // 第二进度条
                    seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtilss.logi("wjkwjk", "播放完成");
                    // 状态已经改变
                    // 时间变为最大
                    tvCurrent.setText(getTime(mp.getDuration()));
                    // 进度条变为最大
                    seekBar.setProgress(seekBar.getMax());
                    // 移除现在的消息轮询
                    mHandler.removeCallbacks(mRunnable);
                    // 状态改变
                    isPrepare = false;
                    isLoading = false;
                    // With isPrepare now false, the next tap on play goes through init again,
                    // unless the user has dragged back first, which sets pendingStart.
                    im_playerorpause.setImageResource(R.mipmap.audio_pause);
                }
            });
        } else {
            // In the streamed branch, music_path keeps the remote URL until a later init finds the
            // cached file.
            LogUtilss.logi("wjkwjk", "在线播放:" + urls);
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            // 设置第二进度条
            seekBar.setSecondaryProgress(seekBar.getMax());
            // 开始准备播放歌曲
            MusicUtil.playSound(urls, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = true;
                    isLoading = false;
                    // 设置是否可拖动
                    seekBar.setEnabled(true);
                    // 获取总时间
                    seekBar.setMax(mp.getDuration());
                    // Unlike the local branch, the secondary bar here is left to the buffering
                    // updates.
                    tvDuration.setText(getTime(mp.getDuration()));
                    music_enttime = getTime(mp.getDuration());
                    // 定时更新：需要不断给Handler发消息
                    updateSeekBar();
                }
            }, new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // 第二进度条
                    seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtilss.logi("wjkwjk", "播放完成");
                    // 状态已经改变
                    // 时间变为最大
                    tvCurrent.setText(getTime(mp.getDuration()));
                    // 进度条变为最大
                    seekBar.setProgress(seekBar.getMax());
                    // 移除现在的消息轮询
                    mHandler.removeCallbacks(mRunnable);
                    // 状态改变
                    isPrepare = false;
                    isLoading = false;
                    im_playerorpause.setImageResource(R.mipmap.audio_pause);
                }
            });
            // The download runs beside the stream and writes into the folder and file name that
            // init checks, so the next init for this URL takes the local branch; its callbacks
            // only log progress.
            download(urls);
        }
    }

    /**
     * 下载音频文件
     */
    private void download(String musicurl) {
        // The file name is the part after the last slash; for example, ".../media/track.mp3" is
        // saved as "track.mp3".
        HttpManager.downloadFile(mActivity, musicurl, mActivity, "" + FileUtils.createAudioFile(mActivity), musicurl.substring(musicurl.lastIndexOf("/") + 1), new ResultCallback() {
            @Override
            public void onSucceed(File object, int id) {

            }

            @Override
            public void inProgress(float progress, long total, int id) {
                LogUtilss.logi("wjkwjk", "下载进度:" + progress);
            }

            @Override
            public void onError(Call call, Exception ex, int id) {
            }

            @Override
            public void onSucceed(String object, int id) {
            }
        });
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Removes pending ticks before the views go, because mRunnable writes to the seek bar and
        // labels.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroyView();
    }
}
