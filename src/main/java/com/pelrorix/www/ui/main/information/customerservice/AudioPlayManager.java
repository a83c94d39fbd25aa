/*
 * Plays one local audio file at a time through a single static MediaPlayer shared by all callers.
 * playAudio releases any earlier player before starting a new one, and pause, resume and release
 * act on whichever player is current.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 语音消息播放：同一时间只播放一条
 */
public class AudioPlayManager {
    private static MediaPlayer sPlayer;
    /**
     * Set only by pause and cleared by resume and release, so resume restarts a player only after
     * this class paused it.
     */
    private static boolean sPaused;

    /**
     * 播放本地音频文件；之前在播的会先释放
     */
    public static void playAudio(Context context, String path, OnPlayAudioListener listener) {
        release();
        MediaPlayer player = new MediaPlayer();
        sPlayer = player;
        // Completion and error both release the player before notifying, so sPlayer is already
        // null when the listener runs and the listener may start another clip.
        player.setOnCompletionListener(mp -> {
            release();
            listener.onComplete();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            listener.onError("语音播放失败");
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and onError is the only callback.
            return true;
        });
        try {
            player.setDataSource(path);
            // prepare is synchronous and blocks the calling thread until the file is ready; a bad
            // path or format throws into the catch below.
            player.prepare();
            player.start();
            listener.onPlay();
        } catch (Exception e) {
            release();
            listener.onError("语音播放失败");
        }
    }

    public static void pause() {
        if (sPlayer != null && sPlayer.isPlaying()) {
            sPlayer.pause();
            sPaused = true;
        }
    }

    public static void resume() {
        if (sPlayer != null && sPaused) {
            sPlayer.start();
            sPaused = false;
        }
    }

    public static void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
        sPaused = false;
    }

    public interface OnPlayAudioListener {
        void onPlay();

        void onComplete();

        void onError(String message);
    }
}
