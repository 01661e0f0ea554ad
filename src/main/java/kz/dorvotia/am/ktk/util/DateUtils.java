package kz.dorvotia.am.ktk.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.SApplication;

/**
 * Date texts for the lists and the day keys their date headers are grouped by. Formats follow the
 * default locale, which LanguageManager sets to the app language.
 */
public class DateUtils {

    /**
     * Date and time of a publication or episode, e.g. "05.03.2018 14:30".
     */
    public static String getFormattedDate(Date date) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Time of day only, for rows already under a date header, e.g. "14:30".
     */
    public static String getformattedTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * The date header text: "today", "yesterday", otherwise e.g. "5 марта 2018".
     */
    public static String getHumanReadableDate(Date date) {
        Date day = removeHoursMinutesSeconds(date);
        Calendar today = Calendar.getInstance();
        today.setTime(removeHoursMinutesSeconds(new Date()));
        if (day.equals(today.getTime())) {
            return SApplication.get().getString(R.string.date_today);
        }
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (day.equals(today.getTime())) {
            return SApplication.get().getString(R.string.date_yesterday);
        }
        return new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(date);
    }

    public static boolean isToday(Date date) {
        return removeHoursMinutesSeconds(date).equals(removeHoursMinutesSeconds(new Date()));
    }

    /**
     * Local midnight of the same day, so dates of one day are equal as header keys.
     */
    public static Date removeHoursMinutesSeconds(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }
}
