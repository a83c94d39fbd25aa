package com.pelrorix.www.widget.keyboard.data;

/**
 * One entry of the chat function panel: the id reported on click, its icon and its name.
 */
public class AppBean {
    private int id;
    private int icon;
    private String funcName;

    public AppBean(int id, int icon, String funcName) {
        this.id = id;
        this.icon = icon;
        this.funcName = funcName;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getFuncName() {
        return funcName;
    }
}
