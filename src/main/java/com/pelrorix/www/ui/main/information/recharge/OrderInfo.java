/*
 * Holds a created order's number and its payment request string, which RechargeFragment hands to
 * Alipay as is or parses as WeChat Pay JSON.
 */
package com.pelrorix.www.ui.main.information.recharge;

public class OrderInfo {

    private String orderNo;
    private String payRequest;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayRequest() {
        return payRequest;
    }

    public void setPayRequest(String payRequest) {
        this.payRequest = payRequest;
    }
}
