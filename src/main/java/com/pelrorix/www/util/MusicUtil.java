package com.pelrorix.www.util;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * The one audio player of the app (sleep, hypnosis, radio, tests and the floating player share
 * it). playSound starts a track as soon as it is prepared; the screens pause, resume, seek
 * (germMediaPlayer().seekTo) and move to the next track by release() + playSound.
 */
public class MusicUtil {
    private static final String TAG = "MusicUtil";
    private static MediaPlayer mediaPlayer;

    /** The current player, or null when nothing is loaded. */
    public static MediaPlayer germMediaPlayer() {
        return mediaPlayer;
    }

    /** Stops whatever plays and plays path (a local file or a URL) once it is prepared. */
    public static void playSound(String path, MediaPlayer.OnPreparedListener onPrepared,
                                 MediaPlayer.OnBufferingUpdateListener onBuffering,
                                 MediaPlayer.OnCompletionListener onCompletion) {
        release();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (onPrepared != null) {
                onPrepared.onPrepared(mp);
            }
        });
        player.setOnBufferingUpdateListener(onBuffering);
        player.setOnCompletionListener(onCompletion);
        player.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "play error " + what + "/" + extra + ": " + path);
            return false;
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "cannot play " + path, e);
            release();
        }
    }

    public static boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public static void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Continues a paused track. */
    public static void resume() {
        if (mediaPlayer != null && !isPlaying()) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                Log.e(TAG, "resume before prepared", e);
            }
        }
    }

    /** Stops and frees the player; germMediaPlayer() is null afterwards. */
    public static void release() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.reset();
            player.release();
        }
    }
}
