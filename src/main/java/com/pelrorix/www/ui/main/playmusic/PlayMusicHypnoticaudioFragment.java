/*
 * Loads one audio item's details by the id passed in the arguments, shows its background image and
 * subtitle, and plays its audio through the shared player in MusicUtil. A local copy in the app's
 * audio folder is played if one exists; otherwise the audio streams from the URL and is downloaded
 * in the background. A Handler runnable moves the seek bar and elapsed-time label once per second,
 * and seeking, completion, back and view teardown each remove or re-post it. The flags isPrepare
 * and pendingStart decide whether a play tap resumes, restarts or rebuilds playback, and
 * initData's request is what finally calls init.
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
import com.pelrorix.www.util.glide.GlideImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PlayMusicHypnoticaudioFragment extends BaseViewBindingToolbarFragment<FragmentPlaymusicBinding> implements View.OnClickListener {
    private SeekBar seekBar;
    private ImageView im_playerorpause, audio_left, audio_right, im_bg;
    private TextView tvCurrent, tvDuration, tv_title;
    /**
     * isSeekbarChaning is true only while the user drags, which stops updateSeekBar from posting
     * ticks. isPrepare is set in onPrepared and cleared on completion or when a seek lands on the
     * end. pendingStart marks a finished player that was dragged back before the end.
     */
    private boolean isSeekbarChaning,isPrepare=false,pendingStart=false;
    private String music_path, music_icon, music_starttime, music_enttime, music_time, music_title;
    private Integer id;
    private Handler mHandler = new Handler();
    /**
     * Each run copies the player position in milliseconds into the bar and label, then calls
     * updateSeekBar, so one post becomes a repeating one-second chain. The chain stops when the
     * player is null, when callbacks are removed, or when a tick runs during a drag.
     */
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

    @Override
    protected void bindView() {
        seekBar = mViewBind.sbProgress;
        (im_playerorpause = mViewBind.imPlayerorpause).setOnClickListener(this);
        (audio_left = mViewBind.audioLeft).setOnClickListener(this);
        (audio_right = mViewBind.audioRight).setOnClickListener(this);
        tvCurrent = mViewBind.tvTimeLeft;
        tvDuration = mViewBind.tvTimeRight;
        tv_title = mViewBind.tvTitle;
        im_bg = mViewBind.imBg;
    }

    @Override
    protected void initParams() {
        if(getArguments()!=null){
            // A missing id becomes 0 and is still put into the detail request path.
            id = getArguments().getInt("id",0);
            music_icon = getArguments().getString("musicIcon","");
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.bg_transparent).init();
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With no padding and no thumb offset, progress 0 and max sit at the bar's edges.
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setThumbOffset(0);
        inittransparentWhiteBackToolbar(mActivity,view);
        setOnToolbarLeftItemClickListener(v -> {
            back();
        });
        initPlayer();
    }

    @Override
    public boolean onBackPressedSupport() {
        back();
        return true;
    }

    /**
     * The player is released and pending ticks are removed before the fragment closes, so no tick
     * reads a released player or a detached view.
     */
    private void back() {
        MusicUtil.release();
        mHandler.removeCallbacks(mRunnable);
        closeFragment();
    }

    @Override
    public void onDestroyView() {
        // A tick still queued after the view is gone would write to stale views.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        getDeatil();
    }

    //初始化播放器
    private void initPlayer() {
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        // The bar stays disabled until onPrepared sets max to the duration, so a drag can't seek
        // against the default max.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar mSeekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar mSeekBar) {
                isSeekbarChaning = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar mSeekBar) {
                isSeekbarChaning = false;
                // The pending tick is dropped here and updateSeekBar re-posts exactly one at the
                // end, so a drag never leaves two chains. The null return leaves no chain.
                mHandler.removeCallbacks(mRunnable);
                if (MusicUtil.germMediaPlayer() == null) {
                    return;
                }
                MusicUtil.germMediaPlayer().seekTo(mSeekBar.getProgress());
                tvCurrent.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()));
                if(MusicUtil.isPlaying()){
                    MusicUtil.germMediaPlayer().start();
                }else{
                    // The check compares formatted strings, so it works at whole-second precision.
                    // With a duration of 185400 ms and a position of 185000 ms, both format to
                    // "03:05" and count as the end. The next play tap then goes to init.
                    if(getTime(MusicUtil.germMediaPlayer().getDuration()).equals(getTime(MusicUtil.germMediaPlayer().getCurrentPosition()))){
                        isPrepare = false;
                        pendingStart = false;
                    }else if( !isPrepare){
                        // A completed player dragged back to a point before the end can simply be
                        // started again, so the play tap takes the pendingStart path instead of
                        // rebuilding.
                        pendingStart = true;
                    }
                }
                updateSeekBar();
            }
        });
    }

    private void updateSeekBar() {
        if (!isSeekbarChaning) {
            // postDelayed queues another copy and doesn't replace one already pending, which is
            // why callers remove callbacks first where only one chain may run.
            mHandler.postDelayed(mRunnable, 1000);
        }
    }


    private void getDeatil() {
        Map map = new HashMap();
        // The login token stored under "ApploginToken" is sent as the Authorization header; it is
        // empty if none is stored.
        map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        // On success the data fills the title and background and starts playback. The error
        // callbacks do nothing, so after a failure the bar stays disabled and play taps return
        // early because music_path is null.
        HttpManager.getRequest(map, mActivity, "/anyong-user/sleepPeacefully/getSinglePlayDetail/"+ id, mActivity,null, new ResultCallbackNew<BaseBean<MusicBean>>() {
            @Override
            public void onSucceed(BaseBean<MusicBean> bean, int id) {
                if (bean.getData() != null) {
                    GlideImageLoader.loadMusicImage(bean.getData().getBackgroundPicture(), im_bg);
                    tv_title.setText(bean.getData().getSubtitle());
                    music_title = bean.getData().getSubtitle();
                    music_path = bean.getData().getAudioPath();
                    init(bean.getData().getAudioPath());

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
        // Repeated fast taps on the same view id are dropped before any state changes.
        if (ClickThrottle.isFastClick(vs.getId())) return;
        if (vs.getId() == R.id.im_playerorpause) {
            if (MusicUtil.isPlaying()) {
                MusicUtil.pause();
                updateSeekBar();
                // The icon drawn here is audio_pause after pausing and audio_play while playing.
                im_playerorpause.setImageResource(R.mipmap.audio_pause);
            } else {
                // Play has three paths. It resumes a prepared player, restarts a completed one
                // that was seeked back (pendingStart), or otherwise rebuilds playback from music_path. Each
                // path must leave exactly one tick chain posted.
                if(isPrepare){
                    MusicUtil.resume();
                    updateSeekBar();
                }else if(pendingStart){
                    // pendingStart is only set after a drag on a non-null player, so the player
                    // exists here unless it was released in between.
                    MusicUtil.germMediaPlayer().start();
                    updateSeekBar();
                    pendingStart = false;
                }else{
                    // music_path stays null until the detail request succeeds.
                    if (music_path == null) {
                        return;
                    }
                    tvCurrent.setText("00:00");
                    seekBar.setProgress(0);
                    // After a local play, music_path holds the full local path. init reduces it to
                    // its file name and finds the same file again, so the rebuild stays local.
                    init(music_path);
                }
                im_playerorpause.setImageResource(R.mipmap.audio_play);
            }

        }
    }

    /**
     * 计算时间
     *
     * @param duration:毫秒单位
     */
    private String getTimeFm(int duration) {
        // Example: 3725000 ms is 3725 s, giving hour "1", minute "02", second "05", so the result
        // is "1:02:05". Hours are not zero-padded.
        duration = duration / 1000;  //总的秒数
        int resultHour = duration / 60 / 60;
        String hour;
        if (resultHour == 0) {
            hour = "00";
        } else {
            hour = String.valueOf(resultHour);
        }
        int resultMinute = duration / 60 % 60;
        String minute;
        if (resultMinute == 0) {
            minute = "00";
        } else {
            minute = String.valueOf(resultMinute);
            if (minute.length() == 1) {
                minute = "0" + minute;
            }
        }
        int resultSecond = duration % 60;
        String second;
        if (resultSecond == 0) {
            second = "00";
        } else {
            second = String.valueOf(resultSecond);
            if (second.length() == 1) {
                second = "0" + second;
            }
        }
        return hour + ":" + minute + ":" + second;
    }

    /**
     * @param duration:毫秒单位
     */
    public static String getTime(int duration) {

        // Examples: 9000 gives "00:09", 65000 gives "01:05", and 3725000 gives "62:05", because
        // minutes are not wrapped into hours. Negative input falls through to the last branch.
        duration = duration / 1000;
        if (duration >= 60) {
            int m = duration / 60; //得到分
            int s = (duration % 60); //得到秒
            if (m < 10) {//分小于10前面补零
                if (s < 10) {//秒小于10前面补零
                    return "0" + m + ":0" + s;
                } else {
                    return "0" + m + ":" + s;
                }
            } else {
                if (s < 10) {//秒小于10前面补零
                    return m + ":0" + s;
                } else {
                    return m + ":" + s;
                }
            }
        } else {
            if (duration >= 0 && duration < 10) {
                return "00:0" + duration;
            } else {
                return "00:" + duration;
            }
        }
    }



    public void init(String urls) {
        //如果下载好了就播放本地，没有就播放在线的，并且下载
        if (FileUtils.existsFile(FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls.lastIndexOf("/") + 1))) {
            music_path = FileUtils.createAudioFile(mActivity) + "/" + urls.substring(urls.lastIndexOf("/") + 1);
            //首先初始化UI
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            LogUtilss.logi("wjkwjk", "本地播放:" + music_path);
            // The whole file is on disk, so the buffered part is shown as full.
            seekBar.setSecondaryProgress(seekBar.getMax());
            //开始播放本地音乐
            MusicUtil.playSound(music_path, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = true;
                    seekBar.setEnabled(true);
                    // Max is set to the duration in milliseconds, so bar progress and player
                    // position share one unit for seekTo and the ticks.
                    seekBar.setMax(mp.getDuration());
                    // This is set again because max has just changed, and the earlier value was
                    // based on the old max.
                    seekBar.setSecondaryProgress(seekBar.getMax());
                    tvDuration.setText(getTime(mp.getDuration()));
                    music_enttime = getTime(mp.getDuration());
                    updateSeekBar();
                }
            }, new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // Example: max 180000 and 40 percent buffered gives 180000 * 40 / 100 = 72000.
                    seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtilss.logi("wjkwjk", "播放完成");
                    // The label and bar are set to the full duration and the tick is removed, so
                    // no later tick can move them back.
                    tvCurrent.setText(getTime(mp.getDuration()));
                    seekBar.setProgress(seekBar.getMax());
                    mHandler.removeCallbacks(mRunnable);
                    // Clearing isPrepare sends the next play tap to init (or to the pendingStart path after
                    // a seek) instead of resume().
                    isPrepare = false;
                    im_playerorpause.setImageResource(R.mipmap.audio_pause);
                }
            });
        } else {
            //播放在线音乐，并且下载
            LogUtilss.logi("wjkwjk", "在线播放:" + urls);
            //首先初始化UI
            im_playerorpause.setImageResource(R.mipmap.audio_play);
            // For a stream this starting value is replaced by the buffering updates that follow.
            seekBar.setSecondaryProgress(seekBar.getMax());
            //开始播放网络音乐流
            MusicUtil.playSound(urls, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = true;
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
                    im_playerorpause.setImageResource(R.mipmap.audio_pause);
                }
            });
            // The download starts alongside the stream and saves to the same folder and file name
            // that init checks, so a later init for this URL plays locally.
            download(urls);
        }
    }


    private void download(String music_path) {
        // The target folder comes from createAudioFile and the file name is the URL's last
        // segment, matching the lookup in init. The callbacks only log progress.
        HttpManager.downloadFile(mActivity, music_path, mActivity, "" + FileUtils.createAudioFile(mActivity), music_path.substring(music_path.lastIndexOf("/") + 1),
                new ResultCallback() {
                    @Override
                    public void onSucceed(String response, int id) {

                    }

                    @Override
                    public void onSucceed(File response, int id) {

                    }

                    @Override
                    public void onError(Call request, Exception e, int id) {

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        LogUtilss.logi("wjkwjk", "下载进度:" + progress);

                    }
                });
    }

    private void showAppFloat(String music_icon, String music_path, String
            music_starttime, String music_enttime, String music_title) {
    }


}
