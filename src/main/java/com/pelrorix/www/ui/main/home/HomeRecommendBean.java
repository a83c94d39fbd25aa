package com.pelrorix.www.ui.main.home;

/**
 * A recommended sleep item of the home grids: type 2 is a series, otherwise a single audio.
 */
public class HomeRecommendBean {
    private Integer id;
    private int type;
    private String title;
    private String largePicture;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLargePicture() {
        return largePicture;
    }

    public void setLargePicture(String largePicture) {
        this.largePicture = largePicture;
    }
}
