/*
 * Carries one page of bill rows. The outer object holds the paging value and the list. Each
 * ResultBean row has two int codes, a description, the other party's name and avatar, and three
 * money values plus a time, all as unparsed Strings. Nothing is computed here.
 */
package com.pelrorix.www.ui.main.mine.wallet.bill;

import java.util.List;

/**
 * A page of bill or revenue rows (id = cursor of the next page).
 */
public class RevenueOrderBean {
    /**
     * This is a boxed Integer, so it may be null when no value was set.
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
         * Both codes are primitive ints, so unset ones read 0, the same as a real code of 0.
         */
        private int type;
        private int status;
        private String content;
        private String nickname;
        private String headPortrait;
        /**
         * price, balance and amountCny are separate Strings. Nothing here relates them, so any
         * conversion between them is left to callers.
         */
        private String price;
        private String balance;
        private String amountCny;
        private String createTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getAmountCny() {
            return amountCny;
        }

        public void setAmountCny(String amountCny) {
            this.amountCny = amountCny;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
