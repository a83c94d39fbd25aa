/*
 * A plain bean with two string fields, a name remark and service notes, each with a getter and a
 * setter and no other logic.
 */
package com.pelrorix.www.ui.main.information.message;

/**
 * @description 备注实体类  备注和说明
 */

public class RemarkBean {
    private String nameRemark;
    private String serviceNotes;

    public String getNameRemark() {
        return nameRemark;
    }

    public void setNameRemark(String nameRemark) {
        this.nameRemark = nameRemark;
    }

    public String getServiceNotes() {
        return serviceNotes;
    }

    public void setServiceNotes(String serviceNotes) {
        this.serviceNotes = serviceNotes;
    }

}
