/*
 * An empty marker event with no fields, so subscribers learn only that the upload happened.
 */
package com.pelrorix.www.ui.main.mine.personaldata;

/**
 * 用户信息上传成功
 */
public class UserInfoSucceededEvent {

    public UserInfoSucceededEvent() {
    }
}
