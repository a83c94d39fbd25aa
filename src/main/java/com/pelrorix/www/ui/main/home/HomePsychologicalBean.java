package com.pelrorix.www.ui.main.home;

/**
 * A recommended psychological test of the home page.
 */
public class HomePsychologicalBean {
    private Integer id;
    private String title;
    private String price;
    private String listPicture;
    private Integer testCount;
    private String psychometricTestPath;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getListPicture() {
        return listPicture;
    }

    public void setListPicture(String listPicture) {
        this.listPicture = listPicture;
    }

    public Integer getTestCount() {
        return testCount;
    }

    public void setTestCount(Integer testCount) {
        this.testCount = testCount;
    }

    public String getPsychometricTestPath() {
        return psychometricTestPath;
    }

    public void setPsychometricTestPath(String psychometricTestPath) {
        this.psychometricTestPath = psychometricTestPath;
    }
}
