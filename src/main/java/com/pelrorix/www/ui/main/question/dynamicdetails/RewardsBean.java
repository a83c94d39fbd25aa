/*
 * Mutable holder for one tier with no logic or checks: each setter stores its argument unchanged,
 * and number is a boxed Integer, so it reads null until set, while the int level reads 0.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails;

/**
 * 打赏/购买时长档位：code 档位标识，level 档位（1..3），number 打赏币数，coin 价格（展示用），select 是否选中
 */
public class RewardsBean {
    private String code;
    private int level;
    private Integer number;
    private String coin;
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
