/*
 * Holds a row index and a follow flag that FollowUserFragment receives through EventBus to set
 * isCheck on that row; an index of -1 leaves every flag unchanged.
 */
package com.pelrorix.www.ui.main.mine.myattention.user;

public class FollowUserEvent {
    private Integer potion;
    private boolean IsFollow;

    public Integer getPotion() {
        return potion;
    }

    public void setPotion(Integer potion) {
        this.potion = potion;
    }

    public boolean isFollow() {
        return IsFollow;
    }

    public void setFollow(boolean follow) {
        IsFollow = follow;
    }
}
