package com.pelrorix.www.widget.keyboard.data;

/**
 * One emoticon of the emoticon panel; its content is the text inserted into the message.
 */
public class EmoticonEntity {
    private String content;

    public EmoticonEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
