// Stand-in for ExoPlayer 2.9's DefaultAllocator (buffer memory is MediaPlayer's).
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator {
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    }
}
