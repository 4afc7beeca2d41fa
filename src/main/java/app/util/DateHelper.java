/*
 * Both checks share one helper. It shifts the local current time by a day count and compares the
 * result's year and day of year with those of the given instant read in UTC.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Tells whether a day of the backend (a UTC midnight) is today or tomorrow on the device.
 */
public final class DateHelper {
    private DateHelper() {
    }

    public static boolean isToday(Date date) {
        return isDaysFromToday(date, 0);
    }

    public static boolean isTomorrow(Date date) {
        return isDaysFromToday(date, 1);
    }

    private static boolean isDaysFromToday(Date date, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        Calendar utcDay = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcDay.setTime(date);
        // YEAR is compared as well: the last day of a year plus one day is day 1 of the next year,
        // which must not match day 1 of the current year.
        return day.get(Calendar.YEAR) == utcDay.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == utcDay.get(Calendar.DAY_OF_YEAR);
    }
}
