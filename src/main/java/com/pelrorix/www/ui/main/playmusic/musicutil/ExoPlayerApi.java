package com.pelrorix.www.ui.main.playmusic.musicutil;

/**
 * @说明:播放器接口
 */

public interface ExoPlayerApi {
    /*播放地址*/
    void play(String url);

    /*暂停*/
    void pause();

    /*继续*/
    void resume();

    /*停止*/
    void stop();

    /*进度*/
    long progress();

    /*总时间*/
    long duration();

    /*缓冲进度*/
    long bufferPosition();

    /*当前播放地址*/
    String playUrl();

    /*设置进度*/
    void seekTo(long position);

    /*释放*/
    void release();
}
