// Stand-in for ExoPlayer 2.9's playback error: carries the MediaPlayer error codes.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
