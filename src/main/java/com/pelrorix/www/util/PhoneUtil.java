/*
 * Masks phone numbers for display by keeping three leading and four trailing characters.
 */
package com.pelrorix.www.util;

public class PhoneUtil {
    /** Masks the middle of a phone number: 13812345678 -> 138****5678. */
    public static String hidePhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        // Stars fill indices 3 up to length-4: an 11-digit number gets four stars, and a 7-digit
        // one gets none.
        int keepEnd = phone.length() - 4;
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < keepEnd; i++) {
            sb.append('*');
        }
        return sb.append(phone.substring(keepEnd)).toString();
    }
}
