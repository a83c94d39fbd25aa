/*
 * Mutable holder for a page of topics, with an Integer cursor, an Integer type and the topic list.
 * Each ResultBean has two ids, a title, an image, focusNumber and dynamicNumber counts, and two
 * flags. Nothing here links the counts to the flags: changing concern does not update focusNumber,
 * so callers that toggle one must adjust the other.
 */
package com.pelrorix.www.ui.main.mine.myattention.conversation;

import java.util.List;

/**
 * A page of topics (id = cursor of the next page) with how many follow them and whether I do.
 */
public class TopicConcernBean {
    private Integer id;
    /**
     * A boxed Integer, so a missing type stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer type;
    private List<ResultBean> list;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<ResultBean> getList() {
        return list;
    }

    public void setList(List<ResultBean> list) {
        this.list = list;
    }

    public static class ResultBean {
        /**
         * id and topicId are separate fields, and nothing here requires them to be equal.
         */
        private int id;
        private int topicId;
        private String title;
        private String topicImg;
        /**
         * The int counts default to 0 when absent and are never recomputed from the list.
         */
        private int focusNumber;
        private int dynamicNumber;
        private boolean concern;
        /**
         * select is independent of concern. Both default to false and change only through their
         * setters.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTopicImg() {
            return topicImg;
        }

        public void setTopicImg(String topicImg) {
            this.topicImg = topicImg;
        }

        public int getFocusNumber() {
            return focusNumber;
        }

        public void setFocusNumber(int focusNumber) {
            this.focusNumber = focusNumber;
        }

        public int getDynamicNumber() {
            return dynamicNumber;
        }

        public void setDynamicNumber(int dynamicNumber) {
            this.dynamicNumber = dynamicNumber;
        }

        public boolean isConcern() {
            return concern;
        }

        public void setConcern(boolean concern) {
            this.concern = concern;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
