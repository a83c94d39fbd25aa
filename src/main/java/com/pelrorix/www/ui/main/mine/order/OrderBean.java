/*
 * Carries one page of orders for a list whose rows can use different layouts. The outer object
 * holds only the paging value and the rows. ResultBean implements the adapter library's
 * MultiItemEntity, so getItemType tells the adapter which layout each row uses. It also implements
 * Serializable, so a whole row can be written out, for example as a Bundle extra. Nothing is
 * computed here.
 */
package com.pelrorix.www.ui.main.mine.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of orders (id = cursor of the next page) with the other party, the service bought and its times.
 */
public class OrderBean {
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

    public static class ResultBean implements MultiItemEntity, Serializable {
        /**
         * No other setter touches this field, and it stays 0 until setItemType is called. Every
         * row therefore reports type 0 unless a caller assigns one, and the adapter must handle
         * whatever values the rows carry.
         */
        private int itemType;
        private Integer id;
        private Integer userId;
        private String nickname;
        private String headPortrait;
        /**
         * The user type, order type and both status values are plain int codes. An unset one reads
         * 0, which cannot be told apart from a real code of 0.
         */
        private int waiterUserType;
        private int orderType;
        private int orderStatus;
        private int parentOrderStatus;
        /**
         * This is a primitive int, so an order without a duration reads 0 minutes.
         */
        private int productMinute;
        /**
         * The price and all five time fields are stored as Strings exactly as set. Nothing here
         * parses them, so any formatting, comparison or arithmetic needs its own parsing.
         */
        private String price;
        private String createTime;
        private String payTime;
        private String endPayTime;
        private String endTime;
        private String refundTime;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getWaiterUserType() {
            return waiterUserType;
        }

        public void setWaiterUserType(int waiterUserType) {
            this.waiterUserType = waiterUserType;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getParentOrderStatus() {
            return parentOrderStatus;
        }

        public void setParentOrderStatus(int parentOrderStatus) {
            this.parentOrderStatus = parentOrderStatus;
        }

        public int getProductMinute() {
            return productMinute;
        }

        public void setProductMinute(int productMinute) {
            this.productMinute = productMinute;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getEndPayTime() {
            return endPayTime;
        }

        public void setEndPayTime(String endPayTime) {
            this.endPayTime = endPayTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        /**
         * Overrides MultiItemEntity. The adapter calls it for each row to choose the view type, so
         * the value must match a layout the adapter knows.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
