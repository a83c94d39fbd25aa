/*
 * Mutable pair of a label and a flag. ture defaults to false, so a new option starts unselected
 * until setTure(true) is called.
 */
package com.pelrorix.www.ui.main.information.otherchat;

/**
 * 下单弹窗的一个选项：标题和是否选中
 */
public class PlaceanorderBean {
    private String title;
    private boolean ture;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTure() {
        return ture;
    }

    public void setTure(boolean ture) {
        this.ture = ture;
    }
}
