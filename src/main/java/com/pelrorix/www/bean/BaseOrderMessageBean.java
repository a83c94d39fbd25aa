package com.pelrorix.www.bean;

/**
 * IM custom notification of an order message (type 40: order paid); posted on EventBus.
 * orderType: 1 text, 2 voice, 4 video.
 */
public class BaseOrderMessageBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private long orderId;
        private int orderType;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }
    }
}
