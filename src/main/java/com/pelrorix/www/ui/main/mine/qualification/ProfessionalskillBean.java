package com.pelrorix.www.ui.main.mine.qualification;

import java.util.List;

/**
 * A professional skill or area of expertise to choose: id and name (type 0 from the list, 1 added by the user),
 * whether it is chosen, and the chosen ids (sclylist) or names (datalist) shared by the list.
 */
public class ProfessionalskillBean {
    private Integer id;
    private String name;
    private int type;
    private boolean select;
    private List<Integer> sclylist;
    private List<String> datalist;

    public ProfessionalskillBean(Integer id, String name, int type, boolean select) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.select = select;
    }

    public ProfessionalskillBean(String name, int type, boolean select, int id) {
        this(id, name, type, select);
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<Integer> getSclylist() {
        return sclylist;
    }

    public void setSclylist(List<Integer> sclylist) {
        this.sclylist = sclylist;
    }

    public List<String> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<String> datalist) {
        this.datalist = datalist;
    }
}
