package com.pelrorix.www.ui.main.home;

/**
 * One of the home category icons: its name, icon and consult-direction id ("" for all).
 */
public class HomeIconBean {
    private String name;
    private int roomIcon;
    private String id;

    public HomeIconBean(String name, int roomIcon, String id) {
        this.name = name;
        this.roomIcon = roomIcon;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getRoomIcon() {
        return roomIcon;
    }

    public String getId() {
        return id;
    }
}
