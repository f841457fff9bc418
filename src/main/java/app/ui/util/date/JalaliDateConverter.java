package app.ui.util.date;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Jalali (Solar Hijri) dates to Gregorian ones. Leap years follow the 33-year cycle, which agrees
 * with the official calendar for the years in use (for example 1399, 1403 and 1408 are leap).
 */
public class JalaliDateConverter {

    /**
     * 1 Farvardin 1400 fell on 21 March 2021; other dates are counted in days from there.
     */
    private static final int BASE_YEAR = 1400;

    /**
     * Returns {year, month (1 to 12), day} of the Gregorian date for Jalali jy/jm/jd, with jm
     * from 1 to 12.
     */
    public static int[] toGregorian(int jy, int jm, int jd) {
        int days = (jm <= 6 ? (jm - 1) * 31 : 186 + (jm - 7) * 30) + jd - 1;
        for (int y = BASE_YEAR; y < jy; y++)
            days += yearLength(y);
        for (int y = jy; y < BASE_YEAR; y++)
            days -= yearLength(y);

        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(2021, Calendar.MARCH, 21);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    private static int yearLength(int jy) {
        return (25 * jy + 11) % 33 < 8 ? 366 : 365;
    }
}
