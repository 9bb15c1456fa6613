package com.ixvera.base.utils;

/**
 * Format checks for what users type in.
 */
public class InputCheckUtil {

    /**
     * A mainland mobile number: 11 digits, "1" then 3-9.
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Letters and digits only, with at least one of each (the length is checked by the caller).
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]+$");
    }
}
