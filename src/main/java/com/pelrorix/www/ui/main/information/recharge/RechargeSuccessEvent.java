package com.pelrorix.www.ui.main.information.recharge;

/**充值成功*/
public class RechargeSuccessEvent {
}
