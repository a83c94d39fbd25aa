/*
 * Carries no data; DynamicFragment reloads its list on receiving it while visible.
 */
package com.pelrorix.www.ui.listenerorconsultant.dynamic;

/**
 * 刷新个人信息数据
 */
public class UserInfoRefreshEvent {
    public UserInfoRefreshEvent() {
    }
}
