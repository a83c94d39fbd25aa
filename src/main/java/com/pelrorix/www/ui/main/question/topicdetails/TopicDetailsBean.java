/*
 * Plain data holder for a topic: id, title, image reference, two counts and a concern flag, each
 * exposed through a getter and setter.
 */
package com.pelrorix.www.ui.main.question.topicdetails;

public class TopicDetailsBean {
    /**
     * The numeric fields are boxed Integer, so they stay null until set, and unboxing a null into
     * an int throws NullPointerException.
     */
    private Integer dynamicNumber;
    private Integer focusNumber;
    private Integer id;
    /**
     * Primitive boolean, so it reads false when never set, unlike the nullable Integer fields.
     */
    private boolean isConcern;
    private String title;
    private String topicImg;

    public Integer getDynamicNumber() {
        return dynamicNumber;
    }

    public void setDynamicNumber(Integer dynamicNumber) {
        this.dynamicNumber = dynamicNumber;
    }

    public Integer getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(Integer focusNumber) {
        this.focusNumber = focusNumber;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isConcern() {
        return isConcern;
    }

    public void setConcern(boolean concern) {
        isConcern = concern;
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
