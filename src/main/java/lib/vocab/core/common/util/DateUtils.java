/*
 * Formats a date as yyyy-MM-dd in the default time zone; Locale.US keeps the digits ASCII whatever
 * the device language.
 */
package lib.vocab.core.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * yyyy-MM-dd in local time, the form of SQLite's date('now','localtime').
     */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
