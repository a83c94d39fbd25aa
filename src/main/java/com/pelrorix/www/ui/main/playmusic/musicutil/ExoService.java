/*
 * Android Service whose binder forwards every call to the process-wide ExoPlayer instance, so
 * clients in the same process control playback through it. onBind creates one ExoBinder lazily and
 * returns that same object on every bind.
 */
package com.pelrorix.www.ui.main.playmusic.musicutil;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * @说明: 独立播放
 */

public class ExoService extends Service {
    private ExoBinder binder;

    @Override
    public IBinder onBind(Intent intent) {
        // Later binds reuse this object, so all clients share one binder.
        if (binder == null) {
            binder = new ExoBinder();
        }
        return binder;
    }

    /**
     * A plain Binder subclass, so it works only in-process; PlayerManager casts the IBinder it
     * receives straight to this type.
     */
    public class ExoBinder extends Binder implements ExoServiceApi {

        @Override
        public void play(String url) {
            ExoPlayer.getInstance().play(url);
        }

        @Override
        public void pause() {
            ExoPlayer.getInstance().pause();
        }

        @Override
        public void resume() {
            ExoPlayer.getInstance().resume();
        }

        @Override
        public void stop() {
            ExoPlayer.getInstance().stop();
        }

        @Override
        public long progress() {
            return ExoPlayer.getInstance().progress();
        }

        @Override
        public long duration() {
            return ExoPlayer.getInstance().duration();
        }

        @Override
        public long bufferPosition() {
            return ExoPlayer.getInstance().bufferPosition();
        }

        @Override
        public String playUrl() {
            return ExoPlayer.getInstance().playUrl();
        }

        @Override
        public void seekTo(long position) {
            ExoPlayer.getInstance().seekTo(position);
        }

        @Override
        public void release() {
            ExoPlayer.getInstance().release();
        }
    }
}
