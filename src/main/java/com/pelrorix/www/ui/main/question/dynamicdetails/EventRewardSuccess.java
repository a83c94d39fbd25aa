package com.pelrorix.www.ui.main.question.dynamicdetails;

/**
 * Posted after a reward on a dynamic: the list page type and row it came from, the amount and the reward level.
 */
public class EventRewardSuccess {
    private int pagetype;
    private Integer potion;
    private Integer number;
    private Integer level;

    public int getPagetype() {
        return pagetype;
    }

    public void setPagetype(Integer pagetype) {
        this.pagetype = pagetype;
    }

    public Integer getPotion() {
        return potion;
    }

    public void setPotion(Integer potion) {
        this.potion = potion;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
