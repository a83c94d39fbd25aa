/*
 * Plain holder for one package's code, price and number. price is a BigDecimal, so an amount such
 * as 0.10 stays exact instead of picking up double rounding error.
 */
package com.pelrorix.www.ui.main.information.recharge;

import java.math.BigDecimal;

/**
 * 充值套餐：code 套餐标识，price 价格（元），number 到账币数
 */
public class RechageBean {
    private String code;
    private BigDecimal price;
    /**
     * number is a String, so any arithmetic on it needs parsing first.
     */
    private String number;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
