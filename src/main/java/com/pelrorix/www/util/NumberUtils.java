package com.pelrorix.www.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {
    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    /**
     * Count for display: below 10000 as it is, from 10000 on in 万 with at most `decimals`
     * decimals, cut off, not rounded up (12345 with 1 gives "1.2万"). null gives "0".
     */
    public static String conversion(Number num, int decimals) {
        if (num == null) {
            return "0";
        }
        BigDecimal value = new BigDecimal(num.toString());
        if (value.abs().compareTo(TEN_THOUSAND) < 0) {
            return value.stripTrailingZeros().toPlainString();
        }
        return value.divide(TEN_THOUSAND).setScale(decimals, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString() + "万";
    }
}
