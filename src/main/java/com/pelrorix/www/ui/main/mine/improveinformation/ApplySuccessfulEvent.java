/*
 * An event with no payload that marks a successful request to change personal information.
 */
package com.pelrorix.www.ui.main.mine.improveinformation;

//申请修改个人信息成功事件
public class ApplySuccessfulEvent {
    public ApplySuccessfulEvent(){

    }
}
