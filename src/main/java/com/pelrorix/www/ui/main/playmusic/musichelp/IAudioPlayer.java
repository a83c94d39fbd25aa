package com.pelrorix.www.ui.main.playmusic.musichelp;

/**
 * 播放器接口
 */
public interface IAudioPlayer {
    // 暂停/恢复播放
    void playOrPause();
    // 开始播放
    void play(String url);
    // 暂停播放
    void pause();
    // 恢复播放
    void restore();
    // 停止播放
    void stop();
    // 拖动进度条
    void seekTo(int msec);
    // 是否在播放
    boolean isPlaying();
    // 是否已经准备好
    boolean isPrepared();
    // 释放播放器资源
    void destroy();
    // 是否已经暂停
    boolean isPaused();
    // 是否在缓冲
    boolean isPreparing();
    // 是否空闲
    boolean isIdle();
}
