package com.pelrorix.www.ui.main.question.topicdetails;

/**
 * Posted after following or unfollowing a topic (type) opened from a list row (potion).
 */
public class EventTopicSuccess {
    private int type;
    private Integer potion;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getPotion() {
        return potion;
    }

    public void setPotion(Integer potion) {
        this.potion = potion;
    }
}
