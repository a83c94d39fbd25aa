/*
 * Holds one audio item's data (audio path, background picture, id, play count and subtitle)
 * through plain getters and setters. The id and play count are boxed Integers, so they stay null
 * until set, and callers that unbox them must check for null first.
 */
package com.pelrorix.www.ui.main.playmusic;

public class MusicBean {
    private String audioPath;
    private String backgroundPicture;
    private Integer id;
    private Integer playCount;
    private String subtitle;

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getBackgroundPicture() {
        return backgroundPicture;
    }

    public void setBackgroundPicture(String backgroundPicture) {
        this.backgroundPicture = backgroundPicture;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPlayCount() {
        return playCount;
    }

    public void setPlayCount(Integer playCount) {
        this.playCount = playCount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
