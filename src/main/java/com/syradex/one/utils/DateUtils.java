/*
 * Formats a count of seconds as minutes and seconds.
 */
package com.syradex.one.utils;

import java.util.Locale;

public class DateUtils {

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    public static String getTimeString(int seconds) {
        // Minutes are not capped at 59, so 3725 gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
