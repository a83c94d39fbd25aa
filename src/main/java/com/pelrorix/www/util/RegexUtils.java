package com.pelrorix.www.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Chinese resident ID numbers (identity check of the authentication pages). */
public class RegexUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /** First-generation ID: 15 digits, area code not starting with 0, a real date yyMMdd (19yy). */
    public static boolean isIDCard15(String id) {
        return id != null && id.matches("[1-9]\\d{14}") && isPastDate("19" + id.substring(6, 12));
    }

    /** Second-generation ID: 17 digits + check character (digit or X) matching the ISO 7064 checksum, a real birth date. */
    public static boolean isIDCard18(String id) {
        if (id == null || !id.matches("[1-9]\\d{16}[0-9Xx]") || !isPastDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }

    private static boolean isPastDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date.before(new Date()) && yyyyMMdd.compareTo("1900") > 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
