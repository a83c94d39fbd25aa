package com.pelrorix.www.ui.main.home;

/**
 * Posted by Banner3ImageFragment when its load ends: 1 data loaded, 2 request failed, 3 error response, 4 empty.
 */
public class Banner3Event {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
