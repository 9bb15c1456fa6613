package com.ixvera.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact arithmetic on numbers held as strings (server values such as counts, seconds, amounts).
 */
public class BigDecimalUtils {

    private BigDecimalUtils() {
    }

    public static BigDecimal getBigDecimal(String value) {
        return new BigDecimal(value.trim());
    }

    /** Like {@link Comparable#compareTo}: negative, 0 or positive as a is less than, equal to or greater than b. */
    public static int compare(String a, String b) {
        return getBigDecimal(a).compareTo(getBigDecimal(b));
    }

    /** a × b as text, rounded half-up to 2 decimals. */
    public static String multiply(String a, String b) {
        return multiplys(a, b).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** a × b, exact. */
    public static BigDecimal multiplys(String a, String b) {
        return getBigDecimal(a).multiply(getBigDecimal(b));
    }

    /** a − b, exact. */
    public static BigDecimal minus2(String a, String b) {
        return getBigDecimal(a).subtract(getBigDecimal(b));
    }
}
