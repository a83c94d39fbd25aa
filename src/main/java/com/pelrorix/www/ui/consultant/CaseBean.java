package com.pelrorix.www.ui.consultant;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An entry of a filter popup: a group title (type 1, typeName) or a label (type 2, value) of the group fconfigid; configid is its id.
 */
public class CaseBean implements MultiItemEntity {
    private int type;
    private String typeName;
    private String value;
    private String configid;
    private String fconfigid;
    private boolean select;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getConfigid() {
        return configid;
    }

    public void setConfigid(String configid) {
        this.configid = configid;
    }

    public String getFconfigid() {
        return fconfigid;
    }

    public void setFconfigid(String fconfigid) {
        this.fconfigid = fconfigid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
