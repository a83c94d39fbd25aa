/*
 * Holds one label's tab name and whether it is selected; the constructor sets both, and the
 * setters can change them later.
 */
package com.pelrorix.www.ui.main.question.selectlabel;

public class SelectLabelBean  {

    private String tabname;

    public String getTabname() {
        return tabname;
    }

    public void setTabname(String tabname) {
        this.tabname = tabname;
    }

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public SelectLabelBean(String tabname, boolean isSelect) {
        this.tabname = tabname;
        this.select = isSelect;
    }
}
