/*
 * Reports, as one boolean, whether a list's content fills the screen.
 */
package com.pelrorix.www.interfaces;

public interface LoadMoreIfNotFullPageListener {
    /**
     * 判断列表是否不满一屏
     * @param isFullScreen
     */
    void isFullScreen(boolean isFullScreen);
}
