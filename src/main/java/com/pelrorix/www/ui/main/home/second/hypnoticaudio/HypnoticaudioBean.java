package com.pelrorix.www.ui.main.home.second.hypnoticaudio;

import java.util.List;

/**
 * One page of an audio list (hypnosis, radio): the items, the cursor of the next page (null at the end) and the
 * recommendation type of the next page.
 */
public class HypnoticaudioBean {
    private List<ResultBean> list;
    private Integer nextId;
    private Integer nextRecommendType;

    public List<ResultBean> getList() {
        return list;
    }

    public void setList(List<ResultBean> list) {
        this.list = list;
    }

    public Integer getNextId() {
        return nextId;
    }

    public void setNextId(Integer nextId) {
        this.nextId = nextId;
    }

    public Integer getNextRecommendType() {
        return nextRecommendType;
    }

    public void setNextRecommendType(Integer nextRecommendType) {
        this.nextRecommendType = nextRecommendType;
    }

    public static class ResultBean {
        private String audioPath;
        private String backgroundPicture;
        private Integer id;
        private String listPicture;
        private Integer playCount;
        private String title;
        private int recommendType;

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

        public String getListPicture() {
            return listPicture;
        }

        public void setListPicture(String listPicture) {
            this.listPicture = listPicture;
        }

        public Integer getPlayCount() {
            return playCount;
        }

        public void setPlayCount(Integer playCount) {
            this.playCount = playCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(int recommendType) {
            this.recommendType = recommendType;
        }
    }
}
