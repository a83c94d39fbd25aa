// Stand-in for ExoPlayer 2.9's DataSource (types only; MediaPlayer reads the media itself).
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
