// Stand-in for ExoPlayer 2.9's SimpleExoPlayer: hands playback on to android.media.MediaPlayer and
// reports its states (buffering, ready, ended, idle) and errors to the listeners on the main thread.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private int bufferedPercent;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public synchronized void prepare(MediaSource mediaSource) {
        // Only an ExtractorMediaSource can be prepared; any other MediaSource fails this cast with
        // ClassCastException, unlike ExoPlayer, which takes any source.
        ExtractorMediaSource source = (ExtractorMediaSource) mediaSource;
        releasePlayer();
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        bufferedPercent = 0;
        mp.setOnPreparedListener(p -> {
            synchronized (this) {
                if (mediaPlayer != p) {
                    return;
                }
                if (playWhenReady) {
                    p.start();
                }
                setState(STATE_READY);
            }
        });
        mp.setOnBufferingUpdateListener((p, percent) -> bufferedPercent = percent);
        mp.setOnCompletionListener(p -> setState(STATE_ENDED));
        mp.setOnErrorListener((p, what, extra) -> {
            ExoPlaybackException error = new ExoPlaybackException("MediaPlayer error " + what + "/" + extra);
            main.post(() -> {
                for (EventListener l : listeners) {
                    l.onPlayerError(error);
                }
            });
            setState(STATE_IDLE);
            return true;
        });
        try {
            mp.setDataSource(context, source.getUri());
        } catch (IOException e) {
            source.reportLoadError(e);
            setState(STATE_IDLE);
            return;
        }
        setState(STATE_BUFFERING);
        mp.prepareAsync();
    }

    public synchronized void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (mediaPlayer != null && state == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        notifyState();
    }

    private synchronized void setState(int newState) {
        state = newState;
        notifyState();
    }

    private void notifyState() {
        boolean ready = playWhenReady;
        int s = state;
        main.post(() -> {
            for (EventListener l : listeners) {
                l.onPlayerStateChanged(ready, s);
            }
        });
    }

    private boolean hasMedia() {
        return mediaPlayer != null && (state == STATE_READY || state == STATE_ENDED);
    }

    public synchronized long getCurrentPosition() {
        return hasMedia() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public synchronized long getDuration() {
        return hasMedia() ? mediaPlayer.getDuration() : C_TIME_UNSET;
    }

    public synchronized long getBufferedPosition() {
        // The buffered position is estimated from MediaPlayer's buffered percent, not measured as
        // ExoPlayer does: 60000 ms at 40 percent gives 24000 ms.
        return hasMedia() ? (long) mediaPlayer.getDuration() * bufferedPercent / 100 : 0;
    }

    public synchronized void seekTo(long positionMs) {
        // A seek before the media is ready, or after stop, is dropped, whereas ExoPlayer keeps the
        // requested position for when playback starts.
        if (hasMedia()) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public synchronized void setVideoSurfaceView(SurfaceView surfaceView) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(surfaceView == null ? null : surfaceView.getHolder());
        }
    }

    public synchronized void clearVideoSurface() {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    public synchronized void stop() {
        releasePlayer();
        setState(STATE_IDLE);
    }

    public synchronized void release() {
        releasePlayer();
        listeners.clear();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** ExoPlayer's C.TIME_UNSET: the duration is not known yet. */
    private static final long C_TIME_UNSET = Long.MIN_VALUE + 1;
}
