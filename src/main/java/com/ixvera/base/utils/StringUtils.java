package com.ixvera.base.utils;

public class StringUtils {

    /**
     * True for null and for text that is only blanks.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isMobileNO(String mobile) {
        return InputCheckUtil.checkPhoneNum(mobile);
    }

    /**
     * The number in str, or 0 when it is empty or not a number.
     */
    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
