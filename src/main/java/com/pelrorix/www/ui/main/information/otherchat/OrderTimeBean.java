/*
 * Holds one service type together with its list of orders, each with an order number, a status, a
 * remaining time and a payment time. The outer class and the nested class are plain mutable
 * holders with no checks. list stays null until setList is called, and numeric fields default to
 * zero.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import java.util.List;

/**
 * 双方之间可用的订单时长，按服务类型（1 文字，2 语音，4 视频）分组
 */
public class OrderTimeBean {
    private int type;
    private List<ListBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so list entries can be created without an outer OrderTimeBean instance.
     */
    public static class ListBean {
        /**
         * timeRemain 剩余时长（毫秒），paymentTime 支付时间（毫秒时间戳），orderStatus 9 = 服务中
         */
        private String orderNo;
        private int orderStatus;
        /**
         * Kept as long because a millisecond amount overflows int past 2147483647 ms, which is
         * about 24.8 days.
         */
        private long timeRemain;
        /**
         * Epoch millisecond timestamps exceed the int maximum of 2147483647, so this field must be
         * long.
         */
        private long paymentTime;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public long getTimeRemain() {
            return timeRemain;
        }

        public void setTimeRemain(long timeRemain) {
            this.timeRemain = timeRemain;
        }

        public long getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(long paymentTime) {
            this.paymentTime = paymentTime;
        }
    }
}
