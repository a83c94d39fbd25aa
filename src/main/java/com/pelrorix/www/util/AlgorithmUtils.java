package com.pelrorix.www.util;

public class AlgorithmUtils {
    /** Number of decimal digits of n (sign ignored); 0 gives 0. */
    public static int computeNumDigits(int n) {
        int digits = 0;
        while (n != 0) {
            n /= 10;
            digits++;
        }
        return digits;
    }
}
