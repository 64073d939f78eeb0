/*
 * Compares a formatted time against the device clock.
 */
package com.garreria.kerkrstudent.kerkrstudent.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /**
     * Returns 1 when now is later than the given "yyyy-MM-dd HH:mm:ss" time, -1 when it is
     * earlier and 0 when they are the same.
     */
    public static int compareWithNow(String date) throws ParseException {
        // A new formatter each call keeps SimpleDateFormat from being shared across threads; the
        // text is read in the device's time zone, and text that doesn't match throws
        // ParseException.
        long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        return Long.compare(System.currentTimeMillis(), time);
    }
}
