// Stand-in for ExoPlayer 2.9's DefaultLoadControl: buffering is left to android.media.MediaPlayer.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class DefaultLoadControl implements LoadControl {
    public DefaultLoadControl(DefaultAllocator allocator) {
    }
}
