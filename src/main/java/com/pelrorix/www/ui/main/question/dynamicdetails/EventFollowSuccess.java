package com.pelrorix.www.ui.main.question.dynamicdetails;

/**
 * Posted after following or unfollowing an author (type) from a list page (pagetype) row (potion).
 */
public class EventFollowSuccess {
    private int type;
    private int pagetype;
    private Integer potion;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPagetype() {
        return pagetype;
    }

    public void setPagetype(int pagetype) {
        this.pagetype = pagetype;
    }

    public Integer getPotion() {
        return potion;
    }

    public void setPotion(Integer potion) {
        this.potion = potion;
    }
}
