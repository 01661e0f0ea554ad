/*
 * Parses schedule JSON into ScheduleWrapperModel with a plain Jackson ObjectMapper. A day's date
 * must give one instant whether its offset is written +0600, +06:00 or as the equal UTC time with
 * Z. A date with no time or zone must fail.
 */
package kz.dorvotia.am.ktk.core;

import com.fasterxml.jackson.databind.ObjectMapper;

import kz.dorvotia.am.ktk.core.server.model.ScheduleWrapperModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CustomDateZonedDeserializerTest {

    private long dayOf(String date) throws Exception {
        String json = "{\"days\":[{\"date\":\"" + date + "\",\"programs\":[]}]}";
        return new ObjectMapper().readValue(json, ScheduleWrapperModel.class).getDays().get(0).getDate().getTime();
    }

    @Test
    public void readsEachFormOfTheZoneOffset() throws Exception {
        long expected = dayOf("2024-05-13T00:00:00+0600");
        assertEquals(expected, dayOf("2024-05-13T00:00:00+06:00"));
        // 18:00Z on the 12th is midnight of the 13th at +06:00.
        assertEquals(expected, dayOf("2024-05-12T18:00:00Z"));
    }

    @Test(expected = Exception.class)
    public void refusesADateWithoutItsZone() throws Exception {
        dayOf("2024-05-13");
    }
}
