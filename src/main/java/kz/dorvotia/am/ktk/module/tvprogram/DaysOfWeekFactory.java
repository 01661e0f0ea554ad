/*
 * Turns raw schedule days into DayOfWeek entries, one per day and in the same order. Each entry is
 * labeled with a weekday string resource. A day is flagged as both current and selected when it
 * holds an on-air program.
 */
package kz.dorvotia.am.ktk.module.tvprogram;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.server.model.ScheduleWrapperModel;
import kz.dorvotia.am.ktk.core.server.model.TvProgram;

public class DaysOfWeekFactory {

    /**
     * An empty list gives an empty result. One Calendar is reused, and its time is reset for each
     * day before the weekday is read.
     */
    public static List<DayOfWeek> create(List<ScheduleWrapperModel.ScheduleDayModel> rawList) {
        List<DayOfWeek> list = new ArrayList<>();

        Calendar cal = Calendar.getInstance();

        for (ScheduleWrapperModel.ScheduleDayModel day : rawList) {
            cal.setTime(day.getDate());
            int itemWeekDay = cal.get(Calendar.DAY_OF_WEEK);

            // True when at least one program of the day reports isOnAir; findFirst stops at the
            // first match.
            boolean hasOnAirProgram = Stream.of(day.getPrograms()).filter(TvProgram::isOnAir).findFirst().isPresent();

            // the day holding the on-air program counts as current
            list.add(new DayOfWeek(getWeekDayAlias(itemWeekDay), hasOnAirProgram, hasOnAirProgram));
        }

        return list;
    }

    /**
     * Maps a Calendar weekday constant to its string resource, for example Calendar.MONDAY to
     * R.string.day_monday. Any value outside the seven constants falls through to 0.
     */
    public static int getWeekDayAlias(int weekDay){
        switch (weekDay){
            case Calendar.SUNDAY:
                return R.string.day_sunday;
            case Calendar.MONDAY:
                return R.string.day_monday;
            case Calendar.TUESDAY:
                return R.string.day_tuesday;
            case Calendar.WEDNESDAY:
                return R.string.day_wednesday;
            case Calendar.THURSDAY:
                return R.string.day_thursday;
            case Calendar.FRIDAY:
                return R.string.day_friday;
            case Calendar.SATURDAY:
                return R.string.day_saturday;
        }
        return 0;
    }

}
