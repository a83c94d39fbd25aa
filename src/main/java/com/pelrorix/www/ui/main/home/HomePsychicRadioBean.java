/*
 * Holds two lists of the same nested DataBean item, a large-picture recommend list and a home
 * recommend list, with plain getters and setters and no other logic. DataBean carries one item's
 * id, title, play count, audio path and three picture addresses.
 */
package com.pelrorix.www.ui.main.home;

import java.util.List;

public class HomePsychicRadioBean {
    /**
     * Either list stays null unless it is set, so callers must check for null before iterating.
     */
    private List<DataBean> largePictureRecommendList;

    public List<DataBean> getLargePictureRecommendList() {
        return largePictureRecommendList;
    }

    public void setLargePictureRecommendList(List<DataBean> largePictureRecommendList) {
        this.largePictureRecommendList = largePictureRecommendList;
    }

    public List<DataBean> getHomeRecommendList() {
        return homeRecommendList;
    }

    public void setHomeRecommendList(List<DataBean> homeRecommendList) {
        this.homeRecommendList = homeRecommendList;
    }

    private List<DataBean> homeRecommendList;


    /**
     * A static nested class, so a DataBean needs no enclosing HomePsychicRadioBean instance.
     */
    public static class DataBean {
        private String audioPath;
        private String backgroundPicture;
        /**
         * id and playCount are boxed Integer and can be null; unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer id;
        private String largePicture;
        private String listPicture;
        private Integer playCount;
        private String title;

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

        public String getListPicture() {
            return listPicture;
        }

        public void setListPicture(String listPicture) {
            this.listPicture = listPicture;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getPlayCount() {
            return playCount;
        }

        public void setPlayCount(Integer playCount) {
            this.playCount = playCount;
        }

        public String getLargePicture() {
            return largePicture;
        }

        public void setLargePicture(String largePicture) {
            this.largePicture = largePicture;
        }

    }
}
