// Stand-in for ExoPlayer 2.9's LoadControl (the served 2.14 lacks this API): a type only.
package com.google.android.exoplayer2;

public interface LoadControl {
}
