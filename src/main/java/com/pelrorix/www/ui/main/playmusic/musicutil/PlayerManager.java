/*
 * Connects the app to ExoService by starting and binding it, then forwards playback commands and
 * queries to the binder it receives. init stores the application context, builds the ExoPlayer
 * singleton, and posts ConnectRunnable; binding finishes asynchronously, so until
 * onServiceConnected fires every command is silently dropped and every query returns 0 or an empty
 * string. A lost connection or a failed cast schedules a fresh connect attempt two seconds later.
 */
package com.pelrorix.www.ui.main.playmusic.musicutil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * @说明:通过绑定服务方式连接调用播放服务
 */

public class PlayerManager implements PlayerManagerApi {

    private static final String TAG = PlayerManager.class.getName();

    private static final class SingleHolder {
        public static final PlayerManager mInstance = new PlayerManager();
    }

    private Context context;
    private ExoService.ExoBinder mPlayBinder;
    private Handler mConnectHandler;
    private ServiceConnection mConnection;

    /**
     * Each attempt starts the service first, so it keeps running beyond any single binding, then
     * drops the previous connection before binding a new one.
     */
    private Runnable ConnectRunnable = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(getContext(), ExoService.class);
            getContext().startService(intent);
            if (mConnection != null) {
                try {
                    // unbindService throws IllegalArgumentException if the connection is not
                    // bound, which the catch absorbs.
                    getContext().unbindService(mConnection);
                } catch (IllegalArgumentException e) {
                    Log.d(TAG, "unbindService e: " + e);
                }
                mConnection = null;
            }
            mConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Log.d(TAG, "onServiceConnected");
                    try {
                        // The cast succeeds only when the binder comes from ExoService in this
                        // process.
                        mPlayBinder = (ExoService.ExoBinder) service;
                    } catch (Exception e) {
                        Log.d(TAG, "onServiceConnected e: " + e);
                        // Clears pending attempts first so retries never pile up; the next one
                        // runs after 2000 ms.
                        mConnectHandler.removeCallbacksAndMessages(null);
                        mConnectHandler.postDelayed(ConnectRunnable, 2000);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.d(TAG, "onServiceDisconnected");
                    mConnectHandler.removeCallbacksAndMessages(null);
                    mConnectHandler.postDelayed(ConnectRunnable, 2000);
                }
            };
            getContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    };

//------------服务API调用------------

    @Override
    public void play(String url) {
        if (getPlayBinder() != null) {
            getPlayBinder().play(url);
        }
    }

    @Override
    public void pause() {
        if (getPlayBinder() != null) {
            getPlayBinder().pause();
        }
    }

    @Override
    public void resume() {
        if (getPlayBinder() != null) {
            getPlayBinder().resume();
        }
    }

    @Override
    public void stop() {
        if (getPlayBinder() != null) {
            getPlayBinder().stop();
        }
    }

    @Override
    public long progress() {
        return getPlayBinder() == null ? 0 : getPlayBinder().progress();
    }

    @Override
    public long duration() {
        return getPlayBinder() == null ? 0 : getPlayBinder().duration();
    }

    @Override
    public long bufferPosition() {
        return getPlayBinder() == null ? 0 : getPlayBinder().bufferPosition();
    }

    @Override
    public String playUrl() {
        return getPlayBinder() == null ? "" : getPlayBinder().playUrl();
    }

    @Override
    public void seekTo(long position) {
        if (getPlayBinder() != null) {
            getPlayBinder().seekTo(position);
        }
    }

    @Override
    public void release() {
        if (getPlayBinder() != null) {
            getPlayBinder().release();
        }
    }

//------------内部调用------------

    public static PlayerManager getInstance() {
        return SingleHolder.mInstance;
    }

    public Context getContext() {
        return context;
    }

    /*初始化*/
    public void init(Context context) {
        // The application context is stored before ExoPlayer.getInstance, whose constructor reads
        // it.
        this.context = context.getApplicationContext();
        //创建播放器
        ExoPlayer.getInstance();
        //绑定服务
        if (mConnectHandler != null) {
            mConnectHandler.removeCallbacksAndMessages(null);
            mConnectHandler = null;
        }
        // new Handler() uses the calling thread's Looper, so init must run on a thread that has
        // one, such as the main thread; ConnectRunnable runs on that thread.
        mConnectHandler = new Handler();
        mConnectHandler.post(ConnectRunnable);
    }

    /**
     * 获取本地播放器，只为获取播放进度回调监听等操作，绑定播放器View等操作使用;
     * ########当前播放器在{@link ExoPlayer}本地内部播放器，
     * ########EXO播放服务在{@link ExoService}
     */
    public SimpleExoPlayer getPlayer() {
        // Goes to the ExoPlayer singleton directly, not through the binder, so it is available
        // before the service connects.
        return ExoPlayer.getInstance().getPlayer();
    }

    public ExoService.ExoBinder getPlayBinder() {
        return mPlayBinder;
    }
}
