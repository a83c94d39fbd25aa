// Stand-in for Agora's io.agora.rtc2.video.VideoCanvas (a device + cloud service; the served SDK is native):
// the view a local or remote video is drawn into.
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }

    public VideoCanvas(View view, int renderMode) {
        this(view, renderMode, 0);
    }
}
