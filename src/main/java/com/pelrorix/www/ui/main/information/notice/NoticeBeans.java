/*
 * Holds one notice row's display fields and reports its numeric type as the multi-item view type,
 * so a multi-type adapter can pick a layout for each row. The constructor fills only type, title
 * and content. Time and the audit and report fields stay null until their setters run.
 */
package com.pelrorix.www.ui.main.information.notice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NoticeBeans implements MultiItemEntity {
    private String  title;

    private String time;
    private String contont;
    /**
     * 审核结果
     */
    private String Findingsofaudit;
    private String   ReportingTime;
    private String   ReportingObject;

    /**
     * The same value serves as the notice type and as the adapter view type.
     */
    private int type;

    public NoticeBeans(int type, String title,String contont){

        this.type=type;
        this.title=title;
        this.contont=contont;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContont() {
        return contont;
    }

    public void setContont(String contont) {
        this.contont = contont;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReportingTime() {
        return ReportingTime;
    }

    public void setReportingTime(String reportingTime) {
        ReportingTime = reportingTime;
    }

    public String getReportingObject() {
        return ReportingObject;
    }

    public void setReportingObject(String reportingObject) {
        ReportingObject = reportingObject;
    }

    public String getFindingsofaudit() {
        return Findingsofaudit;
    }

    public void setFindingsofaudit(String findingsofaudit) {
        Findingsofaudit = findingsofaudit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same field as getType, so calling setType also changes the layout a multi-type
     * adapter chooses for this row.
     */
    @Override
    public int getItemType() {
        return type;
    }

}
