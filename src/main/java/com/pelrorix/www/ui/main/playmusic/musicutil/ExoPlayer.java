/*
 * Wraps one process-wide SimpleExoPlayer and turns each playback command into work on a single
 * background thread. play, pause, resume and stop only post a Message to a handler on the main
 * looper; its handleMessage wraps the command in a PlayRunnable and hands it to the one-thread
 * pool, which calls the player. Reads such as progress and duration go straight to the player from
 * the caller's thread. The constructor reads the Context from PlayerManager, so PlayerManager.init
 * must have stored it before getInstance is first called.
 */
package com.pelrorix.www.ui.main.playmusic.musicutil;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @说明:独立播放
 */

public class ExoPlayer implements ExoPlayerApi {

    /**
     * The four command codes double as Message.what values; PlayRunnable switches on them, and
     * stop maps to the same action as pause.
     */
    private static final int STATUS_PLAY = 0x1001;
    private static final int STATUS_PAUSE = 0x1002;
    private static final int STATUS_RESUME = 0x1003;
    private static final int STATUS_STOP = 0x1004;
    /**
     * Assigned only in the constructor, so every command and query works on this one instance.
     */
    private SimpleExoPlayer mPlayer;
    private PlayerHandler mPlayerHandler;
    ;
    /**
     * Set on the pool thread when a non-empty url starts loading and read from callers' threads,
     * hence volatile; starts empty and is not cleared by stop or release.
     */
    private volatile String playUrl = "";
    /**
     * Commands run on a single-thread pool, so queued commands run one at a time in the order
     * they were sent.
     */
    private ExecutorService mScheduleThreadPool = Executors.newScheduledThreadPool(1);

    /**
     * Holder idiom: the instance, and so the player, is built on the first getInstance call, not
     * when ExoPlayer is loaded.
     */
    private static final class SingleHolder {
        static final ExoPlayer mInstance = new ExoPlayer();
    }

    public SimpleExoPlayer getPlayer() {
        return mPlayer;
    }

    //初始化
    private ExoPlayer() {
        //消息管理
        if (mPlayerHandler != null) {
            mPlayerHandler.removeCallbacksAndMessages(null);
        }
        if (mPlayerHandler == null) {
            // Bound to the main looper, so messages and posted runnables are dispatched on the
            // main thread whichever thread sent them.
            mPlayerHandler = new PlayerHandler(Looper.getMainLooper());
        }
        //初始化播放器
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory
                = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        //缓冲分配：50MB
        LoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(true, 50 * 1024 * 1024));

        // Uses the Context PlayerManager stored in init, which is why PlayerManager.init calls
        // getInstance only after storing it.
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(PlayerManager.getInstance().getContext());
        //创建;
        mPlayer = ExoPlayerFactory.newSimpleInstance(PlayerManager.getInstance().getContext(), defaultRenderersFactory, trackSelector, loadControl);
    }

    //获取播放器单例
    protected static ExoPlayer getInstance() {
        return SingleHolder.mInstance;
    }

//------------ExoPlayerApi接口重写------------

    @Override
    public void play(String url) {
        // The url rides in msg.obj; an empty or null url still queues a STATUS_PLAY, which
        // PlayRunnable then ignores.
        PlayMsg playMsg = new PlayMsg(url);
        mPlayerHandler.sendMessage(mPlayerHandler.obtainMessage(STATUS_PLAY, playMsg));
    }

    @Override
    public void pause() {
        // No obj is attached, so handleMessage builds a url-less PlayRunnable.
        mPlayerHandler.sendMessage(mPlayerHandler.obtainMessage(STATUS_PAUSE));
    }

    @Override
    public void resume() {
        mPlayerHandler.sendMessage(mPlayerHandler.obtainMessage(STATUS_RESUME));
    }

    @Override
    public void stop() {
        mPlayerHandler.sendMessage(mPlayerHandler.obtainMessage(STATUS_STOP));
    }

    @Override
    public long progress() {
        // Reads the player directly on the caller's thread, bypassing the command queue, so it may
        // not yet reflect commands still waiting there.
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    @Override
    public long duration() {
        return mPlayer == null ? 0 : mPlayer.getDuration();
    }

    @Override
    public long bufferPosition() {
        return mPlayer == null ? 0 : mPlayer.getBufferedPosition();
    }

    @Override
    public String playUrl() {
        return playUrl;
    }

    @Override
    public void seekTo(final long position) {
        // Goes through the handler and pool, so it runs after commands that are already queued.
        mPlayerHandler.post(new Runnable() {
            @Override
            public void run() {
                mScheduleThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mPlayer != null) {
                            mPlayer.seekTo(position);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void release() {
        // The pool is kept: this is the process-wide instance, and later commands still run on it.
        mPlayerHandler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

//------------消息回调------------

    private class PlayerHandler extends Handler {
        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is null for pause, resume and stop, and a PlayMsg for play.
            PlayMsg playMsg = (PlayMsg) msg.obj;
            // Example: play("") yields a PlayMsg with an empty url, so the url-less constructor is
            // used and the STATUS_PLAY case later skips loading.
            if (playMsg != null && !TextUtils.isEmpty(playMsg.getUrl())) {
                mScheduleThreadPool.execute(new PlayRunnable(playMsg.getUrl(), msg.what));
            } else {
                mScheduleThreadPool.execute(new PlayRunnable( msg.what));
            }
        }
    }

//------------其他自定义------------

    private class PlayMsg {
        private String url;

        public PlayMsg(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Runs one command on the pool thread; url defaults to empty so the url-less constructor
     * leaves nothing to load.
     */
    private class PlayRunnable implements Runnable {
        private String url = "";
        private int type;

        public PlayRunnable(int type) {
            this.type = type;
        }

        public PlayRunnable(String url, int type) {
            this.url = url;
            this.type = type;
        }

        @Override
        public void run() {
            if (mPlayer != null) {
                switch (this.type) {
                    case STATUS_PLAY:
                        if (!TextUtils.isEmpty(url)) {
                            // Recorded before the source is built, so playUrl reports the new url
                            // even while it is still loading.
                            playUrl = url;
                            //重置并加载
                            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(PlayerManager.getInstance().getContext(),
                                    Util.getUserAgent(PlayerManager.getInstance().getContext(), "EXOPLAYER"), bandwidthMeter);
                            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                            // mPlayerHandler is the event handler, so onLoadError is delivered on
                            // the main thread; errors are only printed here.
                            MediaSource videoSource = new ExtractorMediaSource(Uri.parse(url), dataSourceFactory, extractorsFactory, mPlayerHandler, new ExtractorMediaSource.EventListener() {
                                @Override
                                public void onLoadError(IOException error) {
                                    error.printStackTrace();
                                }
                            });
                            // prepare replaces whatever source was loaded before, and
                            // setPlayWhenReady(true) starts playback as soon as enough is
                            // buffered.
                            mPlayer.prepare(videoSource);
                            mPlayer.setPlayWhenReady(true);/*准备播放*/

                        }
                        break;
                    case STATUS_PAUSE:
                    // Stop falls through to the pause action: playback halts but the source stays
                    // prepared, so resume can continue it.
                    case STATUS_STOP:
                        //播放状态暂停播放
                        mPlayer.setPlayWhenReady(false);/*暂停播放*/
                        break;
                    case STATUS_RESUME:
                        //继续播放
                        mPlayer.setPlayWhenReady(true);/*准备播放*/
                        break;
                }
            }
        }
    }

}
