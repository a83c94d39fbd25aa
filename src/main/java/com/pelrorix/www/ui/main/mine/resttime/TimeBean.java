/*
 * Holds one rest period as an id and two time strings. The strings are stored unparsed, so nothing
 * here checks their format or that the start comes before the end.
 */
package com.pelrorix.www.ui.main.mine.resttime;

/**
 * A rest period of a consultant or listener (HH:mm to HH:mm).
 */
public class TimeBean {
    /**
     * This is a boxed Integer, so it is null when unset.
     */
    private Integer id;
    private String startTime;
    private String endTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
