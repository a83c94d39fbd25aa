package com.pelrorix.www.bean;

/**
 * IM custom notification of an audit result (types 55/56); auditResult 1 means the audit failed.
 */
public class Dtbean {
    private int auditResult;

    public int getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(int auditResult) {
        this.auditResult = auditResult;
    }
}
