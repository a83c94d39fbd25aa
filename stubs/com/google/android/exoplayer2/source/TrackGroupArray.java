// Stand-in for ExoPlayer 2.9's TrackGroupArray (a listener parameter type only).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
