/*
 * Plain holder pairing an int pagetype, which starts at 0, with a nullable Integer potion, each
 * read and written only through its getter and setter.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails;

public class EventGiveUpSuccess {
    private int pagetype;
    private Integer potion;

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
