package com.pelrorix.www.widget.keyboard.interfaces;

/**
 * A click on the emoticon panel: an emoticon (o, an EmoticonEntity), or the delete key (isDelBtn).
 */
public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
