/*
 * Nests the price settings in three levels. The outer list has one OrderPriceListBeans entry per
 * service type, each holding an on/off flag and a list of PriceListBean rows. Each row gives a
 * code, a duration in minutes and a price. Everything is plain getters and setters, and nothing
 * checks that the types are unique or that the durations are distinct.
 */
package com.pelrorix.www.ui.main.mine.setpricr;

import java.util.List;

/**
 * The prices a consultant or listener sets, sent as JSON: per service type (1 text, 2 voice, 4 video) whether
 * it is offered and its price for each duration.
 */
public class OrderPriceListBean {
    private List<OrderPriceListBeans> orderPriceList;

    public List<OrderPriceListBeans> getOrderPriceList() {
        return orderPriceList;
    }

    public void setOrderPriceList(List<OrderPriceListBeans> orderPriceList) {
        this.orderPriceList = orderPriceList;
    }

    public static class OrderPriceListBeans {
        private int type;
        /**
         * This is a primitive boolean, so an entry that is never set reads false, meaning the
         * service is not offered.
         */
        private boolean status;
        private List<PriceListBean> priceList;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<PriceListBean> getPriceList() {
            return priceList;
        }

        public void setPriceList(List<PriceListBean> priceList) {
            this.priceList = priceList;
        }

        public static class PriceListBean {
            private String code;
            private int minute;
            /**
             * The price is an int here, unlike the String prices in the order and bill beans, so
             * it holds whole numbers only.
             */
            private int price;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getMinute() {
                return minute;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }
        }
    }
}
