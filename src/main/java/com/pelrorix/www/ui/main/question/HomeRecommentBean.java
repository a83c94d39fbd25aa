/*
 * Holds one topic as an id, a title and an image string. The id is a boxed Integer, so it is null
 * when unset and needs a check before it is used as an int.
 */
package com.pelrorix.www.ui.main.question;

/**
 * A recommended topic of the community page.
 */
public class HomeRecommentBean {
    private Integer id;
    private String title;
    private String topicImg;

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

    public String getTopicImg() {
        return topicImg;
    }

    public void setTopicImg(String topicImg) {
        this.topicImg = topicImg;
    }
}
