package com.pelrorix.www.ui.main.question.selectlabel;

/**
 * A label chosen for a new dynamic or question.
 */
public class BackDataBean {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
