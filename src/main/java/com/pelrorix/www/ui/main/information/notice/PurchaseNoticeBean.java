/*
 * Holds one page of purchase notices as a boxed page id and a list of ResultBean entries; there is
 * no logic beyond getters and setters.
 */
package com.pelrorix.www.ui.main.information.notice;

import java.util.List;

/**
 * A page of purchase notices (id = cursor of the next page): recharges with their amount, coins and way of payment.
 */
public class PurchaseNoticeBean {
    /**
     * Null when never set.
     */
    private Integer id;
    private List<ResultBean> list;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<ResultBean> getList() {
        return list;
    }

    public void setList(List<ResultBean> list) {
        this.list = list;
    }

    public static class ResultBean {
        /**
         * payType and orderType are int codes with no constants declared here; both default to 0
         * when never set.
         */
        private int payType;
        private int orderType;
        /**
         * totalAmount and number are strings, so the values stay exactly as received with no
         * rounding, and any arithmetic needs parsing first.
         */
        private String totalAmount;
        private String number;
        /**
         * Kept as an unparsed string.
         */
        private String createTime;

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
