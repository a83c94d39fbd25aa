/*
 * Holds the application status as three primitive ints. Because none of them is boxed, a missing
 * value reads 0 and cannot be told apart from a real code of 0.
 */
package com.pelrorix.www.ui.main.mine.settlein;

/**
 * 入驻申请状态：申请 id、申请类型和审核状态
 */
public class WaiterApplyStatusBean {
    private int id;
    private int applyType;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
