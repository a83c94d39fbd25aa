/*
 * Lets a screen show and hide its loading animation on request.
 */
package com.pelrorix.www.interfaces;

public interface ILoadingView {
    /**
     * 显示加载动画
     */
    void showLoadingView();

    /**
     * 隐藏加载动画
     */
    void hideLoadingView();
}
