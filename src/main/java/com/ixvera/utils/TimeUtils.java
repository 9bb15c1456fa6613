package com.ixvera.utils;

/**
 * Time spans as Chinese text, e.g. "1小时5分钟" or "3分钟20秒".
 */
public class TimeUtils {

    private static final String[] UNITS = {"天", "小时", "分钟", "秒", "毫秒"};
    private static final long[] UNIT_MILLIS = {86400000L, 3600000L, 60000L, 1000L, 1L};

    private TimeUtils() {
    }

    /**
     * The span in units from days down to milliseconds; precision is how many of those units are
     * used, counted from days (1 = days only, 5 = down to milliseconds). Units whose value is 0
     * are left out, e.g. (3723000, 4) gives "1小时2分钟3秒".
     */
    public static String millis2FitTimeSpan(long millis, int precision) {
        precision = Math.min(precision, UNITS.length);
        if (millis == 0) {
            return 0 + UNITS[precision - 1];
        }
        StringBuilder sb = new StringBuilder();
        if (millis < 0) {
            sb.append('-');
            millis = -millis;
        }
        for (int i = 0; i < precision; i++) {
            if (millis >= UNIT_MILLIS[i]) {
                long count = millis / UNIT_MILLIS[i];
                millis -= count * UNIT_MILLIS[i];
                sb.append(count).append(UNITS[i]);
            }
        }
        return sb.toString();
    }

    /**
     * A countdown text: precision units from days down to seconds, starting at the largest unit
     * that is not 0, zeros in between kept, e.g. (90000, 2) gives "1分钟30秒", (3605000, 2) gives
     * "1小时0分钟", (45000, 2) gives "45秒". Below one second it is "0秒".
     */
    public static String millis2FitTimeSpan2(long millis, int precision) {
        int seconds = 3;
        int first = 0;
        while (first < seconds && millis < UNIT_MILLIS[first]) {
            first++;
        }
        int last = Math.min(seconds, first + precision - 1);
        StringBuilder sb = new StringBuilder();
        for (int i = first; i <= last; i++) {
            long count = millis / UNIT_MILLIS[i];
            millis -= count * UNIT_MILLIS[i];
            sb.append(count).append(UNITS[i]);
        }
        return sb.toString();
    }
}
