// Stand-in for ExoPlayer 2.9's TrackSelection (types only; MediaPlayer selects the tracks).
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
