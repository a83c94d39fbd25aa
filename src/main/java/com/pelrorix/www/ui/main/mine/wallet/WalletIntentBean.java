/*
 * Holds one balance as a BigDecimal, which keeps exact decimal digits. It is null until set.
 */
package com.pelrorix.www.ui.main.mine.wallet;

import java.math.BigDecimal;

/**
 * 钱包余额（币）
 */
public class WalletIntentBean {
    private BigDecimal balance;

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
