package com.milevan.bgy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Text helpers for the dates and texts the lists show. Text that does not parse is shown as it
 * is, and null is shown as "".
 */
public class DateUtils {

    /**
     * Null becomes "", anything else is returned unchanged.
     */
    public static String formatText(String text) {
        return text == null ? "" : text;
    }

    /**
     * Shows a reply's date and time, e.g. "2015-03-02T10:20:30.5+08:00" as "2015-03-02 10:20".
     * Only the first 19 characters are read; other text is returned unchanged.
     */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            return out.format(in.parse(date.length() > 19 ? date.substring(0, 19) : date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Milliseconds of midnight, local time, of a "yyyy-MM-dd" date such as "2015-03-02"; 0 when
     * the text does not parse.
     */
    public static long toMillis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
