/*
 * Static helpers that produce random values: a date within a single year, an integer in a closed
 * range, and a boolean.
 */
package kz.dorvotia.am.ktk;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Random;

public class DataProvider {
    public static Date getRandomDate() {
        final GregorianCalendar gc = new GregorianCalendar();
        final int year = randBetween(2018, 2018);
        gc.set(Calendar.YEAR, year);
        final int dayOfYear = randBetween(1, gc.getActualMaximum(Calendar.DAY_OF_YEAR));
        gc.set(Calendar.DAY_OF_YEAR, dayOfYear);
        return gc.getTime();
    }

    public static int randBetween(int start, int end) {
        // Rounding gives the two ends half weight: for the range 1 to 3, values 1 and 3 each come
        // up 25% of the time and 2 comes up 50%.
        return start + (int)Math.round(Math.random() * (end - start));
    }

    public static boolean getRandomBool() {
        Random generator = new Random();
        return generator.nextBoolean();
    }
}
