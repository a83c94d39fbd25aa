package com.pelrorix.www.ui.main.home.second.psychologicaltest;

import com.pelrorix.www.ui.main.home.HomePsychologicalBean;

import java.util.List;

/**
 * One page of psychological tests (a user's test history too): the items, the cursor of the next page (null at the end) and the recommendation type of the next page.
 */
public class PsychologicalBean {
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

    /** A test as the home page shows it, with its subtitle. */
    public static class ResultBean extends HomePsychologicalBean {
        private String subtitle;

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
