/*
 * Singleton facade that the UI uses to play music or video and to hear playback status. Commands
 * go through PlayerManager to the bound service, while status comes back by listening directly on
 * the local SimpleExoPlayer: player events are mapped to status codes, deduplicated against the
 * last one, and posted to the main thread for each registered PlayStatusListener. init must run
 * first, since it creates the main-thread handler, the player and the event listener; before that,
 * no status is reported. While playing, a one-second poll sends progress updates.
 */
package com.pelrorix.www.ui.main.playmusic.musicutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @说明: 基于 {@link PlayerManager}
 */
public class MusicPlayer {
    private final String TAG = MusicPlayer.class.getName();

    /**
     * Status codes passed to notifyStatus; 1 to 6 come from player events, 7 from the progress
     * poll.
     */
    private static final int STATUS_BUFFER = 1;

    private static final int STATUS_PLAY = 2;
    private static final int STATUS_FINISH = 3;
    private static final int STATUS_IDLE = 4;
    private static final int STATUS_PAUSE = 5;
    private static final int STATUS_ERROR = 6;
    private static final int STATUS_PROGRESS = 7;
    /**
     * Last status reported, starting at -1 so the first real status always notifies; isPlaying is
     * true only while it equals STATUS_PLAY.
     */
    private volatile int oldStatus = -1;

    private static final int TYPEMUSIC = 0x1;
    private static final int TYPEVIDEO = 0x2;
    private static int PLAYTYPE;

    private volatile String mCurrentUrl = "";
    /**
     * Copy-on-write list: notifyStatus iterates a snapshot, so listeners can add or remove
     * themselves inside a callback without breaking the loop.
     */
    private CopyOnWriteArrayList<PlayStatusListener> listeners = new CopyOnWriteArrayList<>();


    private static final class SingleHolder {
        static final MusicPlayer mInstance = new MusicPlayer();
    }

    public static MusicPlayer getInstance() {
        return SingleHolder.mInstance;
    }

    public void init(Context context) {
        // Clears pending polls from an earlier init before replacing the handler.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case HANDLERMSG_PROGRESS:
                        // The poll continues only while the last status is STATUS_PLAY; otherwise
                        // the chain stops and no further message is scheduled.
                        if (isPlaying()) {
                            notifyStatus(STATUS_PROGRESS);
                            uiHandler.sendEmptyMessageDelayed(HANDLERMSG_PROGRESS, 1000);
                        }
                        break;
                }
            }
        };
        // Keeps the application context, so an Activity passed in is not held.
        mContext = context.getApplicationContext();
        PlayerManager.getInstance().init(mContext);
        initEvent();
    }

    private void initEvent() {
        // PlayerManager.init has just built the ExoPlayer singleton synchronously, so the player
        // exists here even before the service connects.
        if (PlayerManager.getInstance().getPlayer() != null) {
            PlayerManager.getInstance().getPlayer().addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    int status = -1;
                    // Worked mapping: playWhenReady true with STATE_READY gives STATUS_PLAY (2);
                    // playWhenReady false gives STATUS_PAUSE (5) in any playback state, including
                    // while buffering.
                    if (playWhenReady) {
                        if (playbackState == Player.STATE_BUFFERING) {
                            status = STATUS_BUFFER;
                        } else if (playbackState == Player.STATE_READY) {
                            status = STATUS_PLAY;
                        } else if (playbackState == Player.STATE_ENDED) {
                            // Cleared after notifyStatus posts, which keeps the finished url for
                            // finish listeners.
                            status = STATUS_FINISH;
                        } else if (playbackState == Player.STATE_IDLE) {
                            status = STATUS_IDLE;
                        }
                    } else {
                        status = STATUS_PAUSE;
                    }
                    Log.d(TAG, "播放状态: " + status);
                    // Only a change is reported: a second READY event while already at STATUS_PLAY
                    // (2) sends nothing, and -1 never sends.
                    if (status != -1 && status != oldStatus) {
                        oldStatus = status;
                        notifyStatus(oldStatus);
                    }
                    if (status == STATUS_FINISH) {
                        mCurrentUrl = "";
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Log.d(TAG, "onPlayerError: " + error);
                    // Errors skip the change check, so each one notifies, and setting oldStatus
                    // makes isPlaying false, which stops the progress poll.
                    oldStatus = STATUS_ERROR;
                    notifyStatus(oldStatus);
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                }

                @Override
                public void onSeekProcessed() {
                }
            });
        }
    }

    private Context mContext;

    /**
     * 当前播放链接
     */
    public String getPlayUrl() {
        return mCurrentUrl;
    }

    public boolean isPlaying() {
        return oldStatus == STATUS_PLAY;
    }

//------------音频播放控制------------

    /**
     * 播放视频
     */
    public void playVideo(String url, SurfaceView surfaceView) {
        // Empty or null urls are ignored, leaving the current url and playback untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mCurrentUrl = url;
        PLAYTYPE = TYPEVIDEO;
        if (PlayerManager.getInstance().getPlayer() != null) {
            // The surface is attached before play is queued, so rendering has a target when the
            // source is prepared.
            PlayerManager.getInstance().getPlayer().setVideoSurfaceView(surfaceView);
        }
        PlayerManager.getInstance().play(url);
    }

    /**
     * 销毁视频对象
     */
    public void releaseVideoObj() {
        mCurrentUrl = "";
        //当前空闲
        if (PlayerManager.getInstance().getPlayer() != null) {
            // Calls the local player directly on this thread, bypassing the ExoPlayer command
            // queue.
            PlayerManager.getInstance().getPlayer().stop();
            PlayerManager.getInstance().getPlayer().clearVideoSurface();
        }
    }

    /**
     * 播放音频
     */
    public void playMusic(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The url is recorded even if the service is not yet bound, in which case PlayerManager
        // drops the play command.
        mCurrentUrl = url;
        PLAYTYPE = TYPEMUSIC;
        //播放
        PlayerManager.getInstance().play(url);
    }

    /*暂停*/
    public void pause() {
        // Queued through PlayerManager; a no-op until the service binder has connected.
        PlayerManager.getInstance().pause();
    }

    /*继续*/
    public void resume() {
        PlayerManager.getInstance().resume();
    }

    /*释放*/
    public void release() {
        // Clears the url before release is forwarded, so later listener callbacks report an empty
        // url.
        mCurrentUrl = "";
        //销毁
        PlayerManager.getInstance().release();
    }

//------------监听对外主线程返回------------

    public interface PlayStatusListener {
        void buffering();

        void play(String playUrl);

        void finish(String playUrl);

        void idle();

        void pause(String playUrl);

        void error(String playUrl);

        /**
         * Values are the player's millisecond duration, position and buffered position, sent about
         * once a second while status is STATUS_PLAY.
         */
        void progress(long duration, long progress, long bufferPosition);
    }

    public void setOnPlayStatusListener(PlayStatusListener listener) {
        // Null is ignored; the same listener added twice is called twice, since add does not check
        // for duplicates.
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    public void removePlayStatusListener(PlayStatusListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

//------------其他自定义------------

    private static final int HANDLERMSG_PROGRESS = 0x10086;

    /**
     * Null until init; notifyStatus drops every status while it is null.
     */
    private Handler uiHandler;

    private void notifyStatus(final int status) {
        if (uiHandler == null) {
            return;
        }
        // Listeners are called on the main thread, and the url is read when the runnable runs, not
        // when it is posted, except for finish, which gets the url from when it was posted.
        final String finishedUrl = mCurrentUrl;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PlayStatusListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }
                    switch (status) {
                        case STATUS_BUFFER:
                            listener.buffering();
                            break;
                        case STATUS_PLAY:
                            listener.play(mCurrentUrl);
                            break;
                        case STATUS_FINISH:
                            listener.finish(finishedUrl);
                            break;
                        case STATUS_IDLE:
                            listener.idle();
                            break;
                        case STATUS_PAUSE:
                            listener.pause(mCurrentUrl);
                            break;
                        case STATUS_ERROR:
                            listener.error(mCurrentUrl);
                            break;
                        // Skipped with no call if the player is gone; no break is needed as it is
                        // the last case.
                        case STATUS_PROGRESS:
                            if (PlayerManager.getInstance().getPlayer() != null) {
                                listener.progress(PlayerManager.getInstance().getPlayer().getDuration(),
                                        PlayerManager.getInstance().getPlayer().getCurrentPosition(),
                                        PlayerManager.getInstance().getPlayer().getBufferedPosition());
                            }
                    }
                }
                // 进度轮询只保留一条
                if (status == STATUS_PLAY) {
                    // PLAY starts the poll immediately; any status other than PLAY or PROGRESS
                    // removes the pending poll, e.g. PAUSE (5) cancels the next one-second tick.
                    uiHandler.sendEmptyMessage(HANDLERMSG_PROGRESS);
                } else if (status != STATUS_PROGRESS) {
                    uiHandler.removeMessages(HANDLERMSG_PROGRESS);
                }
            }
        });
    }
}
