/*
 * An event with no payload, posted once an account has been cancelled.
 */
package com.pelrorix.www.ui.main.mine.cancellation;

//注销账户成功事件
public class CancellationSucceededEvent {
    public CancellationSucceededEvent(){

    }
}
