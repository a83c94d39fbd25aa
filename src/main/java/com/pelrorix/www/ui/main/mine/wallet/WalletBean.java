/*
 * Holds the wallet screen's data in one flat object, plus a nested Statistics type reused for both
 * the day and month figures. Each Statistics pairs an order count with an earnings string. Money
 * amounts are Strings that are never parsed here, and several flags and counts are boxed Integers
 * that may be null. The remaining fields hold the withdrawal account details as plain strings.
 */
package com.pelrorix.www.ui.main.mine.wallet;

/**
 * The wallet: balance, earnings with today's and this month's figures, the withdrawal account and the withdrawal agreement.
 */
public class WalletBean {
    /**
     * Money values are Strings as set. Any sum or comparison needs parsing first, for example with
     * BigDecimal.
     */
    private String balance;
    private String revenue;
    /**
     * This is boxed, so it is null when unset. Compare it with equals, or null-check it before
     * unboxing.
     */
    private Integer sign;
    private String withdrawalSignTitle;
    private String withdrawalSignUrl;
    /**
     * Both statistics fields use the same Statistics type, and either one may be null if it was
     * never set.
     */
    private Statistics dayStatistics;
    private Statistics monthStatistics;
    /**
     * This is a boxed Integer, so it is null when unset.
     */
    private Integer type;
    /**
     * This is a primitive int, so an unset count reads 0.
     */
    private int updateCount;
    private String name;
    private String idCard;
    private String account;
    private String accountHolder;
    private String accountPhone;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public Integer getSign() {
        return sign;
    }

    public void setSign(Integer sign) {
        this.sign = sign;
    }

    public String getWithdrawalSignTitle() {
        return withdrawalSignTitle;
    }

    public void setWithdrawalSignTitle(String withdrawalSignTitle) {
        this.withdrawalSignTitle = withdrawalSignTitle;
    }

    public String getWithdrawalSignUrl() {
        return withdrawalSignUrl;
    }

    public void setWithdrawalSignUrl(String withdrawalSignUrl) {
        this.withdrawalSignUrl = withdrawalSignUrl;
    }

    public Statistics getDayStatistics() {
        return dayStatistics;
    }

    public void setDayStatistics(Statistics dayStatistics) {
        this.dayStatistics = dayStatistics;
    }

    public Statistics getMonthStatistics() {
        return monthStatistics;
    }

    public void setMonthStatistics(Statistics monthStatistics) {
        this.monthStatistics = monthStatistics;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public static class Statistics {
        /**
         * This is boxed and may be null, while revenue beside it is an unparsed String.
         */
        private Integer orderCount;
        private String revenue;

        public Integer getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(Integer orderCount) {
            this.orderCount = orderCount;
        }

        public String getRevenue() {
            return revenue;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }
    }
}
