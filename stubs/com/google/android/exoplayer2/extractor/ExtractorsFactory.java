// Stand-in for ExoPlayer 2.9's ExtractorsFactory (a type only; MediaPlayer picks the format).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
